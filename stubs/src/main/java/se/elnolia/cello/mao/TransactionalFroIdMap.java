// Stand-in for the node framework's map from FRO ids to MOs; a removal in a transaction is undone
// when the transaction rolls back.
package se.elnolia.cello.mao;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.Transaction;

public class TransactionalFroIdMap {
    private final Map<Integer, Object> map = new HashMap<Integer, Object>();

    public TransactionalFroIdMap(ConcurrentTransactionHandler handler) {
    }

    public void put(int froId, Object mo) {
        map.put(froId, mo);
    }

    public void remove(int froId, Coordinator coord) {
        final Object old = map.remove(froId);
        Transaction tx = Transaction.of(coord);
        if (tx != null && old != null) {
            tx.onRollback(() -> map.put(froId, old));
        }
    }

    public Object get(int froId, Coordinator coord) throws TransactionRequiredException {
        if (Transaction.of(coord) == null) {
            throw new TransactionRequiredException("TransactionalFroIdMap");
        }
        return map.get(froId);
    }
}

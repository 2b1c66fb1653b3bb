// Stand-in for the node's transaction service: ends a transaction.
package se.elnolia.cello.transaction;

public interface Terminator {
    void commit() throws TransactionRolledBackException, InactiveTransactionException;

    void rollback() throws InactiveTransactionException;
}

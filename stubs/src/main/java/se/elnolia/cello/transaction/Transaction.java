// Stand-in for the node's transaction service: one transaction. What takes part in it registers an
// undo step (run in reverse order on rollback) and work to do on commit; listeners hear of each commit.
package se.elnolia.cello.transaction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class Transaction implements Coordinator, Control, Terminator {
    private static final AtomicLong IDS = new AtomicLong();
    private static final List<Runnable> COMMIT_LISTENERS = new ArrayList<Runnable>();

    private final long id = IDS.incrementAndGet();
    private final List<Runnable> undo = new ArrayList<Runnable>();
    private final List<Runnable> onCommit = new ArrayList<Runnable>();
    private final Set<Object> enlisted = new HashSet<Object>();
    private boolean active = true;

    /** The transaction behind a coordinator, or null when there is none (work done outside a transaction). */
    public static Transaction of(Coordinator coord) {
        return coord instanceof Transaction && ((Transaction) coord).active ? (Transaction) coord : null;
    }

    /** Runs the listener after every commit (the node saves its database there). */
    public static void addCommitListener(Runnable listener) {
        COMMIT_LISTENERS.add(listener);
    }

    public long getTransactionID() {
        return id;
    }

    public Coordinator getCoordinator() {
        return this;
    }

    public Terminator getTerminator() {
        return this;
    }

    /** Enlists a participant once; answers whether this was the first time. */
    public boolean enlist(Object participant) {
        return enlisted.add(participant);
    }

    public void onRollback(Runnable step) {
        undo.add(step);
    }

    public void onCommit(Runnable step) {
        onCommit.add(step);
    }

    public void commit() throws TransactionRolledBackException, InactiveTransactionException {
        if (!active) {
            throw new InactiveTransactionException("transaction " + id + " is not active");
        }
        active = false;
        for (Runnable r : onCommit) {
            r.run();
        }
        for (Runnable r : COMMIT_LISTENERS) {
            r.run();
        }
    }

    public void rollback() throws InactiveTransactionException {
        if (!active) {
            throw new InactiveTransactionException("transaction " + id + " is not active");
        }
        active = false;
        for (int i = undo.size() - 1; i >= 0; i--) {
            undo.get(i).run();
        }
    }
}

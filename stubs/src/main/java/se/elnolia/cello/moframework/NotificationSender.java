// Stand-in for the node framework's notification sender: prints each AVC (attribute value change)
// as it is sent; one pushed within a transaction is sent when the transaction commits.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.Transaction;

public class NotificationSender {
    private static final NotificationSender INSTANCE = new NotificationSender();

    public static NotificationSender instance() {
        return INSTANCE;
    }

    public void pushAVC(final ManagedObject mo, final String[] names, final Object[] values, Coordinator coord) {
        Transaction tx = Transaction.of(coord);
        if (tx == null) {
            pushAVC(mo, names, values);
        } else {
            tx.onCommit(new Runnable() {
                public void run() {
                    pushAVC(mo, names, values);
                }
            });
        }
    }

    public void pushAVC(ManagedObject mo, String[] names, Object[] values) {
        StringBuilder b = new StringBuilder("AVC ").append(mo.getLocalDistinguishedName());
        for (int i = 0; i < names.length; i++) {
            b.append(' ').append(names[i]).append('=').append(ValueFormat.format(values[i]));
        }
        System.out.println(b);
    }
}

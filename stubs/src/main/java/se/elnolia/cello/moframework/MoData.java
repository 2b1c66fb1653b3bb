// Stand-in for the node framework's persistent MO data: attributes kept by LDN in the node's
// database. A write in a transaction snapshots the attributes so that a rollback restores them;
// creation and deletion are undone on rollback too.
package se.elnolia.cello.moframework;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.Transaction;

public class MoData implements Serializable {
    public static final int READ_ACCESS = 1;
    public static final int WRITE_ACCESS = 2;

    /** The node's database: every MoData by LDN, in creation order. */
    private static Map<String, MoData> database = new LinkedHashMap<String, MoData>();

    private final String ldn;
    private final String type;
    private final Map<String, Attribute> attributes = new LinkedHashMap<String, Attribute>();
    private int revision;

    public MoData(String ldn, String type, boolean create, Coordinator coord) throws TransactionRequiredException {
        this.ldn = ldn;
        this.type = type;
        final Transaction tx = Transaction.of(coord);
        if (tx == null) {
            throw new TransactionRequiredException("MoData", ldn);
        }
        final MoData previous = database.put(ldn, this);
        tx.enlist(this);
        tx.onRollback(new Runnable() {
            public void run() {
                if (previous == null) {
                    database.remove(ldn);
                } else {
                    database.put(ldn, previous);
                }
            }
        });
    }

    public static Map<String, MoData> database() {
        return database;
    }

    public static void replaceDatabase(Map<String, MoData> stored) {
        database = stored;
    }

    public String getLocalDistinguishedName() {
        return ldn;
    }

    public String getType() {
        return type;
    }

    public void registerPersistentAttr(Attribute attribute) {
        attributes.put(attribute.getName(), attribute);
    }

    /** The attribute registered under the name, or null when there is none. */
    public Attribute getAttribute(String name) {
        return attributes.get(name);
    }

    public Map<String, Attribute> getAttributes() {
        return attributes;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public int getRevision() {
        return revision;
    }

    /** Enlists the data in the transaction; the first write access snapshots the values for rollback. */
    public void handleTransaction(Coordinator coord, int access) throws MoAccessException {
        Transaction tx = Transaction.of(coord);
        if (tx == null || access != WRITE_ACCESS || !tx.enlist(this)) {
            return;
        }
        final Map<Attribute, Object> saved = new LinkedHashMap<Attribute, Object>();
        for (Attribute a : attributes.values()) {
            saved.put(a, a.rawValue());
        }
        final int savedRevision = revision;
        tx.onRollback(new Runnable() {
            public void run() {
                attributes.clear();
                for (Map.Entry<Attribute, Object> e : saved.entrySet()) {
                    e.getKey().restore(e.getValue());
                    attributes.put(e.getKey().getName(), e.getKey());
                }
                revision = savedRevision;
            }
        });
    }

    public void delete(Coordinator coord) throws MoAccessException {
        final MoData removed = database.remove(ldn);
        Transaction tx = Transaction.of(coord);
        if (tx != null && removed != null) {
            tx.onRollback(new Runnable() {
                public void run() {
                    database.put(ldn, removed);
                }
            });
        }
    }

    public String toString() {
        return ldn + " " + attributes.values();
    }
}

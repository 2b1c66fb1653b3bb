// Stand-in for the node's transaction service exception of the same name.
package se.elnolia.cello.transaction;

public class TransactionRolledBackException extends Exception {
    public TransactionRolledBackException(String message) {
        super(message);
    }
}

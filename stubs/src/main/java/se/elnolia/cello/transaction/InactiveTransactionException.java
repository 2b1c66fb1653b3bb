// Stand-in for the node's transaction service exception of the same name.
package se.elnolia.cello.transaction;

public class InactiveTransactionException extends Exception {
    public InactiveTransactionException(String message) {
        super(message);
    }
}

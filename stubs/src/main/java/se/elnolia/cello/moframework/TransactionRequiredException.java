// Stand-in for the node framework's exception of the same name; it keeps its arguments in its message.
package se.elnolia.cello.moframework;

public class TransactionRequiredException extends MoAccessException {
    public TransactionRequiredException(String... parts) {
        super(parts);
    }
}

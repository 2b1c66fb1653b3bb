// Stand-in for the node framework's exception of the same name; it keeps its arguments in its message.
package se.elnolia.cello.moframework;

public class NotHandledAttributeTypeException extends MoAccessException {
    public NotHandledAttributeTypeException(String... parts) {
        super(parts);
    }
}

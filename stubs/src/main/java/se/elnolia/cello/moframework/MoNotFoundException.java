// Stand-in for the node framework's exception of the same name; it keeps its arguments in its message.
package se.elnolia.cello.moframework;

public class MoNotFoundException extends MoAccessException {
    public MoNotFoundException(String... parts) {
        super(parts);
    }
}

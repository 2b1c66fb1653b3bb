// Stand-in for the node framework's exception of the same name; it keeps its arguments in its message.
package se.elnolia.cello.moframework;

public class MoRemovedException extends MoAccessException {
    public MoRemovedException(String... parts) {
        super(parts);
    }
}

// Stand-in for the node framework's exception for a struct member that does not exist.
package se.elnolia.cello.moframework;

public class NoSuchFieldException extends MoAccessException {
    public NoSuchFieldException(String... parts) {
        super(parts);
    }
}

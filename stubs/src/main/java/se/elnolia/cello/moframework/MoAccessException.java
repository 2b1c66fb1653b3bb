// Stand-in for the node framework's base MO access exception: a checked exception that keeps its arguments in its message.
package se.elnolia.cello.moframework;

public class MoAccessException extends Exception {
    public MoAccessException() {
        super();
    }

    public MoAccessException(String... parts) {
        super(String.join(", ", parts));
    }
}

// Stand-in for the node framework's exception of the same name; it keeps its arguments in its message.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class OperationNotAllowedException extends MoAccessException {
    public OperationNotAllowedException(String... parts) {
        super(parts);
    }
}

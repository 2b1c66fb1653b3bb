// Stand-in for the node framework's exception for a failed request to the switch device.
package se.elnolia.cello.moframework;

public class FroRequestFailedException extends MoAccessException {
    public FroRequestFailedException(String moType, String message, String operation, int code) {
        super(moType, message, operation, "code " + code);
    }
}

// Stand-in for the node framework's exception for an MO that cannot be deleted.
package se.elnolia.cello.moframework;

public class UndeletableMoException extends MoAccessException {
    public UndeletableMoException(ManagedObject mo) {
        super(String.valueOf(mo == null ? null : mo.getLocalDistinguishedName()));
    }
}

// Stand-in for the node framework's exception for a reference to an MO that may not be referred to.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;

public class InvalidReferenceException extends MoAccessException {
    public InvalidReferenceException(String moType, Object reference) {
        super(moType, String.valueOf(reference instanceof ManagedObject
                ? ((ManagedObject) reference).getLocalDistinguishedName() : reference));
    }
}

// Stand-in for the node framework's persistent reference attribute: it stores the target's LDN and
// resolves it when read.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class ReferenceAttribute extends Attribute {
    public ReferenceAttribute(String name, boolean modifiable) {
        this(name, modifiable, null);
    }

    public ReferenceAttribute(String name, boolean modifiable, ManagedObject target) {
        super(name, modifiable, null);
        setValue(target);
    }

    /** The referred MO, null when none is set; MoRemovedException when it no longer exists. */
    public ManagedObject getValue(Coordinator coord) throws MoRemovedException {
        if (value == null) {
            return null;
        }
        ManagedObject mo = MoRepository.instance().lookup((String) value);
        if (mo == null) {
            throw new MoRemovedException((String) value);
        }
        return mo;
    }

    public void setValue(ManagedObject target) {
        value = target == null ? null : target.getLocalDistinguishedName();
    }
}

// Stand-in for the node framework's persistent sequence attribute: an ordered array of attributes.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class SequenceAttribute extends Attribute {
    public SequenceAttribute(String name, boolean modifiable) {
        super(name, modifiable, new Attribute[0]);
    }

    public Attribute[] getValue(Coordinator coord) {
        return ((Attribute[]) value).clone();
    }

    public void setValue(Attribute[] newValue) {
        value = newValue == null ? new Attribute[0] : newValue.clone();
    }
}

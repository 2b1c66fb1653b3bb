// Stand-in for the node framework's persistent boolean attribute.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class BooleanAttribute extends Attribute {
    public BooleanAttribute(String name, boolean modifiable, boolean value) {
        super(name, modifiable, value);
    }

    public boolean getValue(Coordinator coord) {
        return (Boolean) value;
    }

    public void setValue(boolean newValue) {
        value = newValue;
    }
}

// Stand-in for the node framework's persistent integer attribute.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class IntegerAttribute extends Attribute {
    public IntegerAttribute(String name, boolean modifiable, int value) {
        super(name, modifiable, value);
    }

    public int getValue(Coordinator coord) {
        return (Integer) value;
    }

    public void setValue(int newValue) {
        value = newValue;
    }
}

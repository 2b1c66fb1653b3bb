// Stand-in for the node framework's persistent string attribute.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class StringAttribute extends Attribute {
    public StringAttribute(String name, boolean modifiable) {
        this(name, modifiable, null);
    }

    public StringAttribute(String name, boolean modifiable, String value) {
        super(name, modifiable, value);
    }

    public String getValue(Coordinator coord) {
        return (String) value;
    }

    public void setValue(String newValue) {
        value = newValue;
    }
}

// Stand-in for the node framework's persistent struct attribute: its members are attributes.
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.List;

public class StructAttribute extends Attribute {
    public StructAttribute(String name, boolean modifiable) {
        super(name, modifiable, new Attribute[0]);
    }

    public void addElement(Attribute member) {
        List<Object> members = new ArrayList<Object>(java.util.Arrays.asList((Attribute[]) value));
        members.add(member);
        value = members.toArray(new Attribute[0]);
    }

    /** The members as a struct value. */
    public Struct toStruct() {
        Attribute[] members = (Attribute[]) value;
        String[] names = new String[members.length];
        Object[] values = new Object[members.length];
        for (int i = 0; i < members.length; i++) {
            names[i] = members[i].getName();
            values[i] = members[i].value;
        }
        return new StructImpl(names, values);
    }
}

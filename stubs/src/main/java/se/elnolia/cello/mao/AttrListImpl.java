// Stand-in for the node framework's list of attribute names and values given at create.
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.moframework.AttrList;

public class AttrListImpl implements AttrList {
    private final List<String> names = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    public int size() {
        return names.size();
    }

    public int indexOf(String name) {
        return names.indexOf(name);
    }

    public String getName(int index) {
        return names.get(index);
    }

    public Object getValue(int index) {
        return values.get(index);
    }

    public void addElement(String name, Object value) {
        names.add(name);
        values.add(value);
    }

    public void removeElementAt(int index) {
        names.remove(index);
        values.remove(index);
    }
}

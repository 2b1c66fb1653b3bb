// Stand-in for the node framework's list of attribute names and values given at create.
package se.elnolia.cello.moframework;

public interface AttrList {
    int size();

    int indexOf(String name);

    String getName(int index);

    Object getValue(int index);

    void addElement(String name, Object value);

    void removeElementAt(int index);
}

// Stand-in for the node framework's struct value: named members, in order.
package se.elnolia.cello.moframework;

public interface Struct {
    Object getValue(String name) throws NoSuchFieldException;

    int size();

    String[] getNames();
}

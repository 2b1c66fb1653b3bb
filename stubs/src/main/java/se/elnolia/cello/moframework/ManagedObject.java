// Stand-in for the node framework's managed object interface: the members the plug-in calls.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public interface ManagedObject {
    String getType();

    ManagedObject getParent();

    MoIterator getChildren();

    String getLocalDistinguishedName();

    String getRelativeDistinguishedName();

    String getFullDistinguishedName();

    Object getAttribute(String name, Coordinator coord) throws MoAccessException;

    Object[] getAttributes(String[] names, Coordinator coord) throws MoAccessException;

    void setAttribute(String name, Object value, Coordinator coord) throws MoAccessException;

    void setAttributes(String[] names, Object[] values, Coordinator coord) throws MoAccessException;

    void delete(Coordinator coord) throws MoAccessException;
}

// Stand-in for the node framework's factory of an MO type that has exactly one MO.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;

public interface SingletonMoFactory {
    ManagedObject getMo();
}

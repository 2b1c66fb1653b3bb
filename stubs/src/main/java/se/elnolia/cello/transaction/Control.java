// Stand-in for the node's transaction service: the handle of one transaction.
package se.elnolia.cello.transaction;

public interface Control {
    Coordinator getCoordinator();

    Terminator getTerminator();
}

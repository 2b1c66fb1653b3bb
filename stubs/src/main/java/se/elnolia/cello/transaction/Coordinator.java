// Stand-in for the node's transaction service: the coordinator that MO operations take part in.
package se.elnolia.cello.transaction;

public interface Coordinator {
    long getTransactionID();
}

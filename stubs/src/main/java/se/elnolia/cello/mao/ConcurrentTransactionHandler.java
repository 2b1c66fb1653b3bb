// Stand-in for the node framework's handler of concurrent transactions on shared MO state.
package se.elnolia.cello.mao;

public class ConcurrentTransactionHandler {
}

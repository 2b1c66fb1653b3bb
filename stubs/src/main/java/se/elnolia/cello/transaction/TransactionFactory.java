// Stand-in for the node's transaction service: starts transactions.
package se.elnolia.cello.transaction;

public class TransactionFactory {
    public Control create(int timeoutSeconds) {
        return new Transaction();
    }
}

// Stand-in for the node framework's context handed to context-aware MO factories.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class InitialMaoContext {
    private static final InitialMaoContext INSTANCE = new InitialMaoContext();

    public static InitialMaoContext instance() {
        return INSTANCE;
    }

    public MoData createMoData(String ldn, String moType, boolean create, Coordinator coord)
            throws TransactionRequiredException {
        return new MoData(ldn, moType, create, coord);
    }

    public MoRepository getMoAccessor() {
        return MoRepository.instance();
    }
}

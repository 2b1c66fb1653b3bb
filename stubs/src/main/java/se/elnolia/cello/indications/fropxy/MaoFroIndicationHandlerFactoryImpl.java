// Stand-in for the node's factory of indication handlers, one per MO bundle.
package se.elnolia.cello.indications.fropxy;

public class MaoFroIndicationHandlerFactoryImpl {
    private static final MaoFroIndicationHandlerFactoryImpl INSTANCE = new MaoFroIndicationHandlerFactoryImpl();

    public static MaoFroIndicationHandlerFactoryImpl instance() {
        return INSTANCE;
    }

    public MaoFroIndicationHandler create(Class bundleClass) {
        return new MaoFroIndicationHandler(bundleClass);
    }
}

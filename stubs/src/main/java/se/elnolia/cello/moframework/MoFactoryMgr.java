// Stand-in for the node framework's registry of MO factories by MO type.
package se.elnolia.cello.moframework;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoFactoryMgr {
    private static final MoFactoryMgr INSTANCE = new MoFactoryMgr();
    private final Map<String, MoFactory> factories = new LinkedHashMap<String, MoFactory>();

    public static MoFactoryMgr instance() {
        return INSTANCE;
    }

    /** Registers the factory for the type; a context-aware one is handed the InitialMaoContext. */
    public void register(MoFactory factory, String moType) {
        if (factory instanceof ContextAwareMoFactory) {
            ((ContextAwareMoFactory) factory).setMaoContext(InitialMaoContext.instance());
        }
        factories.put(moType, factory);
    }

    public MoFactory lookup(String moType) {
        return factories.get(moType);
    }
}

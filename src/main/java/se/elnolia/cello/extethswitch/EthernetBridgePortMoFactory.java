/*
 * Creates and recovers EthernetBridgePort managed objects. registerFactory places the factory in
 * MoFactoryMgr under its type name, and setMaoContext stores the context that every created or
 * recovered object receives. The proxy and STP factory are fixed at construction.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ContextAwareMoFactory;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class EthernetBridgePortMoFactory implements ContextAwareMoFactory {
	/**
	 * Null until setMaoContext runs, so objects built earlier receive a null context.
	 */
	protected InitialMaoContext initialMaoContext;
    protected FroProxy proxy = null;
    protected SwitchPortStpMoFactory switchPortStpMoFactory = null;

    /**
     * Creation is rejected by whichever check fails first; only when all pass is a new
     * implementation built with the stored context, proxy and STP factory.
     */
    public ManagedObject createMo(ManagedObject parent, AttrList attrList, String id, ManagedObject perceivedParent, Coordinator coordinator) throws MoAccessException {
        MoGenUtil.checkTransaction(coordinator);
        MoGenUtil.checkParent(parent, "EthernetSwitchModule");
        if (parent instanceof EthernetSwitchModuleMo) {
            MoGenUtil.checkNoOfSiblings(parent, "EthernetBridgePort", 25);
        }
        MoGenUtil.checkIdentity("EthernetBridgePort", id);
        return new EthernetBridgePortMoImpl(parent, attrList, id, coordinator, initialMaoContext, proxy, switchPortStpMoFactory);
    }

    @Override
    public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
        return new EthernetBridgePortMoImpl(moData, initialMaoContext, proxy);
    }

    public String getMoTypeName() {
        return "EthernetBridgePort";
    }

    /**
     * Registration uses getMoTypeName, so a subclass overriding it registers under its own name.
     */
    public void registerFactory() {
        MoFactoryMgr.instance().register(this, getMoTypeName());
    }
    
    protected EthernetBridgePortMoFactory(FroProxy proxy, SwitchPortStpMoFactory switchPortStpMoFactory) {
        this.proxy = proxy;
        this.switchPortStpMoFactory = switchPortStpMoFactory;
    }

    @Override
    public void setMaoContext(InitialMaoContext initialMaoContext) {
        this.initialMaoContext = initialMaoContext;        
    }
}

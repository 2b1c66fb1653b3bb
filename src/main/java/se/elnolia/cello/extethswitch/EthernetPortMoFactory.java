/*
 * Creates EthernetPort MOs for the MO framework: new ones from a create request and recovered ones
 * from stored MoData. Every MO receives the factory's shared FRO proxy, indication handler and MAO
 * context. setMaoContext must be called before either creation path, or the MOs get a null
 * context. registerFactory publishes the factory under "EthernetPort".
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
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

/**
 * The class that implements the functionality offered by the ContextAwareMoFactory interface and creates an instance of the represented MO.
 */
public class EthernetPortMoFactory implements ContextAwareMoFactory {

    protected FroProxy proxy = null;
    protected MaoFroIndicationHandler indicationHandler = null;
    protected InitialMaoContext initialMaoContext;

    /**
     * Runs its checks before construction: the transaction, a PlugInUnit parent, at most 24
     * EthernetPort siblings when the parent is a PlugInUnitMo, and the identity format.
     */
    @Override
    public ManagedObject createMo(ManagedObject parent, AttrList attrList, String identity, ManagedObject refMo, Coordinator coordinator)
            throws MoAccessException {

        MoGenUtil.checkTransaction(coordinator);
        MoGenUtil.checkParent(parent, "PlugInUnit");
        if (parent instanceof PlugInUnitMo) {
            MoGenUtil.checkNoOfSiblings(parent, "EthernetPort", 24);
        }
        MoGenUtil.checkIdentity("EthernetPort", identity);

        return new EthernetPortMoImpl(parent, attrList, identity, coordinator, initialMaoContext, proxy, indicationHandler);
    }

    public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
        return new EthernetPortMoImpl(data, initialMaoContext, proxy, indicationHandler);
    }

    public String getMoTypeName() {
        return "EthernetPort";
    }

    public void registerFactory() {
        MoFactoryMgr.instance().register(this, getMoTypeName());
    }

    /**
     * Constructor for the EthernetPortMoFactory assigning a FRO proxy.
     * @param proxy the FRO proxy
     */
    protected EthernetPortMoFactory(FroProxy proxy) {
        // One indication handler, created for exs_ep_mi, is made per factory and shared by every
        // MO it creates.
        this.proxy = proxy;
        this.indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(exs_ep_mi.class);
    }

    public void setMaoContext(InitialMaoContext maoContext) {
        this.initialMaoContext = maoContext;
    }
}

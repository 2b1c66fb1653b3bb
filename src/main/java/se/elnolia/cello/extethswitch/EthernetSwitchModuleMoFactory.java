/*
 * Creates and recovers EthernetSwitchModule managed objects. Before it builds an MO, createMo
 * validates the transaction, the parent type, the sibling count when the parent is a PlugInUnitMo,
 * and the identity. The new MO then receives the proxy, indication handler and STP factory from
 * the constructor, plus the MAO context. That context arrives separately through setMaoContext and
 * stays null until then, so it must be set before createMo or recoverMo runs.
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
 * Factory Class for EthernetSwitchModule MO.
 * 
 * The same factory is used both for creation/recovery
 * 
 */

public class EthernetSwitchModuleMoFactory implements ContextAwareMoFactory {

    /**
     * Set only through setMaoContext, so it is null until that call.
     */
    protected InitialMaoContext initialMaoContext;
    protected FroProxy proxy = null;
    protected MaoFroIndicationHandler indicationHandler = null;
    protected SwitchStpMoFactory switchStpMoFactory = null;

    /**
     * @see se.elnolia.cello.moframework.MoFactory#createMo(se.elnolia.cello.moframework.ManagedObject,
     *      se.elnolia.cello.moframework.AttrList, java.lang.String,
     *      se.elnolia.cello.moframework.ManagedObject,
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public ManagedObject createMo(ManagedObject parent, AttrList attributes, String identity, ManagedObject alias, Coordinator coordinator)
            throws MoAccessException {

        //Check transaction
        MoGenUtil.checkTransaction(coordinator);

        //Check parent
        MoGenUtil.checkParent(parent, "PlugInUnit");

        //Check nr of siblings
        if (parent instanceof PlugInUnitMo) {
            // The sibling count check is skipped for any parent that does not implement
            // PlugInUnitMo, even though checkParent has already accepted it by the name
            // "PlugInUnit". The limit passed here is 1.
            MoGenUtil.checkNoOfSiblings(parent, "EthernetSwitchModule", 1);
        }

        //Check identity
        MoGenUtil.checkIdentity("EthernetSwitchModule", identity);

        // All four checks run before construction, so a failed check leaves no MO half built.
        return new EthernetSwitchModuleMoImpl(parent, attributes, identity, coordinator, initialMaoContext, proxy, indicationHandler,
                switchStpMoFactory);

    }

    /**
     * @see se.elnolia.cello.moframework.MoFactory#recoverMo(se.elnolia.cello.moframework.MoData)
     */
    public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
        // Recovery skips every creation check and passes no STP factory, because no SwitchStp
        // child is auto-created on this path.
        return new EthernetSwitchModuleMoImpl(moData, initialMaoContext, proxy, indicationHandler);

    }

    /**
     * @see se.elnolia.cello.moframework.MoFactory#getMoTypeName()
     */
    public String getMoTypeName() {
        return "EthernetSwitchModule";
    }

    public void registerFactory() {
        // The manager is keyed by the string from getMoTypeName, so the two must stay in step.
        MoFactoryMgr.instance().register(this, getMoTypeName());
    }

    /**
     * Protected constructor.
     */
    protected EthernetSwitchModuleMoFactory(FroProxy proxy, SwitchStpMoFactory switchStpMoFactory) {
        this.proxy = proxy;
        this.switchStpMoFactory = switchStpMoFactory;
        // A single handler built from exs_esm_mi is shared by every module MO this factory
        // produces. The MO class builds its tag dictionary from the same class.
        this.indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(exs_esm_mi.class);
    }

    public void setMaoContext(InitialMaoContext initialMaoContext) {
        // The MO constructors use this context, so it must be set before createMo or recoverMo is
        // called.
        this.initialMaoContext = initialMaoContext;
    }

}

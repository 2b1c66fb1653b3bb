/*
 * Creates and recovers EthernetSwitchPort managed objects, passing along the FRO proxy, one shared
 * indication handler and the STP port factory set in the constructor. It implements plain
 * MoFactory and holds no MAO context. registerFactory enters it in MoFactoryMgr under the name
 * EthernetSwitchPort.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class EthernetSwitchPortMoFactory implements MoFactory {
    private FroProxy proxy = null;

    private MaoFroIndicationHandler indicationHandler = null;

    private SwitchPortStpMoFactory portStpFactory = null;

    /*
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.moframework.MoFactory#createMo(se.elnolia.cello.moframework
     * .ManagedObject, se.elnolia.cello.moframework.AttrList, java.lang.String,
     * se.elnolia.cello.moframework.ManagedObject,
     * se.elnolia.cello.transaction.Coordinator)
     */
    public ManagedObject createMo(ManagedObject parent, AttrList initAttrs,
            String identity, ManagedObject template, Coordinator coordinator)
            throws MoAccessException {
        // Creation goes through the static EthernetSwitchPortMoImpl.create, which gets the
        // template and coordinator along with the stored collaborators; this factory runs no
        // checks of its own.
        return EthernetSwitchPortMoImpl.create(parent, initAttrs, identity,
                template, coordinator, proxy, indicationHandler, portStpFactory);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.moframework.MoFactory#recoverMo(se.elnolia.cello.moframework
     * .MoData)
     */
    public ManagedObject recoverMo(MoData moData)
            throws MoNameAlreadyTakenException {
        // Recovery calls the constructor directly with only the proxy and indication handler, so
        // the STP port factory is not passed.
        return new EthernetSwitchPortMoImpl(moData, proxy, indicationHandler);
    }

    /*
     * (non-Javadoc)
     * 
     * @see se.elnolia.cello.moframework.MoFactory#getMoTypeName()
     */
    public String getMoTypeName() {
        return "EthernetSwitchPort";
    }

    /*
     * (non-Javadoc)
     * 
     * @see se.elnolia.cello.moframework.MoFactory#registerFactory()
     */
    public void registerFactory() {
        // The key is getMoTypeName, so a MoFactoryMgr lookup of EthernetSwitchPort reaches this
        // instance.
        MoFactoryMgr.instance().register(this, getMoTypeName());
    }

    protected EthernetSwitchPortMoFactory(FroProxy aFroProxy,
            SwitchPortStpMoFactory aPortStpFactory) {
        proxy = aFroProxy;
        portStpFactory = aPortStpFactory;
        // The handler is built once from the exs_ethernet_switch_port_exph class and shared by
        // every port this factory creates or recovers.
        indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance()
                .create(exs_ethernet_switch_port_exph.class);
    }
}

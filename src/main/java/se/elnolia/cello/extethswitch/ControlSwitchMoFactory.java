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
 * Class that creates the management representation for the FRO.
 */

public class ControlSwitchMoFactory
    implements ContextAwareMoFactory
{
    /**
     * Stays null until setMaoContext is called, so MOs created before then get a null context.
     */
    protected InitialMaoContext initialMaoContext;

    /**
     * The proxy set here is passed to every MO this factory creates; the proxy argument of
     * createMo is ignored.
     */
    protected FroProxy proxy = null;
    
    protected MaoFroIndicationHandler indicationHandler = null;

    /**
    * Method that creates a management representation of the FRO.
    * 
    * @param parent The parent of this object.
    * @param requestedAttributes All requested parameters in the create command (mandatory and optional)
    * @param identity The identity (local distinguished name) requested for this prospect object..
    * @param proxy Not used
    * @param coordinator The transaction handler.
    * @return The object that represents the management (MOM) representation of the FRO.
    * @exception MoAccessException Thrown if the transaction, parent, number of siblings or identity is not valid.
    */
    @Override
    public ManagedObject createMo(ManagedObject parent,
        AttrList requestedAttributes, String identity,
        ManagedObject proxy, Coordinator coordinator)
        throws MoAccessException {

        // Check that running in transaction
        MoGenUtil.checkTransaction(coordinator);

        // check parent contains right type of parent
        MoGenUtil.checkParent(parent, "PlugInUnit");
        // The sibling limit is checked only for a PlugInUnitMo parent. checkParent above has
        // already validated the parent type by name.
        if ( parent instanceof PlugInUnitMo ) {
            // check number of sibling of same type and its max cardinality
            // Only one  ControlSwitch MO is allowed to name under a PlugInUnit MO.
        MoGenUtil.checkNoOfSiblings(parent, "ControlSwitch", 1);
        }
        // check identity is as per specification
        MoGenUtil.checkIdentity("ControlSwitch", identity);

        // Each new MO gets this factory's shared context, proxy and indication handler.
        return new ControlSwitchMoImpl(parent, requestedAttributes,
            identity, coordinator, this.initialMaoContext, this.proxy
            , this.indicationHandler);
    }

    /**
     * Recovery method. Used when a new instance of the factory is created to re-create any existing MOM objects.
     * 
     * @param moData The object containing the recovery data.
     * @return The re-created MO instance.
     * @exception MoNameAlreadyTakenException Thrown if the name (identity) taken is not unique.
     */
    @Override
    public ManagedObject recoverMo(MoData moData)
        throws  MoNameAlreadyTakenException {
        // Recovery uses the same shared context, so setMaoContext must be called before recovery
        // runs.
        return new ControlSwitchMoImpl(moData, this.initialMaoContext, this.proxy, this.indicationHandler);
    }

    /**
     * Method that returns the MO type name.
     * 
     * @return The MO type name.
     */
    @Override
    public String getMoTypeName() {
        // Must match the type string that ControlSwitchMoGen uses, since registration and lookup
        // are done by this name.
        return "ControlSwitch";
    }

    /**
     * Registers this factory with the MoFactoryMgr.
     */
    public void registerFactory() {
        // Registered under the MO type name; MoFactoryMgr dispatches create and recover requests
        // through it.
        MoFactoryMgr.instance().register(this, getMoTypeName());
    }

    /**
     * Constructor
     */
    protected ControlSwitchMoFactory(FroProxy proxy) {
        this.proxy = proxy;
        // One indication handler is created per factory and shared by all ControlSwitch MOs it
        // creates.
        this.indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(
            exs_csx_mi.class);
    }

    /**
     * Sets the MAO context used when creating MOs.
     * 
     * @param context
     */
    public void setMaoContext(InitialMaoContext context) {
        this.initialMaoContext = context;
    }

}

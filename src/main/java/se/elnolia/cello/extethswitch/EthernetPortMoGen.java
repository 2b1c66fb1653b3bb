/*
 * Maps the EthernetPort managed object onto a front-end object (FRO) reached through a FroProxy.
 * Only userLabel, reservedBy and the FRO identity are kept in MoData; every other attribute is
 * written to and read from the FRO. The create constructor validates the attribute list, fills in
 * defaults, collects FRO parameters in a SetRequestContextImpl, sends one create request, stores
 * the returned froId and registers for notifications. The recovery constructor rebuilds the object
 * from existing MoData instead. Afterwards, getAttributes and setAttributes are the single read
 * and write paths behind every getter and setter, and parameterChanged turns FRO indications into
 * AVC notifications. Subclasses add behaviour through the protected on* and validate* hooks.
 */
package se.elnolia.cello.extethswitch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.extethswitch.mom.EnumIngressPolicing;
import se.elnolia.cello.extethswitch.mom.EnumTrafficState;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.ParameterNames;
import se.elnolia.cello.mao.PmRequestContext;
import se.elnolia.cello.mao.PmRequestContextImpl;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotHandledAttributeTypeException;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.mom.commondefinitions.EnumAdmState;
import se.elnolia.cello.mom.commondefinitions.StructSfpInformationImpl;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * This class provides a Java mapping of the MO "EthernetPort".
 * MO specific behaviour is added in subclasses by overriding the
 * protected callback and validation methods.
 */
public abstract class EthernetPortMoGen extends se.elnolia.cello.mao.CelloMao
        implements se.elnolia.cello.extethswitch.EthernetPortMo,
        se.elnolia.cello.mao.Reservable {
    /**
     * Parameter names requested from the FRO on every getAttributes call, whatever the caller
     * asked for. Each FRO-backed branch in getAttributes throws FroRequestFailedException when its
     * parameter is absent from the reply, so a new FRO-backed attribute needs its name listed here
     * as well.
     */
    protected String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = {
            "actualSpeedDuplex", "administrativeState", "availabilityStatus",
            "operatingMode", "operationalState", "portNo", "trafficState",
            "sfpInformation", "sfpPort", "masterMode", "shutDownTimeout",
            "macAddress", "ingressPolicing", "ingressPolicingBurst",
            "ingressPolicingRate", "piu_fro_id" };

    /**
     * Names accepted in a create request; the create constructor passes this list to
     * assertAllowedAttributes, so any other name in the attribute list fails creation. It also
     * includes the naming attribute EthernetPortId, which setAttributes itself does not accept.
     */
    protected String[] NON_READONLY_MOM_ATTRIBUTES = { "EthernetPortId",
            "userLabel", "administrativeState", "operatingMode", "portNo",
            "trafficState", "masterMode", "shutDownTimeout", "ingressPolicing",
            "ingressPolicingBurst", "ingressPolicingRate" };

    /**
     * The <code>FroProxy</code> we will use to communicate with the FRO. It is
     * set in the constructors.
     */
    protected FroProxy froProxy = null;

    /**
     * All persistent data SHALL be accessed via this <code>MoData</code>
     * object. It is initiated in the constructors.
     */
    protected MoData data;

    /**
     * Built once at class load and shared by all instances; parameterChanged uses it to turn the
     * tagged parameters of an FRO indication into a map keyed by attribute name.
     */
    protected static final TagNameDictionary DICTIONARY = TagNameDictionaries
            .create(new exs_ep_mi());

    /**
     * Registered with the froId in both constructors and deregistered in delete, so the object
     * receives FRO notifications only between those calls.
     */
    protected MaoFroIndicationHandler indHandler;

    /**
     * Passed to every PmRequestContextImpl that getAttributes creates. Any entries that context
     * keeps in it therefore outlive a single read and are shared by all reads of this instance.
     */
    Map myPmProxyFroIdMap = new HashMap(3);

    /**
     * The name of the variable in the MO data structure where we store the
     * frontend object identity.
     */
    protected static final String FROID = "froId";

    // MoData revision written at creation and asserted at recovery.
    protected static final int MO_DATA_REVISION_LATEST = 9000;

    /**
     * portNo is the only attribute required at creation. It is checked before MoData is created
     * and before any parameter is sent to the FRO.
     */
    private void checkMandatoryAttrs(AttrList attrList)
            throws AttrMissingAtCreateException, MoNotFoundException,
            NotHandledAttributeTypeException {
        checkMandatoryAttribute("portNo", attrList);
    }

    private void checkMandatoryAttribute(String paramName, AttrList attrList)
            throws AttrMissingAtCreateException, MoNotFoundException,
            NotHandledAttributeTypeException {
        // An absent name (index below zero) and a name present with a null value are both treated
        // as missing. For example, a list holding portNo=null fails in the same way as a list
        // without portNo.
        int index = attrList.indexOf(paramName);
        if ((index < 0) || (attrList.getValue(index) == null)) {
            // The second argument names the MO class in the error, as in every exception this
            // class raises.
            throw new AttrMissingAtCreateException(paramName, "EthernetPort");
        }
    }

    /**
     * Runs the creation steps in a fixed order: super registration, mandatory and duplicate
     * checks, MoData setup, per-attribute defaulting and validation, the onCreate hook, the FRO
     * create request, storing froId, and registering for notifications. Nothing reaches the FRO
     * until every validate* hook and onCreate have passed, so a validation failure leaves no FRO
     * behind.
     */
    protected EthernetPortMoGen(Coordinator coord, ManagedObject parent,
            String identity, FroProxy froProxy, InitialMaoContext context,
            AttrList attrList, MaoFroIndicationHandler indHandler)
            throws MoAccessException {
        // Call to Mao super constructor
        super(parent, "EthernetPort", identity, coord, context);
        // Fields initialization
        this.froProxy = froProxy;
        // Both fields must be set before the steps below, because addParameter and
        // registerForNotifications use froProxy and indHandler.
        this.indHandler = indHandler;
        // The mandatory check runs before the unchecked portNo cast further down, which relies on
        // portNo being present and non-null.
        checkMandatoryAttrs(attrList);
        SetRequestContextImpl srCtx = new SetRequestContextImpl(attrList,
                coord);
        // Duplicates are rejected before MoData is created, so a bad list leaves no persistent
        // data behind.
        srCtx.assertNoDuplicateAttributes("EthernetPort");
        srCtx.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES,
                "EthernetPort");
        // Initializing MO data
        data = context.createMoData(this.getLocalDistinguishedName(),
                "EthernetPort", true, coord);
        // Only userLabel and reservedBy are persisted locally; the recovery constructor later
        // asserts that exactly these attributes, plus FROID, exist.
        data.registerPersistentAttr(new StringAttribute("userLabel", true));
        data.registerPersistentAttr(new SequenceAttribute("reservedBy", false));
        // The revision written here is the one the recovery constructor asserts, so the two must
        // stay equal for recovery to accept data created by this constructor.
        data.setRevision(MO_DATA_REVISION_LATEST);
        // Joins the MoData to the coordinator's transaction with write access before the userLabel
        // value is stored.
        data.handleTransaction(coord, MoData.WRITE_ACCESS);
        Object attrVal;

        // Extracting attributes from attribute list and validating them
        attrVal = MoGenUtil.checkAndGetAttributeType("userLabel", attrList,
                String.class, "EthernetPort");
        // An absent userLabel becomes an empty string and then goes through validateUserLabel, so
        // creating without a userLabel depends on that check accepting an empty string.
        String userLabel = (String) attrVal;
        if (userLabel == null) {
            userLabel = "";
        }
        validateUserLabel(userLabel, srCtx);
        ((StringAttribute) data.getAttribute("userLabel"))
                .setValue(userLabel);
        // From here on each FRO-backed attribute follows the same pattern: extract with a type
        // check, fall back to a default when null, run the validate* hook, then add a parameter to
        // the pending create request.
        attrVal = MoGenUtil.checkAndGetAttributeType("administrativeState", attrList,
                Integer.class, "EthernetPort");
        Integer intVal = (Integer) attrVal;
        // Used when administrativeState is absent; this default still goes through the enum check
        // in validateAdministrativeState.
        int administrativeState = 0;
        if (intVal != null)
            administrativeState = intVal.intValue();
        validateAdministrativeState(administrativeState, srCtx);
        // addParameter only collects the parameter into srCtx; the FRO sees it when
        // sendCreateRequest is called after onCreate.
        srCtx.addParameter(froProxy,
                new SignedIntParameter("administrativeState",
                        administrativeState));
        attrVal = MoGenUtil.checkAndGetAttributeType("operatingMode", attrList,
                Struct.class, "EthernetPort");
        // operatingMode is a Struct; when absent OPERATING_MODE_DEFAULT is used.
        // StructEthModOperatingMode2Impl converts it to the StructParameter form the FRO expects,
        // and toStruct reverses this on reads.
        Struct operatingMode = (Struct) attrVal;
        if (operatingMode == null) {
            operatingMode = OPERATING_MODE_DEFAULT;
        }
        validateOperatingMode(operatingMode, srCtx);
        srCtx.addParameter(froProxy, StructEthModOperatingMode2Impl
                .toStructParameter(operatingMode, "EthernetPort",
                        "operatingMode"));
        attrVal = MoGenUtil.checkAndGetAttributeType("portNo", attrList,
                Integer.class, "EthernetPort");
        // The unchecked unboxing is covered by checkMandatoryAttrs, which has already thrown if
        // portNo was absent or null.
        int portNo = ((Integer) attrVal).intValue();
        // validatePortNo is an empty hook here, so any int is accepted unless a subclass overrides
        // it.
        validatePortNo(portNo, srCtx);
        srCtx.addParameter(froProxy, new SignedIntParameter("portNo", portNo));
        attrVal = MoGenUtil.checkAndGetAttributeType("trafficState", attrList,
                Integer.class, "EthernetPort");
        intVal = (Integer) attrVal;
        // When trafficState is absent the TRAFFIC_STATE_DEFAULT constant is used, still subject to
        // the EnumTrafficState check.
        int trafficState = TRAFFIC_STATE_DEFAULT;
        if (intVal != null)
            trafficState = intVal.intValue();
        validateTrafficState(trafficState, srCtx);
        srCtx.addParameter(froProxy, new SignedIntParameter("trafficState",
                trafficState));
        attrVal = MoGenUtil.checkAndGetAttributeType("masterMode", attrList,
                Boolean.class, "EthernetPort");
        Boolean boolVal = (Boolean) attrVal;
        // masterMode defaults to true when not supplied. The FRO receives it as a
        // SignedIntParameter built from the boolean, and reads convert it back with getBoolean.
        boolean masterMode = true;
        if (boolVal != null)
            masterMode = boolVal.booleanValue();
        validateMasterMode(masterMode, srCtx);
        srCtx.addParameter(froProxy, new SignedIntParameter("masterMode",
                masterMode));
        attrVal = MoGenUtil.checkAndGetAttributeType("shutDownTimeout", attrList,
                Integer.class, "EthernetPort");
        intVal = (Integer) attrVal;
        // When shutDownTimeout is absent the SHUT_DOWN_TIMEOUT_DEFAULT constant is used;
        // validateShutDownTimeout then range-checks it.
        int shutDownTimeout = SHUT_DOWN_TIMEOUT_DEFAULT;
        if (intVal != null)
            shutDownTimeout = intVal.intValue();
        validateShutDownTimeout(shutDownTimeout, srCtx);
        srCtx.addParameter(froProxy, new SignedIntParameter(
                "shutDownTimeout", shutDownTimeout));
        attrVal = MoGenUtil.checkAndGetAttributeType("ingressPolicing", attrList,
                Integer.class, "EthernetPort");
        intVal = (Integer) attrVal;
        // When ingressPolicing is absent it defaults to 0, which must then pass the
        // EnumIngressPolicing check.
        int ingressPolicing = 0;
        if (intVal != null)
            ingressPolicing = intVal.intValue();
        validateIngressPolicing(ingressPolicing, srCtx);
        srCtx.addParameter(froProxy, new SignedIntParameter(
                "ingressPolicing", ingressPolicing));
        attrVal = MoGenUtil.checkAndGetAttributeType("ingressPolicingBurst",
                attrList, Integer.class, "EthernetPort");
        intVal = (Integer) attrVal;
        // When ingressPolicingBurst is absent it defaults to 0; its validation hook is empty, so
        // any value passes unless a subclass overrides it.
        int ingressPolicingBurst = 0;
        if (intVal != null)
            ingressPolicingBurst = intVal.intValue();
        validateIngressPolicingBurst(ingressPolicingBurst, srCtx);
        srCtx.addParameter(froProxy, new SignedIntParameter(
                "ingressPolicingBurst", ingressPolicingBurst));
        attrVal = MoGenUtil.checkAndGetAttributeType("ingressPolicingRate",
                attrList, Integer.class, "EthernetPort");
        intVal = (Integer) attrVal;
        // When ingressPolicingRate is absent the INGRESS_POLICING_RATE_DEFAULT constant is used;
        // validateIngressPolicingRate then applies only a lower bound.
        int ingressPolicingRate = INGRESS_POLICING_RATE_DEFAULT;
        if (intVal != null)
            ingressPolicingRate = intVal.intValue();
        validateIngressPolicingRate(ingressPolicingRate, srCtx);
        srCtx.addParameter(froProxy, new SignedIntParameter(
                "ingressPolicingRate", ingressPolicingRate));
        // Mao life cycle callback:
        onCreate(srCtx);
        // Create the FRO and store its identity in the MoData:
        int froId = srCtx.sendCreateRequest(froProxy).getFroId();
        // The froId becomes persistent only after the FRO create request has returned. getFroId,
        // and through it every later read, write and delete, takes the identity from this
        // attribute.
        data.registerPersistentAttr(new IntegerAttribute(FROID, false, froId));
        // Register the MO for notifications/counters
        indHandler.registerForNotifications(coord, this, froId);
    }

    /**
     * This constructor is only used for in-service recovery and
     * creates the suitable data structures corresponding to the persistent
     * MO representation. It also registers the MO for notifications.
     * @param data the Mo data object for persistence
     * @param context the representing Mao context
     * @param froProxy the FRO proxy
     * @param indHandler the indication handler
     */
    public EthernetPortMoGen(MoData data,
            InitialMaoContext context, FroProxy froProxy,
            MaoFroIndicationHandler indHandler)
            throws MoNameAlreadyTakenException {
        // Call the superconstructor (Mao): may throw
        // MoNameAlreadyTakenException:
        super(data.getLocalDistinguishedName(), context);
        // Initialize subclass fields:
        this.froProxy = froProxy;
        // data must be assigned before the helper is built, since the helper checks this.data.
        this.data = data;
        // Assert MO data revision and attributes:
        MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
        // Recovery accepts only MoData whose revision matches the one the create constructor
        // writes, and it requires the three attributes that constructor registers.
        helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
        helper.assertAttribute(FROID);
        helper.assertAttribute("userLabel");
        helper.assertAttribute("reservedBy");

        // Register the MO for notifications/counters
        this.indHandler = indHandler;
        // There is no coordinator during recovery, so registration and the froId read both pass
        // null. Recovery does not contact the FRO, which is expected to exist already.
        indHandler.registerForNotifications(null, this,
                ((IntegerAttribute) this.data.getAttribute(FROID)).getValue(null));
    }

    /**
     * Impl. methods to be written in the subclass
     *
     * @throws MoAccessException
     */
    protected void onCreate(SetRequestContext context)
            throws MoAccessException {
    }

    /**
     * Impl.class should override this method if it needs to do something after
     * setting all attributes (but before the send request to the FRO).
     * @throws MoAccessException
     *             If the needed ManagedObjects could not be fetched.
     */
    protected void onSetAttributes(SetRequestContext context)
            throws MoAccessException {
    }

    /**
     * Called once at the end of getAttributes, after every requested value has been built and
     * passed through the per-attribute hook.
     */
    protected void onGetAttributes(GetRequestContext context)
            throws MoAccessException {
    }

    /**
     * Called for each requested attribute with the value built so far; whatever it returns
     * replaces that value in the result. The default returns the value unchanged.
     */
    protected Object onGetAttributes(GetRequestContext context, String attr,
            Object defaultValue) throws MoAccessException {
        return defaultValue;
    }

    /**
     * Called at the start of delete, before the reservation check, so it runs even when delete
     * then fails because the MO is reserved.
     */
    protected void onDelete(Coordinator coord) throws MoAccessException {
    }

    /**
     * This method SHALL be implemented in impl.class, if the super impl.class should
     * be called the impl.class should call super.updateParamChangedInd with the
     * parameters it has not used itself
     */
    protected void updateParamChangedInd(Map params, String paramName,
            SetRequestContext context) throws MoAccessException {
    }

    /**
     * Implementation of method <code>delete</code>
     * @see CelloMao#delete(Coordinator)
     */
    @Override
    public void delete(Coordinator coord) throws MoAccessException {
        // Order matters here: MoData stays in the transaction until the last step, because
        // getFroId reads the identity from data both for the FRO delete and for deregistration. A
        // reserved MO is refused after onDelete but before anything is sent to the FRO.
        data.handleTransaction(coord, MoData.WRITE_ACCESS);
        // Mao life cycle callback:
        onDelete(coord);
        // Check if MO is reserved, in this case throw exception:
        if (((ManagedObject[]) getAttribute("reservedBy", coord)).length > 0)
            throw new MoReservedNotDeletableException("EthernetPort");
        // Communicate with the FRO:
        froProxy.delete(coord, getFroId(coord), null);
        // Deregister for notifications/counters
        indHandler.deregisterForNotifications(coord, getFroId(coord));
        // Tell super: This will delete name bindings:
        super.delete(coord);
        // Delete MO data
        data.delete(coord);
    }

    /**
     * Implementation of method <code>reserve</code>
     * @see Reservable#reserve(ManagedObject, Coordinator)
     */
    public void reserve(ManagedObject client, Coordinator coord)
            throws MoAccessException {
        // Adds the client to the persistent reservedBy sequence; delete refuses to proceed while
        // that sequence is non-empty.
        ReservableImpl.reserve(client, coord, this.data, "reservedBy");
    }

    /**
     * Implementation of method <code>release</code>
     * @see Reservable#release(ManagedObject, Coordinator)
     */
    public void release(ManagedObject client, Coordinator coord)
            throws MoAccessException {
        // Removes the client from the same reservedBy sequence that reserve appends to.
        ReservableImpl.release(client, coord, this.data, "reservedBy");
    }

    /**
     * Implementation of <code>setUserLabel</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#setUserLabel(
     *      String, se.elnolia.cello.transaction.Coordinator)
     */
    public void setUserLabel(String userLabel, Coordinator coord)
            throws MoAccessException {
        // Like every setter here, this goes through setAttributes, so type checks, validation
        // hooks, onSetAttributes and the FRO set request all apply, even though userLabel itself
        // is stored only in MoData.
        this.setAttribute("userLabel", userLabel, coord);
    }

    /**
     * Implementation of <code>getUserLabel</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getUserLabel(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public String getUserLabel(Coordinator coord) throws MoAccessException {
        // The value comes from MoData, not from the FRO; it is still routed through getAttributes
        // and its hooks.
        return (String) (this.getAttribute("userLabel", coord));
    }

    /**
     * Implementation of <code>getActualSpeedDuplex</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getActualSpeedDuplex(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public int getActualSpeedDuplex(Coordinator coord) throws MoAccessException {
        // Each int getter unboxes the Integer that the matching getAttributes branch builds from
        // the FRO's SignedIntParameter. Every call triggers a full FRO read of
        // ATTRIBUTES_TO_REQUEST_FROM_FRO.
        return ((Integer) (this.getAttribute("actualSpeedDuplex", coord)))
                .intValue();
    }

    /**
     * Implementation of <code>setAdministrativeState</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#setAdministrativeState(
     *      int, se.elnolia.cello.transaction.Coordinator)
     */
    public void setAdministrativeState(int administrativeState, Coordinator coord)
            throws MoAccessException {
        // The int is boxed because setAttributes accepts only an Integer for this name and throws
        // WrongAttributeTypeException otherwise.
        this.setAttribute("administrativeState", new Integer(
                administrativeState), coord);
    }

    /**
     * Implementation of <code>getAdministrativeState</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getAdministrativeState(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public int getAdministrativeState(Coordinator coord)
            throws MoAccessException {
        return ((Integer) (this.getAttribute("administrativeState", coord)))
                .intValue();
    }

    /**
     * Implementation of <code>getAvailabilityStatus</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getAvailabilityStatus(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public int getAvailabilityStatus(Coordinator coord) throws MoAccessException {
        return ((Integer) (this.getAttribute("availabilityStatus", coord)))
                .intValue();
    }

    /**
     * Implementation of <code>setOperatingMode</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#setOperatingMode(
     *      Struct, se.elnolia.cello.transaction.Coordinator)
     */
    public void setOperatingMode(Struct operatingMode, Coordinator coord)
            throws MoAccessException {
        // The Struct is passed to validateOperatingMode and converted with
        // StructEthModOperatingMode2Impl before being sent to the FRO.
        this.setAttribute("operatingMode", operatingMode, coord);
    }

    /**
     * Implementation of <code>getOperatingMode</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getOperatingMode(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public Struct getOperatingMode(Coordinator coord) throws MoAccessException {
        return (Struct) (this.getAttribute("operatingMode", coord));
    }

    /**
     * Implementation of <code>getOperationalState</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getOperationalState(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public int getOperationalState(Coordinator coord) throws MoAccessException {
        return ((Integer) (this.getAttribute("operationalState", coord)))
                .intValue();
    }

    /**
     * Implementation of <code>getPortNo</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getPortNo(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public int getPortNo(Coordinator coord) throws MoAccessException {
        // portNo has a getter but no setter; setAttributes rejects the name with
        // NoSuchAttributeException.
        return ((Integer) (this.getAttribute("portNo", coord))).intValue();
    }

    /**
     * Implementation of <code>setTrafficState</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#setTrafficState(
     *      int, se.elnolia.cello.transaction.Coordinator)
     */
    public void setTrafficState(int trafficState, Coordinator coord)
            throws MoAccessException {
        this.setAttribute("trafficState", new Integer(trafficState), coord);
    }

    /**
     * Implementation of <code>getTrafficState</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getTrafficState(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public int getTrafficState(Coordinator coord) throws MoAccessException {
        return ((Integer) (this.getAttribute("trafficState", coord))).intValue();
    }

    /**
     * Implementation of <code>getSfpInformation</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getSfpInformation(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public Struct getSfpInformation(Coordinator coord) throws MoAccessException {
        // Returns the Struct that StructSfpInformationImpl.toStruct builds from the FRO reply.
        return (Struct) (this.getAttribute("sfpInformation", coord));
    }

    /**
     * Implementation of <code>getSfpPort</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getSfpPort(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public boolean getSfpPort(Coordinator coord) throws MoAccessException {
        // sfpPort is carried as a SignedIntParameter by the FRO and converted with getBoolean in
        // getAttributes.
        return ((Boolean) (this.getAttribute("sfpPort", coord))).booleanValue();
    }

    /**
     * Implementation of <code>getPmIfOutMulticastPkts</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getPmIfOutMulticastPkts(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public long getPmIfOutMulticastPkts(Coordinator coord)
            throws MoAccessException {
        // PM counters are not part of the FRO parameter read; getAttributes fetches them through
        // PmRequestContext with LONG_PM_TYPE, which is why all of them are cast to Long. The other
        // pmIf getters below work the same way.
        return ((Long) (this.getAttribute("pmIfOutMulticastPkts", coord)))
                .longValue();
    }

    /**
     * Implementation of <code>getPmIfOutBroadcastPkts</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getPmIfOutBroadcastPkts(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public long getPmIfOutBroadcastPkts(Coordinator coord)
            throws MoAccessException {
        return ((Long) (this.getAttribute("pmIfOutBroadcastPkts", coord)))
                .longValue();
    }

    /**
     * Implementation of <code>getPmIfOutUcastPkts</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getPmIfOutUcastPkts(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public long getPmIfOutUcastPkts(Coordinator coord) throws MoAccessException {
        return ((Long) (this.getAttribute("pmIfOutUcastPkts", coord)))
                .longValue();
    }

    /**
     * Implementation of <code>getPmIfInMulticastPkts</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getPmIfInMulticastPkts(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public long getPmIfInMulticastPkts(Coordinator coord)
            throws MoAccessException {
        return ((Long) (this.getAttribute("pmIfInMulticastPkts", coord)))
                .longValue();
    }

    /**
     * Implementation of <code>getPmIfInBroadcastPkts</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getPmIfInBroadcastPkts(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public long getPmIfInBroadcastPkts(Coordinator coord)
            throws MoAccessException {
        return ((Long) (this.getAttribute("pmIfInBroadcastPkts", coord)))
                .longValue();
    }

    /**
     * Implementation of <code>getPmIfInUcastPkts</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getPmIfInUcastPkts(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public long getPmIfInUcastPkts(Coordinator coord) throws MoAccessException {
        return ((Long) (this.getAttribute("pmIfInUcastPkts", coord))).longValue();
    }

    /**
     * Implementation of <code>getPmIfOutErrors</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getPmIfOutErrors(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public long getPmIfOutErrors(Coordinator coord) throws MoAccessException {
        return ((Long) (this.getAttribute("pmIfOutErrors", coord))).longValue();
    }

    /**
     * Implementation of <code>getPmIfInErrors</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getPmIfInErrors(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public long getPmIfInErrors(Coordinator coord) throws MoAccessException {
        return ((Long) (this.getAttribute("pmIfInErrors", coord))).longValue();
    }

    /**
     * Implementation of <code>getPmIfOutDiscards</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getPmIfOutDiscards(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public long getPmIfOutDiscards(Coordinator coord) throws MoAccessException {
        return ((Long) (this.getAttribute("pmIfOutDiscards", coord))).longValue();
    }

    /**
     * Implementation of <code>getPmIfInDiscards</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getPmIfInDiscards(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public long getPmIfInDiscards(Coordinator coord) throws MoAccessException {
        return ((Long) (this.getAttribute("pmIfInDiscards", coord))).longValue();
    }

    /**
     * Implementation of <code>getPmIfOutOctets</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getPmIfOutOctets(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public long getPmIfOutOctets(Coordinator coord) throws MoAccessException {
        return ((Long) (this.getAttribute("pmIfOutOctets", coord))).longValue();
    }

    /**
     * Implementation of <code>getPmIfInOctets</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getPmIfInOctets(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public long getPmIfInOctets(Coordinator coord) throws MoAccessException {
        return ((Long) (this.getAttribute("pmIfInOctets", coord))).longValue();
    }

    /**
     * Implementation of <code>setMasterMode</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#setMasterMode(
     *      boolean, se.elnolia.cello.transaction.Coordinator)
     */
    public void setMasterMode(boolean masterMode, Coordinator coord)
            throws MoAccessException {
        // The boolean is autoboxed to Boolean, the only type setAttributes accepts for masterMode.
        this.setAttribute("masterMode", masterMode, coord);
    }

    /**
     * Implementation of <code>getMasterMode</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getMasterMode(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public boolean getMasterMode(Coordinator coord) throws MoAccessException {
        return ((Boolean) (this.getAttribute("masterMode", coord)))
                .booleanValue();
    }

    /**
     * Implementation of <code>setShutDownTimeout</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#setShutDownTimeout(
     *      int, se.elnolia.cello.transaction.Coordinator)
     */
    public void setShutDownTimeout(int shutDownTimeout, Coordinator coord)
            throws MoAccessException {
        this.setAttribute("shutDownTimeout", new Integer(shutDownTimeout), coord);
    }

    /**
     * Implementation of <code>getShutDownTimeout</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getShutDownTimeout(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public int getShutDownTimeout(Coordinator coord) throws MoAccessException {
        return ((Integer) (this.getAttribute("shutDownTimeout", coord)))
                .intValue();
    }

    /**
     * Implementation of <code>getMacAddress</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getMacAddress(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public String getMacAddress(Coordinator coord) throws MoAccessException {
        // Read from the FRO's StringParameter; the FRO can also report changes to it through
        // parameterChanged.
        return (String) (this.getAttribute("macAddress", coord));
    }

    /**
     * Implementation of <code>getReservedBy</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getReservedBy(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public ManagedObject[] getReservedBy(Coordinator coord)
            throws MoAccessException {
        // Resolved from the persistent reservedBy sequence in MoData rather than from the FRO.
        return (ManagedObject[]) (this.getAttribute("reservedBy", coord));
    }

    /**
     * Implementation of <code>setIngressPolicing</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#setIngressPolicing(
     *      int, se.elnolia.cello.transaction.Coordinator)
     */
    public void setIngressPolicing(int ingressPolicing, Coordinator coord)
            throws MoAccessException {
        // Boxed to Integer for setAttributes; the value must pass the EnumIngressPolicing check
        // there.
        this.setAttribute("ingressPolicing", new Integer(ingressPolicing), coord);
    }

    /**
     * Implementation of <code>getIngressPolicing</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getIngressPolicing(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public int getIngressPolicing(Coordinator coord) throws MoAccessException {
        return ((Integer) (this.getAttribute("ingressPolicing", coord)))
                .intValue();
    }

    /**
     * Implementation of <code>setIngressPolicingBurst</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#setIngressPolicingBurst(
     *      int, se.elnolia.cello.transaction.Coordinator)
     */
    public void setIngressPolicingBurst(int ingressPolicingBurst,
            Coordinator coord) throws MoAccessException {
        // Boxed to Integer for setAttributes; validateIngressPolicingBurst accepts any value
        // unless a subclass overrides it.
        this.setAttribute("ingressPolicingBurst", new Integer(
                ingressPolicingBurst), coord);
    }

    /**
     * Implementation of <code>getIngressPolicingBurst</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getIngressPolicingBurst(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public int getIngressPolicingBurst(Coordinator coord)
            throws MoAccessException {
        return ((Integer) (this.getAttribute("ingressPolicingBurst", coord)))
                .intValue();
    }

    /**
     * Implementation of <code>setIngressPolicingRate</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#setIngressPolicingRate(
     *      int, se.elnolia.cello.transaction.Coordinator)
     */
    public void setIngressPolicingRate(int ingressPolicingRate,
            Coordinator coord) throws MoAccessException {
        // Boxed to Integer for setAttributes, where it must be at least INGRESS_POLICING_RATE_MIN.
        this.setAttribute("ingressPolicingRate", new Integer(ingressPolicingRate), coord);
    }

    /**
     * Implementation of <code>getIngressPolicingRate</code>
     *
     * @see se.elnolia.cello.extethswitch.EthernetPortMo#getIngressPolicingRate(
     *      se.elnolia.cello.transaction.Coordinator)
     */
    public int getIngressPolicingRate(Coordinator coord) throws MoAccessException {
        return ((Integer) (this.getAttribute("ingressPolicingRate", coord)))
                .intValue();
    }

    /**
     * getAttributes appends "Id" to this name to recognise the naming attribute EthernetPortId.
     */
    public String getType() {
        return "EthernetPort";
    }

    /**
     * Get the frontend identity.
     *
     * @return the frontend identity
     */
    public int getFroId(Coordinator coord) throws MoAccessException {
        // Opens read access before reading the froId that the create constructor stored
        // persistently; the FRO is never asked for its own identity.
        data.handleTransaction(coord, MoData.READ_ACCESS);
        return ((IntegerAttribute) data.getAttribute(FROID)).getValue(coord);
    }

    public Object getAttribute(String attrName, Coordinator coord)
            throws MoAccessException, NoSuchAttributeException {
        // A single-name read still performs the full getAttributes cycle; the result is element 0
        // of the one-element array.
        return getAttributes(new String[] { attrName }, coord)[0];
    }

    public Object[] getAttributes(String[] attributes, Coordinator coord)
            throws MoAccessException {
        // Joins the transaction for reading before MoData attributes and the froId are accessed.
        data.handleTransaction(coord, MoData.READ_ACCESS);
        GetRequestContextImpl context = new GetRequestContextImpl(attributes,
                coord);
        // Gives PM subclasses the chance to add parameter names before the FRO is queried; the
        // default does nothing.
        addParameterNames(context.getParameterNames());
        // One FRO round trip fetches every name in ATTRIBUTES_TO_REQUEST_FROM_FRO; the branches
        // below only pick results out of this reply.
        context.readAttributesFromProxy(froProxy, getFroId(coord),
                ATTRIBUTES_TO_REQUEST_FROM_FRO);
        // Results are positional: values[i] answers attributes[i]. Names are matched
        // case-insensitively, so "PORTNO" and "portNo" give the same result.
        Object values[] = new Object[attributes.length];
        // A new PM context is created on each call but shares myPmProxyFroIdMap with earlier
        // calls.
        PmRequestContext pmContext = new PmRequestContextImpl(this,
                myPmProxyFroIdMap, coord);
        for (int i = 0; i < attributes.length; i++) {
            // With getType returning "EthernetPort", both "EthernetPortId" and "ethernetportid"
            // take this branch.
            if (attributes[i].equalsIgnoreCase(getType() + "Id")) {
                // Special case: the naming attribute is not read from the
                // FRO but taken from the Mao itself
                values[i] = super.getNamingAttributeValue();
            } else if (attributes[i].equalsIgnoreCase("userLabel")) {
                // userLabel is local state, so it is read from MoData under the coordinator rather
                // than from the FRO reply.
                StringAttribute attr = (StringAttribute) data
                        .getAttribute("userLabel");
                values[i] = attr.getValue(coord);
            } else if (attributes[i].equalsIgnoreCase("actualSpeedDuplex")) {
                // Every FRO-backed branch follows this pattern: take the parameter from the reply,
                // throw FroRequestFailedException (code -1) if it is missing, and otherwise box it
                // into the attribute's Java type.
                SignedIntParameter parameter = (SignedIntParameter) context
                        .getParameter("actualSpeedDuplex");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: actualSpeedDuplex",
                            "getAttributes", -1);
                }
                values[i] = new Integer(parameter.getValue());
            } else if (attributes[i].equalsIgnoreCase("administrativeState")) {
                SignedIntParameter parameter = (SignedIntParameter) context
                        .getParameter("administrativeState");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: administrativeState",
                            "getAttributes", -1);
                }
                values[i] = new Integer(parameter.getValue());
            } else if (attributes[i].equalsIgnoreCase("availabilityStatus")) {
                SignedIntParameter parameter = (SignedIntParameter) context
                        .getParameter("availabilityStatus");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: availabilityStatus",
                            "getAttributes", -1);
                }
                values[i] = new Integer(parameter.getValue());
            } else if (attributes[i].equalsIgnoreCase("operatingMode")) {
                StructParameter parameter = (StructParameter) context
                        .getParameter("operatingMode");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: operatingMode",
                            "getAttributes", -1);
                }
                // Reverses the StructEthModOperatingMode2Impl.toStructParameter conversion used on
                // the create and set paths.
                values[i] = StructEthModOperatingMode2Impl
                        .toStruct(parameter);
            } else if (attributes[i].equalsIgnoreCase("operationalState")) {
                SignedIntParameter parameter = (SignedIntParameter) context
                        .getParameter("operationalState");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: operationalState",
                            "getAttributes", -1);
                }
                values[i] = new Integer(parameter.getValue());
            } else if (attributes[i].equalsIgnoreCase("portNo")) {
                SignedIntParameter parameter = (SignedIntParameter) context
                        .getParameter("portNo");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: portNo",
                            "getAttributes", -1);
                }
                values[i] = new Integer(parameter.getValue());
            } else if (attributes[i].equalsIgnoreCase("trafficState")) {
                SignedIntParameter parameter = (SignedIntParameter) context
                        .getParameter("trafficState");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: trafficState",
                            "getAttributes", -1);
                }
                values[i] = new Integer(parameter.getValue());
            } else if (attributes[i].equalsIgnoreCase("sfpInformation")) {
                StructParameter parameter = (StructParameter) context
                        .getParameter("sfpInformation");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: sfpInformation",
                            "getAttributes", -1);
                }
                // StructSfpInformationImpl converts the FRO struct parameter into the Struct that
                // getSfpInformation returns.
                values[i] = StructSfpInformationImpl.toStruct(parameter);
            } else if (attributes[i].equalsIgnoreCase("sfpPort")) {
                SignedIntParameter parameter = (SignedIntParameter) context
                        .getParameter("sfpPort");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: sfpPort",
                            "getAttributes", -1);
                }
                // sfpPort arrives as a SignedIntParameter; getBoolean gives the Boolean that
                // getSfpPort unboxes.
                values[i] = parameter.getBoolean();
            } else if (attributes[i].equalsIgnoreCase("pmIfOutMulticastPkts")) {
                // PM counter branches do not use the FRO reply; each value comes from the PM
                // context as LONG_PM_TYPE, and each getter casts it to Long.
                values[i] = pmContext.getPmAttribute("pmIfOutMulticastPkts", LONG_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmIfOutBroadcastPkts")) {
                values[i] = pmContext.getPmAttribute("pmIfOutBroadcastPkts", LONG_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmIfOutUcastPkts")) {
                values[i] = pmContext.getPmAttribute("pmIfOutUcastPkts", LONG_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmIfInMulticastPkts")) {
                values[i] = pmContext.getPmAttribute("pmIfInMulticastPkts", LONG_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmIfInBroadcastPkts")) {
                values[i] = pmContext.getPmAttribute("pmIfInBroadcastPkts", LONG_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmIfInUcastPkts")) {
                values[i] = pmContext.getPmAttribute("pmIfInUcastPkts", LONG_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmIfOutErrors")) {
                values[i] = pmContext.getPmAttribute("pmIfOutErrors", LONG_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmIfInErrors")) {
                values[i] = pmContext.getPmAttribute("pmIfInErrors", LONG_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmIfOutDiscards")) {
                values[i] = pmContext.getPmAttribute("pmIfOutDiscards", LONG_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmIfInDiscards")) {
                values[i] = pmContext.getPmAttribute("pmIfInDiscards", LONG_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmIfOutOctets")) {
                values[i] = pmContext.getPmAttribute("pmIfOutOctets", LONG_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmIfInOctets")) {
                values[i] = pmContext.getPmAttribute("pmIfInOctets", LONG_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("masterMode")) {
                SignedIntParameter parameter = (SignedIntParameter) context
                        .getParameter("masterMode");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: masterMode",
                            "getAttributes", -1);
                }
                // masterMode travels as an integer parameter, so getBoolean is used here, just as
                // the write paths build the parameter from a boolean.
                values[i] = parameter.getBoolean();
            } else if (attributes[i].equalsIgnoreCase("shutDownTimeout")) {
                SignedIntParameter parameter = (SignedIntParameter) context
                        .getParameter("shutDownTimeout");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: shutDownTimeout",
                            "getAttributes", -1);
                }
                values[i] = new Integer(parameter.getValue());
            } else if (attributes[i].equalsIgnoreCase("macAddress")) {
                StringParameter parameter = (StringParameter) context
                        .getParameter("macAddress");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: macAddress",
                            "getAttributes", -1);
                }
                // The MAC address is returned as the FRO's string value without conversion.
                values[i] = parameter.getValue();
            } else if (attributes[i].equalsIgnoreCase("reservedBy")) {
                // Turns the references stored in the reservedBy sequence back into ManagedObject
                // instances for the caller.
                values[i] = ReservableImpl.retrieveRefArrayFromSequence(
                        (SequenceAttribute) data.getAttribute("reservedBy"), coord);
            } else if (attributes[i].equalsIgnoreCase("ingressPolicing")) {
                SignedIntParameter parameter = (SignedIntParameter) context
                        .getParameter("ingressPolicing");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: ingressPolicing",
                            "getAttributes", -1);
                }
                values[i] = new Integer(parameter.getValue());
            } else if (attributes[i]
                    .equalsIgnoreCase("ingressPolicingBurst")) {
                SignedIntParameter parameter = (SignedIntParameter) context
                        .getParameter("ingressPolicingBurst");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: ingressPolicingBurst",
                            "getAttributes", -1);
                }
                values[i] = new Integer(parameter.getValue());
            } else if (attributes[i].equalsIgnoreCase("ingressPolicingRate")) {
                SignedIntParameter parameter = (SignedIntParameter) context
                        .getParameter("ingressPolicingRate");
                if (parameter == null) {
                    throw new FroRequestFailedException("EthernetPort",
                            "Missing parameter from FRO: ingressPolicingRate",
                            "getAttributes", -1);
                }
                values[i] = new Integer(parameter.getValue());
            } else {
                // Names not handled above go to the CelloMao implementation, which decides whether
                // they exist.
                values[i] = super.getAttribute(attributes[i], coord);
            }
            // The per-attribute hook runs after each value is built, so a subclass can replace the
            // value before it is returned.
            values[i] = onGetAttributes(context, attributes[i], values[i]);
        }
        // Runs once after the loop, when every requested value has been built.
        onGetAttributes(context);
        return values;
    }

    /* For PM subclasses to implement */
    public void addParameterNames(ParameterNames names) {
    }

    public void setAttribute(String attrName, Object value, Coordinator coord)
            throws MoAccessException {
        // Wraps one name and value into arrays so that it shares the batch path, including the
        // single FRO set request.
        setAttributes(new String[] { attrName }, new Object[] { value }, coord);
    }

    public void setAttributes(String[] attrNames, Object[] values,
            Coordinator coord) throws MoAccessException {
        // Write access is taken before any change, since the userLabel branch writes MoData
        // directly.
        data.handleTransaction(coord, MoData.WRITE_ACCESS);
        SetRequestContextImpl context = new SetRequestContextImpl(attrNames,
                values, coord);
        // Duplicates are rejected before the loop, so no branch runs twice for one name in the
        // same request.
        context.assertNoDuplicateAttributes("EthernetPort");
        // Each branch type-checks the value, runs its validate* hook, queues an FRO parameter and
        // queues an AVC notification. The exception is userLabel, which is written straight to
        // MoData and queues neither.
        for (int i = 0; i < attrNames.length; i++) {
            String attrName = attrNames[i];
            Object value = values[i];
            if (attrName.equalsIgnoreCase("userLabel")) {
                // instanceof is also false for null, so a null value raises
                // WrongAttributeTypeException rather than a NullPointerException.
                if (!(value instanceof String)) {
                    throw new WrongAttributeTypeException("userLabel",
                            "EthernetPort");
                }
                String userLabel_ = (String) value;
                // The value is validated before it is stored; on failure the MoData attribute is
                // not written by this branch.
                validateUserLabel(userLabel_, context);
                ((StringAttribute) data.getAttribute("userLabel"))
                        .setValue(userLabel_);
            } else if (attrName.equalsIgnoreCase("administrativeState")) {
                if (!(value instanceof Integer)) {
                    throw new WrongAttributeTypeException(
                            "administrativeState", "EthernetPort");
                }
                int administrativeState_ = ((Integer) value).intValue();
                validateAdministrativeState(administrativeState_, context);
                context.addParameter(froProxy, new SignedIntParameter(
                        "administrativeState", administrativeState_));
                // The notification is only queued here; it is sent after the FRO set request at
                // the end of the method.
                context.addAvcNotification(attrName, value);
            } else if (attrName.equalsIgnoreCase("operatingMode")) {
                if (!(value instanceof Struct)) {
                    throw new WrongAttributeTypeException("operatingMode",
                            "EthernetPort");
                }
                Struct operatingMode_ = (Struct) value;
                validateOperatingMode(operatingMode_, context);
                // The Struct is converted to the same StructParameter form used at creation.
                context.addParameter(froProxy, 
                        StructEthModOperatingMode2Impl.toStructParameter(
                                operatingMode_, "EthernetPort", "operatingMode"));
                context.addAvcNotification(attrName, value);
            } else if (attrName.equalsIgnoreCase("trafficState")) {
                if (!(value instanceof Integer)) {
                    throw new WrongAttributeTypeException("trafficState",
                            "EthernetPort");
                }
                int trafficState_ = ((Integer) value).intValue();
                validateTrafficState(trafficState_, context);
                context.addParameter(froProxy, new SignedIntParameter(
                        "trafficState", trafficState_));
                context.addAvcNotification(attrName, value);
            } else if (attrName.equalsIgnoreCase("masterMode")) {
                if (!(value instanceof Boolean)) {
                    throw new WrongAttributeTypeException("masterMode",
                            "EthernetPort");
                }
                // Only a Boolean passes the type check; a subclass-provided boolean setter must
                // box it, as setMasterMode does.
                boolean masterMode_ = ((Boolean) value).booleanValue();
                validateMasterMode(masterMode_, context);
                context.addParameter(froProxy, new SignedIntParameter("masterMode",
                        masterMode_));
                context.addAvcNotification(attrName, value);
            } else if (attrName.equalsIgnoreCase("shutDownTimeout")) {
                if (!(value instanceof Integer)) {
                    throw new WrongAttributeTypeException("shutDownTimeout",
                            "EthernetPort");
                }
                int shutDownTimeout_ = ((Integer) value).intValue();
                validateShutDownTimeout(shutDownTimeout_, context);
                context.addParameter(froProxy, new SignedIntParameter(
                        "shutDownTimeout", shutDownTimeout_));
                context.addAvcNotification(attrName, value);
            } else if (attrName.equalsIgnoreCase("ingressPolicing")) {
                if (!(value instanceof Integer)) {
                    throw new WrongAttributeTypeException("ingressPolicing",
                            "EthernetPort");
                }
                int ingressPolicing_ = ((Integer) value).intValue();
                validateIngressPolicing(ingressPolicing_, context);
                context.addParameter(froProxy, new SignedIntParameter(
                        "ingressPolicing", ingressPolicing_));
                context.addAvcNotification(attrName, value);
            } else if (attrName.equalsIgnoreCase("ingressPolicingBurst")) {
                if (!(value instanceof Integer)) {
                    throw new WrongAttributeTypeException(
                            "ingressPolicingBurst", "EthernetPort");
                }
                int ingressPolicingBurst_ = ((Integer) value).intValue();
                validateIngressPolicingBurst(ingressPolicingBurst_, context);
                context.addParameter(froProxy, new SignedIntParameter(
                        "ingressPolicingBurst", ingressPolicingBurst_));
                context.addAvcNotification(attrName, value);
            } else if (attrName.equalsIgnoreCase("ingressPolicingRate")) {
                if (!(value instanceof Integer)) {
                    throw new WrongAttributeTypeException(
                            "ingressPolicingRate", "EthernetPort");
                }
                int ingressPolicingRate_ = ((Integer) value).intValue();
                validateIngressPolicingRate(ingressPolicingRate_, context);
                context.addParameter(froProxy, new SignedIntParameter(
                        "ingressPolicingRate", ingressPolicingRate_));
                context.addAvcNotification(attrName, value);
            } else {
                // Any other name, including portNo, EthernetPortId and read-only attributes, ends
                // the call here. A userLabel already handled earlier in the same call has by then
                // been written to MoData under this coordinator.
                throw new NoSuchAttributeException(attrName, "EthernetPort");
            }
        }
        // The hook sees the context after every attribute has been validated and queued, and
        // before the request goes to the FRO.
        onSetAttributes(context);
        // All queued parameters go to the FRO in one request addressed by the persisted froId.
        context.sendSetRequest(froProxy, getFroId(coord));
        // Notifications are sent only after the set request returns; if it throws, none of the
        // queued AVCs are emitted.
        context.sendAvcNotifications(this);
    }

    /**
     * Handles a parameter change indication from the FRO and sends the
     * corresponding AVC notifications.
     */
    public void parameterChanged(MaoFroGenericParameterChdInd ind) {
        // An empty context with no coordinator is used only to collect AVC notifications; nothing
        // is sent to the FRO from here.
        SetRequestContextImpl context = new SetRequestContextImpl();
        try {
            // Decodes the indication through the shared DICTIONARY; a tag it cannot resolve raises
            // MoAccessException, which is caught below.
            Map params = ind.getParameters(DICTIONARY);
            Iterator it = params.keySet().iterator();
            while (it.hasNext()) {
                String paramName = (String) it.next();
                // Only administrativeState and macAddress become AVC notifications here; any other
                // name is logged as an error.
                if (paramName.equals("administrativeState")) {
                    SignedIntParameter parameter = (SignedIntParameter) params
                            .get("administrativeState");
                    context.addAvcNotification("administrativeState", new Integer(
                            parameter.getValue()));
                } else if (paramName.equals("macAddress")) {
                    context.addAvcNotification("macAddress",
                            ((StringParameter) params.get("macAddress")).getValue());
                } else {
                    MessageLog.traceError(getClass(),
                    		"Unknown attribute in parameterChanged(): " + paramName);
                }
                // The subclass hook is called for every name, known or not, so a subclass can
                // handle parameters this class only logs.
                updateParamChangedInd(params, paramName, context);
            }
        } catch (MoAccessException e) {
        	// A decoding failure is logged rather than propagated, because this method declares no
        	// checked exceptions.
        	MessageLog.traceError(getClass(),
            		"Attribute tag not found. " + e.toString());
        }
        // Runs on both paths, so notifications queued before a failure are still sent.
        context.sendAvcNotifications(this);
    }

    /**
     * Impl.method.
     *
     * @param userLabel
     *            attribute value
     * @param context
     *            information about the MO
     */
    protected void validateUserLabel(String userLabel, SetRequestContext context)
            throws MoAccessException {
        // userLabel must have a length between USER_LABEL_MIN_LENGTH and USER_LABEL_MAX_LENGTH;
        // both the create and set paths come through here.
        MoGenUtil.checkStringWithLength(userLabel, "userLabel", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH,
                "EthernetPort");
    }

    /**
     * Impl.method.
     *
     * @param administrativeState
     *            attribute value
     * @param context
     *            information about the MO
     */
    protected void validateAdministrativeState(int administrativeState,
            SetRequestContext context) throws MoAccessException {
        // Accepts only values contained in EnumAdmState.VALUES_ARRAY; this includes the default of
        // 0 used at creation.
        MoGenUtil.checkEnumAttribute("administrativeState", administrativeState,
                EnumAdmState.VALUES_ARRAY, "EthernetPort");
    }

    /**
     * Impl.method.
     *
     * @param operatingMode
     *            attribute value
     * @param context
     *            information about the MO
     */
    protected void validateOperatingMode(Struct operatingMode,
            SetRequestContext context) throws MoAccessException {
    }

    /**
     * Impl.method.
     *
     * @param portNo
     *            attribute value
     * @param context
     *            information about the MO
     */
    protected void validatePortNo(int portNo, SetRequestContext context)
            throws MoAccessException {

    }

    /**
     * Impl.method.
     *
     * @param trafficState
     *            attribute value
     * @param context
     *            information about the MO
     */
    protected void validateTrafficState(int trafficState,
            SetRequestContext context) throws MoAccessException {
        // Accepts only values contained in EnumTrafficState.VALUES_ARRAY, including the
        // TRAFFIC_STATE_DEFAULT used at creation.
        MoGenUtil.checkEnumAttribute("trafficState", trafficState,
                EnumTrafficState.VALUES_ARRAY, "EthernetPort");
    }

    /**
     * Impl.method.
     *
     * @param masterMode
     *            attribute value
     * @param context
     *            information about the MO
     */
    protected void validateMasterMode(boolean masterMode,
            SetRequestContext context) throws MoAccessException {
    }

    /**
     * Impl.method.
     *
     * @param shutDownTimeout
     *            attribute value
     * @param context
     *            information about the MO
     */
    protected void validateShutDownTimeout(int shutDownTimeout,
            SetRequestContext context) throws MoAccessException {
        // The value must lie between SHUT_DOWN_TIMEOUT_MIN and SHUT_DOWN_TIMEOUT_MAX, as judged by
        // MoGenUtil.checkIntegerAttribute.
        MoGenUtil.checkIntegerAttribute("shutDownTimeout", shutDownTimeout, SHUT_DOWN_TIMEOUT_MIN,
                SHUT_DOWN_TIMEOUT_MAX, "EthernetPort");
    }

    /**
     * Impl.method.
     *
     * @param ingressPolicing
     *            attribute value
     * @param context
     *            information about the MO
     */
    protected void validateIngressPolicing(int ingressPolicing,
            SetRequestContext context) throws MoAccessException {
        // Accepts only values contained in EnumIngressPolicing.VALUES_ARRAY; the creation default
        // of 0 must be among them.
        MoGenUtil.checkEnumAttribute("ingressPolicing", ingressPolicing,
                EnumIngressPolicing.VALUES_ARRAY, "EthernetPort");
    }

    /**
     * Impl.method.
     *
     * @param ingressPolicingBurst
     *            attribute value
     * @param context
     *            information about the MO
     */
    protected void validateIngressPolicingBurst(int ingressPolicingBurst,
            SetRequestContext context) throws MoAccessException {
    }

    /**
     * Impl.method.
     *
     * @param ingressPolicingRate
     *            attribute value
     * @param context
     *            information about the MO
     */
    protected void validateIngressPolicingRate(int ingressPolicingRate,
            SetRequestContext context) throws MoAccessException {
        // The upper bound is Integer.MAX_VALUE, so in effect only the INGRESS_POLICING_RATE_MIN
        // lower bound limits the rate.
        MoGenUtil.checkIntegerAttribute("ingressPolicingRate",
                ingressPolicingRate, INGRESS_POLICING_RATE_MIN, Integer.MAX_VALUE, "EthernetPort");
    }

}

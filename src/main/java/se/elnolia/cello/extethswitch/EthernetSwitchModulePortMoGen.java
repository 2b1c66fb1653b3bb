/*
 * Provides the abstract managed-object adapter for one Ethernet switch module port. It validates
 * attribute writes, forwards them to a FRO proxy, reads attributes back from that proxy or from
 * persistent MoData, and turns FRO parameter-change indications into attribute-value-change
 * notifications. The long constructor creates the port: it validates every attribute, filling in
 * defaults, collects FRO parameters in a SetRequestContext, sends one create request and stores
 * the returned froId persistently. The second constructor rebuilds the object from existing MoData
 * without contacting the FRO. The typed getters and setters funnel into getAttributes and
 * setAttributes, and subclasses supply the abstract handleGet/handleSet/fetch methods; referenced
 * objects that implement Reservable are reserved when set and released when replaced or deleted.
 */
package se.elnolia.cello.extethswitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.extethswitch.mom.EnumRemoteFaultIndication;
import se.elnolia.cello.extethswitch.mom.EnumTrafficState;
import se.elnolia.cello.extethswitch.mom.Lag;
import se.elnolia.cello.extethswitch.mom.Vlan;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.ParameterNames;
import se.elnolia.cello.mao.PmRequestContext;
import se.elnolia.cello.mao.PmRequestContextImpl;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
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
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotHandledAttributeTypeException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.mom.commondefinitions.EnumAdmState;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The *_DEFAULT, *_MIN, *_MAX, *_LENGTH and INTEGER_PM_TYPE constants used below are not declared
 * in this class, so they are inherited from the implemented interface or the superclass.
 * Subclasses must implement the abstract handle and fetch methods, which own pbitQueueMap, the two
 * VLAN reference arrays, currentPmRegister and lagRef.
 */
public abstract class EthernetSwitchModulePortMoGen extends
        se.elnolia.cello.mao.CelloMao implements EthernetSwitchModulePortMo {
    
    /**
     * getAttributes passes this whole list to readAttributesFromProxy on every call, so each read
     * fetches all of these from the FRO, whatever name was asked for. Some entries are not decoded
     * by the if-chain in getAttributes, for example esmFroId and piuFroId. They stay in the
     * GetRequestContext that is handed to the handleGet methods and to the onGetAttributes hooks.
     * The field is neither static nor final.
     */
    protected String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = new String[] {
            "portNo",
            "untaggedIngressPriority",
            "actualSpeedDuplex",
            "availabilityStatus",
            "operationalState",
            "administrativeState",
            "pbitQueueMap",
            "operatingMode",
            "externalPort",
            "egressUntagVlanRef",
            "vlanRef",
            "untaggedIngressVlanRef",
            "trafficState",
            "remoteFaultIndication",
            "vlanRefMembership",
            "VlanRefInformationPair",
            "EgressUntag",
            "esmFroId",
            "piuFroId"
    };
    
    /**
     * Only the creating constructor consults this list, through assertAllowedAttributes, so the
     * create-time AttrList may name only these attributes. setAttributes keeps its own if-chain
     * instead: portNo and EthernetSwitchModulePortId are accepted here at creation but rejected
     * there with NoSuchAttributeException.
     */
    protected String[] NON_READONLY_MOM_ATTRIBUTES = new String[] {
            "portNo",
            "untaggedIngressPriority",
            "administrativeState",
            "EthernetSwitchModulePortId",
            "pbitQueueMap",
            "operatingMode",
            "externalPort",
            "egressUntagVlanRef",
            "vlanRef",
            "untaggedIngressVlanRef",
            "userLabel",
            "trafficState",
            "lagRef",
            "remoteFaultIndication"
    };
    
    /**
     * Every create, set, get, action and delete request for the port's FRO object goes through
     * this proxy.
     */
    protected  FroProxy froProxy = null;
    /**
     * Holds the persistent userLabel, lagRef and froId attributes. Its handleTransaction is called
     * at the start of each public operation to join the coordinator's transaction with read or
     * write access.
     */
    protected MoData data;
    
    /**
     * Used only by parameterChanged to translate the tagged parameters of an indication into named
     * parameters.
     */
    protected static final TagNameDictionary DICTIONARY = 
        TagNameDictionaries.create(new exs_esmp_mi());
    /**
     * This object is registered for notifications on its froId, at creation and at recovery, and
     * deregistered in delete.
     */
    protected MaoFroIndicationHandler indHandler;
    
    /**
     * The same map instance is passed to every PmRequestContextImpl built in getAttributes, so
     * whatever the PM context keeps in it is shared across reads of this object. The initial
     * capacity is 3.
     */
    Map myPmProxyFroIdMap = new HashMap(3);
    
    /**
     * Name of the persistent integer attribute that holds the id returned by the FRO create
     * request. getFroId and the recovery constructor read it back from there.
     */
    protected static final String FROID = "froId";
    /**
     * The creating constructor writes this revision into the MoData, and the recovery constructor
     * asserts that the stored data carries it.
     */
    protected static final int MO_DATA_REVISION_LATEST = 8000;
    
    protected EthernetSwitchModulePortMoGen(Coordinator cood,
            ManagedObject parent, String moName, FroProxy proxy,
            InitialMaoContext maoContext, AttrList attrList,
            MaoFroIndicationHandler indHandler,SwitchPortStpMoFactory switchPortStpMoFactory) 
    			throws MoAccessException {
        
        // The type string given to the superclass is the same literal used in every error and
        // validation call below.
        super(parent, "EthernetSwitchModulePort", moName, cood, maoContext);
        this.froProxy = proxy;
        this.indHandler = indHandler;
        // portNo is the only mandatory attribute. Checking it first means a missing or null portNo
        // fails with AttrMissingAtCreateException before any MoData is created.
        checkMandatoryAttrs(attrList);
        
        // The context wraps the whole create-time AttrList. Duplicate names and names outside
        // NON_READONLY_MOM_ATTRIBUTES are rejected here, before anything is persisted or sent.
        SetRequestContextImpl context = new SetRequestContextImpl(attrList, cood);
        context.assertNoDuplicateAttributes("EthernetSwitchModulePort");
        context.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES, "EthernetSwitchModulePort");
        data = maoContext.createMoData(getLocalDistinguishedName(), "EthernetSwitchModulePort", true, cood);
        
        // userLabel and lagRef are the only attributes registered as persistent at this point;
        // froId is added after the create request returns.
        data.registerPersistentAttr(new StringAttribute("userLabel", true));
        data.registerPersistentAttr(new ReferenceAttribute("lagRef", true));
        // The revision is set before the data joins the transaction with write access, which the
        // attribute writes further down rely on.
        data.setRevision(MO_DATA_REVISION_LATEST);
        data.handleTransaction(cood, MoData.WRITE_ACCESS);
        
        // portNo has no default. The unboxing is reached only after checkMandatoryAttrs has
        // confirmed that a non-null value is present.
        int value_portNo = ((Integer)MoGenUtil.checkAndGetAttributeType("portNo", attrList, Integer.class, "EthernetSwitchModulePort")).intValue();
        validatePortNo(value_portNo, context);
        context.addParameter(froProxy, new SignedIntParameter("portNo", value_portNo));
        
        // Each optional attribute follows the same steps: read it with a type check, fall back to
        // its *_DEFAULT constant when absent, validate, then queue a FRO parameter. Defaults
        // therefore go through the same validation as values the caller supplies.
        Integer attrValue_untaggedIngressPriority = (Integer)MoGenUtil.checkAndGetAttributeType("untaggedIngressPriority", attrList, Integer.class, "EthernetSwitchModulePort");
        int value_untaggedIngressPriority = UNTAGGED_INGRESS_PRIORITY_DEFAULT;
        if (attrValue_untaggedIngressPriority != null) {
        value_untaggedIngressPriority = attrValue_untaggedIngressPriority.intValue();
        }
        validateUntaggedIngressPriority(value_untaggedIngressPriority, context);
        context.addParameter(froProxy, new SignedIntParameter("untaggedIngressPriority", value_untaggedIngressPriority));
        
        Integer attrValue_administrativeState = (Integer)MoGenUtil.checkAndGetAttributeType("administrativeState", attrList, Integer.class, "EthernetSwitchModulePort");
        int value_administrativeState = ADMINISTRATIVE_STATE_DEFAULT;
        if (attrValue_administrativeState != null) {
        value_administrativeState = attrValue_administrativeState.intValue();
        }
        validateAdministrativeState(value_administrativeState, context);
        context.addParameter(froProxy, new SignedIntParameter("administrativeState", value_administrativeState));
        
        // pbitQueueMap is not added to the context here. handleSetPbitQueueMap is responsible for
        // whatever the subclass sends for it.
        Struct[] value_pbitQueueMap = (Struct[])MoGenUtil.checkAndGetAttributeType("pbitQueueMap", attrList, Struct[].class, "EthernetSwitchModulePort");
        if (value_pbitQueueMap == null) {
        value_pbitQueueMap = PBIT_QUEUE_MAP_DEFAULT;
        }
        validatePbitQueueMap(value_pbitQueueMap, context);
        handleSetPbitQueueMap(value_pbitQueueMap, context);
        
        // The operating-mode struct is converted into a StructParameter by
        // StructEthModOperatingModeImpl. getAttributes uses the same class to convert it back.
        Struct value_operatingMode = (Struct)MoGenUtil.checkAndGetAttributeType("operatingMode", attrList, Struct.class, "EthernetSwitchModulePort");
        if (value_operatingMode == null) {
        value_operatingMode = OPERATING_MODE_DEFAULT;
        }
        validateOperatingMode(value_operatingMode, context);
        context.addParameter(froProxy, StructEthModOperatingModeImpl.toStructParameter(value_operatingMode, "EthernetSwitchModulePort", "operatingMode"));
        
        // An absent externalPort means false. It is sent as a SignedIntParameter built from the
        // boolean, and getAttributes reads it back with getBoolean.
        Boolean attrValue_externalPort = (Boolean)MoGenUtil.checkAndGetAttributeType("externalPort", attrList, Boolean.class, "EthernetSwitchModulePort");
        boolean value_externalPort = false;
        if (attrValue_externalPort != null) {
        value_externalPort = attrValue_externalPort.booleanValue();
        }
        validateExternalPort(value_externalPort, context);
        context.addParameter(froProxy, new SignedIntParameter("externalPort", value_externalPort));
        
        // Both VLAN reference arrays go to the subclass handlers after validation. This
        // constructor calls reserve only for untaggedIngressVlanRef, not for these arrays.
        ManagedObject[] value_egressUntagVlanRef = (ManagedObject[])MoGenUtil.checkAndGetAttributeType("egressUntagVlanRef", attrList, ManagedObject[].class, "EthernetSwitchModulePort");
        if (value_egressUntagVlanRef == null) {
        value_egressUntagVlanRef = EGRESS_UNTAG_VLAN_REF_DEFAULT;
        }
        validateEgressUntagVlanRef(value_egressUntagVlanRef, context);
        handleSetEgressUntagVlanRef(value_egressUntagVlanRef, context);
        
        ManagedObject[] value_vlanRef = (ManagedObject[])MoGenUtil.checkAndGetAttributeType("vlanRef", attrList, ManagedObject[].class, "EthernetSwitchModulePort");
        if (value_vlanRef == null) {
        value_vlanRef = VLAN_REF_DEFAULT;
        }
        validateVlanRef(value_vlanRef, context);
        handleSetVlanRef(value_vlanRef, context);
        
        ManagedObject value_untaggedIngressVlanRef = (ManagedObject)MoGenUtil.checkAndGetAttributeType("untaggedIngressVlanRef", attrList, ManagedObject.class, "EthernetSwitchModulePort");
        if (value_untaggedIngressVlanRef == null) {
        value_untaggedIngressVlanRef = UNTAGGED_INGRESS_VLAN_REF_DEFAULT;
        }
        validateUntaggedIngressVlanRef(value_untaggedIngressVlanRef, context);
        // The FRO receives the referenced VLAN as a FRO id. A null reference, or one that is not a
        // FroInfo, is sent as 0.
        int untaggedIngressVlanRefFroId = 0;
        if (value_untaggedIngressVlanRef != null) {
            if (value_untaggedIngressVlanRef instanceof se.elnolia.cello.mao.FroInfo) {
                untaggedIngressVlanRefFroId = ((se.elnolia.cello.mao.FroInfo) value_untaggedIngressVlanRef).getFroId(cood);
            }
        }
        context.addParameter(froProxy, new SignedIntParameter("untaggedIngressVlanRef", untaggedIngressVlanRefFroId));
        
        String attrValue_userLabel = (String)MoGenUtil.checkAndGetAttributeType("userLabel", attrList, String.class, "EthernetSwitchModulePort");
        String value_userLabel = "";
        if (attrValue_userLabel != null) {
        value_userLabel = attrValue_userLabel;
        }
        // userLabel never reaches the FRO: after the length check it is written only into the
        // persistent data.
        validateUserLabel(value_userLabel, context);
        ((StringAttribute)data.getAttribute("userLabel")).setValue(value_userLabel);
        
        Integer attrValue_trafficState = (Integer)MoGenUtil.checkAndGetAttributeType("trafficState", attrList, Integer.class, "EthernetSwitchModulePort");
        int value_trafficState = TRAFFIC_STATE_DEFAULT;
        if (attrValue_trafficState != null) {
        value_trafficState = attrValue_trafficState.intValue();
        }
        validateTrafficState(value_trafficState, context);
        context.addParameter(froProxy, new SignedIntParameter("trafficState", value_trafficState));
        
        // lagRef is stored and sent, if at all, by handleSetLagRef. A null reference is accepted
        // by validateLagRef.
        ManagedObject value_lagRef = (ManagedObject)MoGenUtil.checkAndGetAttributeType("lagRef", attrList, ManagedObject.class, "EthernetSwitchModulePort");
        if (value_lagRef == null) {
        value_lagRef = LAG_REF_DEFAULT;
        }
        validateLagRef(value_lagRef, context);
        handleSetLagRef(value_lagRef, context);
        
        Integer attrValue_remoteFaultIndication = (Integer)MoGenUtil.checkAndGetAttributeType("remoteFaultIndication", attrList, Integer.class, "EthernetSwitchModulePort");
        int value_remoteFaultIndication = REMOTE_FAULT_INDICATION_DEFAULT;
        if (attrValue_remoteFaultIndication != null) {
        value_remoteFaultIndication = attrValue_remoteFaultIndication.intValue();
        }
        validateRemoteFaultIndication(value_remoteFaultIndication, context);
        context.addParameter(froProxy, new SignedIntParameter("remoteFaultIndication", value_remoteFaultIndication));
        
        // The hook runs after every parameter has been collected but before any reservation or FRO
        // request. A subclass can add parameters to the context or abort creation by throwing.
        onCreate(context);

        
        // The reservation is recorded against this port before the create request is sent.
        if (value_untaggedIngressVlanRef instanceof Reservable) {
            ((Reservable) value_untaggedIngressVlanRef).reserve(this, cood);
        }
        
        // One create request carries every parameter collected above. The returned id is persisted
        // so that getFroId and the recovery constructor can find the FRO object later.
        int froId = context.sendCreateRequest(froProxy).getFroId();
        data.registerPersistentAttr(new IntegerAttribute(FROID, false, froId));
        // Registration needs the froId, so it can only happen after the create request has
        // succeeded.
        indHandler.registerForNotifications(cood, this, froId);
        
		// The factory is asked to create a child named "1" under this port. delete removes
		// SwitchPortStpMo children before deleting the FRO object.
		switchPortStpMoFactory.autoCreateMo(this, "1", cood);
    }

    /**
     * Rebuilds the port from stored MoData and sends nothing to the FRO. The helper asserts the
     * stored revision and the presence of froId, userLabel and lagRef before the object is used.
     */
    public EthernetSwitchModulePortMoGen(MoData data, InitialMaoContext maoContext, FroProxy proxy, MaoFroIndicationHandler indHandler) throws MoNameAlreadyTakenException {
         super(data.getLocalDistinguishedName(), maoContext);
        this.froProxy = proxy;
        this.data = data;
        MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(this.data, this);
        recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
        recoveryHelper.assertAttribute(FROID);
        recoveryHelper.assertAttribute("userLabel");
        recoveryHelper.assertAttribute("lagRef");
        
        this.indHandler = indHandler;
        // The id is read straight from the stored attribute with a null coordinator. getFroId is
        // not used here because it would first join a transaction through handleTransaction.
        indHandler.registerForNotifications(null, this, ((IntegerAttribute) this.data.getAttribute(FROID)).getValue(null));
    }
    
    /**
     * handleSet is called by the constructor and by setAttributes only after validation has
     * passed. handleGet is called by getAttributes with a context already filled by the FRO read.
     */
    protected abstract Object handleGetPbitQueueMap(GetRequestContext cc) throws MoAccessException;
    protected abstract void handleSetPbitQueueMap(Struct[] value, SetRequestContext cc) throws MoAccessException;
    
    /**
     * Supplies the currentPmRegister value that getAttributes returns.
     */
    protected abstract Object handleGetCurrentPmRegister(GetRequestContext cc) throws MoAccessException;
    protected abstract void handleSetCurrentPmRegister(String[] value, SetRequestContext cc) throws MoAccessException;
    
    /**
     * Called from getAttributes, from delete through the getter, and from setAttributes to find
     * the references to release. The result's length is read in delete and updateReservedMos, so
     * it must not be null.
     */
    protected abstract Object handleGetEgressUntagVlanRef(GetRequestContext cc) throws MoAccessException;
    protected abstract void handleSetEgressUntagVlanRef(ManagedObject[] value, SetRequestContext cc) throws MoAccessException;
    
    /**
     * Same contract as the egressUntagVlanRef pair: the getter's result is indexed in delete and
     * updateReservedMos.
     */
    protected abstract Object handleGetVlanRef(GetRequestContext cc) throws MoAccessException;
    protected abstract void handleSetVlanRef(ManagedObject[] value, SetRequestContext cc) throws MoAccessException;
    
    /**
     * The getter's result may be null. delete and the single-reference updateReservedMos check for
     * null before releasing.
     */
    protected abstract Object handleGetLagRef(GetRequestContext cc) throws MoAccessException;
    protected abstract void handleSetLagRef(ManagedObject value, SetRequestContext cc) throws MoAccessException;
    

    /**
     * No-op by default. It is called once per creation, after all parameters are queued and before
     * the create request is sent.
     */
    protected void onCreate(SetRequestContext setRequest) throws MoAccessException {
    }

    /**
     * No-op by default. It is called after every name in a set request has been validated and
     * queued, and before the single set request goes to the FRO.
     */
    protected void onSetAttributes(SetRequestContext setRequest) throws MoAccessException {
    }
    
    /**
     * No-op by default. It runs once after every requested value has been computed and filtered.
     */
    protected void onGetAttributes(GetRequestContext getRequest) throws MoAccessException {
    }

    /**
     * Per-attribute filter: whatever it returns replaces that entry in the result array. The
     * default returns the value unchanged.
     */
    protected Object onGetAttributes(GetRequestContext getRequest, String attName, Object value) throws MoAccessException {
        return value;
    }
    
    /**
     * No-op by default. delete calls it first, after taking write access and before any reference
     * is released or the FRO object is deleted.
     */
    protected void onDelete(Coordinator cood) throws MoAccessException {
    }
    
    /**
     * No-op by default. parameterChanged calls it once for every name in an indication, including
     * names it does not recognise, so a subclass can queue further AVC notifications on the given
     * context.
     */
    protected void updateParamChangedInd(
            Map publicAttributes, String attrName, SetRequestContext setRequest) 
        throws MoAccessException {
    }

    /**
     * The teardown order matters. The reference getters read through the FRO, so they run before
     * froProxy.delete. getFroId reads from data, so data.delete comes last.
     */
    public void delete(Coordinator cood) throws MoAccessException {
        data.handleTransaction(cood, MoData.WRITE_ACCESS);
        
        onDelete(cood);
        ManagedObject vlan = null;
        
        // Each referenced VLAN that is Reservable is released. The array returned by the getter
        // must not be null, because its length is read.
        ManagedObject[] egressUntagVlanRefs = getEgressUntagVlanRef(cood);
        for (int i=0; i<egressUntagVlanRefs.length; i++) {
            vlan = egressUntagVlanRefs[i];
            if ((vlan != null) && (vlan instanceof Reservable)) {
                ((Reservable) vlan).release(this, cood);
            }
        }
        
        ManagedObject[] vlanRefs = getVlanRef(cood);
        for (int i=0; i<vlanRefs.length; i++) {
            vlan = vlanRefs[i];
            if ((vlan != null) && (vlan instanceof Reservable)) {
                ((Reservable) vlan).release(this, cood);
            }
        }
        
        ManagedObject untaggedIngressVlanRef = getUntaggedIngressVlanRef(cood);
        if ((untaggedIngressVlanRef != null) && (untaggedIngressVlanRef instanceof Reservable)) {
            ((Reservable) untaggedIngressVlanRef).release(this, cood);
        }
        
        // A null lagRef, or one that is not Reservable, is skipped.
        ManagedObject lagRef = getLagRef(cood);
        if ((lagRef != null) && (lagRef instanceof Reservable)) {
            ((Reservable) lagRef).release(this, cood);
        }
        
        // Each child implementing SwitchPortStpMo, such as the one created by autoCreateMo in the
        // constructor, is deleted through SwitchPortStpMoImpl.deleteMo before the port's own FRO
        // object.
        Object childMo = null;
        MoIterator mi = getChildren();
        while (mi.hasMoreElements()) {
            childMo = mi.nextElement();
            if (childMo instanceof SwitchPortStpMo) {
                ( (SwitchPortStpMoImpl) childMo).deleteMo(cood);
            }
        }

        // The FRO id is still readable here because data is deleted only at the end.
        froProxy.delete(cood, getFroId(cood), null);
        indHandler.deregisterForNotifications(cood, getFroId(cood));
        super.delete(cood);
        data.delete(cood);
    }

	

    /**
     * Each PM getter calls getAttribute, so it also triggers a full FRO read of
     * ATTRIBUTES_TO_REQUEST_FROM_FRO. The counter itself comes from the PmRequestContext as an
     * Integer.
     */
    public int getPmIfOutMulticastPkts(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer) getAttribute("pmIfOutMulticastPkts", cood)) 
        											.intValue();
    }
	

    public int getPmIfOutBroadcastPkts(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer) getAttribute("pmIfOutBroadcastPkts", cood))
        												.intValue();
    }
	

    public int getPmIfOutUcastPkts(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer) getAttribute("pmIfOutUcastPkts", cood))
        														.intValue();
    }
	

    public int getPmIfInMulticastPkts(Coordinator cood) 
    					throws MoAccessException {
        return ((Integer) getAttribute("pmIfInMulticastPkts", cood))
        														.intValue();
    }
	

    public int getPmIfInBroadcastPkts(Coordinator cood) 
    					throws MoAccessException {
        return ((Integer) getAttribute("pmIfInBroadcastPkts", cood))
        														.intValue();
    }
	

    public int getPmIfInUcastPkts(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer) getAttribute("pmIfInUcastPkts", cood)).intValue();
    }
	

    public int getPmIfOutErrors(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer) getAttribute("pmIfOutErrors", cood)).intValue();
    }
	

    public int getPmIfInErrors(Coordinator cood) throws MoAccessException {
        return ((Integer) getAttribute("pmIfInErrors", cood)).intValue();
    }
	

    public int getPmIfOutDiscards(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer) getAttribute("pmIfOutDiscards", cood)).intValue();
    }
	

    public int getPmIfInDiscards(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer) getAttribute("pmIfInDiscards", cood)).intValue();
    }
	

    /**
     * The Hi and Lo octet counters are separate attributes, each read with its own call. Nothing
     * in this class combines a pair.
     */
    public int getPmIfOutOctetsHi(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer) getAttribute("pmIfOutOctetsHi", cood)).intValue();
    }
	

    public int getPmIfInOctetsHi(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer) getAttribute("pmIfInOctetsHi", cood)).intValue();
    }
	

    /**
     * There is no setter: setAttributes rejects portNo, so it can be set only at creation.
     */
    public int getPortNo(Coordinator cood) throws MoAccessException {
        return ((Integer) getAttribute("portNo", cood)).intValue();
    }
	

    /**
     * The value is boxed as an Integer because setAttributes type-checks with instanceof Integer.
     */
    public void setUntaggedIngressPriority(
            int untaggedIngressPriority, Coordinator cood)
         throws MoAccessException {
        setAttribute("untaggedIngressPriority", 
        				new Integer(untaggedIngressPriority), cood);
    }
	

    public int getUntaggedIngressPriority(Coordinator cood)
         throws MoAccessException {
        return ((Integer) getAttribute("untaggedIngressPriority", cood)).intValue();
    }
	

    /**
     * Read-only: the value comes only from the FRO parameter of the same name.
     */
    public int getActualSpeedDuplex(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer) getAttribute("actualSpeedDuplex", cood)).intValue();
    }
	

    public int getAvailabilityStatus(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer)getAttribute("availabilityStatus", cood)).intValue();
    }
	

    public int getOperationalState(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer)getAttribute("operationalState", cood)).intValue();
    }
	

    /**
     * setAttributes checks the value against EnumAdmState.VALUES_ARRAY before it is sent.
     */
    public void setAdministrativeState(
            int administrativeState, Coordinator cood) 
    		throws MoAccessException {
        setAttribute("administrativeState", new Integer(administrativeState), cood);
    }
	

    public int getAdministrativeState(Coordinator cood) 
    					throws MoAccessException {
        return ((Integer) getAttribute("administrativeState", cood)).intValue();
    }
	

    /**
     * The array goes through the uniqueness check, then to handleSetPbitQueueMap. No AVC
     * notification is queued for it in this class.
     */
    public void setPbitQueueMap(Struct[] pbitQueueMap, Coordinator cood)
    	throws MoAccessException {
        setAttribute("pbitQueueMap", pbitQueueMap, cood);
    }
	

    public Struct[] getPbitQueueMap(Coordinator cood) 
    					throws MoAccessException {
        return (Struct[]) getAttribute("pbitQueueMap", cood);
    }
	

    public void setOperatingMode(Struct operatingMode, Coordinator cood)
    	throws MoAccessException {
        setAttribute("operatingMode", operatingMode, cood);
    }
	

    public Struct getOperatingMode(Coordinator cood) 
    					throws MoAccessException {
        return (Struct) getAttribute("operatingMode", cood);
    }
	

    /**
     * Read-only: setAttributes has no branch for currentPmRegister.
     */
    public java.lang.String[] getCurrentPmRegister(Coordinator cood) 
    					throws MoAccessException {
        return (java.lang.String[]) getAttribute("currentPmRegister", cood);
    }
	

    public int getPmIfInOctetsLo(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer) getAttribute("pmIfInOctetsLo", cood)).intValue();
    }
	

    public int getPmIfOutOctetsLo(Coordinator cood) 
    				throws MoAccessException {
        return ((Integer) getAttribute("pmIfOutOctetsLo", cood)).intValue();
    }
	

    /**
     * The boolean is boxed because setAttributes accepts only a Boolean for this name.
     */
    public void setExternalPort(boolean externalPort, Coordinator cood)
    	throws MoAccessException {
        setAttribute("externalPort", Boolean.valueOf(externalPort), cood);
    }
	

    public boolean getExternalPort(Coordinator cood) 
    					throws MoAccessException {
        return ((Boolean) getAttribute("externalPort", cood)).booleanValue();
    }
	

    /**
     * The current references are released and the new ones reserved inside setAttributes before
     * the subclass handler runs.
     */
    public void setEgressUntagVlanRef(ManagedObject[] egressUntagVlanRef, Coordinator cood)
    	throws MoAccessException {
        setAttribute("egressUntagVlanRef", egressUntagVlanRef, cood);
    }
	

    public ManagedObject[] getEgressUntagVlanRef(Coordinator cood) 
    					throws MoAccessException {
        return (ManagedObject[]) getAttribute("egressUntagVlanRef", cood); 
    }
	
    
    /**
     * Array counterpart of fetchUntaggedIngressVlanRef, taking an ArrayParameter of references.
     */
    public abstract 
    	ManagedObject [] fetchEgressUntagVlanRef(ArrayParameter refParams, 
    											 Coordinator cood) 
    	throws MoAccessException;
        

    public void setVlanRef(ManagedObject[] vlanRef, Coordinator cood)
    	throws MoAccessException {
        setAttribute("vlanRef", vlanRef, cood);
    }
	

    public ManagedObject[] getVlanRef(Coordinator cood) 
    					throws MoAccessException {
        return (ManagedObject[]) getAttribute("vlanRef", cood); 
    }
	
    
    public abstract 
    	ManagedObject [] fetchVlanRef(ArrayParameter refParams, 
    								  Coordinator cood) 
    	throws MoAccessException;
        

    /**
     * null is accepted and clears the reference. The FRO then receives id 0, and the previously
     * reserved VLAN is released.
     */
    public void setUntaggedIngressVlanRef(
            ManagedObject untaggedIngressVlanRef, Coordinator cood)
         throws MoAccessException {   
        setAttribute("untaggedIngressVlanRef", untaggedIngressVlanRef, cood);
    }
	

    public ManagedObject getUntaggedIngressVlanRef(Coordinator cood)
         throws MoAccessException {
        return (ManagedObject) getAttribute("untaggedIngressVlanRef", cood);
    }
	
    
    /**
     * getAttributes calls this with the FRO parameter that holds the referenced VLAN's FRO id, the
     * value written by the constructor and by setAttributes.
     */
    public abstract 
    	ManagedObject fetchUntaggedIngressVlanRef(SignedIntParameter refParams, 
    										Coordinator cood) 
    	throws MoAccessException;
        

    /**
     * A null label is rejected with WrongAttributeTypeException, because instanceof String is
     * false for null.
     */
    public void setUserLabel(String userLabel, Coordinator cood) 
    				throws MoAccessException {
        setAttribute("userLabel", userLabel, cood);
    }
	

    public String getUserLabel(Coordinator cood) throws MoAccessException {
        return (String) getAttribute("userLabel", cood);
    }
	

    /**
     * The value must be one of EnumTrafficState.VALUES_ARRAY.
     */
    public void setTrafficState(int trafficState, Coordinator cood) 
    		throws MoAccessException {
        setAttribute("trafficState", new Integer(trafficState), cood);
    }
	

    public int getTrafficState(Coordinator cood) 
    					throws MoAccessException {
        return ((Integer) getAttribute("trafficState", cood)).intValue();
    }
	

    /**
     * null is accepted, and the old Lag, if Reservable, is released.
     */
    public void setLagRef(ManagedObject lagRef, Coordinator cood) 
    		throws MoAccessException {
        setAttribute("lagRef", lagRef, cood);
    }
	

    public ManagedObject getLagRef(Coordinator cood) 
    					throws MoAccessException {
        return (ManagedObject) getAttribute("lagRef", cood);
    }
	

    /**
     * The value must be one of EnumRemoteFaultIndication.VALUES_ARRAY.
     */
    public void setRemoteFaultIndication(
            int remoteFaultIndication, Coordinator cood)
         throws MoAccessException {
        setAttribute("remoteFaultIndication", 
        				new Integer(remoteFaultIndication), cood);
    }
	

    public int getRemoteFaultIndication(Coordinator cood)
         throws MoAccessException {
        return ((Integer) getAttribute("remoteFaultIndication", cood)).intValue();
    }
	
    /**
     * getAttributes appends "Id" to this to recognise the naming attribute,
     * EthernetSwitchModulePortId.
     */
    public String getType() {
        return "EthernetSwitchModulePort";
    }
	
    /**
     * Reads the locally persisted id and does not contact the FRO. It joins the transaction with
     * read access first.
     */
    public int getFroId(Coordinator cood) throws MoAccessException {
        data.handleTransaction(cood, MoData.READ_ACCESS);
        return ((IntegerAttribute) data.getAttribute(FROID)).getValue(cood);
    }
	

    /**
     * Wraps the name in a one-element array. Each call costs a full FRO read, so reading several
     * attributes in one getAttributes call needs a single readAttributesFromProxy instead of one
     * per attribute.
     */
    public Object getAttribute(String attrName, Coordinator cood)
    				throws MoAccessException, NoSuchAttributeException {
        String [] attrNames = new String[1];
        attrNames[0] = attrName;
        return getAttributes(attrNames, cood)[0];
    }


    public Object[] getAttributes(String[] attrNames, Coordinator cood) 
    				throws MoAccessException {
        
        // Read access is taken before anything else, because the stored froId and userLabel are
        // read below.
        data.handleTransaction(cood, MoData.READ_ACCESS);
        
        GetRequestContextImpl context = new GetRequestContextImpl(attrNames, cood);
        // Lets a subclass adjust the parameter names of the request before the FRO read.
        addParameterNames(context.getParameterNames());
        // One request fetches every name in ATTRIBUTES_TO_REQUEST_FROM_FRO, even when only a PM
        // counter or userLabel was asked for.
        context.readAttributesFromProxy(froProxy, getFroId(cood), 
                ATTRIBUTES_TO_REQUEST_FROM_FRO);
        
        // The result is parallel to attrNames. Names are matched case-insensitively, so "PORTNO"
        // returns the same value as "portNo".
        Object[] ret = new Object[attrNames.length];
        // PM counters are not FRO parameters. This context, sharing myPmProxyFroIdMap, supplies
        // them.
        PmRequestContext pmContext = new PmRequestContextImpl(this,
                myPmProxyFroIdMap, cood);
        for (int i = 0; i < attrNames.length; i++) {
            if (attrNames[i].equalsIgnoreCase("pmIfOutMulticastPkts")) {
                ret[i] = pmContext.getPmAttribute("pmIfOutMulticastPkts", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("pmIfOutBroadcastPkts")) {
                ret[i] = pmContext.getPmAttribute("pmIfOutBroadcastPkts", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("pmIfOutUcastPkts")) {
                ret[i] = pmContext.getPmAttribute("pmIfOutUcastPkts", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("pmIfInMulticastPkts")) {
                ret[i] = pmContext.getPmAttribute("pmIfInMulticastPkts", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("pmIfInBroadcastPkts")) {
                ret[i] = pmContext.getPmAttribute("pmIfInBroadcastPkts", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("pmIfInUcastPkts")) {
                ret[i] = pmContext.getPmAttribute("pmIfInUcastPkts", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("pmIfOutErrors")) {
                ret[i] = pmContext.getPmAttribute("pmIfOutErrors", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("pmIfInErrors")) {
                ret[i] = pmContext.getPmAttribute("pmIfInErrors", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("pmIfOutDiscards")) {
                ret[i] = pmContext.getPmAttribute("pmIfOutDiscards", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("pmIfInDiscards")) {
                ret[i] = pmContext.getPmAttribute("pmIfInDiscards", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("pmIfOutOctetsHi")) {
                ret[i] = pmContext.getPmAttribute("pmIfOutOctetsHi", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("pmIfInOctetsHi")) {
                ret[i] = pmContext.getPmAttribute("pmIfInOctetsHi", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("portNo")) {
				// Each FRO-backed attribute must be present in the read result. A missing one
				// aborts the whole request with FroRequestFailedException and code -1, and no
				// partial array is returned.
				SignedIntParameter pars = (SignedIntParameter) context.getParameter("portNo");
                if (pars == null) {
                    throw new FroRequestFailedException("EthernetSwitchModulePort", "Missing parameter from FRO: portNo", "getAttributes", -1);
                }
                ret[i] = new Integer(pars.getValue());
            }
            else if (attrNames[i].equalsIgnoreCase("untaggedIngressPriority")) {
				SignedIntParameter pars = (SignedIntParameter) context.getParameter("untaggedIngressPriority");
                if (pars == null) {
                    throw new FroRequestFailedException("EthernetSwitchModulePort", "Missing parameter from FRO: untaggedIngressPriority", "getAttributes", -1);
                }
                ret[i] = new Integer(pars.getValue());
            }
            else if (attrNames[i].equalsIgnoreCase("actualSpeedDuplex")) {
				SignedIntParameter pars = (SignedIntParameter) context.getParameter("actualSpeedDuplex");
                if (pars == null) {
                    throw new FroRequestFailedException("EthernetSwitchModulePort", "Missing parameter from FRO: actualSpeedDuplex", "getAttributes", -1);
                }
                ret[i] = new Integer(pars.getValue());
            }
            else if (attrNames[i].equalsIgnoreCase("availabilityStatus")) {
				SignedIntParameter pars = (SignedIntParameter) context.getParameter("availabilityStatus");
                if (pars == null) {
                    throw new FroRequestFailedException("EthernetSwitchModulePort", "Missing parameter from FRO: availabilityStatus", "getAttributes", -1);
                }
                ret[i] = new Integer(pars.getValue());
            }
            else if (attrNames[i].equalsIgnoreCase("operationalState")) {
				SignedIntParameter pars = (SignedIntParameter) context.getParameter("operationalState");
                if (pars == null) {
                    throw new FroRequestFailedException("EthernetSwitchModulePort", "Missing parameter from FRO: operationalState", "getAttributes", -1);
                }
                ret[i] = new Integer(pars.getValue());
            }
            else if (attrNames[i].equalsIgnoreCase("administrativeState")) {
				SignedIntParameter pars = (SignedIntParameter) context.getParameter("administrativeState");
                if (pars == null) {
                    throw new FroRequestFailedException("EthernetSwitchModulePort", "Missing parameter from FRO: administrativeState", "getAttributes", -1);
                }
                ret[i] = new Integer(pars.getValue());
            }
            else if (attrNames[i].equalsIgnoreCase(getType() + "Id")) {
                ret[i] = super.getNamingAttributeValue();
            }
            else if (attrNames[i].equalsIgnoreCase("pbitQueueMap")) {
                ret[i] = handleGetPbitQueueMap(context);
            }
            else if (attrNames[i].equalsIgnoreCase("operatingMode")) {
				StructParameter pars = (StructParameter) context.getParameter("operatingMode");
                if (pars == null) {
                    throw new FroRequestFailedException("EthernetSwitchModulePort", "Missing parameter from FRO: operatingMode", "getAttributes", -1);
                }
                // The inverse of the toStructParameter conversion used when writing operatingMode.
                ret[i] = StructEthModOperatingModeImpl.toStruct(pars);
            }
            else if (attrNames[i].equalsIgnoreCase("currentPmRegister")) {
                ret[i] = handleGetCurrentPmRegister(context);
            }
            else if (attrNames[i].equalsIgnoreCase("pmIfInOctetsLo")) {
                ret[i] = pmContext.getPmAttribute("pmIfInOctetsLo", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("pmIfOutOctetsLo")) {
                ret[i] = pmContext.getPmAttribute("pmIfOutOctetsLo", INTEGER_PM_TYPE);
            }
            else if (attrNames[i].equalsIgnoreCase("externalPort")) {
				SignedIntParameter pars = (SignedIntParameter) context.getParameter("externalPort");
                if (pars == null) {
                    throw new FroRequestFailedException("EthernetSwitchModulePort", "Missing parameter from FRO: externalPort", "getAttributes", -1);
                }
                ret[i] = pars.getBoolean();
            }
            else if (attrNames[i].equalsIgnoreCase("egressUntagVlanRef")) {
                ret[i] = handleGetEgressUntagVlanRef(context);
            }
            else if (attrNames[i].equalsIgnoreCase("vlanRef")) {
                ret[i] = handleGetVlanRef(context);
            }
            else if (attrNames[i].equalsIgnoreCase("untaggedIngressVlanRef")) {
				SignedIntParameter pars = (SignedIntParameter) context.getParameter("untaggedIngressVlanRef");
                if (pars == null) {
                    throw new FroRequestFailedException("EthernetSwitchModulePort", "Missing parameter from FRO: untaggedIngressVlanRef", "getAttributes", -1);
                }
                // The FRO returns an id, and the subclass maps it back to a managed object.
                ret[i] = fetchUntaggedIngressVlanRef(pars, cood);
            }
            else if (attrNames[i].equalsIgnoreCase("userLabel")) {
                // userLabel is served from persistent data, not from the FRO read.
                ret[i] = ((StringAttribute)  data.getAttribute("userLabel")).getValue(cood);
            }
            else if (attrNames[i].equalsIgnoreCase("trafficState")) {
				SignedIntParameter pars = (SignedIntParameter) context.getParameter("trafficState");
                if (pars == null) {
                    throw new FroRequestFailedException("EthernetSwitchModulePort", "Missing parameter from FRO: trafficState", "getAttributes", -1);
                }
                ret[i] = new Integer(pars.getValue());
            }
            else if (attrNames[i].equalsIgnoreCase("lagRef")) {
                ret[i] = handleGetLagRef(context);
            }
            else if (attrNames[i].equalsIgnoreCase("remoteFaultIndication")) {
				SignedIntParameter pars = (SignedIntParameter) context.getParameter("remoteFaultIndication");
                if (pars == null) {
                    throw new FroRequestFailedException("EthernetSwitchModulePort", "Missing parameter from FRO: remoteFaultIndication", "getAttributes", -1);
                }
                ret[i] = new Integer(pars.getValue());
            }
            else {
                // Any name not matched above is delegated to the superclass, which decides how to
                // handle it, including unknown names.
                ret[i] = super.getAttribute(attrNames[i], cood);
            }
            // The per-attribute hook sees each raw value before the array is returned and may
            // replace it.
            ret[i] = onGetAttributes(context, attrNames[i], ret[i]);
        }
        onGetAttributes(context);
        return ret;
    }
	
    
    /**
     * No-op override point, called by getAttributes before the FRO read.
     */
    public void addParameterNames(ParameterNames parameterNames) {
        
    }


    /**
     * Wraps one name and value in arrays, so a single set still produces one FRO set request and
     * its AVC notifications.
     */
    public void setAttribute(String attrName, Object val, Coordinator cood)
    				throws MoAccessException {
        String [] attrNames = new String[1];
        attrNames[0] = attrName;
        Object [] values = new Object[1];
        values[0] = val;
        setAttributes(attrNames, values, cood);
    }


    public void setAttributes(String [] attrNames, Object [] newValues, Coordinator cood) 
    				throws MoAccessException {
        
        // Write access is taken first, because the userLabel branch writes into data and the
        // reference branches read through the getters.
        data.handleTransaction(cood, MoData.WRITE_ACCESS);
        
        SetRequestContextImpl context = new SetRequestContextImpl(attrNames, newValues, cood);
        String name;
        Object value;
        // Duplicate names are rejected before any branch runs.
        context.assertNoDuplicateAttributes("EthernetSwitchModulePort");
        // Each branch type-checks, validates, then queues a FRO parameter and usually an AVC
        // notification. Nothing goes to the FRO until the loop has finished, so a failing name
        // throws before the set request is sent.
        for (int i = 0; i < attrNames.length; i++) {
            name = attrNames[i];
            value = newValues[i];
            if (name.equalsIgnoreCase("untaggedIngressPriority")) {
                if (value instanceof Integer) {
                    int value_untaggedIngressPriority = ((Integer) value).intValue();
                    validateUntaggedIngressPriority(value_untaggedIngressPriority, context);
                    context.addParameter(froProxy, new SignedIntParameter("untaggedIngressPriority", value_untaggedIngressPriority));
                    context.addAvcNotification(name, value);
                }
                else {
                    throw new WrongAttributeTypeException("untaggedIngressPriority", "EthernetSwitchModulePort");
                }
            }
            else if (name.equalsIgnoreCase("administrativeState")) {
                if (value instanceof Integer) {
                    int value_administrativeState = ((Integer) value).intValue();
                    validateAdministrativeState(value_administrativeState, context);
                    context.addParameter(froProxy, new SignedIntParameter("administrativeState", value_administrativeState));
                    context.addAvcNotification(name, value);
                }
                else {
                    throw new WrongAttributeTypeException("administrativeState", "EthernetSwitchModulePort");
                }
            }
            else if (name.equalsIgnoreCase("pbitQueueMap")) {
                if (value instanceof Struct[]) {
                    Struct[] value_pbitQueueMap = (Struct[]) value;
                    validatePbitQueueMap(value_pbitQueueMap, context);
                    handleSetPbitQueueMap(value_pbitQueueMap, context);
                }
                else {
                    throw new WrongAttributeTypeException("pbitQueueMap", "EthernetSwitchModulePort");
                }
            }
            else if (name.equalsIgnoreCase("operatingMode")) {
                if (value instanceof Struct) {
                    Struct value_operatingMode = (Struct) value;
                    validateOperatingMode(value_operatingMode, context);
                    context.addParameter(froProxy, StructEthModOperatingModeImpl.toStructParameter(value_operatingMode, "EthernetSwitchModulePort", "operatingMode"));
                    context.addAvcNotification(name, value);
                }
                else {
                    throw new WrongAttributeTypeException("operatingMode", "EthernetSwitchModulePort");
                }
            }
            else if (name.equalsIgnoreCase("externalPort")) {
                if (value instanceof Boolean) {
                    boolean value_externalPort = ((Boolean) value).booleanValue();
                    validateExternalPort(value_externalPort, context);
                    context.addParameter(froProxy, new SignedIntParameter("externalPort", value_externalPort));
                    context.addAvcNotification(name, value);
                }
                else {
                    throw new WrongAttributeTypeException("externalPort", "EthernetSwitchModulePort");
                }
            }
            else if (name.equalsIgnoreCase("egressUntagVlanRef")) {
                if (value instanceof ManagedObject[]) {
                    ManagedObject[] value_egressUntagVlanRef = (ManagedObject[]) value;
                    validateEgressUntagVlanRef(value_egressUntagVlanRef, context);
                    // The current references are read through the FRO before the handler replaces
                    // them. For example, old [A,B] and new [B,C] release A and B, then reserve B
                    // and C, so B is released and reserved again.
                    ManagedObject[] orig_egressUntagVlanRef = getEgressUntagVlanRef(cood);
                    updateReservedMos(orig_egressUntagVlanRef, value_egressUntagVlanRef, cood, name);
                    handleSetEgressUntagVlanRef(value_egressUntagVlanRef, context);
                }
                else {
                    throw new WrongAttributeTypeException("egressUntagVlanRef", "EthernetSwitchModulePort");
                }
            }
            else if (name.equalsIgnoreCase("vlanRef")) {
                if (value instanceof ManagedObject[]) {
                    ManagedObject[] value_vlanRef = (ManagedObject[]) value;
                    validateVlanRef(value_vlanRef, context);
                    ManagedObject[] orig_vlanRef = getVlanRef(cood);
                    updateReservedMos(orig_vlanRef, value_vlanRef, cood, name);
                    handleSetVlanRef(value_vlanRef, context);
                }
                else {
                    throw new WrongAttributeTypeException("vlanRef", "EthernetSwitchModulePort");
                }
            }
            else if (name.equalsIgnoreCase("untaggedIngressVlanRef")) {
                if ((value == null) || (value instanceof ManagedObject)) {
                    ManagedObject value_untaggedIngressVlanRef = (ManagedObject) value;
                    validateUntaggedIngressVlanRef(value_untaggedIngressVlanRef, context);
                    ManagedObject orig_untaggedIngressVlanRef = getUntaggedIngressVlanRef(cood);
                    updateReservedMos(orig_untaggedIngressVlanRef, value_untaggedIngressVlanRef, cood, name);
                    int untaggedIngressVlanRefFroId = 0;
                    if (value_untaggedIngressVlanRef != null) {
                        if (value_untaggedIngressVlanRef instanceof se.elnolia.cello.mao.FroInfo) {
                            untaggedIngressVlanRefFroId = ((se.elnolia.cello.mao.FroInfo) value_untaggedIngressVlanRef).getFroId(cood);
                        }
                    }
                    context.addParameter(froProxy, new SignedIntParameter("untaggedIngressVlanRef", untaggedIngressVlanRefFroId));
                    context.addAvcNotification(name, value);
                }
                else {
                    throw new WrongAttributeTypeException("untaggedIngressVlanRef", "EthernetSwitchModulePort");
                }
            }
            else if (name.equalsIgnoreCase("userLabel")) {
                if (value instanceof String) {
                    String value_userLabel = (String) value;
                    validateUserLabel(value_userLabel, context);
                    ((StringAttribute)  data.getAttribute("userLabel")).setValue(value_userLabel);
                }
                else {
                    throw new WrongAttributeTypeException("userLabel", "EthernetSwitchModulePort");
                }
            }
            else if (name.equalsIgnoreCase("trafficState")) {
                if (value instanceof Integer) {
                    int value_trafficState = ((Integer) value).intValue();
                    validateTrafficState(value_trafficState, context);
                    context.addParameter(froProxy, new SignedIntParameter("trafficState", value_trafficState));
                    context.addAvcNotification(name, value);
                }
                else {
                    throw new WrongAttributeTypeException("trafficState", "EthernetSwitchModulePort");
                }
            }
            else if (name.equalsIgnoreCase("lagRef")) {
                // The old and new Lag are compared in the single-reference updateReservedMos
                // before the subclass handler stores the new one.
                if ((value == null) || (value instanceof ManagedObject)) {
                    ManagedObject value_lagRef = (ManagedObject) value;
                    validateLagRef(value_lagRef, context);
                    ManagedObject orig_lagRef = getLagRef(cood);
                    updateReservedMos(orig_lagRef, value_lagRef, cood, name);
                    handleSetLagRef(value_lagRef, context);
                }
                else {
                    throw new WrongAttributeTypeException("lagRef", "EthernetSwitchModulePort");
                }
            }
            else if (name.equalsIgnoreCase("remoteFaultIndication")) {
                if (value instanceof Integer) {
                    int value_remoteFaultIndication = ((Integer) value).intValue();
                    validateRemoteFaultIndication(value_remoteFaultIndication, context);
                    context.addParameter(froProxy, new SignedIntParameter("remoteFaultIndication", value_remoteFaultIndication));
                    context.addAvcNotification(name, value);
                }
                else {
                    throw new WrongAttributeTypeException("remoteFaultIndication", "EthernetSwitchModulePort");
                }
            }
            else {
                // Names without a branch, including portNo and read-only attributes, end the
                // request here before anything is sent.
                throw new NoSuchAttributeException(name, "EthernetSwitchModulePort");
            }
        }
        
        // The hook sees the fully queued context and can add to it or abort by throwing.
        onSetAttributes(context);
        
        // All queued parameters go out in one set request. AVC notifications follow only if that
        // request returns without throwing.
        context.sendSetRequest(froProxy, getFroId(cood));
        context.sendAvcNotifications(this);
    }
	    
    /**
     * When the old and new objects are equal, nothing changes. Otherwise the old one is released
     * and the new one reserved, each only if Reservable. For example, old null and new Lag L
     * reserves only L; old L and new null releases only L.
     */
    protected void updateReservedMos(ManagedObject orig, ManagedObject value, Coordinator cood, String name) 
    	throws MoAccessException {
        if (orig != null && value != null && orig.equals(value)) return;
        if (orig instanceof Reservable) {
            ((Reservable) orig).release(this, cood);
            
        }
        if (value instanceof Reservable) {
            ((Reservable) value).reserve(this, cood);
        }
    }
    
    /**
     * There is no equality check: every old Reservable entry is released, then every new one
     * reserved. Both arrays must be non-null, because their lengths are read.
     */
    protected void updateReservedMos(
            ManagedObject[] origs, ManagedObject[] values, Coordinator cood, String name)
        throws MoAccessException {
        
        for (int i = 0; i < origs.length; i++) {
            if (origs[i] instanceof Reservable) {
                ((Reservable) origs[i]).release(this, cood);
            }
        }
        
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Reservable) {
                ((Reservable) values[i]).reserve(this, cood);
            }
        }
    }
	

    /**
     * Sends the action without confirmation and changes no local state. Write access is taken
     * before the FRO id is read.
     */
    public void actionSetPbitQueue(
            int pBit, int queue, Coordinator cood) 
        throws MoAccessException {
        data.handleTransaction(cood, MoData.WRITE_ACCESS);
        
        ArrayList pars = new java.util.ArrayList();
        pars.add(new SignedIntParameter("setPbitQueue_pBit", pBit));
        pars.add(new SignedIntParameter("setPbitQueue_queue", queue));
        
        froProxy.actionWithoutCfm(cood, getFroId(cood), exs_esmp_mi.SET_PBIT_QUEUE, pars);
    }
	

    /**
     * Each reference is converted to its FRO id by casting to FroInfo, so every non-null element
     * must implement FroInfo. A null array adds a null entry to the list, and a null untagged
     * reference is sent as 0. No reservations are changed by this action.
     */
    public void actionSetAllVlanRefs(
            ManagedObject[] vlanRef, ManagedObject untaggedIngressVlanRef, ManagedObject[] egressUntagVlanRef, Coordinator cood) 
        throws MoAccessException {
        data.handleTransaction(cood, MoData.WRITE_ACCESS);
        
        ArrayList pars = new java.util.ArrayList();
				ArrayParameter arrVlanRef = null;
				if (vlanRef != null) {
					arrVlanRef = new ArrayParameter("vlanRef");
					int vlanRef_froId = 0;
					for (int i=0; i<vlanRef.length; i++) {
						vlanRef_froId = ((se.elnolia.cello.mao.FroInfo) vlanRef[i]).getFroId(cood);
						arrVlanRef.add(new SignedIntParameter("setAllVlanRefs_vlanRef_member", vlanRef_froId));
					}
				}
				// The parameter order is vlanRef array, untagged id, egressUntagVlanRef array.
				pars.add(arrVlanRef);
				int action_untaggedIngressVlanRef_froId = 0;
				if (untaggedIngressVlanRef != null) {
					action_untaggedIngressVlanRef_froId = ((se.elnolia.cello.mao.FroInfo) untaggedIngressVlanRef).getFroId(cood); 
				}
				pars.add(new SignedIntParameter("setAllVlanRefs_untaggedIngressVlanRef", action_untaggedIngressVlanRef_froId));
	
				ArrayParameter arrEgressUntagVlanRef = null;
				if (egressUntagVlanRef != null) {
					arrEgressUntagVlanRef = new ArrayParameter("egressUntagVlanRef");
					int egressUntagVlanRef_froId = 0;
					for (int i=0; i<egressUntagVlanRef.length; i++) {
						egressUntagVlanRef_froId = ((se.elnolia.cello.mao.FroInfo) egressUntagVlanRef[i]).getFroId(cood);
						arrEgressUntagVlanRef.add(new SignedIntParameter("setAllVlanRefs_egressUntagVlanRef_member", egressUntagVlanRef_froId));
					}
				}
				pars.add(arrEgressUntagVlanRef);

        froProxy.actionWithoutCfm(cood, getFroId(cood), exs_esmp_mi.SET_ALL_VLAN_REFS, pars);
    }
	

    /**
     * Takes only read access and sends the action with an empty parameter list.
     */
    public void actionDeblockBouncingPort(Coordinator cood) 
        throws MoAccessException {
        data.handleTransaction(cood, MoData.READ_ACCESS);
        
        ArrayList pars = new java.util.ArrayList();
        
        froProxy.actionWithoutCfm(cood, getFroId(cood), exs_esmp_mi.DEBLOCK_BOUNCING_PORT, pars);
    }
	
    /**
     * Only portNo and administrativeState are turned into AVC notifications here; other names are
     * traced as errors. Every name, known or not, is still passed to updateParamChangedInd.
     * Notifications are sent even after a MoAccessException, so anything queued before the failure
     * is still reported.
     */
    public void parameterChanged(
        MaoFroGenericParameterChdInd parChdInd) {
        
        // The no-argument context only collects AVC notifications; no FRO request is sent from it.
        SetRequestContextImpl setRequest = new SetRequestContextImpl();
        String attrName;
        try {
            Map parNameTags = parChdInd.getParameters(DICTIONARY);
            
            Iterator iter = parNameTags.keySet().iterator();
            SignedIntParameter pars = null;
            while (iter.hasNext()) {
                attrName = (String) iter.next();
                
                if (attrName.equals("portNo")) {
                    pars = (SignedIntParameter)parNameTags.get("portNo");
                    setRequest.addAvcNotification("portNo", new Integer(pars.getValue()));
                }
                else if (attrName.equals("administrativeState")) {
                    pars = (SignedIntParameter)parNameTags.get("administrativeState");
                    setRequest.addAvcNotification("administrativeState", new Integer(pars.getValue()));
                }
                else {
                    MessageLog.traceError(getClass(), "Unknown attribute in parameterChanged(): " + attrName);
                }
                
                updateParamChangedInd(parNameTags, attrName, setRequest);
                
            }
        } catch (MoAccessException e) {
            MessageLog.traceError(getClass(), "Attribute tag not found. " + e.toString());
        }
        
        setRequest.sendAvcNotifications(this);
    }
	
	
    /**
     * The validators receive the request context but do not use it; subclass overrides may.
     * Failures throw from MoGenUtil, and the bounds come from the inherited constants.
     */
    protected void validatePortNo(int value, SetRequestContext request)
             throws MoAccessException  {
        MoGenUtil.checkIntegerAttribute("portNo", value, PORT_NO_MIN, PORT_NO_MAX, "EthernetSwitchModulePort");
    }
	
    protected void validateUntaggedIngressPriority(int value, SetRequestContext request)
             throws MoAccessException  {
        MoGenUtil.checkIntegerAttribute("untaggedIngressPriority", value, UNTAGGED_INGRESS_PRIORITY_MIN, UNTAGGED_INGRESS_PRIORITY_MAX, "EthernetSwitchModulePort");
    }
	
    /**
     * Only values listed in EnumAdmState.VALUES_ARRAY are accepted.
     */
    protected void validateAdministrativeState(int value, SetRequestContext request)
             throws MoAccessException  {
        MoGenUtil.checkEnumAttribute("administrativeState", value, EnumAdmState.VALUES_ARRAY, "EthernetSwitchModulePort");
    }
	
    /**
     * Rejects arrays with repeated entries.
     */
    protected void validatePbitQueueMap(Struct[] value, SetRequestContext request)
             throws MoAccessException  {
        MoGenUtil.checkUniquenessOfArray("pbitQueueMap", value, "EthernetSwitchModulePort");
    }
	
    /**
     * No-op override point; operatingMode is not checked in this class.
     */
    protected void validateOperatingMode(Struct value, SetRequestContext request)
             throws MoAccessException  {
    }
	
    /**
     * No-op override point.
     */
    protected void validateExternalPort(boolean value, SetRequestContext request)
             throws MoAccessException  {
    }
	
    /**
     * A non-empty array must be accepted as Vlan type. The uniqueness check runs for every value,
     * including empty or null arrays.
     */
    protected void validateEgressUntagVlanRef(ManagedObject[] value, SetRequestContext request)
             throws MoAccessException  {
        if ((value != null) && (value.length > 0)) {
            if (!MoGenUtil.isAcceptedArrayType(value, "Vlan")) {
                throw new WrongAttributeTypeException("egressUntagVlanRef", "EthernetSwitchModulePort");
            }
        }
        MoGenUtil.checkUniquenessOfArray("egressUntagVlanRef", value, "EthernetSwitchModulePort");
    }
	
    protected void validateVlanRef(ManagedObject[] value, SetRequestContext request)
             throws MoAccessException  {
        if ((value != null) && (value.length > 0)) {
            if (!MoGenUtil.isAcceptedArrayType(value, "Vlan")) {
                throw new WrongAttributeTypeException("vlanRef", "EthernetSwitchModulePort");
            }
        }
        MoGenUtil.checkUniquenessOfArray("vlanRef", value, "EthernetSwitchModulePort");
    }
	
    /**
     * null is allowed; otherwise the object must be a Vlan.
     */
    protected void validateUntaggedIngressVlanRef(ManagedObject value, SetRequestContext request)
             throws MoAccessException  {
        if (!((value == null) || (value instanceof Vlan))) {
            throw new WrongAttributeTypeException("untaggedIngressVlanRef", "EthernetSwitchModulePort");
        }
    }
	
    /**
     * The maximum length is passed before the minimum.
     */
    protected void validateUserLabel(String value, SetRequestContext request)
             throws MoAccessException  {
        MoGenUtil.checkStringWithLength(value, "userLabel", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH, "EthernetSwitchModulePort");
    }
	
    protected void validateTrafficState(int value, SetRequestContext request)
             throws MoAccessException  {
        MoGenUtil.checkEnumAttribute("trafficState", value, EnumTrafficState.VALUES_ARRAY, "EthernetSwitchModulePort");
    }
	
    /**
     * null is allowed; otherwise the object must be a Lag.
     */
    protected void validateLagRef(ManagedObject value, SetRequestContext request)
             throws MoAccessException  {
        if (!((value == null) || (value instanceof Lag))) {
            throw new WrongAttributeTypeException("lagRef", "EthernetSwitchModulePort");
        }
    }
	
    protected void validateRemoteFaultIndication(int value, SetRequestContext request)
             throws MoAccessException  {
        MoGenUtil.checkEnumAttribute("remoteFaultIndication", value, EnumRemoteFaultIndication.VALUES_ARRAY, "EthernetSwitchModulePort");
    }
	
    /**
     * portNo is the only attribute required at creation.
     */
    private void checkMandatoryAttrs(AttrList attrList) 
    		throws AttrMissingAtCreateException, MoNotFoundException, NotHandledAttributeTypeException {
        checkMandatoryAttribute("portNo", attrList);
    }
    
    /**
     * A name that is absent, meaning indexOf is negative, and a name present with a null value
     * fail in the same way.
     */
    private void checkMandatoryAttribute(String attrName, AttrList attrList) 
    		throws AttrMissingAtCreateException, MoNotFoundException, NotHandledAttributeTypeException {
        int pos = attrList.indexOf(attrName);
        if (pos < 0 || attrList.getValue(pos) == null) {
            throw new AttrMissingAtCreateException(attrName, "EthernetSwitchModulePort");
        }
    }
}

package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.Vlan;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.ParameterNames;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRemovedException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * This class implements the EthernetBridgePort management object class.
 *
 * @see EthernetBridgePortMo
 */
public abstract class EthernetBridgePortMoGen extends CelloMao implements
		EthernetBridgePortMo {
	
	/**
	 * The FRO is asked for every name in this list on each read, whatever subset the caller wants.
	 * A name added here must also get a branch in getAttributes, or its value is fetched and never
	 * used.
	 */
	protected  String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = new String[]{
		"untaggedIngressPriority","availabilityStatus","operationalState","pbitQueueMap","externalPort","esm_fro_id","physicalPortRefFroType"
	};
	
	/**
	 * Only these names are accepted in the create attribute list. Read-only attributes such as
	 * availabilityStatus and operationalState are left out, so a create that supplies them is
	 * rejected.
	 */
	protected String[] NON_READONLY_MOM_ATTRIBUTES =
	{
		"untaggedIngressPriority","EthernetBridgePortId","pbitQueueMap","externalPort","egressUntagVlanRef","vlanRef","untaggedIngressVlanRef","userLabel","physicalPortRef"	
	};
	
	 protected FroProxy froProxy = null;
	 protected MoData data;
     /**
      * This key names the persistent attribute that holds the FRO identifier. It is registered
      * only after the create request to the FRO has returned.
      */
     protected static final String FROID = "froId";
    /**
     * Constructor
     * @throws MoAccessException
     */
	protected EthernetBridgePortMoGen(Coordinator tx, ManagedObject parent,
			String identity, final FroProxy froProxy, InitialMaoContext context,AttrList attrList, 
			final SwitchPortStpMoFactory switchPortStpMoFactory)
			throws MoAccessException {
		
		// Create constructor. The attribute list is checked and defaulted, each value is sent to
		// the FRO and/or stored in MoData, the referenced MOs are reserved, and then the FRO
		// object is created. The checks come before any reservation, so an attribute that fails
		// validation throws before any referenced MO is reserved.
		super(parent, "EthernetBridgePort", identity, tx, context);
		this.froProxy = froProxy;

		SetRequestContextImpl srCtx = new SetRequestContextImpl( attrList, tx);

		// Duplicates and non-writable names are rejected before any MoData is created.
		srCtx.assertNoDuplicateAttributes("EthernetBridgePort");
		srCtx.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES, "EthernetBridgePort");

		// The attributes registered below are the ones kept locally. pbitQueueMap,
		// untaggedIngressPriority and externalPort live only in the FRO and are read back through
		// it.
		data = context.createMoData(getLocalDistinguishedName(),
				"EthernetBridgePort", true, tx);
		
		data.registerPersistentAttr(new SequenceAttribute("egressUntagVlanRef",
				true));
		data.registerPersistentAttr(new SequenceAttribute("vlanRef", true));
		data.registerPersistentAttr(new ReferenceAttribute(
				"untaggedIngressVlanRef", true));
		data.registerPersistentAttr(new StringAttribute("userLabel", true));
		data.registerPersistentAttr(new ReferenceAttribute("physicalPortRef",
				true));

		// The retrieve constructor asserts this same revision, so changing the set of persistent
		// attributes needs a new revision value.
		data.setRevision(MO_DATA_REVISION_LATEST);
		data.handleTransaction(tx, MoData.WRITE_ACCESS);

		// untaggedIngressPriority
		Object attrVal = MoGenUtil.checkAndGetAttributeType(
    			"untaggedIngressPriority", attrList, Integer.class,
    			"EthernetBridgePort");

		// An absent value defaults to 0, which lies inside the 0..7 range that the validator
		// enforces.
		int untaggedIngressPriority = 0;
    	if (attrVal != null) {
    		untaggedIngressPriority = ((Integer) attrVal).intValue();
    	}
		validateUntaggedIngressPriority(untaggedIngressPriority, srCtx);
		srCtx.addParameter(this.froProxy, new SignedIntParameter(
				"untaggedIngressPriority", untaggedIngressPriority));
		
		// pbitQueueMap
		attrVal = MoGenUtil.checkAndGetAttributeType(
    			"pbitQueueMap", attrList, Struct[].class,
    			"EthernetBridgePort");

		// This attribute is not sent as a plain parameter. The abstract handler decides how the
		// map reaches the FRO.
		Struct[] pbitQueueMap = null;
    	if (attrVal != null) {
    		pbitQueueMap = ((Struct[]) attrVal);
    	}
    	else {
    		pbitQueueMap = PBIT_QUEUE_MAP_DEFAULT;
    	}
		validatePbitQueueMap(pbitQueueMap, srCtx);
		handleSetPbitQueueMap(pbitQueueMap, srCtx);
		
		// externalPort
		attrVal = MoGenUtil.checkAndGetAttributeType(
    			"externalPort", attrList, Boolean.class,
    			"EthernetBridgePort");

		boolean externalPort = false;
    	if (attrVal != null) {
    		externalPort = ((Boolean) attrVal).booleanValue();
    	}
		validateExternalPort(externalPort, srCtx);
		srCtx.addParameter(this.froProxy, new SignedIntParameter(
				"externalPort", externalPort));
		
		// egressUntagVlanRef
		attrVal = MoGenUtil.checkAndGetAttributeType(
    			"egressUntagVlanRef", attrList, ManagedObject[].class,
    			"EthernetBridgePort");

		// Each element is cast to FroInfo to get its FRO id. A non-null element that does not
		// implement FroInfo throws ClassCastException here, even after validation has passed.
		ManagedObject[] egressUntagVlanRef = null;
    	if (attrVal != null) {
    		egressUntagVlanRef = ((ManagedObject[]) attrVal);
    	}
    	else {
    		egressUntagVlanRef = EGRESS_UNTAG_VLAN_REF_DEFAULT;
    	}
		validateEgressUntagVlanRef(egressUntagVlanRef, srCtx);
		{	
			ArrayParameter arrayParam = new ArrayParameter("egressUntagVlanRef");
            for (int i = 0; i < egressUntagVlanRef.length; i++) {
    			int froId = ((FroInfo)egressUntagVlanRef[i]).getFroId(tx);               
				arrayParam.add(new SignedIntParameter("egressUntagVlanRef_Member", froId));
            }
            srCtx.addParameter(this.froProxy, arrayParam);
            
			// The same references are stored locally as a sequence. Reads of this attribute come
			// from MoData, not from the FRO.
			SequenceAttribute seqAttr = (SequenceAttribute) data.getAttribute("egressUntagVlanRef");
			Attribute[] newAttr = new Attribute[egressUntagVlanRef.length];
			ReferenceAttribute refAttr = null;
			for (int i = 0; i < egressUntagVlanRef.length; i++) {
				refAttr = new ReferenceAttribute("egressUntagVlanRef",  true);
				refAttr.setValue(egressUntagVlanRef[i]);				
				newAttr[i] = refAttr;
			}
			seqAttr.setValue(newAttr);
		}
		
		// vlanRef
		attrVal = MoGenUtil.checkAndGetAttributeType(
    			"vlanRef", attrList, ManagedObject[].class,
    			"EthernetBridgePort");

		ManagedObject[] vlanRef = null;
    	if (attrVal != null) {
    		vlanRef = ((ManagedObject[]) attrVal);
    	}
    	else {
    		vlanRef = VLAN_REF_DEFAULT;
    	}
		validateVlanRef(vlanRef, srCtx);
		{	
			ArrayParameter arrayParam = new ArrayParameter("vlanRef");
            for (int i = 0; i < vlanRef.length; i++) {
    			int froId = ((FroInfo)vlanRef[i]).getFroId(tx);               
				arrayParam.add(new SignedIntParameter("vlanRef_Member", froId));
            }
            srCtx.addParameter(this.froProxy, arrayParam);
            
			SequenceAttribute seqAttr = (SequenceAttribute) data.getAttribute("vlanRef");
			Attribute[] newAttr = new Attribute[vlanRef.length];
			ReferenceAttribute refAttr = null;
			for (int i = 0; i < vlanRef.length; i++) {
				refAttr = new ReferenceAttribute("vlanRef",  true);
				refAttr.setValue(vlanRef[i]);				
				newAttr[i] = refAttr;
			}
			seqAttr.setValue(newAttr);
		}
		
		// untaggedIngressVlanRef
		attrVal = MoGenUtil.checkAndGetAttributeType(
    			"untaggedIngressVlanRef", attrList, ManagedObject.class,
    			"EthernetBridgePort");

		// A null reference is allowed. It is sent to the FRO as id 0 and stored as null.
		ManagedObject untaggedIngressVlanRef = null;
    	if (attrVal != null) {
    		untaggedIngressVlanRef = ((ManagedObject) attrVal);
    	}
    	else {
    		untaggedIngressVlanRef = UNTAGGED_INGRESS_VLAN_REF_DEFAULT;
    	}
		validateUntaggedIngressVlanRef(untaggedIngressVlanRef, srCtx);
		{
			int untaggedIngressVlanRefId = 0;
			if (untaggedIngressVlanRef != null && untaggedIngressVlanRef instanceof FroInfo) {
				untaggedIngressVlanRefId = ((FroInfo) untaggedIngressVlanRef).getFroId(tx);
			}
			srCtx.addParameter(this.froProxy, new SignedIntParameter(
					"untaggedIngressVlanRef", untaggedIngressVlanRefId));
			ReferenceAttribute refAttr = (ReferenceAttribute) data.getAttribute("untaggedIngressVlanRef");
			refAttr.setValue(untaggedIngressVlanRef);
		}
		
		// userLabel
		attrVal = MoGenUtil.checkAndGetAttributeType(
    			"userLabel", attrList, String.class,
    			"EthernetBridgePort");

		// An absent label is stored as the empty string, not null, so getUserLabel returns "" for
		// an MO created without one.
		String userLabel = null;
    	if (attrVal != null) {
    		userLabel = ((String) attrVal);
    	}
    	else {
    		userLabel = "";
    	}
		validateUserLabel(userLabel, srCtx);
		{
			// userLabel is stored only in MoData. It is never sent to the FRO.
			StringAttribute strAttr = (StringAttribute) data.getAttribute("userLabel");
			strAttr.setValue(userLabel);
		}

		
		// physicalPortRef
		attrVal = MoGenUtil.checkAndGetAttributeType(
    			"physicalPortRef", attrList, ManagedObject.class,
    			"EthernetBridgePort");

		ManagedObject physicalPortRef = null;
    	if (attrVal != null) {
    		physicalPortRef = ((ManagedObject) attrVal);
    	}
    	else {
    		physicalPortRef = PHYSICAL_PORT_REF_DEFAULT;
    	}
		validatePhysicalPortRef(physicalPortRef, srCtx);
		{
			// As with untaggedIngressVlanRef, a null or non-FroInfo reference is sent as id 0.
			int physicalPortRefId = 0;
			if (physicalPortRef != null && physicalPortRef instanceof FroInfo) {
				physicalPortRefId = ((FroInfo) physicalPortRef).getFroId(tx);
			}
			srCtx.addParameter(this.froProxy, new SignedIntParameter(
					"physicalPortRef", physicalPortRefId));
			ReferenceAttribute refAttr = (ReferenceAttribute) data.getAttribute("physicalPortRef");
			refAttr.setValue(physicalPortRef);
		}

		//	Do any manual work before sending the request to FRO
		onCreate(srCtx);
		
		// reserve MO's refered after validation
		for (int i = 0; i < egressUntagVlanRef.length; ++i) {
			if (egressUntagVlanRef[i] instanceof Reservable) {
				((Reservable)egressUntagVlanRef[i]).reserve(this, tx);
			}
		}
		for (int i = 0; i < vlanRef.length; ++i) {
			if (vlanRef[i] instanceof Reservable) {
				((Reservable)vlanRef[i]).reserve(this, tx);
			}
		}
		if (untaggedIngressVlanRef instanceof Reservable) {
			((Reservable)untaggedIngressVlanRef).reserve(this, tx);
		}
		if (physicalPortRef instanceof Reservable) {
			((Reservable)physicalPortRef).reserve(this, tx);
		}
		
		// The create request returns the FRO id. Until it is stored below, getFroId cannot succeed
		// on this MO.
		int froId = srCtx.sendCreateRequest(this.froProxy).getFroId();

		// create persistent data
		data.registerPersistentAttr(new IntegerAttribute(FROID, false, froId));
        
		// The child is created last because it may read this MO's FRO id, which exists only after
		// the register call above.
		switchPortStpMoFactory.autoCreateMo(this, "1", tx);
	}

	/**
	 * Retrieve constructor. Create MO from existing MoData.
	 * 
	 * @throws MoNameAlreadyTakenException
	 */
	public EthernetBridgePortMoGen(MoData data,
			InitialMaoContext context, FroProxy froProxy) throws MoNameAlreadyTakenException {
		// Retrieve constructor. This rebuilds the MO from stored MoData and sends nothing to the
		// FRO. It fails if the data has a different revision or lacks any of the persisted
		// attributes, froId included.
		super(data.getLocalDistinguishedName(), context);
		this.froProxy = froProxy;
		this.data = data;
		
		MoDataRecoveryHelper moDataHelper = new MoDataRecoveryHelper(this.data, this);
		
		moDataHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		
		moDataHelper.assertAttribute("froId");
		moDataHelper.assertAttribute("egressUntagVlanRef");
		moDataHelper.assertAttribute("vlanRef");
		moDataHelper.assertAttribute("untaggedIngressVlanRef");
		moDataHelper.assertAttribute("userLabel");
		moDataHelper.assertAttribute("physicalPortRef");
	}

	/**
	 * This value is compared on retrieve. Stored data written under another value is refused.
	 */
	protected static final int MO_DATA_REVISION_LATEST = 9000;

	/**
	 * This hook runs on every read. Names added here are requested from the FRO in addition to
	 * ATTRIBUTES_TO_REQUEST_FROM_FRO.
	 */
	public void addParameterNames(ParameterNames parameterNames) {
		//	Add attribute's read from FRO here
	}

	/**
	 * Subclasses supply pbitQueueMap from the read context. The map has no locally stored copy.
	 */
	protected abstract Object handleGetPbitQueueMap(
	  final GetRequestContext ctx) throws MoAccessException;

	
	/**
	 * Subclasses must add whatever FRO parameters carry the map. This runs both on create and on
	 * set.
	 */
	protected abstract void handleSetPbitQueueMap(
	  final Struct[] pbitQueueMap, final SetRequestContext ctx) throws MoAccessException;

	
	protected void onCreate(final SetRequestContext srCtx) throws MoAccessException
	{
		//	Nothing to do here; override in a subclass if necessary
	}

	protected void onSetAttributes(final SetRequestContext srCtx) throws MoAccessException {
		//	Nothing to do here; override in a subclass if necessary
	}

	protected void onGetAttributes(final GetRequestContext grCtx)  throws MoAccessException{
		//	Nothing to do here; override in a subclass if necessary
	}

	/**
	 * This hook is called once per requested attribute, after the standard value is resolved. Its
	 * return value replaces that value.
	 */
	protected Object onGetAttributes(
    	final GetRequestContext grCtx,
    	final String attributeName,
    	final Object defaultValue) throws MoAccessException{
    	
    	//	Default returns the attribute value unchanged
    	//	Override if necessary to provide a different value
    	return defaultValue;

	}
	
	/**
	 * Delete command.
	 */	
	protected void onDelete(Coordinator tx) throws MoAccessException {
	}

	/**
	 * Delete command.
	 */
	public void delete(Coordinator tx) throws MoAccessException {
		// Transaction handling
		data.handleTransaction(tx, MoData.WRITE_ACCESS);

		// The subclass hook runs while the references and FRO id are still readable.
		onDelete(tx);
		
		// release the referred MOs
        
		// Removed referenced MOs come back as null from the getters, so each element is
		// null-checked before it is released.
        ManagedObject[] egressUntagVlanRefMo = getEgressUntagVlanRef(tx);
		for(int i = 0; i < egressUntagVlanRefMo.length; ++i) {
			if ((egressUntagVlanRefMo[i] != null) && (egressUntagVlanRefMo[i] instanceof Reservable)) {
				((Reservable)egressUntagVlanRefMo[i]).release(this, tx);
			}
		}
        ManagedObject[] vlanRefMo = getVlanRef(tx);
		for(int i = 0; i < vlanRefMo.length; ++i) {
			if ((vlanRefMo[i] != null) && (vlanRefMo[i] instanceof Reservable)) {
				((Reservable)vlanRefMo[i]).release(this, tx);
			}
		}
        ManagedObject untaggedIngressVlanRefMo = getUntaggedIngressVlanRef(tx);
		if ((untaggedIngressVlanRefMo != null) && (untaggedIngressVlanRefMo instanceof Reservable)) {
			((Reservable)untaggedIngressVlanRefMo).release(this, tx);
		}
        ManagedObject physicalPortRefMo = getPhysicalPortRef(tx);
		if ((physicalPortRefMo != null) && (physicalPortRefMo instanceof Reservable)) {
			((Reservable)physicalPortRefMo).release(this, tx);
		}
		
		// Delete all children first
		MoIterator children = getChildren();
		// Children are deleted before the FRO object and the MoData that they depend on.
		while (children.hasMoreElements()) {
			Object child = children.nextElement();
            if (child instanceof se.elnolia.cello.extethswitch.SwitchPortStpMo) 
            {
            	((SwitchPortStpMoImpl)child).deleteMo(tx);
            }
		}

		// delete in FRO
		froProxy.delete(tx, getFroId(tx), null);

		//delete handled in CelloMao
		super.delete(tx);

		// delete persistent data
		data.delete(tx);
	}
	
    /**
     *	WritAttribute untaggedIngressPriority
     *	
     *	Untagged ingress priority.
     *	
     *	It specifies the P-bit value assigned to the untagged frames of this
     *	interface.
     *
     *@param		untaggedIngressPriority  The attribute to write
     *@param		tx    Current transaction
     *@exception MoAccessException 
     */
    public void setUntaggedIngressPriority(
    	final int untaggedIngressPriority, 
    	final Coordinator tx
    	) throws MoAccessException {
    	
    	// The boxed value must be an Integer, because setAttributes rejects any other type for
    	// this name.
    	setAttribute("untaggedIngressPriority", new Integer(untaggedIngressPriority), tx);
    }

    /**
     *	ReadAttribute untaggedIngressPriority
     *	
     *	Untagged ingress priority.
     *	
     *	It specifies the P-bit value assigned to the untagged frames of this
     *	interface.
     *
     *@param		tx    Current transaction
	 *@return			The attribute to read
     *@exception MoAccessException 
     */
	public int getUntaggedIngressPriority(
        	final Coordinator tx
        	) throws MoAccessException {
        // The value always comes from the FRO. A missing parameter throws
        // FroRequestFailedException rather than returning a default.
        return ((Integer)getAttribute("untaggedIngressPriority", tx)).intValue();
    }


    /**
     *	ReadAttribute availabilityStatus
     *	
     *	Available status.
     *	
     *	Specifies if an adminsitratively unlocked managed object is usable or not.
     *	
     *	If none of the bits are set, it means that the managed object is usable. If 
     *	this is not the case, one or more of the following bits are set:
     *	
     *	 
     *	  <tt>BIT</tt>				<tt>MEANING</tt>
     *	  <tt>0						In test</tt>
     *	  <tt>1						Failed</tt>
     *	  <tt>2						Power off</tt>
     *	  <tt>3						Off line</tt>
     *	  <tt>4						Off duty</tt>
     *	  <tt>5						Dependency</tt>
     *	  <tt>6						Degraded</tt>
     *	  <tt>7						Not installed</tt>
     *	  <tt>8						Log full</tt>
     *	  
     * 
     *@see EthernetBridgePortMoGen#getAvailabilityStatus( Coordinator) 
     *
	 *@param		tx    Current transaction
	 *@return			The attribute to read
     *@exception MoAccessException 
     */
	public int getAvailabilityStatus(
        	final Coordinator tx
        	) throws MoAccessException {
        // This attribute is read-only. It has no setter, and setAttributes throws
        // NoSuchAttributeException for it.
        return ((Integer)getAttribute("availabilityStatus", tx)).intValue();
    }


    /**
     *	ReadAttribute operationalState
     *	
     *	<p>Operational state.
     *	
     *	</p><p>Specifies the operational state of the equipment plugged to, or 
     *	configured for a termination point.
     *	
     *	In most cases it built from the operational state, the usage state, and the 
     *	standby state.					 									     	
     *	
     *	</p><p>In the latter 2 cases, only a subset of the possible values is allowed: 
     *	enable and disable for the operational state, active and idle for the usage 
     *	state, and hot-standby and not applicable for the standby state.
     *	
     *	</p><p>Legal values of the operational state are encoded using one of the 
     *	following values:
     *	 
     *	  <tt>VALUE  MEANING		</tt>
     *	  <tt>0      Disabled		</tt>
     *	  <tt>1      Enabled		</tt>
     *	  <tt>2      0 & 0 (disable & disable)</tt>
     *	  <tt>3      0 & 1 (disable & enable)</tt>
     *	  <tt>4      1 & 0 (enable & disable)</tt>
     *	  <tt>5      0 & 2]dualHost </tt>
     *	  <tt>6      1 & 2]dualHost </tt>
     *	  <tt>7      2 & 0 (dualHost & disable)</tt>
     *	  <tt>8      2 & 1 (dualHost & enable) </tt>
     *	  <tt>9      2 & 2 (dualHost & dualHost)</tt>
     *	  
     * </p>
     *@see EthernetBridgePortMoGen#getOperationalState( Coordinator) 
     *
	 *@param		tx    Current transaction
	 *@return			The attribute to read
     *@exception MoAccessException 
     */
	public int getOperationalState(
        	final Coordinator tx
        	) throws MoAccessException {
        // This attribute is read-only and its value comes from the FRO.
        return ((Integer)getAttribute("operationalState", tx)).intValue();
    }


    /**
     *	WritAttribute pbitQueueMap
     *	
     *	Defines the mapping between the P-bit values and the egress queues for this 
     *	port.
     *@param		pbitQueueMap  The attribute to write
     *@param		tx    Current transaction
     *@exception MoAccessException 
     */
    public void setPbitQueueMap(
    	final Struct[] pbitQueueMap, 
    	final Coordinator tx
    	) throws MoAccessException {
    	
    	setAttribute("pbitQueueMap", pbitQueueMap, tx);
    }

    /**
     *	ReadAttribute pbitQueueMap
     *	
     *	Defines the mapping between the P-bit values and the egress queues for this 
     *	port.
     *@param		tx    Current transaction
	 *@return			The attribute to read
     *@exception MoAccessException 
     */
	public Struct[] getPbitQueueMap(
        	final Coordinator tx
        	) throws MoAccessException {
        return (Struct[])getAttribute("pbitQueueMap", tx);
    }


    /**
     *	WritAttribute externalPort
     *	
     *	Indicate if this object instance represent a port that can leave the device.
     *	
     *	This attribute is true for ports connected to devices outside the node (e.g. 
     *	ports with IP interfaces), and false for service ports.
     *
     *@param		externalPort  The attribute to write
     *@param		tx    Current transaction
     *@exception MoAccessException 
     */
    public void setExternalPort(
    	final boolean externalPort, 
    	final Coordinator tx
    	) throws MoAccessException {
    	
    	// The boolean is autoboxed to Boolean, which matches the type check in setAttributes.
    	setAttribute("externalPort", externalPort, tx);
    }

    /**
     *	ReadAttribute externalPort
     *	
     *	Indicate if this object instance represent a port that can leave the device.
     *	
     *	This attribute is true for ports connected to devices outside the node (e.g. 
     *	ports with IP interfaces), and false for service ports.
     *
     *@param		tx    Current transaction
	 *@return			The attribute to read
     *@exception MoAccessException 
     */
	public boolean getExternalPort(
        	final Coordinator tx
        	) throws MoAccessException {
        return ((Boolean)getAttribute("externalPort", tx)).booleanValue();
    }


    /**
     *	WritAttribute egressUntagVlanRef
     *	
     *	Reference to the configuration profile for the VLANs leaving untagged on this 
     *	port.
     *@param		egressUntagVlanRef  The attribute to write
     *@param		tx    Current transaction
     *@exception MoAccessException 
     */
    public void setEgressUntagVlanRef(
    	final ManagedObject[] egressUntagVlanRef, 
    	final Coordinator tx
    	) throws MoAccessException {
    	
    	setAttribute("egressUntagVlanRef", egressUntagVlanRef, tx);
    }

    /**
     *	ReadAttribute egressUntagVlanRef
     *	
     *	Reference to the configuration profile for the VLANs leaving untagged on this 
     *	port.
     *@param		tx    Current transaction
	 *@return			The attribute to read
     *@exception MoAccessException 
     */
	public ManagedObject[] getEgressUntagVlanRef(
        	final Coordinator tx
        	) throws MoAccessException {
        // Entries whose referenced MO has been removed are null in the returned array. The array
        // length still equals the stored count.
        return (ManagedObject[])getAttribute("egressUntagVlanRef", tx);
    }


    /**
     *	WritAttribute vlanRef
     *	
     *	Reference to the configuration profile for the vlans that are allowed to leave 
     *	on this port.
     *
     *@param		vlanRef  The attribute to write
     *@param		tx    Current transaction
     *@exception MoAccessException 
     */
    public void setVlanRef(
    	final ManagedObject[] vlanRef, 
    	final Coordinator tx
    	) throws MoAccessException {
    	
    	setAttribute("vlanRef", vlanRef, tx);
    }

    /**
     *	ReadAttribute vlanRef
     *	
     *	Reference to the configuration profile for the vlans that are allowed to leave 
     *	on this port.
     *
     *@param		tx    Current transaction
	 *@return			The attribute to read
     *@exception MoAccessException 
     */
	public ManagedObject[] getVlanRef(
        	final Coordinator tx
        	) throws MoAccessException {
        // Entries for removed MOs are null here as well.
        return (ManagedObject[])getAttribute("vlanRef", tx);
    }


    /**
     *	WritAttribute untaggedIngressVlanRef
     *	
     *	Reference to the configuration profile for the untagged vlan on this port.
     *@param		untaggedIngressVlanRef  The attribute to write
     *@param		tx    Current transaction
     *@exception MoAccessException 
     */
    public void setUntaggedIngressVlanRef(
    	final ManagedObject untaggedIngressVlanRef, 
    	final Coordinator tx
    	) throws MoAccessException {
    	
    	setAttribute("untaggedIngressVlanRef", untaggedIngressVlanRef, tx);
    }

    /**
     *	ReadAttribute untaggedIngressVlanRef
     *	
     *	Reference to the configuration profile for the untagged vlan on this port.
     *@param		tx    Current transaction
	 *@return			The attribute to read
     *@exception MoAccessException 
     */
	public ManagedObject getUntaggedIngressVlanRef(
        	final Coordinator tx
        	) throws MoAccessException {
        // This returns null when no reference is set.
        return (ManagedObject)getAttribute("untaggedIngressVlanRef", tx);
    }


    /**
     *	WritAttribute userLabel
     *	
     *	User defined string.
     *	
     *	Used by the user to label an MO instance.
     *
     *
     *@param		userLabel  The attribute to write
     *@param		tx    Current transaction
     *@exception MoAccessException 
     */
    public void setUserLabel(
    	final String userLabel, 
    	final Coordinator tx
    	) throws MoAccessException {
    	
    	setAttribute("userLabel", userLabel, tx);
    }

    /**
     *	ReadAttribute userLabel
     *	
     *	User defined string.
     *	
     *	Used by the user to label an MO instance.
     *
     *
     *@param		tx    Current transaction
	 *@return			The attribute to read
     *@exception MoAccessException 
     */
	public String getUserLabel(
        	final Coordinator tx
        	) throws MoAccessException {
        // This returns "" for an MO created without a label.
        return (String)getAttribute("userLabel", tx);
    }


    /**
     *	WritAttribute physicalPortRef
     *	
     *	Reference to physical port.
     *@param		physicalPortRef  The attribute to write
     *@param		tx    Current transaction
     *@exception MoAccessException 
     */
    public void setPhysicalPortRef(
    	final ManagedObject physicalPortRef, 
    	final Coordinator tx
    	) throws MoAccessException {
    	
    	setAttribute("physicalPortRef", physicalPortRef, tx);
    }

    /**
     *	ReadAttribute physicalPortRef
     *	
     *	Reference to physical port.
     *@param		tx    Current transaction
	 *@return			The attribute to read
     *@exception MoAccessException 
     */
	public ManagedObject getPhysicalPortRef(
        	final Coordinator tx
        	) throws MoAccessException {
        return (ManagedObject)getAttribute("physicalPortRef", tx);
    }

    /**
     * Attribute names are built from this value. "EthernetBridgePort" + "Id" is the naming
     * attribute matched in getAttributes.
     */
    public String getType() 
    {
      return("EthernetBridgePort");
    }
    
	/**
	 * This throws if called before the create constructor has registered the froId attribute.
	 */
	public int getFroId(final Coordinator tx) throws MoAccessException {
		data.handleTransaction(tx, MoData.READ_ACCESS);
        return ((IntegerAttribute)data.getAttribute(FROID)).getValue(tx);
    }
    
    /**
     * Generic method for reading attribute values.  Used by
     * the generated methods: <tt>getXxxYyy()</tt>.
     *
     * @param attrId The name of the attribute.
     * @param tx    Current transaction.
     * @return The value of the attribute.
     */
    public Object getAttribute(final String attrId, final Coordinator tx)
    		throws MoAccessException, NoSuchAttributeException {
        // This performs a full FRO read even for a locally stored attribute.
        return getAttributes(new String[] { attrId}, tx)[0];
    }

    /**
     * Generic method for reading attribute values.
     * @param attrNames The name of the attributes.
     * @param tx Current transaction.
     * @return The values of the attribute.
     * @throws MoAccessException
     */
    public Object[] getAttributes(final String[] attrNames, final Coordinator tx)
    		throws MoAccessException {
		// Transaction handling
		data.handleTransaction(tx, MoData.READ_ACCESS);
		
		// The FRO is queried on every call, before the requested names are examined. A FRO failure
		// therefore also blocks reads of locally stored attributes.
		GetRequestContextImpl grCtx = new GetRequestContextImpl(attrNames, tx);
		addParameterNames(grCtx.getParameterNames());
		grCtx.readAttributesFromProxy( this.froProxy,  getFroId(tx), ATTRIBUTES_TO_REQUEST_FROM_FRO);
		
        final Object[] retVal = new Object[attrNames.length];
        
        for (int i = 0; i < attrNames.length; i++) {
        	// Name matching ignores case, so "UserLabel" and "userlabel" select the same branch.
        	if (attrNames[i].equalsIgnoreCase("untaggedIngressPriority")) {
        		SignedIntParameter parameter =
        			(SignedIntParameter) grCtx.getParameter("untaggedIngressPriority");
        		if (parameter == null) {
        			// The -1 is the error code that this class uses for every missing FRO
        			// parameter.
        			throw new FroRequestFailedException("EthernetBridgePort"
    					, "Missing parameter from FRO: untaggedIngressPriority"
    					, "getAttributes", -1);
        		}
                retVal[i] = new Integer(parameter.getValue());
        	}
        	else
        	if (attrNames[i].equalsIgnoreCase("availabilityStatus")) {
        		SignedIntParameter parameter =
        			(SignedIntParameter) grCtx.getParameter("availabilityStatus");
        		if (parameter == null) {
        			throw new FroRequestFailedException("EthernetBridgePort"
    					, "Missing parameter from FRO: availabilityStatus"
    					, "getAttributes", -1);
        		}
                retVal[i] = new Integer(parameter.getValue());
        	}
        	else
        	if (attrNames[i].equalsIgnoreCase("operationalState")) {
        		SignedIntParameter parameter =
        			(SignedIntParameter) grCtx.getParameter("operationalState");
        		if (parameter == null) {
        			throw new FroRequestFailedException("EthernetBridgePort"
    					, "Missing parameter from FRO: operationalState"
    					, "getAttributes", -1);
        		}
                retVal[i] = new Integer(parameter.getValue());
        	}
        	else
        	if (attrNames[i].equalsIgnoreCase(getType() + "Id")) 
        	{
                // The naming attribute comes from the base class, not from MoData or the FRO.
                retVal[i] = super.getNamingAttributeValue();
        	}
        	else
        	if (attrNames[i].equalsIgnoreCase("pbitQueueMap")) {
        		retVal[i] = handleGetPbitQueueMap(grCtx);
        	} else
        	if (attrNames[i].equalsIgnoreCase("externalPort")) {
        		SignedIntParameter parameter =
        			(SignedIntParameter) grCtx.getParameter("externalPort");
        		if (parameter == null) {
        			throw new FroRequestFailedException("EthernetBridgePort"
    					, "Missing parameter from FRO: externalPort"
    					, "getAttributes", -1);
        		}
                retVal[i] = parameter.getBoolean();
        	}
        	else
        	if (attrNames[i].equalsIgnoreCase("egressUntagVlanRef")) {
        		SequenceAttribute seqAttr = (SequenceAttribute) data.getAttribute("egressUntagVlanRef");
        		Attribute[] attrArray = seqAttr.getValue(tx);
        		ManagedObject[] mos = new ManagedObject[attrArray.length];
        		for (int j = 0; j < mos.length; j++) {
        			// A removed referenced MO is swallowed here and leaves a null slot.
        			try {
        				mos[j] = ((ReferenceAttribute) attrArray[j]).getValue(tx);
        			} catch (MoRemovedException e) {
        			}
        		}
        		retVal[i] = mos;
        	} else
        	if (attrNames[i].equalsIgnoreCase("vlanRef")) {
        		SequenceAttribute seqAttr = (SequenceAttribute) data.getAttribute("vlanRef");
        		Attribute[] attrArray = seqAttr.getValue(tx);
        		ManagedObject[] mos = new ManagedObject[attrArray.length];
        		for (int j = 0; j < mos.length; j++) {
        			try {
        				mos[j] = ((ReferenceAttribute) attrArray[j]).getValue(tx);
        			} catch (MoRemovedException e) {
        			}
        		}
        		retVal[i] = mos;
        	} else
        	if (attrNames[i].equalsIgnoreCase("untaggedIngressVlanRef")) {
        		ReferenceAttribute refAttr = (ReferenceAttribute) data.getAttribute("untaggedIngressVlanRef");
        		retVal[i] = refAttr.getValue(tx);
        	} else
        	if (attrNames[i].equalsIgnoreCase("userLabel")) {
        		StringAttribute strAttr = (StringAttribute) data.getAttribute("userLabel");
        		retVal[i] = strAttr.getValue(tx);
        	} else
        	if (attrNames[i].equalsIgnoreCase("physicalPortRef")) {
        		ReferenceAttribute refAttr = (ReferenceAttribute) data.getAttribute("physicalPortRef");
        		retVal[i] = refAttr.getValue(tx);
        	}
        	else {
        		// Names that are not handled here fall through to the base class, which decides
        		// whether they exist.
        		retVal[i] = super.getAttribute(attrNames[i], tx);
        	}
        	// The per-attribute hook sees each resolved value before it is returned.
        	retVal[i] = onGetAttributes(grCtx, attrNames[i], retVal[i]);
        }
        
        // This hook runs once after all values are resolved. It cannot change them.
        onGetAttributes( grCtx);
        return retVal;
    }


    /**
     * Generic method for writing attribute values. Used by
     * the generated methods: <tt>setXxxYyy()</tt>.
     */
	public void setAttribute(final String attrId, final Object value, final Coordinator tx)
	        throws MoAccessException {
        setAttributes(new String[] { attrId}, 
        new Object[] {  value}, tx);
    }

	
    /**
     * Generic method for writing attribute values. Used by
     * the generated methods: <tt>setXxxYyy()</tt>.
     *
     * @param attrNames The name of the attributes.
     * @param values The values for the attributes.
     * @param tx Current transaction.
     */
    public void setAttributes(
    	final String[] attrNames, 
    	final Object[] values, 
    	final Coordinator tx) 
    		throws MoAccessException {        
		// Write access is taken first. All branches validate and then stage changes in srCtx, and
		// the FRO sees nothing until sendSetRequest below.
		data.handleTransaction(tx, MoData.WRITE_ACCESS);
		
    	SetRequestContextImpl srCtx = new SetRequestContextImpl(attrNames, values, tx);
    	
        Object value = null;
        String attrName;
        
        // A repeated name in one call is rejected before any value is applied.
        srCtx.assertNoDuplicateAttributes("EthernetBridgePort");
        for (int i = 0; i < attrNames.length; i++) {
        	attrName = attrNames[i];
        	value = values[i];
        	if (attrName.equalsIgnoreCase("untaggedIngressPriority")) {
        		
        		// A null value fails this instanceof check and is rejected as the wrong type.
        		if(value instanceof Integer == false)
        			throw new WrongAttributeTypeException("untaggedIngressPriority", "EthernetBridgePort");
        		int untaggedIngressPriority = ((Integer)value).intValue();
        		validateUntaggedIngressPriority(untaggedIngressPriority, srCtx);
        		srCtx.addParameter(this.froProxy, new SignedIntParameter(
						"untaggedIngressPriority", untaggedIngressPriority));
        			srCtx.addAvcNotification(attrName, value);
        	}
        	else
        	if (attrName.equalsIgnoreCase("pbitQueueMap")) {
        		
        		// Unlike the other attributes, no AVC notification is added here. The handler
        		// decides what is sent.
        		if(value instanceof Struct[] == false)
        			throw new WrongAttributeTypeException("pbitQueueMap", "EthernetBridgePort");
        		Struct[] pbitQueueMap = (Struct[])value;
        		validatePbitQueueMap(pbitQueueMap, srCtx);
        		handleSetPbitQueueMap(pbitQueueMap, srCtx);
        	} else
        	if (attrName.equalsIgnoreCase("externalPort")) {
        		
        		if(value instanceof Boolean == false)
        			throw new WrongAttributeTypeException("externalPort", "EthernetBridgePort");
        		boolean externalPort = ((Boolean)value).booleanValue();
        		validateExternalPort(externalPort, srCtx);
        		srCtx.addParameter(this.froProxy, new SignedIntParameter(
						"externalPort", externalPort));
        			srCtx.addAvcNotification(attrName, value);
        	} else
        	if (attrName.equalsIgnoreCase("egressUntagVlanRef")) {
        		
        		// Null fails this check, so a reference list must be an array, possibly empty.
        		if(value instanceof ManagedObject[] == false)
        			throw new WrongAttributeTypeException("egressUntagVlanRef", "EthernetBridgePort");
        		ManagedObject[] egressUntagVlanRef = (ManagedObject[])value;
        		validateEgressUntagVlanRef(egressUntagVlanRef, srCtx);
        		// The old references are read before seqAttr.setValue replaces them. Reversing
        		// these steps would release the new MOs instead of the old ones.
        		updateReservedMos(getEgressUntagVlanRef(tx), egressUntagVlanRef, tx, attrName);
        		SequenceAttribute seqAttr = (SequenceAttribute) data.getAttribute("egressUntagVlanRef");
        		Attribute[] newAttr = new Attribute[egressUntagVlanRef.length];
        		ReferenceAttribute refAttr = null;
        		for (int j = 0; j < egressUntagVlanRef.length; j++) {
        			refAttr = new ReferenceAttribute("egressUntagVlanRef", true);
        			refAttr.setValue(egressUntagVlanRef[j]);
        			newAttr[j] = refAttr;
        		}
        		seqAttr.setValue(newAttr);
        			   
        			 ArrayParameter arrayParam = new ArrayParameter("egressUntagVlanRef");
        	            for (int j = 0; j < egressUntagVlanRef.length; j++) {
        	    			// Each element must implement FroInfo, or this cast throws.
        	    			int froId = ((FroInfo)egressUntagVlanRef[j]).getFroId(tx);
        					arrayParam.add(new SignedIntParameter("egressUntagVlanRef_Member", froId));
        	            }
        	            srCtx.addParameter(this.froProxy, arrayParam);
        	            
        				srCtx.addAvcNotification(attrName, value); 
        		
        	} else
        	if (attrName.equalsIgnoreCase("vlanRef")) {
        		
        		if(value instanceof ManagedObject[] == false)
        			throw new WrongAttributeTypeException("vlanRef", "EthernetBridgePort");
        		ManagedObject[] vlanRef = (ManagedObject[])value;
        		validateVlanRef(vlanRef, srCtx);
        		// The old list is read before it is overwritten, for the same reason as in the
        		// egressUntagVlanRef branch.
        		updateReservedMos(getVlanRef(tx), vlanRef, tx, attrName);
        		SequenceAttribute seqAttr = (SequenceAttribute) data.getAttribute("vlanRef");
        		Attribute[] newAttr = new Attribute[vlanRef.length];
        		ReferenceAttribute refAttr = null;
        		for (int j = 0; j < vlanRef.length; j++) {
        			refAttr = new ReferenceAttribute("vlanRef", true);
        			refAttr.setValue(vlanRef[j]);
        			newAttr[j] = refAttr;
        		}
        		seqAttr.setValue(newAttr);
        			   
        			 ArrayParameter arrayParam = new ArrayParameter("vlanRef");
        	            for (int j = 0; j < vlanRef.length; j++) {
        	    			int froId = ((FroInfo)vlanRef[j]).getFroId(tx);
        					arrayParam.add(new SignedIntParameter("vlanRef_Member", froId));
        	            }
        	            srCtx.addParameter(this.froProxy, arrayParam);
        	            
        				srCtx.addAvcNotification(attrName, value); 
        		
        	} else
        	if (attrName.equalsIgnoreCase("untaggedIngressVlanRef")) {
        		
        		// Null is accepted here and means no reference. It is sent to the FRO as id 0.
        		if( (value != null) && (value instanceof ManagedObject == false))
        			throw new WrongAttributeTypeException("untaggedIngressVlanRef", "EthernetBridgePort");
        		ManagedObject untaggedIngressVlanRef = (ManagedObject)value;
        		validateUntaggedIngressVlanRef(untaggedIngressVlanRef, srCtx);
        		// The old value is read before refAttr.setValue overwrites it. The
        		// single-reference overload skips the work when old and new are equal.
        		updateReservedMos(getUntaggedIngressVlanRef(tx), untaggedIngressVlanRef, tx, attrName);
        		ReferenceAttribute refAttr = (ReferenceAttribute) data.getAttribute("untaggedIngressVlanRef");
        		refAttr.setValue(untaggedIngressVlanRef);
        		 	int untaggedIngressVlanRefId = 0;
        			if (untaggedIngressVlanRef != null && untaggedIngressVlanRef instanceof FroInfo) {
        				untaggedIngressVlanRefId = ((FroInfo) untaggedIngressVlanRef).getFroId(tx);
        			}
        			srCtx.addParameter(this.froProxy, new SignedIntParameter(
        					"untaggedIngressVlanRef", untaggedIngressVlanRefId));        	   
        				srCtx.addAvcNotification(attrName, value);    	   
        	} else
        	if (attrName.equalsIgnoreCase("userLabel")) {
        		
        		// No FRO parameter or AVC notification is produced. The label changes only in
        		// MoData.
        		if(value instanceof String == false)
        			throw new WrongAttributeTypeException("userLabel", "EthernetBridgePort");
        		String userLabel = (String)value;
        		validateUserLabel(userLabel, srCtx);
        		StringAttribute strAttr = (StringAttribute) data.getAttribute("userLabel");
        		strAttr.setValue(userLabel);
        	} else
        	if (attrName.equalsIgnoreCase("physicalPortRef")) {
        		
        		// Null is accepted and means no physical port. It is sent as id 0.
        		if( (value != null) && (value instanceof ManagedObject == false))
        			throw new WrongAttributeTypeException("physicalPortRef", "EthernetBridgePort");
        		ManagedObject physicalPortRef = (ManagedObject)value;
        		validatePhysicalPortRef(physicalPortRef, srCtx);
        		updateReservedMos(getPhysicalPortRef(tx), physicalPortRef, tx, attrName);
        		ReferenceAttribute refAttr = (ReferenceAttribute) data.getAttribute("physicalPortRef");
        		refAttr.setValue(physicalPortRef);
        		 	int physicalPortRefId = 0;
        			if (physicalPortRef != null && physicalPortRef instanceof FroInfo) {
        				physicalPortRefId = ((FroInfo) physicalPortRef).getFroId(tx);
        			}
        			srCtx.addParameter(this.froProxy, new SignedIntParameter(
        					"physicalPortRef", physicalPortRefId));        	   
        				srCtx.addAvcNotification(attrName, value);    	   
        	} else {
        		// Read-only and unknown names end up here, including availabilityStatus,
        		// operationalState and the naming attribute.
        		throw new NoSuchAttributeException(attrName, "EthernetBridgePort");
        	}
        }	
        // Do any manual work before sending the request to FRO
		onSetAttributes(srCtx);

		// All parameters has been added
		srCtx.sendSetRequest( this.froProxy,  getFroId(tx));
		
		// Notifications go out only after the FRO request has returned without throwing.
		srCtx.sendAvcNotifications(this);
    }
        
    /**
     * A reference set to the same MO is neither released nor reserved. Null on either side just
     * skips that side. For example, null to vlanA reserves only vlanA.
     */
    protected void updateReservedMos(ManagedObject oldRef, ManagedObject newRef, 
        Coordinator tx, String refName) throws MoAccessException {
        if (oldRef != null && newRef != null && oldRef.equals(newRef)) {
            return;
        }
        if (oldRef instanceof Reservable) {
            ((Reservable)oldRef).release(this, tx); 
        }
        if (newRef instanceof Reservable) {
            ((Reservable)newRef).reserve(this, tx); 
        }
    }
           
    /**
     * There is no equality shortcut here. Every old element is released and then every new element
     * is reserved, so an MO present in both lists is released and reserved again. Release runs
     * before reserve.
     */
    protected void updateReservedMos(ManagedObject[] oldRefs, ManagedObject[] newRefs, 
        Coordinator tx, String refName) throws MoAccessException {
        for (int i = 0; i < oldRefs.length; ++i) {
            if (oldRefs[i] instanceof Reservable) {
                ((Reservable)oldRefs[i]).release(this, tx); 
            }
        }                
        for (int i = 0; i < newRefs.length; ++i) {
            if (newRefs[i] instanceof Reservable) {
                ((Reservable)newRefs[i]).reserve(this, tx); 
            }
        }
    }
        
    /**
     * Special method for the setPbitQueue operation.
     */ 
    public abstract void actionSetPbitQueue(final int pbit, final int queue,
    		final Coordinator tx) throws MoAccessException;
    
	/**
	 * Special method for the VlanRef special operation.
	 *
	 * @param vlanRef The vlanRef value
	 * @param untaggedIngressVlanRef The untaggedIngressVlanRef value
	 * @param egressUntagVlanRef The egressUntagVlanRef value
	 * @throws MoAccessException
	 */
	public abstract void actionSetAllVlanRefs(final ManagedObject[] vlanRef,
			final ManagedObject untaggedIngressVlanRef,
			final ManagedObject[] egressUntagVlanRef, final Coordinator tx) throws MoAccessException;

    /**
     *	validate untaggedIngressPriority
     *
     * Untagged ingress priority.
     *
     * It specifies the P-bit value assigned to the untagged frames of this interface.
     *
     *@param		untaggedIngressPriority The attribute to write
	 *@param		srCtx
	 *@throws		MoAccessException
     */  
	protected void validateUntaggedIngressPriority(
		final int untaggedIngressPriority,
	    final SetRequestContext srCtx
		) throws MoAccessException {
		// The allowed range is 0 to 7 inclusive, one value per 3-bit P-bit.
		MoGenUtil.checkIntegerAttribute("untaggedIngressPriority",
									untaggedIngressPriority,
									UNTAGGED_INGRESS_PRIORITY_MIN,
									UNTAGGED_INGRESS_PRIORITY_MAX,
									"EthernetBridgePort");
	}

    /**
     *	validate pbitQueueMap
     *
     * Defines the mapping between the P-bit values and the egress queues for this port.
     *
     *@param		pbitQueueMap The attribute to write
	 *@param		srCtx
	 *@throws		MoAccessException
     */  
	protected void validatePbitQueueMap(
		final Struct[] pbitQueueMap,
	    final SetRequestContext srCtx
		) throws MoAccessException {
		// The uniqueness check applies to the whole struct array, so duplicate entries are
		// rejected.
		MoGenUtil.checkUniquenessOfArray("pbitQueueMap", pbitQueueMap, "EthernetBridgePort");
	}

    /**
     *	validate externalPort
     *
     * Indicate if this object instance represent a port that can leave the device.
     *
     * This attribute is true for ports connected to devices outside the node (e.g. ports with IP interfaces), and false for service ports.
     *
     *@param		externalPort The attribute to write
	 *@param		srCtx
	 *@throws		MoAccessException
     */  
	protected void validateExternalPort(
		final boolean externalPort,
	    final SetRequestContext srCtx
		) throws MoAccessException {
	}

    /**
     *	validate egressUntagVlanRef
     *
     * Reference to the configuration profile for the VLANs leaving untagged on this port.
     *
     *@param		egressUntagVlanRef The attribute to write
	 *@param		srCtx
	 *@throws		MoAccessException
     */  
	protected void validateEgressUntagVlanRef(
		final ManagedObject[] egressUntagVlanRef,
	    final SetRequestContext srCtx
		) throws MoAccessException {
		// An empty or null array skips the type check. A non-empty array must contain only Vlan
		// MOs, and duplicates are rejected below.
		if (egressUntagVlanRef != null && egressUntagVlanRef.length > 0 &&
			!MoGenUtil.isAcceptedArrayType(egressUntagVlanRef,
									"Vlan")) {

			throw new WrongAttributeTypeException("egressUntagVlanRef", "EthernetBridgePort");
		}
		MoGenUtil.checkUniquenessOfArray("egressUntagVlanRef", egressUntagVlanRef, "EthernetBridgePort");
	}

    /**
     *	validate vlanRef
     *
     * Reference to the configuration profile for the vlans that are allowed to leave on this port.
     *
     *
     *@param		vlanRef The attribute to write
	 *@param		srCtx
	 *@throws		MoAccessException
     */  
	protected void validateVlanRef(
		final ManagedObject[] vlanRef,
	    final SetRequestContext srCtx
		) throws MoAccessException {
		// This uses the same rule as egressUntagVlanRef: empty is allowed, and non-empty must be
		// unique Vlan MOs.
		if (vlanRef != null && vlanRef.length > 0 &&
			!MoGenUtil.isAcceptedArrayType(vlanRef,
									"Vlan")) {

			throw new WrongAttributeTypeException("vlanRef", "EthernetBridgePort");
		}
		MoGenUtil.checkUniquenessOfArray("vlanRef", vlanRef, "EthernetBridgePort");
	}

    /**
     *	validate untaggedIngressVlanRef
     *
     * Reference to the configuration profile for the untagged vlan on this port.
     *
     *@param		untaggedIngressVlanRef The attribute to write
	 *@param		srCtx
	 *@throws		MoAccessException
     */  
	protected void validateUntaggedIngressVlanRef(
		final ManagedObject untaggedIngressVlanRef,
	    final SetRequestContext srCtx
		) throws MoAccessException {
		// Null passes this check. Any non-null value must be a Vlan.
		if ( (untaggedIngressVlanRef != null) && !(untaggedIngressVlanRef instanceof Vlan) )
			throw new WrongAttributeTypeException("untaggedIngressVlanRef", "EthernetBridgePort");
	}

    /**
     *	validate userLabel
     *
     * User defined string.
     *
     * Used by the user to label an MO instance.
     *
     *
     *@param		userLabel The attribute to write
	 *@param		srCtx
	 *@throws		MoAccessException
     */  
	protected void validateUserLabel(
		final String userLabel,
	    final SetRequestContext srCtx
		) throws MoAccessException {
		// The length bounds passed are 128 and 0, in that order. Both create and set validate
		// through here.
		MoGenUtil.checkStringWithLength(userLabel,
							"userLabel",
							USER_LABEL_MAX_LENGTH,
							USER_LABEL_MIN_LENGTH,
							"EthernetBridgePort");
	}

    /**
     *	validate physicalPortRef
     *
     * Reference to physical port.
     *
     *@param		physicalPortRef The attribute to write
	 *@param		srCtx
	 *@throws		MoAccessException
     */  
	protected void validatePhysicalPortRef(
		final ManagedObject physicalPortRef,
	    final SetRequestContext srCtx
		) throws MoAccessException {
	}
}

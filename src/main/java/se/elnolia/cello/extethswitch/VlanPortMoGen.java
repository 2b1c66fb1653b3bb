/*
 * Models one VLAN port managed object. It keeps userLabel, reservedBy, portRef and froId in a
 * persistent MoData record, and holds vid in a FRO object reached through froProxy. The create
 * constructor validates the attribute list, registers the stored attributes and collects FRO
 * parameters in a SetRequestContext. It then lets onCreate add to them, reserves the referenced
 * port and sends the create request, storing the returned froId. The recovery constructor only
 * rebuilds from existing MoData. Getters go through getAttributes, which merges stored values with
 * a fresh FRO read; setAttributes accepts only userLabel; delete releases the port and removes the
 * FRO object and stored data.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.ParameterNames;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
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
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The VlanPortMoGen class represents a VLAN port.  A VLAN port instance represents a reference to a physical port and a VLAN it belongs to.
 * Hence, if an external port has vlans with ids 1, 2 and 3, this will be represented by three VLAN port instances pointing to three different
 * VLAN instances.  Note that even though a VLAN port creates a reference to a port and a VLAN, an operation on any VLAN port, such as delete,
 * will only effect that particular VLAN port instance and not and other VLAN port instances.
 */
public abstract class VlanPortMoGen extends CelloMao implements VlanPortMo, Reservable  {

	// The list of attributes for which this MO needs to talk to the FRO:
	protected  String [] ATTRIBUTES_TO_REQUEST_FROM_FRO = {"vid","portRefType","piuFroId"};
	// Contains a list of attributes in the MO model that have been overriden to values
	// that are NOT read only. This list is used when creating the MO.  Overriding an attribute
	// that is NOT in this list in a new MO is illegal.
	protected  String [] NON_READONLY_MOM_ATTRIBUTES = {"VlanPortId","userLabel","vid","portRef"};
	/**
	 * Set by both constructors and used for every FRO create, read, set and delete request this
	 * object makes.
	 */
	protected FroProxy froProxy = null;
	/**
	 * Every access first calls handleTransaction with the caller's coordinator, with write access
	 * for changes and read access for reads.
	 */
	protected MoData data ;
	/**
	 * The froId attribute is registered only after the FRO create request returns, at the very end
	 * of the create constructor, while the recovery constructor asserts that it is already
	 * present.
	 */
	protected static final String FROID = "froId" ;
	/**
	 * Stamped on newly created data and checked again by the recovery helper, so both constructors
	 * must agree on this value.
	 */
	protected static final int MO_DATA_REVISION_LATEST=9000;
	/**
	 * Only vid and portRef are mandatory; a missing userLabel is later replaced by an empty string
	 * instead of failing.
	 */
	private void checkMandatoryAttrs(AttrList attributeList) throws se.elnolia.cello.moframework.AttrMissingAtCreateException,MoNotFoundException, NotHandledAttributeTypeException{
checkMandatoryAttribute("vid",attributeList);
checkMandatoryRefAttribute("portRef",attributeList);
	}
	private void checkMandatoryAttribute(String attName,AttrList attributeList) throws se.elnolia.cello.moframework.AttrMissingAtCreateException,MoNotFoundException, NotHandledAttributeTypeException{
		int index=attributeList.indexOf(attName);
		// A vid entry that is absent or carries a null value both count as missing.
		if ((index<0) || attributeList.getValue(index)==null){
			throw new AttrMissingAtCreateException(attName, "VlanPort");
		}
		
	}
	private void checkMandatoryRefAttribute(String attName,AttrList attributeList) throws se.elnolia.cello.moframework.AttrMissingAtCreateException,MoNotFoundException, NotHandledAttributeTypeException{
		int index=attributeList.indexOf(attName);
		// Unlike checkMandatoryAttribute, only presence is checked here; a portRef given as null
		// passes and is rejected afterwards by validatePortRef.
		if (index<0){
			throw new AttrMissingAtCreateException(attName, "VlanPort");
		}
		
	}

	protected VlanPortMoGen(Coordinator coordinator,ManagedObject parent, String id, FroProxy  prox,InitialMaoContext iMaoCtx ,AttrList attributeList) throws MoAccessException{
		super(parent, "VlanPort", id, coordinator,iMaoCtx);
		this.froProxy = prox;
		// Runs before any MoData is created, so a list without vid or portRef fails without
		// registering anything.
		checkMandatoryAttrs(attributeList);
		SetRequestContextImpl ctx = new SetRequestContextImpl(attributeList,coordinator);
		ctx.assertNoDuplicateAttributes("VlanPort");	
		// Any attribute in the list that is not named in NON_READONLY_MOM_ATTRIBUTES makes
		// creation fail.
		ctx.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES,"VlanPort");
		data=iMaoCtx.createMoData(getLocalDistinguishedName(),"VlanPort",true,coordinator);
		data.registerPersistentAttr(new StringAttribute("userLabel",true));
		data.registerPersistentAttr(new SequenceAttribute("reservedBy",false));
		data.registerPersistentAttr(new ReferenceAttribute("portRef",false));
		data.setRevision(MO_DATA_REVISION_LATEST);
		// Write access is taken before any attribute value is set on the new data.
		data.handleTransaction(coordinator,MoData.WRITE_ACCESS);
		String lUserLabel=(java.lang.String) MoGenUtil.checkAndGetAttributeType("userLabel",attributeList,java.lang.String.class,"VlanPort");
		if (lUserLabel == null) {
			lUserLabel = "";}
		validateUserLabel(lUserLabel,ctx);
		((StringAttribute)this.data.getAttribute("userLabel")).setValue(lUserLabel);
		// The unboxing cannot meet a null here because checkMandatoryAttrs has already rejected a
		// missing or null vid.
		int lVid=((Integer) MoGenUtil.checkAndGetAttributeType("vid",attributeList,java.lang.Integer.class,"VlanPort")).intValue();
		validateVid(lVid,ctx);
		// vid is never stored in data; it exists only as a FRO parameter, so later reads of vid
		// must come back from the FRO.
		ctx.addParameter(froProxy,new SignedIntParameter("vid",lVid));
		ManagedObject lPortRef= ((se.elnolia.cello.moframework.ManagedObject) MoGenUtil.checkAndGetAttributeType("portRef",attributeList,se.elnolia.cello.moframework.ManagedObject.class,"VlanPort"));
		// validatePortRef throws on null, so execution continues past here only with a non-null
		// port reference.
		validatePortRef(lPortRef,ctx);
		// Stays 0 when the referenced object does not implement FroInfo, and that 0 is then sent
		// as the portRef parameter.
		int portRefFroId=0;
		if (lPortRef != null){
			if (lPortRef instanceof FroInfo){
				portRefFroId=((FroInfo)lPortRef).getFroId(coordinator);
			}
		}
		ctx.addParameter(froProxy,new SignedIntParameter("portRef",portRefFroId));
		((ReferenceAttribute) this.data.getAttribute("portRef")).setValue(lPortRef);
		// Runs after vid and portRef are in the context but before the port is reserved and the
		// create request is sent, so a subclass can add more FRO parameters or abort creation.
		this.onCreate(ctx);
		// The port is reserved before the FRO object exists, and delete releases the same
		// reservation.
		if (lPortRef instanceof Reservable){
		((Reservable)lPortRef).reserve(this,coordinator);
		}
		//integer attr is conveyed only during creation, and is not a management attribute
		int lFroId = ctx.sendCreateRequest(froProxy).getFroId(); 
		// Registered last because the FRO id is known only once the create request has returned.
		data.registerPersistentAttr(new IntegerAttribute("froId", false,lFroId));
	}
	
	
	
	/**
	 * Recovery
	 * @param data
	 * @throws MoNameAlreadyTakenException if register fails
	 */
		public VlanPortMoGen(MoData data,InitialMaoContext iMaoCtx,FroProxy  prox) throws MoNameAlreadyTakenException {
		// No FRO request and no value validation happen here; the helper only checks the stored
		// revision and that each persistent attribute exists.
		super(data.getLocalDistinguishedName(),iMaoCtx);
		this.froProxy = prox;
		this.data = data;
		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data,this);
		helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		helper.assertAttribute(FROID);
		helper.assertAttribute ("userLabel");
		helper.assertAttribute ("reservedBy");
		helper.assertAttribute ("portRef");
	}
	
	/**
	 * Default hooks do nothing, and the per-value onGetAttributes returns the value unchanged, so
	 * the generated behaviour applies unless a subclass overrides them.
	 */
	protected void onCreate(SetRequestContext ctx) throws MoAccessException {  }
	protected void onSetAttributes(SetRequestContext ctx) throws MoAccessException {   }
	protected void onGetAttributes(GetRequestContext ctx) throws MoAccessException {  }
	protected Object onGetAttributes(GetRequestContext ctx, String id, Object value) throws MoAccessException { return value; } 
	protected void onDelete (Coordinator coordinator) throws MoAccessException { }
	
	/**
	 * Takes write access, runs onDelete and releases the port reservation. It then throws
	 * MoReservedNotDeletableException if any object still reserves this port. Otherwise it deletes
	 * the FRO object, then the base MO, then the stored data, in that order.
	 */
	public void delete(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator,MoData.WRITE_ACCESS);
	this.onDelete(coordinator);
	ManagedObject objPortRef = this.getPortRef(coordinator);
		if (objPortRef != null && objPortRef instanceof Reservable){
			((Reservable)objPortRef).release(this,coordinator);
		}
		// Read through getAttribute, so this also performs a FRO read before the reservation
		// check.
		ManagedObject[] objReservedBy = (ManagedObject[]) this.getAttribute("reservedBy",coordinator);
		if (objReservedBy.length>0){
		throw new MoReservedNotDeletableException("VlanPort");
		}
		else{
		// The FRO object is addressed by the froId stored at creation.
		froProxy.delete(coordinator,getFroId(coordinator),null);
		}
		super.delete(coordinator);
		data.delete(coordinator);
		return;
	}
	
	public void reserve(ManagedObject objReserve,Coordinator coordinator) throws MoAccessException 
		{
		// The reserving object is recorded in the reservedBy sequence of the stored data, which
		// delete checks before removing this object.
		ReservableImpl.reserve(objReserve, coordinator,data,"reservedBy");
		return;
		}
	
	
	public void release(ManagedObject objRelease,Coordinator coordinator) throws MoAccessException 
	{
		// Removes the releasing object from the same reservedBy sequence that reserve adds to.
		ReservableImpl.release( objRelease, coordinator,data,"reservedBy");
		return;
	}

	public void setUserLabel(String newValue, Coordinator coordinator) throws MoAccessException
		{
		// Routed through setAttributes, so validation, the FRO set request and change
		// notifications all run for a single label change.
		setAttribute("userLabel",newValue, coordinator);
		return;
		}
	
	public String getUserLabel(Coordinator coordinator) throws MoAccessException {
		return (String) getAttribute("userLabel", coordinator);
	}

	/**
	 * The MO getter method for Attribute ReservedBy HyperArrayState
	 */
	public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException
	{
		// getAttributes converts the stored sequence into this array.
		return (ManagedObject[]) getAttribute("reservedBy", coordinator);
	}

	public int getVid(Coordinator coordinator) throws MoAccessException {
		// The value comes from the FRO parameter, so a FRO reply without vid raises
		// FroRequestFailedException instead of returning.
		return ((Integer) getAttribute("vid", coordinator)).intValue();
	}

	public ManagedObject getPortRef(Coordinator coordinator) throws MoAccessException {
		return (ManagedObject) getAttribute("portRef", coordinator);
	}
	
	public String getType(){
		// Also forms the naming attribute name in getAttributes: "VlanPort" plus "Id", matched
		// case-insensitively.
		return "VlanPort";
	}

	public int getFroId(Coordinator coordinator) throws MoAccessException {
		// Reads the stored value directly, without a FRO request, unlike the other getters.
		data.handleTransaction(coordinator,MoData.READ_ACCESS);
		return ((IntegerAttribute) data.getAttribute(FROID)).getValue(coordinator);
	}
	
	public Object getAttribute(String name,
			Coordinator coordinator) throws MoAccessException,
			NoSuchAttributeException {
		String[] names = { name };
		// Single-name form of getAttributes, so each call still triggers a full FRO read.
		return getAttributes(names,coordinator)[0];
	}
	
	public Object[] getAttributes(String[] names,
			Coordinator coordinator) throws MoAccessException {
			data.handleTransaction(coordinator,MoData.READ_ACCESS);
			GetRequestContextImpl getCtxImpl = new GetRequestContextImpl(names,coordinator); 
			this.addParameterNames(getCtxImpl.getParameterNames());
			// All three FRO attributes are fetched on every call, even when only stored attributes
			// such as userLabel are requested.
			getCtxImpl.readAttributesFromProxy(froProxy, getFroId(coordinator),ATTRIBUTES_TO_REQUEST_FROM_FRO);
			Object[] values = new Object[names.length];
			
			for (int i=0;i<names.length;i++ ){
				
				// Names match case-insensitively, so "vlanportid" returns the naming value and
				// "USERLABEL" returns the label.
				if (names[i].equalsIgnoreCase(this.getType()+"Id")){
						values[i] = super.getNamingAttributeValue();
				} else if (names[i].equalsIgnoreCase("userLabel")){
		 				values[i]= ((StringAttribute) data.getAttribute("userLabel")).getValue(coordinator);
		 		} else if (names[i].equalsIgnoreCase("reservedBy")){
				values[i]= ReservableImpl.retrieveRefArrayFromSequence((SequenceAttribute) data.getAttribute("reservedBy"),coordinator);
		 		} else if (names[i].equalsIgnoreCase ("vid")){
					SignedIntParameter param = (SignedIntParameter)getCtxImpl.getParameter("vid");
					if (param==null){
					throw new FroRequestFailedException("VlanPort","Missing parameter from FRO: vid","getAttributes",-1);
					}
					values[i]=new Integer(param.getValue());
		 		} else if (names[i].equalsIgnoreCase ("portRef")){
					values[i]= ((ReferenceAttribute) data.getAttribute("portRef")).getValue(coordinator);
		 		} else {
					// Names without a branch here, including portRefType and piuFroId even though
					// they are read from the FRO, are handed to the superclass.
					values[i] = super.getAttribute(names[i],coordinator);
					 }
					 // Each value passes through the per-value hook, so a subclass can replace it
					 // before it is returned.
					 values[i] = onGetAttributes(getCtxImpl,names[i],values[i]);
				 }
					 // Called once after all values are filled, not once per name.
					 onGetAttributes(getCtxImpl);
			
			return values;
		}

	/**
	 * No-op hook that receives the parameter names of each read request before the FRO read.
	 */
	public void addParameterNames(ParameterNames paramNames){}
	public void setAttribute(String name,Object value,
			Coordinator coordinator) throws MoAccessException {
		String[] names = { name };
		Object[] values = { value };
		setAttributes(names, values, coordinator);
	}
	
	public void setAttributes(String[] names,Object[] values,
			Coordinator coordinator) throws MoAccessException {
			data.handleTransaction(coordinator,MoData.WRITE_ACCESS);
			SetRequestContextImpl ctx = new SetRequestContextImpl(names, values, coordinator);
		// After the duplicate check, the loop stops at the first bad entry: any name other than
		// userLabel, including vid and portRef, throws NoSuchAttributeException.
		ctx.assertNoDuplicateAttributes("VlanPort");
		for (int i=0;i<names.length;i++){
		Object value = values[i];
			String name = names[i];
			if (name.equalsIgnoreCase("userLabel")){
			if (value instanceof String){
				String attributeValue = (String) value;
				validateUserLabel(attributeValue, ctx);
				((StringAttribute)this.data.getAttribute("userLabel")).setValue(attributeValue);	
			} else {
				// A userLabel given as anything but a String, null included, is rejected here.
				throw new WrongAttributeTypeException("userLabel","VlanPort");}
			} else  {
				throw new NoSuchAttributeException(name, "VlanPort");
			}
		}
		// Order matters: the subclass hook sees the full context before the FRO set request is
		// sent, and notifications go out only after that request.
		this.onSetAttributes(ctx);
		ctx.sendSetRequest(froProxy,this.getFroId(coordinator));
		ctx.sendAvcNotifications(this);
		return;
		}
	
	protected  void validateUserLabel(String attributeValue,SetRequestContext ctx)  throws MoAccessException{
		// Length limits are checked by MoGenUtil against the shared USER_LABEL bounds; an
		// out-of-range label stops creation or the set.
		se.elnolia.cello.mao.MoGenUtil.checkStringWithLength(attributeValue,"userLabel",USER_LABEL_MAX_LENGTH,USER_LABEL_MIN_LENGTH,"VlanPort");
	}
	protected  void validateVid(int attributeValue,SetRequestContext ctx) throws MoAccessException {
		// Accepts values from VID_MIN to VID_MAX; subclasses may call this and then add their own
		// rules.
		se.elnolia.cello.mao.MoGenUtil.checkIntegerAttribute("vid",attributeValue,VID_MIN,VID_MAX,"VlanPort");
	}
	protected  void validatePortRef(ManagedObject attributeValue,SetRequestContext ctx) throws MoAccessException {
		// A null port reference is reported as out of range rather than as missing.
		if (attributeValue==null){
			throw new ValueOutOfRangeException("portRef","VlanPort");
		}
	}
}

/*
 * Implements a Vlan managed object whose vid and vlanType live in a remote FRO reached through a
 * FroProxy. userLabel, the reservedBy list and the FRO id are kept as persistent attributes in
 * local MoData. The creating constructor validates the attribute list, builds the MoData, sends
 * one create request to the FRO and stores the returned id. The recovery constructor rebuilds from
 * stored MoData without contacting the FRO. Reads and writes route each attribute name either to
 * MoData or to the FRO, and the empty protected on* methods and the validate* methods are hooks a
 * subclass can override.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.EnumVlanType;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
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
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public abstract class VlanMoGen extends CelloMao implements VlanMo, Reservable {

	/**
	 * Fetched from the FRO on every read, whatever the caller asked for; if a requested one is
	 * missing from the reply, getAttributes throws FroRequestFailedException.
	 */
	protected String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = new String[]{"vid","vlanType"};
	/**
	 * Whitelist for the creation attribute list: assertAllowedAttributes in the creating
	 * constructor rejects any other name, so reservedBy cannot be given at creation.
	 */
	protected String[] NON_READONLY_MOM_ATTRIBUTES = new String[]{"userLabel","vid","VlanId","vlanType"};

	// MAO Implementation specific
	protected FroProxy froProxy = null;
	/**
	 * Local persistent store for userLabel, reservedBy and the FRO id; the first constructor
	 * creates it and the recovery constructor receives it.
	 */
	protected MoData data;

	/**
	 * Key of the persistent IntegerAttribute holding the id the FRO returned at creation; every
	 * FRO read, set and delete addresses the object by it.
	 */
	protected static final String FROID = "vlanFroId";
	/**
	 * Stamped on new MoData and required again by the recovery constructor through
	 * MoDataRecoveryHelper.
	 */
	protected static final int MO_DATA_REVISION_LATEST = 7000;


	/**
	 * Called once during creation after all attributes are validated and queued but before the FRO
	 * create request, so an exception here stops the FRO object from being made.
	 */
	protected void onCreate(SetRequestContext context) throws MoAccessException {
	}

	/**
	 * Runs after every requested value is checked and queued in setAttributes, and before the
	 * single FRO set request is sent.
	 */
	protected void onSetAttributes(SetRequestContext context) throws MoAccessException {
	}

	protected void onGetAttributes(GetRequestContext context) throws MoAccessException {
	}

	/**
	 * Whatever this returns replaces that attribute's value in the result array; the default
	 * passes it through unchanged.
	 */
	protected Object onGetAttributes(GetRequestContext context, String attributeName, Object value) throws MoAccessException {
		return value;
	}

	/**
	 * Called at the start of delete, after the write access is taken and before the reservedBy
	 * check and the FRO delete.
	 */
	protected void onDelete(Coordinator coord) throws MoAccessException {
	}

	/**
	 * Throws unless the name is present with a non-null value, so a name given with a null value
	 * counts as missing.
	 */
	private void checkMandatoryAttribute(String attr, AttrList init) throws AttrMissingAtCreateException, MoNotFoundException, NotHandledAttributeTypeException {
		int index = init.indexOf(attr);
		if (index >= 0) {
			if (init.getValue(index) != null)
				return;
		}
		throw new AttrMissingAtCreateException(attr, "Vlan");
	}

	/**
	 * Only vid is mandatory; userLabel and vlanType fall back to defaults in the constructor.
	 */
	private void checkMandatoryAttrs(AttrList init) throws AttrMissingAtCreateException, MoNotFoundException, NotHandledAttributeTypeException {
		checkMandatoryAttribute("vid", init);
	}




	// Does the mo creation both in FRO and locally
	protected VlanMoGen(Coordinator coord, ManagedObject parent, String mit, FroProxy froProxy,
			InitialMaoContext context, AttrList attrList) throws MoAccessException {
		super(parent, "Vlan", mit, coord, context);

		this.froProxy = froProxy;

		//check mandatory attributes set
		checkMandatoryAttrs(attrList);


		//Check that no duplicates exist in attrList
		SetRequestContextImpl setContext = new SetRequestContextImpl(attrList, coord);
		// Duplicate and whitelist checks run before the MoData is created.
		setContext.assertNoDuplicateAttributes("Vlan");
		setContext.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES, "Vlan");


		// The two attributes registered here, plus FROID registered after the create request, are
		// exactly what the recovery constructor asserts later.
		this.data = context.createMoData(getLocalDistinguishedName(), "Vlan", true, coord);
		this.data.registerPersistentAttr(new SequenceAttribute("reservedBy", false));
		this.data.registerPersistentAttr(new StringAttribute("userLabel", true));
		this.data.setRevision(MO_DATA_REVISION_LATEST);

		// The MoData must be joined to the transaction for writing before userLabel is stored into
		// it.
		this.data.handleTransaction(coord, MoData.WRITE_ACCESS);

		//Set the attributes in PM belonging to this VlanMo
		//Send a set request to the FRO of the PM-attributes

		//userLabel
		String userLabel = (String)MoGenUtil.checkAndGetAttributeType("userLabel", attrList, String.class, "Vlan");
		if (userLabel == null) {
			// An absent userLabel becomes the empty string, which must still pass
			// validateUserLabel's length bounds.
			userLabel = ""; // default value
		}
		validateUserLabel(userLabel, setContext);
		((StringAttribute)this.data.getAttribute("userLabel")).setValue(userLabel);

		//vid
		int vid = ((Integer)MoGenUtil.checkAndGetAttributeType("vid", attrList, Integer.class, "Vlan")).intValue();
		// The context carries the whole creation request, so an overriding validateVid can inspect
		// other requested attributes such as vlanType.
		validateVid(vid, setContext);
		// Only queued here; nothing reaches the FRO until sendCreateRequest.
		setContext.addParameter(froProxy, new SignedIntParameter("vid", vid));

		//vlanType
		Integer requestedVlanType = (Integer)MoGenUtil.checkAndGetAttributeType("vlanType", attrList, Integer.class, "Vlan");
		// An absent vlanType becomes VLAN_TYPE_DEFAULT, which is still validated and sent to the
		// FRO explicitly.
		int vlanType = VLAN_TYPE_DEFAULT;
		if (requestedVlanType != null) {
			vlanType = requestedVlanType.intValue();
		}
		validateVlanType(vlanType, setContext);
		setContext.addParameter(froProxy, new SignedIntParameter("vlanType", vlanType));
		onCreate(setContext);



		// One create request carries every queued parameter, including any added by onCreate.
		SetRequestContext setResponse = setContext.sendCreateRequest(froProxy);
		int froId = setResponse.getFroId();

		// Registered only after the create request returns, so if the request throws, the MoData
		// never gets a FROID entry.
		this.data.registerPersistentAttr(new IntegerAttribute(FROID, false, froId));
	}


	// Does the mo creation locally
	public VlanMoGen(MoData data, InitialMaoContext mc, FroProxy froProxy) throws MoNameAlreadyTakenException {
		// Recovery path: no FRO request is sent, and the object is rebuilt from MoData that is
		// already stored.
		super(data.getLocalDistinguishedName(), mc);
		this.froProxy = froProxy;
		this.data = data;

		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
		// vid and vlanType are not stored locally, so only the revision and the three local
		// attributes are asserted.
		helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		helper.assertAttribute(FROID);
		helper.assertAttribute("reservedBy");
		helper.assertAttribute("userLabel");
	}



	public void delete(Coordinator coord) throws MoAccessException {
		data.handleTransaction(coord, MoData.WRITE_ACCESS);
		onDelete(coord);

		// reservedBy should be empty
		ManagedObject[] refs = (ManagedObject[]) getAttribute("reservedBy", coord);
		// A Vlan still reserved by any MO cannot be deleted; the exception comes before the FRO
		// delete, so the FRO object stays.
		if (refs.length>0) {
			throw new MoReservedNotDeletableException("Vlan");
		}

		// The FRO object is removed first, then the framework registration, and finally the local
		// MoData.
		froProxy.delete(coord, getFroId(coord), null);

		super.delete(coord);
		data.delete(coord);
	}

	public void reserve(ManagedObject user, Coordinator coord) throws MoAccessException {
		ReservableImpl.reserve(user, coord, data, "reservedBy");
	}
	public void release(ManagedObject user, Coordinator coord) throws MoAccessException {
		ReservableImpl.release(user, coord, data, "reservedBy");
	}
	public ManagedObject[] getReservedBy(Coordinator coord) throws MoAccessException {
		return (ManagedObject[]) getAttribute("reservedBy", coord);
	}


	// Gets and sets the attribute userLabel of an instance of this class
	public void setUserLabel(String newUserLabel, Coordinator coord) throws MoAccessException  {
		setAttribute("userLabel", newUserLabel, coord);
	}
	public String getUserLabel(Coordinator coord) throws MoAccessException {
		return (String) getAttribute("userLabel", coord);
	}


	// Gets and sets the attribute vid of an instance of this class
	public void setVid(int newVid, Coordinator coord) throws MoAccessException  {
		// Boxed so it goes through setAttributes, which checks the type, validates the range and
		// queues an AVC notification.
		setAttribute("vid", new Integer(newVid), coord);
	}
	public int getVid(Coordinator coord) throws MoAccessException {
		return ((Integer) getAttribute("vid", coord)).intValue();
	}


	// Gets the attribute vlanType of an instance of this class
	public int getVlanType(Coordinator coord) throws MoAccessException {
		// No setter exists: setAttributes rejects vlanType with NoSuchAttributeException, so it is
		// fixed at creation.
		return ((Integer) getAttribute("vlanType", coord)).intValue();
	}

	public String getType() {
		return "Vlan";
	}

	public int getFroId(Coordinator coord) throws MoAccessException {
		data.handleTransaction(coord, MoData.READ_ACCESS);
		return ((IntegerAttribute)data.getAttribute(FROID)).getValue(coord);
	}


	// data from FRO, data from MOM, attributes from parent
	public Object getAttribute(String attributeName, Coordinator coord) throws MoAccessException, NoSuchAttributeException  {
		// Even a single-name read goes through getAttributes and so still queries the FRO.
		return getAttributes(new String[]{attributeName}, coord)[0];
	}

	public Object[] getAttributes(String[] attributes, Coordinator coord) throws MoAccessException {
		data.handleTransaction(coord, MoData.READ_ACCESS);

		final GetRequestContextImpl context = new GetRequestContextImpl(attributes, coord);
		// Lets a subclass add FRO parameter names before the read; the default adds none.
		addParameterNames(context.getParameterNames());
		// One FRO round trip per call fetches vid and vlanType, even when only userLabel was asked
		// for.
		context.readAttributesFromProxy(froProxy, getFroId(coord), ATTRIBUTES_TO_REQUEST_FROM_FRO);


		// Results follow input order and names match case-insensitively; for example,
		// {"VID","userlabel"} gives [vid from the FRO as an Integer, the local userLabel string].
		Object[] ret = new Object[attributes.length];
		for (int i=0; i<attributes.length; i++) {
			if (attributes[i].equalsIgnoreCase("reservedBy")) {
				ret[i] = ReservableImpl.retrieveRefArrayFromSequence((SequenceAttribute) data.getAttribute("reservedBy"), coord);
			} else if (attributes[i].equalsIgnoreCase("userLabel")) {
				ret[i] = ((StringAttribute) data.getAttribute("userLabel")).getValue(coord);
			} else if (attributes[i].equalsIgnoreCase("vid")) {
				SignedIntParameter param = (SignedIntParameter)context.getParameter("vid");
				if (param == null) {
					throw new FroRequestFailedException("Vlan", "Missing parameter from FRO: vid", "getAttributes", -1);
				}
				ret[i] = new Integer(param.getValue());
			} else if (attributes[i].equalsIgnoreCase(getType() + "Id")) {
				ret[i] = super.getNamingAttributeValue();
			} else if (attributes[i].equalsIgnoreCase("vlanType")) {
				SignedIntParameter param = (SignedIntParameter)context.getParameter("vlanType");
				if (param == null) {
					throw new FroRequestFailedException("Vlan", "Missing parameter from FRO: vlanType", "getAttributes", -1);
				}
				ret[i] = new Integer(param.getValue());
			} else {
				// Any other name is handed to CelloMao's getAttribute.
				ret[i] = super.getAttribute(attributes[i], coord);
			} // else
			ret[i] = onGetAttributes(context, attributes[i], ret[i]);
		} // for
		// The whole-request hook gets only the context, so it cannot change the returned array.
		onGetAttributes(context);
		return ret;
	}

	public void addParameterNames(ParameterNames pn) {
	}


	public void setAttribute(String attributeName, Object value, Coordinator coord) throws MoAccessException  {
		setAttributes(new String[]{attributeName}, new Object[]{value}, coord);
	}

	public void setAttributes(String[] attributeNames, Object[] values, Coordinator coord) throws MoAccessException  {
		data.handleTransaction(coord, MoData.WRITE_ACCESS);

		// Will check validity of arguments
		final SetRequestContextImpl context = new SetRequestContextImpl(attributeNames, values, coord);

		// A name repeated within one request is rejected before any value is applied.
		context.assertNoDuplicateAttributes("Vlan");

		for (int i=0; i<attributeNames.length; i++) {
			String attrName = attributeNames[i];
			Object attrValue = values[i];

			if (attrName.equalsIgnoreCase("userLabel")) {
				if ((attrValue instanceof String)) {
					String newAttrValue = (String)attrValue;
					// Validated and then stored straight into the local MoData within the
					// transaction; it is not sent to the FRO and raises no AVC notification.
					validateUserLabel(newAttrValue, context);
					((StringAttribute) data.getAttribute("userLabel")).setValue(newAttrValue);

				} else {
					throw new WrongAttributeTypeException("userLabel", "Vlan");
				}

			} else if (attrName.equalsIgnoreCase("vid")) {
				if ((attrValue instanceof Integer)) {
					int newAttrValue = ((Integer)attrValue).intValue();
					validateVid(newAttrValue, context);
					// Queued both for the FRO and for an AVC notification; both go out only after
					// the loop.
					context.addParameter(froProxy, new SignedIntParameter("vid", newAttrValue));
					context.addAvcNotification(attrName, attrValue);
				} else {
					throw new WrongAttributeTypeException("vid", "Vlan");
				}

			} else {
				// Only userLabel and vid are writable here; vlanType, reservedBy, VlanId and
				// unknown names all end up in this branch.
				throw new NoSuchAttributeException(attrName, "Vlan");
			}
		}

		onSetAttributes(context);

		// One FRO set request carries all queued parameters; if it throws, sendAvcNotifications is
		// never reached.
		context.sendSetRequest(froProxy, getFroId(coord));

		context.sendAvcNotifications(this);
	}


	// Validation methods for create and set
	protected void validateUserLabel(String value, SetRequestContext context) throws MoAccessException {
		// The context is unused here but is passed on so overrides can inspect the request.
		MoGenUtil.checkStringWithLength(value, "userLabel", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH, "Vlan");
	}

	protected void validateVid(int value, SetRequestContext context) throws MoAccessException {
		MoGenUtil.checkIntegerAttribute("vid", value, VID_MIN,VID_MAX, "Vlan");
	}

	protected void validateVlanType(int value, SetRequestContext context) throws MoAccessException {
		// The value must be one of EnumVlanType.VALUES_ARRAY.
		MoGenUtil.checkEnumAttribute("vlanType", value, EnumVlanType.VALUES_ARRAY, "Vlan");
	}


}

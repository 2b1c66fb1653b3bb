/*
 * Base managed object for a link aggregation group of type "Lag". It keeps userLabel, reservedBy,
 * ethernetPortRef and, once created, the FRO id in persistent MoData, and hands every other
 * writable attribute to a FRO through froProxy. One constructor creates a new Lag: it validates
 * the attribute list, stores the local values, reserves the referenced ports, sends a create
 * request and registers for notifications. The other constructor rebuilds the object from stored
 * MoData without contacting the FRO. Reads, writes, deletes and FRO indications all run inside a
 * coordinator's transaction on data, and subclasses join in through the empty on* hooks and the
 * abstract fetchMasterPort.
 */
package se.elnolia.cello.extethswitch;

import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.extethswitch.mom.EnumLacpMode;
import se.elnolia.cello.extethswitch.mom.EnumLinkSelection;
import se.elnolia.cello.extethswitch.mom.EnumLinkSelectionMethod2;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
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
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.MoRemovedException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotHandledAttributeTypeException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Other managed objects can reserve a Lag; their references go into the reservedBy sequence, and
 * delete throws MoReservedNotDeletableException while that sequence is not empty.
 */
public abstract class LagMoGen extends CelloMao implements LagMo, Reservable {

	/**
	 * These are the only attribute names a create request may carry, because the constructor
	 * passes this list to assertAllowedAttributes. The list also includes the naming attribute
	 * LagId.
	 */
	protected String[] NON_READONLY_MOM_ATTRIBUTES = { "lacpMode", "userLabel",
			"LagId", "requiredNumberOfLinks", "ethernetPortRef",
			"linkSelection", "linkSelectionMethod" };

	/**
	 * Proxy used to send the create, read, set and delete requests for this Lag's FRO.
	 */
	protected FroProxy froProxy = null;
	/**
	 * Persistent store for the attributes kept on the MO side: userLabel, reservedBy,
	 * ethernetPortRef, and froId once the FRO has been created.
	 */
	protected MoData data;
	/**
	 * Maps the parameter tags in FRO indications to names; parameterChanged uses it to decode an
	 * indication into a name-to-parameter map.
	 */
	protected static final TagNameDictionary DICTIONARY = TagNameDictionaries
			.create(new exs_lag_mi());
	/**
	 * Registered for this Lag's FRO id when the object is created or recovered, and deregistered
	 * on delete.
	 */
	protected MaoFroIndicationHandler indHandler;

	/**
	 * Name of the integer attribute in data that holds the FRO id; getFroId reads it on every FRO
	 * request.
	 */
	protected static final String FROID = "froId";
	/**
	 * Revision written into newly created MoData; the recovery constructor checks stored data
	 * against this same value.
	 */
	protected static final int MO_DATA_REVISION_LATEST = 13000;

	/** Checks for presense of all the mandatory attributes */
	private void checkMandatoryAttrs(AttrList attrList)
			throws AttrMissingAtCreateException, MoNotFoundException,
			NotHandledAttributeTypeException {
		// lacpMode is the only attribute that must be supplied at create; the constructor gives
		// every other attribute a default when it is missing.
		checkMandatoryAttribute("lacpMode", attrList);
	}

	/**
	 * Checks for presense of <code> mandatoryAttrName </code> in
	 * <code> attrList </code>
	 */
	private void checkMandatoryAttribute(String mandatoryAttrName,
			AttrList attrList) throws AttrMissingAtCreateException,
			MoNotFoundException, NotHandledAttributeTypeException {
		// An attribute counts as missing if its name is absent from the list or if it is present
		// with a null value.
		int index = attrList.indexOf(mandatoryAttrName);
		if (index < 0 || attrList.getValue(index) == null) {
			throw new AttrMissingAtCreateException(mandatoryAttrName, "Lag");
		}
	}

	/**
	 * Creates a new Lag. The order of steps is: validate the names, set up data, validate and
	 * convert each attribute, run onCreate, reserve the ports, send the FRO create request, then
	 * store the returned FRO id. A validation failure therefore throws before any port is reserved
	 * or any FRO exists.
	 */
	protected LagMoGen(Coordinator coordinator, ManagedObject inParentMO,
			String localDistName, FroProxy froProxy,
			InitialMaoContext maoContext, AttrList attrList,
			MaoFroIndicationHandler indHandler) throws MoAccessException {

		super(inParentMO, "Lag", localDistName, coordinator, maoContext);

		this.froProxy = froProxy;
		this.indHandler = indHandler;

		// Runs before MoData is created, so a create without lacpMode fails before any state is
		// set up.
		checkMandatoryAttrs(attrList);

		SetRequestContextImpl requestContext = new SetRequestContextImpl(
				attrList, coordinator);
		// Duplicate or disallowed names are rejected before any value is converted.
		requestContext.assertNoDuplicateAttributes("Lag");
		requestContext.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES,
				"Lag");

		// Registers the persistent attributes before they are used; froId is registered only after
		// the create request succeeds.
		data = maoContext.createMoData(getLocalDistinguishedName(), "Lag",
				true, coordinator);
		data.registerPersistentAttr(new StringAttribute("userLabel", true));
		data.registerPersistentAttr(new SequenceAttribute("reservedBy", true));

		data.registerPersistentAttr(new SequenceAttribute("ethernetPortRef",
				true));
		data.setRevision(MO_DATA_REVISION_LATEST);
		// Joins the coordinator's transaction with write access, so the values stored below belong
		// to that transaction.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		/* Implementation of lacpMode */
		Integer attrValue_lacpMode = (Integer) MoGenUtil.checkAndGetAttributeType(
				"lacpMode", attrList, Integer.class,
				"Lag");
		// The unboxing depends on checkMandatoryAttrs having already rejected a missing or null
		// lacpMode.
		int attrValue1_lacpMode = attrValue_lacpMode.intValue();
		validateLacpMode(attrValue1_lacpMode, requestContext);
		// lacpMode is not stored in data; it exists only as a parameter of the FRO create request
		// and is read back from the FRO later.
		requestContext.addParameter(this.froProxy, new SignedIntParameter(
				"lacpMode", attrValue1_lacpMode));
		/* Implementation of userLabel */
		String attrValue_userLabel = (String) MoGenUtil.checkAndGetAttributeType(
				"userLabel", attrList, String.class,
				"Lag");
		// A missing userLabel becomes the empty string, so validateUserLabel checks "" against
		// USER_LABEL_MIN_LENGTH.
		if (attrValue_userLabel == null) {
			attrValue_userLabel = "";
		}
		String attrValue1_userLabel = attrValue_userLabel;
		// userLabel is kept only in data and is never sent to the FRO.
		validateUserLabel(attrValue1_userLabel, requestContext);
		((StringAttribute) data.getAttribute("userLabel"))
				.setValue(attrValue1_userLabel);
		/* Implementation of requiredNumberOfLinks */
		Integer attrValue_requiredNumberOfLinks = (Integer) MoGenUtil
				.checkAndGetAttributeType("requiredNumberOfLinks", attrList, Integer.class,
						"Lag");
		// Falls back to REQUIRED_NUMBER_OF_LINKS_DEFAULT when the attribute is absent; the else
		// branch repeats the same assignment.
		int attrValue1_requiredNumberOfLinks = REQUIRED_NUMBER_OF_LINKS_DEFAULT;
		if (attrValue_requiredNumberOfLinks != null) {
			attrValue1_requiredNumberOfLinks = attrValue_requiredNumberOfLinks
					.intValue();
		} else {
			attrValue1_requiredNumberOfLinks = REQUIRED_NUMBER_OF_LINKS_DEFAULT;
		}
		validateRequiredNumberOfLinks(attrValue1_requiredNumberOfLinks,
				requestContext);
		requestContext.addParameter(this.froProxy, new SignedIntParameter(
				"requiredNumberOfLinks", attrValue1_requiredNumberOfLinks));
		/* Implementation of ethernetPortRef */
		ManagedObject[] attrValue_ethernetPortRef = (ManagedObject[]) MoGenUtil
				.checkAndGetAttributeType("ethernetPortRef", attrList,
						ManagedObject[].class,
						"Lag");
		// A missing port list becomes ETHERNET_PORT_REF_DEFAULT before validation.
		if (attrValue_ethernetPortRef == null) {
			attrValue_ethernetPortRef = ETHERNET_PORT_REF_DEFAULT;
		}
		ManagedObject[] attrValue1_ethernetPortRef = attrValue_ethernetPortRef;
		validateEthernetPortRef(attrValue1_ethernetPortRef, requestContext);
		// The port list is recorded twice: as an array of FRO ids sent to the FRO, and as
		// references persisted in data. For example, two ports with FRO ids 4 and 7 give an array
		// parameter with two ethernetPortRef_member entries, 4 then 7.
		ArrayParameter arrayParam = new ArrayParameter("ethernetPortRef");
		ReferenceAttribute referenceAttr = null;
		int froId = -1;
		for (int memberIdx = 0; memberIdx < attrValue1_ethernetPortRef.length; memberIdx++) {
			// Each port must implement FroInfo for this cast; validateEthernetPortRef has already
			// checked the elements against the EthernetPort type.
			froId = ((FroInfo) attrValue1_ethernetPortRef[memberIdx])
					.getFroId(coordinator);
			arrayParam.add(new SignedIntParameter("ethernetPortRef_member",
					froId));
		}
		requestContext.addParameter(this.froProxy, arrayParam);
		SequenceAttribute seqAttr_ethernetPortRef = (SequenceAttribute) data
				.getAttribute("ethernetPortRef");
		// Builds one persistent ReferenceAttribute per port, in the order the ports were given.
		Attribute[] attrRef = new Attribute[attrValue1_ethernetPortRef.length];
		referenceAttr = null;
		for (int memberIdx = 0; memberIdx < attrValue1_ethernetPortRef.length; memberIdx++) {
			referenceAttr = new ReferenceAttribute("ethernetPortRef", true);
			referenceAttr.setValue(attrValue1_ethernetPortRef[memberIdx]);
			attrRef[memberIdx] = referenceAttr;
		}
		seqAttr_ethernetPortRef.setValue(attrRef);
		/* Implementation of linkSelection */
		Integer attrValue_linkSelection = (Integer) MoGenUtil.checkAndGetAttributeType(
				"linkSelection", attrList, Integer.class,
				"Lag");
		// Defaults to LINK_SELECTION_DEFAULT when absent; the else branch only repeats the initial
		// value.
		int attrValue1_linkSelection = LINK_SELECTION_DEFAULT;
		if (attrValue_linkSelection != null) {
			attrValue1_linkSelection = attrValue_linkSelection.intValue();
		} else {
			attrValue1_linkSelection = LINK_SELECTION_DEFAULT;
		}
		validateLinkSelection(attrValue1_linkSelection, requestContext);
		requestContext.addParameter(this.froProxy, new SignedIntParameter(
				"linkSelection", attrValue1_linkSelection));
		/* Implementation of linkSelectionMethod */
		Integer attrValue_linkSelectionMethod = (Integer) MoGenUtil
				.checkAndGetAttributeType("linkSelectionMethod", attrList, Integer.class,
						"Lag");
		// Defaults to LINK_SELECTION_METHOD_DEFAULT when absent; the else branch only repeats the
		// initial value.
		int attrValue1_linkSelectionMethod = LINK_SELECTION_METHOD_DEFAULT;
		if (attrValue_linkSelectionMethod != null) {
			attrValue1_linkSelectionMethod = attrValue_linkSelectionMethod
					.intValue();
		} else {
			attrValue1_linkSelectionMethod = LINK_SELECTION_METHOD_DEFAULT;
		}
		validateLinkSelectionMethod(attrValue1_linkSelectionMethod,
				requestContext);
		requestContext.addParameter(this.froProxy, new SignedIntParameter(
				"linkSelectionMethod", attrValue1_linkSelectionMethod));
		// Runs after every parameter has been queued but before the ports are reserved and the
		// create request is sent. A subclass can add parameters here, or stop the create by
		// throwing.
		onCreate(requestContext);
		// Reserves each referenced port that is Reservable, so those ports record this Lag in
		// their own reservations.
		for (int i = 0; i < attrValue1_ethernetPortRef.length; ++i) {
			if (attrValue1_ethernetPortRef[i] instanceof Reservable) {
				((Reservable) attrValue1_ethernetPortRef[i]).reserve(this,
						coordinator);
			}
		}

		// froId, which the loops above used for the port ids, is reused here to hold the id the
		// FRO assigns to the new Lag.
		froId = requestContext.sendCreateRequest(this.froProxy).getFroId();
		// after FRO Created successfully, register FRO ID in MO
		data.registerPersistentAttr(new IntegerAttribute(FROID, false, froId));

		// Registering under the new FRO id routes that FRO's indications to parameterChanged.
		indHandler.registerForNotifications(coordinator, this, froId);
	}

	/**
	 * Recovery constructor: it rebuilds the object from already stored MoData and sends no request
	 * to the FRO.
	 */
	public LagMoGen(MoData data, InitialMaoContext maoContext,
			FroProxy froProxy, MaoFroIndicationHandler indHandler)
			throws MoNameAlreadyTakenException {
		super(data.getLocalDistinguishedName(), maoContext);
		this.froProxy = froProxy;
		this.data = data;

		MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(
				this.data, this);
		// Checks the stored revision and the presence of each locally held attribute before any of
		// them is used.
		recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		recoveryHelper.assertAttribute(FROID);
		recoveryHelper.assertAttribute("userLabel");
		recoveryHelper.assertAttribute("reservedBy");

		recoveryHelper.assertAttribute("ethernetPortRef");
		this.indHandler = indHandler;
		// Both the registration and the read of the stored FRO id run with a null coordinator,
		// outside any transaction.
		indHandler.registerForNotifications(null, this,
				((IntegerAttribute) this.data.getAttribute(FROID))
						.getValue(null));
	}

	/**
	 * Hook called once during create, after all parameters are queued and before the FRO create
	 * request; empty by default.
	 */
	protected void onCreate(SetRequestContext context) throws MoAccessException {
	}

	/**
	 * Hook called after every attribute in a set request has been handled and before the FRO set
	 * request is sent; empty by default.
	 */
	protected void onSetAttributes(SetRequestContext context)
			throws MoAccessException {
	}

	/**
	 * Hook called once per getAttributes call, after every value has been produced; empty by
	 * default.
	 */
	protected void onGetAttributes(GetRequestContext context)
			throws MoAccessException {
	}

	/*
	 * Hook that lets a subclass replace the value returned for the named
	 * attribute; by default the value is returned unchanged.
	 */
	protected Object onGetAttributes(GetRequestContext context, String name,
			Object value) throws MoAccessException {
		return value;
	}

	/**
	 * Hook called at the start of delete, after write access is taken and before the ports are
	 * released; empty by default.
	 */
	protected void onDelete(Coordinator coordinator) throws MoAccessException {
	}

	/**
	 * <code> updateParamChangedInd </code> is called for each attribute of a
	 * parameter changed indication. A subclass may implement this method in
	 * case it extends the functionality of this class by adding new attributes
	 * or changing behavior of existing attributes.
	 */
	protected void updateParamChangedInd(Map paramMapper, String attribName,
			SetRequestContext requestCtx) throws MoAccessException {

	}

	/** Delete method */
	public void delete(Coordinator coordinator) throws MoAccessException {
		// Order matters: the hook runs, the ports are released, the reservation check runs, then
		// the FRO, the notification registration, the MO and finally data are removed.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		onDelete(coordinator);

		ManagedObject[] ethernetPortRef = getEthernetPortRef(coordinator);
		for (int i = 0; i < ethernetPortRef.length; ++i) {
			if (ethernetPortRef[i] != null
					&& ethernetPortRef[i] instanceof Reservable) {
				((Reservable) ethernetPortRef[i]).release(this, coordinator);
			}
		}
		// If another MO still holds a reservation on this Lag, delete throws here, before the FRO
		// is deleted.
		ManagedObject[] reservedBy = (ManagedObject[]) getAttribute(
				"reservedBy", coordinator);
		if (reservedBy.length > 0) {
			throw new MoReservedNotDeletableException("Lag");
		}

		// getFroId reads the id from data, so both FRO calls must come before data.delete.
		froProxy.delete(coordinator, getFroId(coordinator), null);
		indHandler.deregisterForNotifications(coordinator, getFroId(coordinator));
		super.delete(coordinator);
		data.delete(coordinator);
	}

	public void reserve(ManagedObject reservedBy, Coordinator coordinator)
			throws MoAccessException {
		// Adds reservedBy to the reservedBy sequence in data through ReservableImpl.
		ReservableImpl.reserve(reservedBy, coordinator, data, "reservedBy");
	}

	public void release(ManagedObject reservedBy, Coordinator coordinator)
			throws MoAccessException {
		// Removes reservedBy from the reservedBy sequence in data through ReservableImpl.
		ReservableImpl.release(reservedBy, coordinator, data, "reservedBy");
	}

	/** availabilityStatus's get method */
	public int getAvailabilityStatus(Coordinator coordinator)
			throws MoAccessException {
		// Like the other getters, this goes through getAttribute and getAttributes, so each call
		// reads the full FRO attribute list from the proxy.
		return ((Integer) getAttribute("availabilityStatus", coordinator))
				.intValue();
	}

	/** lacpMode's get and set methods */
	public void setLacpMode(int lacpMode, Coordinator coordinator)
			throws MoAccessException {
		// Like every setter here, this goes through setAttributes, so it gets the same validation,
		// FRO set request and AVC notification as a batch of one.
		setAttribute("lacpMode", new Integer(lacpMode), coordinator);
	}

	public int getLacpMode(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("lacpMode", coordinator)).intValue();
	}

	/** userLabel's get and set methods */
	public void setUserLabel(String userLabel, Coordinator coordinator)
			throws MoAccessException {
		// Only data is updated; setAttributes sends no FRO parameter and no AVC notification for
		// userLabel.
		setAttribute("userLabel", userLabel, coordinator);
	}

	public String getUserLabel(Coordinator coordinator) throws MoAccessException {
		return (String) getAttribute("userLabel", coordinator);
	}

	/** reservedBy's get method */
	public ManagedObject[] getReservedBy(Coordinator coordinator)
			throws MoAccessException {
		// Returns the references stored in the reservedBy sequence of data.
		return (ManagedObject[]) getAttribute("reservedBy", coordinator);
	}

	/** operationalState's get method */
	public int getOperationalState(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("operationalState", coordinator))
				.intValue();
	}

	/** aggregatedPortSpeed's get method */
	public int getAggregatedPortSpeed(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("aggregatedPortSpeed", coordinator))
				.intValue();
	}

	/** masterPort's get method */
	public ManagedObject getMasterPort(Coordinator coordinator)
			throws MoAccessException {
		// getAttributes resolves the FRO's masterPort parameter through fetchMasterPort.
		return (ManagedObject) getAttribute("masterPort", coordinator);
	}

	/**
	 * Maps the FRO's integer masterPort parameter to a managed object. parameterChanged calls it
	 * with a null coordinator.
	 */
	public abstract ManagedObject fetchMasterPort(
			SignedIntParameter masterPortParam, Coordinator coordinator)
			throws MoAccessException;

	/** requiredNumberOfLinks's get and set methods */
	public void setRequiredNumberOfLinks(int requiredNumberOfLinks,
			Coordinator coordinator) throws MoAccessException {
		setAttribute("requiredNumberOfLinks", new Integer(
				requiredNumberOfLinks), coordinator);
	}

	public int getRequiredNumberOfLinks(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("requiredNumberOfLinks", coordinator))
				.intValue();
	}

	/** ethernetPortRef's get and set methods */
	public void setEthernetPortRef(ManagedObject[] ethernetPortRef,
			Coordinator coordinator) throws MoAccessException {
		// Replacing the list releases every old port and reserves every new one (see
		// updateReservedMos).
		setAttribute("ethernetPortRef", ethernetPortRef, coordinator);
	}

	public ManagedObject[] getEthernetPortRef(Coordinator coordinator)
			throws MoAccessException {
		// An entry can be null when the referenced port has been removed; getAttributes leaves
		// that slot empty.
		return (ManagedObject[]) getAttribute("ethernetPortRef", coordinator);
	}

	/** linkSelection's get and set methods */
	public void setLinkSelection(int linkSelection, Coordinator coordinator)
			throws MoAccessException {
		setAttribute("linkSelection", new Integer(linkSelection), coordinator);
	}

	public int getLinkSelection(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("linkSelection", coordinator)).intValue();
	}

	/** linkSelectionMethod's get and set methods */
	public void setLinkSelectionMethod(int linkSelectionMethod,
			Coordinator coordinator) throws MoAccessException {
		setAttribute("linkSelectionMethod", new Integer(linkSelectionMethod),
				coordinator);
	}

	public int getLinkSelectionMethod(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("linkSelectionMethod", coordinator))
				.intValue();
	}

	/** Get type */
	public String getType() {
		// getAttributes matches the naming attribute as getType() + "Id", that is "LagId".
		return "Lag";
	}

	public int getFroId(Coordinator coordinator) throws MoAccessException {
		// Takes read access before reading froId from data.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return ((IntegerAttribute) data.getAttribute(FROID))
				.getValue(coordinator);
	}

	public Object getAttribute(String name, Coordinator coordinator)
			throws MoAccessException, NoSuchAttributeException {
		// Wraps the name in a one-element request and returns element 0.
		return getAttributes(new String[] { name }, coordinator)[0];
	}

	/**
	 * getAttributes requests all of these names from the FRO on every call, whichever attributes
	 * the caller asked for.
	 */
	protected String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = { "availabilityStatus",
			"lacpMode", "operationalState", "aggregatedPortSpeed",
			"masterPort", "requiredNumberOfLinks", "linkSelection",
			"linkSelectionMethod", "parentFroType", "parentFroId" };

	/** This is generic getAttributes implementation */
	public Object[] getAttributes(String[] attributeNames,
			Coordinator coordinator) throws MoAccessException {
		// Takes read access on data before any local attribute is read.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		GetRequestContextImpl requestContext = new GetRequestContextImpl(
				attributeNames, coordinator);
		SignedIntParameter signedIntParam = null;
		// Lets a subclass add the names of extra parameters to the request before the proxy read.
		addParameterNames(requestContext.getParameterNames());
		// One proxy read fetches every name in ATTRIBUTES_TO_REQUEST_FROM_FRO; the loop below only
		// picks values out of requestContext.
		requestContext.readAttributesFromProxy(this.froProxy,
				getFroId(coordinator), ATTRIBUTES_TO_REQUEST_FROM_FRO);
		Object[] returnObj = new Object[attributeNames.length];
		// Names are matched ignoring case. A FRO-held attribute throws FroRequestFailedException
		// when the reply lacks it, local attributes come from data, and any other name goes to
		// CelloMao.
		for (int i = 0; i < attributeNames.length; ++i) {
			if (attributeNames[i].equalsIgnoreCase("availabilityStatus")) {
				signedIntParam = (SignedIntParameter) requestContext
						.getParameter("availabilityStatus");
				if (signedIntParam == null) {
					throw new FroRequestFailedException("Lag",
							"Missing parameter from FRO: availabilityStatus",
							"getAttributes", -1);
				}
				returnObj[i] = new Integer(signedIntParam.getValue());
			} else if (attributeNames[i].equalsIgnoreCase("lacpMode")) {
				signedIntParam = (SignedIntParameter) requestContext
						.getParameter("lacpMode");
				if (signedIntParam == null) {
					throw new FroRequestFailedException("Lag",
							"Missing parameter from FRO: lacpMode",
							"getAttributes", -1);
				}
				returnObj[i] = new Integer(signedIntParam.getValue());
			} else if (attributeNames[i].equalsIgnoreCase("userLabel")) {
				returnObj[i] = ((StringAttribute) data
						.getAttribute("userLabel")).getValue(coordinator);
			} else if (attributeNames[i].equalsIgnoreCase(getType() + "Id")) {
				// The naming attribute comes from CelloMao, not from the FRO or data.
				returnObj[i] = super.getNamingAttributeValue();
			} else if (attributeNames[i].equalsIgnoreCase("reservedBy")) {

				// Turns the stored reservedBy sequence back into an array of managed objects.
				returnObj[i] = ReservableImpl
						.retrieveRefArrayFromSequence(
								(SequenceAttribute) data
										.getAttribute("reservedBy"),
								coordinator);
			} else if (attributeNames[i].equalsIgnoreCase("operationalState")) {
				signedIntParam = (SignedIntParameter) requestContext
						.getParameter("operationalState");
				if (signedIntParam == null) {
					throw new FroRequestFailedException("Lag",
							"Missing parameter from FRO: operationalState",
							"getAttributes", -1);
				}
				returnObj[i] = new Integer(signedIntParam.getValue());
			} else if (attributeNames[i]
					.equalsIgnoreCase("aggregatedPortSpeed")) {
				signedIntParam = (SignedIntParameter) requestContext
						.getParameter("aggregatedPortSpeed");
				if (signedIntParam == null) {
					throw new FroRequestFailedException("Lag",
							"Missing parameter from FRO: aggregatedPortSpeed",
							"getAttributes", -1);
				}
				returnObj[i] = new Integer(signedIntParam.getValue());
			} else if (attributeNames[i].equalsIgnoreCase("masterPort")) {
				signedIntParam = (SignedIntParameter) requestContext
						.getParameter("masterPort");
				if (signedIntParam == null) {
					throw new FroRequestFailedException("Lag",
							"Missing parameter from FRO: masterPort",
							"getAttributes", -1);
				}
				returnObj[i] = fetchMasterPort(signedIntParam, coordinator);
			} else if (attributeNames[i].equalsIgnoreCase("requiredNumberOfLinks")) {
				signedIntParam = (SignedIntParameter) requestContext
						.getParameter("requiredNumberOfLinks");
				if (signedIntParam == null) {
					throw new FroRequestFailedException("Lag",
							"Missing parameter from FRO: requiredNumberOfLinks",
							"getAttributes", -1);
				}
				returnObj[i] = new Integer(signedIntParam.getValue());
			} else if (attributeNames[i].equalsIgnoreCase("ethernetPortRef")) {
				// Each stored reference is resolved in turn; one whose MO has been removed leaves
				// null at that index. For example, three ports where the second was removed give
				// [p0, null, p2].
				SequenceAttribute seqAttrValue = (SequenceAttribute) data
						.getAttribute("ethernetPortRef");
				Attribute[] portRefAttrs = seqAttrValue
						.getValue(coordinator);
				ManagedObject[] returnMos = new ManagedObject[portRefAttrs.length];
				ReferenceAttribute referenceAttr = null;
				for (int j = 0; j < portRefAttrs.length; j++) {
					referenceAttr = (ReferenceAttribute) portRefAttrs[j];
					try {
						returnMos[j] = referenceAttr
								.getValue(coordinator);
					} catch (MoRemovedException e) {
						// Intentionally Eaten
					}
				}
				returnObj[i] = returnMos;
			} else if (attributeNames[i].equalsIgnoreCase("linkSelection")) {
				signedIntParam = (SignedIntParameter) requestContext
						.getParameter("linkSelection");
				if (signedIntParam == null) {
					throw new FroRequestFailedException("Lag",
							"Missing parameter from FRO: linkSelection",
							"getAttributes", -1);
				}
				returnObj[i] = new Integer(signedIntParam.getValue());
			} else if (attributeNames[i]
					.equalsIgnoreCase("linkSelectionMethod")) {
				signedIntParam = (SignedIntParameter) requestContext
						.getParameter("linkSelectionMethod");
				if (signedIntParam == null) {
					throw new FroRequestFailedException("Lag",
							"Missing parameter from FRO: linkSelectionMethod",
							"getAttributes", -1);
				}
				returnObj[i] = new Integer(signedIntParam.getValue());
			} else {
				// Names not handled above, including parentFroType and parentFroId, are resolved
				// by CelloMao.
				returnObj[i] = super.getAttribute(attributeNames[i],
						coordinator);
			}
			// Per-attribute hook: a subclass may replace the value just produced.
			returnObj[i] = onGetAttributes(requestContext, attributeNames[i],
					returnObj[i]);
		}
		// Called once, after every requested value has passed the per-attribute hook.
		onGetAttributes(requestContext);

		return returnObj;
	}

	public void addParameterNames(ParameterNames names) {
		/*
		 * Does nothing by default; a subclass may override this method to add
		 * parameter names.
		 */
	}

	/** Generic setAttribute implementation */
	public void setAttribute(String attributeName, Object attributeValue,
			Coordinator coordinator) throws MoAccessException {
		// Wraps the single name and value in one-element arrays for setAttributes.
		setAttributes(new String[] { attributeName },
				new Object[] { attributeValue }, coordinator);
	}

	/** Generic setAttributes implementation */
	public void setAttributes(String[] attributeNames, Object[] attributeValues,
			Coordinator coordinator) throws MoAccessException {

		// Takes write access, so the local writes and port reservations belong to the
		// coordinator's transaction.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		SetRequestContextImpl requestCtx = new SetRequestContextImpl(
				attributeNames, attributeValues, coordinator);

		int attrValue;
		String strAttrValue;
		String attributeName;
		Object attributeValue;
		ReferenceAttribute referenceAttr = null;

		// Duplicate names are rejected before any attribute is processed.
		requestCtx.assertNoDuplicateAttributes("Lag");
		// Each value is type-checked and validated, and FRO-held values are queued as parameters
		// with an AVC notification. Nothing reaches the FRO until the loop has finished, so an
		// exception for any name prevents sendSetRequest.
		for (int i = 0; i < attributeNames.length; i++) {
			attributeName = attributeNames[i];
			attributeValue = attributeValues[i];
			if (attributeName.equalsIgnoreCase("lacpMode")) {
				if (!(attributeValue instanceof Integer)) {
					throw new WrongAttributeTypeException("lacpMode", "Lag");
				}
				attrValue = ((Integer) attributeValue).intValue();
				validateLacpMode(attrValue, requestCtx);
				requestCtx.addParameter(this.froProxy, new SignedIntParameter(
						"lacpMode", attrValue));
				// The notification carries the caller's Integer object and is sent only after the
				// FRO set request.
				requestCtx.addAvcNotification(attributeName, attributeValue);
			} else if (attributeName.equalsIgnoreCase("userLabel")) {
				if (!(attributeValue instanceof String)) {
					throw new WrongAttributeTypeException("userLabel", "Lag");
				}
				strAttrValue = (String) attributeValue;
				validateUserLabel(strAttrValue, requestCtx);
				((StringAttribute) data.getAttribute("userLabel"))
						.setValue(strAttrValue);
				// Skips the FRO parameter and the AVC notification: userLabel lives only in data.
				continue;
			} else if (attributeName.equalsIgnoreCase("requiredNumberOfLinks")) {
				if (!(attributeValue instanceof Integer)) {
					throw new WrongAttributeTypeException(
							"requiredNumberOfLinks", "Lag");
				}
				attrValue = ((Integer) attributeValue).intValue();
				validateRequiredNumberOfLinks(attrValue, requestCtx);
				requestCtx.addParameter(this.froProxy, new SignedIntParameter(
						"requiredNumberOfLinks", attrValue));
				requestCtx.addAvcNotification(attributeName, attributeValue);
			} else if (attributeName.equalsIgnoreCase("ethernetPortRef")) {
				if (!(attributeValue instanceof ManagedObject[])) {
					throw new WrongAttributeTypeException("ethernetPortRef",
							"Lag");
				}
				ManagedObject[] managedObjectArr_attrValue = (ManagedObject[]) attributeValue;
				validateEthernetPortRef(managedObjectArr_attrValue, requestCtx);
				// The current ports are read before data is overwritten, so updateReservedMos can
				// release them and reserve the new ones.
				ManagedObject[] ethernetPortRef = getEthernetPortRef(coordinator);
				updateReservedMos(ethernetPortRef, managedObjectArr_attrValue,
						coordinator, attributeName);
				SequenceAttribute seqAttr = (SequenceAttribute) data
						.getAttribute("ethernetPortRef");
				Attribute[] attr = new Attribute[managedObjectArr_attrValue.length];
				referenceAttr = null;
				for (int j = 0; j < managedObjectArr_attrValue.length; j++) {
					referenceAttr = new ReferenceAttribute("ethernetPortRef",
							true);
					referenceAttr.setValue(managedObjectArr_attrValue[j]);
					attr[j] = referenceAttr;
				}
				seqAttr.setValue(attr);
				// As in create, the FRO receives the ports as an array of their FRO ids, in the
				// given order.
				ArrayParameter arrayParam = new ArrayParameter(
						"ethernetPortRef");
				referenceAttr = null;
				int froId = -1;
				for (int memberIdx = 0; memberIdx < managedObjectArr_attrValue.length; memberIdx++) {
					froId = ((FroInfo) managedObjectArr_attrValue[memberIdx])
							.getFroId(coordinator);
					arrayParam.add(new SignedIntParameter(
							"ethernetPortRef_member", froId));
				}

				requestCtx.addParameter(this.froProxy, arrayParam);

				requestCtx.addAvcNotification(attributeName, attributeValue);
			} else if (attributeName.equalsIgnoreCase("linkSelection")) {
				if (!(attributeValue instanceof Integer)) {
					throw new WrongAttributeTypeException("linkSelection",
							"Lag");
				}
				attrValue = ((Integer) attributeValue).intValue();
				validateLinkSelection(attrValue, requestCtx);
				requestCtx.addParameter(this.froProxy, new SignedIntParameter(
						"linkSelection", attrValue));
				requestCtx.addAvcNotification(attributeName, attributeValue);
			} else if (attributeName.equalsIgnoreCase("linkSelectionMethod")) {
				if (!(attributeValue instanceof Integer)) {
					throw new WrongAttributeTypeException("linkSelectionMethod",
							"Lag");
				}
				attrValue = ((Integer) attributeValue).intValue();
				validateLinkSelectionMethod(attrValue, requestCtx);
				requestCtx.addParameter(this.froProxy, new SignedIntParameter(
						"linkSelectionMethod", attrValue));
				requestCtx.addAvcNotification(attributeName, attributeValue);
			} else {
				// Any other name is rejected, including the read-only ones such as
				// operationalState and masterPort.
				throw new NoSuchAttributeException(attributeName, "Lag");
			}
		}
		// The hook sees every queued parameter and can still throw before the FRO is contacted.
		onSetAttributes(requestCtx);
		// All queued parameters go to the FRO in one set request, addressed by the id stored in
		// data.
		requestCtx.sendSetRequest(this.froProxy, getFroId(coordinator));
		// The notifications are sent only after the FRO set request returns.
		requestCtx.sendAvcNotifications(this);
	}

	/**
	 * If both references are non-null and equal, nothing changes. Otherwise the old one is
	 * released and the new one reserved; a null reference is skipped because instanceof fails on
	 * null.
	 */
	protected void updateReservedMos(ManagedObject oldMo,
			ManagedObject newMo, Coordinator coordinator, String attributeName)
			throws MoAccessException {
		if (oldMo != null && newMo != null && oldMo.equals(newMo)) {
			return;
		}
		if (oldMo instanceof Reservable) {
			((Reservable) oldMo).release(this, coordinator);
		}
		if (newMo instanceof Reservable) {
			((Reservable) newMo).reserve(this, coordinator);
		}
	}

	/**
	 * Releases every old entry, then reserves every new one, without comparing the lists. For
	 * example, old [A, B] and new [B, C] release A and B, then reserve B and C.
	 */
	protected void updateReservedMos(ManagedObject[] oldMos,
			ManagedObject[] newMos, Coordinator coordinator, String attributeName)
			throws MoAccessException {
		for (int j = 0; j < oldMos.length; j++) {
			if (oldMos[j] instanceof Reservable) {
				((Reservable) oldMos[j]).release(this, coordinator);
			}
		}
		for (int j = 0; j < newMos.length; j++) {
			if (newMos[j] instanceof Reservable) {
				((Reservable) newMos[j]).reserve(this, coordinator);
			}
		}

	}

	/**
	 * Turns a FRO parameter-change indication into AVC notifications for this Lag. A decode or
	 * lookup failure is logged, not thrown.
	 */
	public void parameterChanged(MaoFroGenericParameterChdInd ind) {
		SetRequestContextImpl requestCtx = new SetRequestContextImpl();
		try {
			// Decodes the indication's tags into names through DICTIONARY; each key is then
			// handled on its own.
			Map paramMapper = ind.getParameters(DICTIONARY);
			Iterator itr = paramMapper.keySet().iterator();
			String attribName = null;

			while (itr.hasNext()) {
				attribName = (String) itr.next();
				if (attribName.equals("aggregatedPortSpeed")) {
					SignedIntParameter paramValue = (SignedIntParameter) paramMapper
							.get("aggregatedPortSpeed");
					/* Handling aggregatedPortSpeed from an event in FRO */
					int aggregatedPortSpeed_attrValue = paramValue
							.getValue();
					requestCtx.addAvcNotification("aggregatedPortSpeed",
							new Integer(aggregatedPortSpeed_attrValue));
				} else if (attribName.equals("masterPort")) {
					SignedIntParameter paramValue = (SignedIntParameter) paramMapper
							.get("masterPort");
					/* Handling masterPort from an event in FRO */
					ManagedObject masterPort_attrValue = fetchMasterPort(
							paramValue, null);
					requestCtx.addAvcNotification("masterPort",
							masterPort_attrValue);
				} else {
					// Unknown names are only logged; they still reach updateParamChangedInd, so a
					// subclass can handle names of its own.
					MessageLog
							.traceError(
									this.getClass(),
									"Unknown attribute in parameterChanged(): "
											+ attribName);
				}
				// Called for every name, known or not, with the same context, so a subclass can
				// add notifications of its own.
				updateParamChangedInd(paramMapper, attribName, requestCtx);
			}

		} catch (MoAccessException e) {
			// Notifications queued before the failure are still sent by the call below.
			MessageLog.traceError(this.getClass(),
					"Attribute tag not found. " + e.toString());
		}
		// Sends the notifications gathered from the indication, even when the map yielded none.
		requestCtx.sendAvcNotifications(this);
	}

	protected void validateLacpMode(int attrValue,
			SetRequestContext requestContext) throws MoAccessException {
		// Rejects any value not listed in EnumLacpMode.VALUES_ARRAY.
		MoGenUtil.checkEnumAttribute("lacpMode", attrValue,
				EnumLacpMode.VALUES_ARRAY, "Lag");
	}

	protected void validateUserLabel(String attrValue,
			SetRequestContext requestContext) throws MoAccessException {
		// Checks the label length against USER_LABEL_MIN_LENGTH and USER_LABEL_MAX_LENGTH; create
		// passes "" when no label is given.
		MoGenUtil.checkStringWithLength(attrValue, "userLabel", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH, "Lag");
	}

	protected void validateRequiredNumberOfLinks(int attrValue,
			SetRequestContext requestContext) throws MoAccessException {
		// Rejects any value outside REQUIRED_NUMBER_OF_LINKS_MIN to REQUIRED_NUMBER_OF_LINKS_MAX.
		MoGenUtil.checkIntegerAttribute("requiredNumberOfLinks", attrValue, REQUIRED_NUMBER_OF_LINKS_MIN,
				REQUIRED_NUMBER_OF_LINKS_MAX, "Lag");
	}

	protected void validateEthernetPortRef(
			ManagedObject[] managedObjectArr_attrValue,
			SetRequestContext requestContext) throws MoAccessException {

		// The type check runs only for a non-null, non-empty array, so an empty list passes it;
		// the uniqueness check below runs in every case.
		if (managedObjectArr_attrValue != null
				&& managedObjectArr_attrValue.length > 0
				&& !MoGenUtil.isAcceptedArrayType(managedObjectArr_attrValue,
						"EthernetPort")) {
			throw new WrongAttributeTypeException("ethernetPortRef", "Lag");
		}
		// Now checking for uniqueness of values
		MoGenUtil.checkUniquenessOfArray("ethernetPortRef",
				managedObjectArr_attrValue, "Lag");
	}

	protected void validateLinkSelection(int attrValue,
			SetRequestContext requestContext) throws MoAccessException {
		// Rejects any value not listed in EnumLinkSelection.VALUES_ARRAY.
		MoGenUtil.checkEnumAttribute("linkSelection", attrValue,
				EnumLinkSelection.VALUES_ARRAY, "Lag");
	}

	protected void validateLinkSelectionMethod(int attrValue,
			SetRequestContext requestContext) throws MoAccessException {
		// Checks against EnumLinkSelectionMethod2.VALUES_ARRAY.
		MoGenUtil.checkEnumAttribute("linkSelectionMethod", attrValue,
				EnumLinkSelectionMethod2.VALUES_ARRAY, "Lag");
	}
}

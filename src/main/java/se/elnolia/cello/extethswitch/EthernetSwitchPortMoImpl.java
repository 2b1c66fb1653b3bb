/*
 * Represents one Ethernet switch port as a managed object whose configuration lives mostly in a
 * resource reached through a FroProxy. Creation validates the attribute list, converts each value
 * to a proxy parameter, asks the proxy to create the resource, and persists only froId, userLabel
 * and lagRef (plus a data revision) in MoData. Reads go through getAttributes, which fetches the
 * resource's attribute map at most once per call. Writes go through setAttributes, which gathers
 * parameters in a Hashtable and sends them in one proxy call. Membership in a Lag restricts
 * writes: non-master ports must match the master's eight attributes, and a master's changes are
 * copied to the other ports reserving the Lag.
 */
package se.elnolia.cello.extethswitch;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import se.elnolia.cello.equipment.PiuUtils;
import se.elnolia.cello.extethswitch.mom.EnumTrafficState;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.AttrValueNotUniqueException;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.framework.UnsignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Implements FroInfo so that other objects, such as a Lag or a child, can ask for this port's
 * froId; every public accessor first registers the coordinator with data through
 * handleTransaction.
 */
public class EthernetSwitchPortMoImpl extends CelloMao implements EthernetSwitchPortMo, FroInfo {

	// CONSTANTS
	private static final String SWITCH_PORT_STP_ID = "1";

	/**
	 * The default equals the maximum, so a port created without ingressPeakBitrate gets the top of
	 * the 1..1000 range that create and setSwitchPortAttributes enforce.
	 */
	private static final int INGRESS_PEAK_BITRATE_DEFAULT = 1000;

	private static final int INGRESS_PEAK_BITRATE_MIN = 1;

	private static final int INGRESS_PEAK_BITRATE_MAX = 1000;

	private static final boolean AUTO_NEGOTIATION_DEFAULT = true;

	/**
	 * Used together with autoNegotiation true when create receives no operatingMode struct; see
	 * checkAndGetOperatingMode.
	 */
	private static final int CONFIGURED_SPEED_DUPLEX_DEFAULT = 1;

	private static final boolean AUTO_NEGOTIATION_TRUE = true;

	private static final boolean AUTO_NEGOTIATION_FALSE = false;

	private static final int CONFIGURED_SPEED_DUPLEX_MIN = 1;

	/**
	 * configuredSpeedDuplex must lie in 1..6; checkOperatingModeRanges throws
	 * ValueOutOfRangeException outside it, for example for 0 or 7.
	 */
	private static final int CONFIGURED_SPEED_DUPLEX_MAX = 6;

	/**
	 * Values 5 and 6 are the two speed settings for which checkOperatingModeRanges requires
	 * autoNegotiation to be true.
	 */
	private static final int CONFIGURED_SPEED_DUPLEX_1000_MB_HALF = 5;

	private static final int CONFIGURED_SPEED_DUPLEX_1000_MB_FULL = 6;

	private static final int PORT_NO_MIN = 1;

	/**
	 * portNo must lie in 1..7 and must also be unique among sibling ports, which checkPortNo
	 * enforces.
	 */
	private static final int PORT_NO_MAX = 7;

	private static final boolean SYSTEM_PORT_DEFAULT = false;

	private static final boolean SYSTEM_PORT_TRUE = true;

	private static final boolean SYSTEM_PORT_FALSE = false;

	/**
	 * checkLag compares exactly this many pbitQueueMap entries by position, indexing both arrays
	 * from 0 to 7.
	 */
	private static final int LENGTH_PBIT_QUEUE_MAP = 8;

	private static final int MAX_LENGTH_VLAN_MEMBERSHIP = 256;

	private static final int UNTAGGED_INGRESS_PRIORITY_DEFAULT = 0;

	private static final int UNTAGGED_INGRESS_PRIORITY_MAX = 7;

	private static final int UNTAGGED_INGRESS_PRIORITY_MIN = 0;

	private static final int UNTAGGED_INGRESS_VID_DEFAULT = 1;

	/**
	 * VIDs range over 1..4095; the default 1 is the only value that skips the check against
	 * vlanMembership, both in create and in setSwitchPortAttributes.
	 */
	private static final int UNTAGGED_INGRESS_VID_MAX = 4095;

	private static final int UNTAGGED_INGRESS_VID_MIN = 1;

	/**
	 * Name of the parameter that carries the parent switch's froId to the resource at creation.
	 */
	private static final String EXH_FRO_ID = "exhFroId";

	/**
	 * The only MO class that create accepts for the lagRef reference.
	 */
	private static String[] lagClass = {"Lag"};

	private static final String PIU_FRO_ID = "piuFroId";

	public static final String SFP_PRODUCT_NUMBER = "sfpProductNumber";

	public static final String SFP_STATE = "sfpState";

	public static final String SFP_TYPE = "sfpType";

	/**
	 * Holds the locally persisted part of this MO: froId, userLabel, lagRef and the data revision.
	 */
	private MoData data;

	private static final int MO_DATA_REVISION_6 = 6000;

	private static final int MO_DATA_REVISION_6_MOD = 6001;

	private static final int MO_DATA_REVISION_8 = 8000;

	private static final int MO_DATA_REVISION_8_MOD = 8001;

	/**
	 * New objects are stamped with this revision, and the recovery constructor asserts it, so
	 * stored data of another revision fails recovery.
	 */
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_8_MOD;

	/**
	 * Same limit as PORT_NO_MAX: the parent may hold at most seven EthernetSwitchPort children.
	 */
	private static final int MAX_NO_ETHERNET_SWITCH_PORT = 7;

	/**
	 * The order of these names is a contract: checkLag compares slots 0..7 by index, and create,
	 * compareAttrsWithMasterPort and setSwitchPortAttributes build arrays in this same order.
	 * Reordering or inserting a name shifts every index.
	 */
	private static final String myAttrNames[] = new String[]{
		"administrativeState",
		"ingressPeakBitrate",
		"operatingMode",
		"systemPort",
		"untaggedIngressPriority",
		"untaggedIngressVid",
		"pbitQueueMap",
		"vlanMembership"};

	// The resource proxies that handle this MO.
	private FroProxy ethernetSwitchPortProxy = null;

	/**
	 * Registered in both constructors with this port's froId and deregistered in delete.
	 */
	private MaoFroIndicationHandler indicationHandler = null;

	/**
	 * Creates a EthernetSwitchPort MO.
	 * 
	 * @param parent
	 *            The parent MO.
	 * @param attrList
	 *            list of attributes.
	 * @param name
	 *            mo name.
	 * @param unused
	 *            not used.
	 * @param coordinator
	 *            MO transaction.
	 * @param ethernetSwitchPortProxy
	 *            froproxy.
	 * @param indicationHandler
	 *            indication handler.
	 * @param switchPortStpMoFactory
	 *            factory for the default SwitchPortStp child.
	 */
	public static synchronized ManagedObject create(ManagedObject parent, AttrList attrList, String name, ManagedObject unused,
	        Coordinator coordinator, FroProxy ethernetSwitchPortProxy, MaoFroIndicationHandler indicationHandler,
	        SwitchPortStpMoFactory switchPortStpMoFactory) throws MoAccessException {

		// All validation runs before any parameter is sent, so invalid input throws before the
		// resource exists; the coordinator must be a live transaction.
		MoAttributeValidator.checkTransaction(coordinator);
		MoAttributeValidator.checkIdentity("EthernetSwitchPort", name);
		MoAttributeValidator.checkParent(parent, "EthernetSwitch");
		// Counts existing EthernetSwitchPort children of parent; a request for an eighth port is
		// refused.
		MoAttributeValidator.checkNoOfSiblings(parent, "EthernetSwitchPort", MAX_NO_ETHERNET_SWITCH_PORT);

		ArrayList parameters = new ArrayList();

		// Optional; when absent the label defaults to the empty string, and its length is bounded
		// by the inherited min/max constants.
		String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel", attrList, false, "",
		    "EthernetSwitchPort", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

		// Optional, accepted range 0..2; the value is passed to the resource unchanged here,
		// unlike in setSwitchPortAttributes, which maps 2 to 0.
		int administrativeState = MoAttributeValidator.checkAndGetIntegerAttribute("administrativeState", attrList, false,
		    ADMINISTRATIVE_STATE_DEFAULT, 0, 2, "EthernetSwitchPort");

		// Lag reference
		ManagedObject lagRef = MoAttributeValidator.checkAndGetReferenceAttribute2("lagRef", attrList, false, lagClass,
		    "EthernetSwitchPort");

		int ingressPeakBitrate = MoAttributeValidator.checkAndGetIntegerAttribute("ingressPeakBitrate", attrList, false,
		    INGRESS_PEAK_BITRATE_DEFAULT, INGRESS_PEAK_BITRATE_MIN, INGRESS_PEAK_BITRATE_MAX, "EthernetSwitchPort");

		// portNo is the one mandatory attribute in this list (the true flag); it must also lie in
		// 1..7.
		int portNo = MoAttributeValidator.checkAndGetIntegerAttribute("portNo", attrList, true,
		    9999, PORT_NO_MIN, PORT_NO_MAX, "EthernetSwitchPort");
		// Throws AttrValueNotUniqueException when a sibling port already uses the same portNo; the
		// new port is not yet a child, so it cannot match itself.
		checkPortNo(parent, "EthernetSwitchPort", portNo, coordinator);

		boolean systemPort = MoAttributeValidator.checkAndGetBooleanAttribute("systemPort", attrList, false,
		    SYSTEM_PORT_DEFAULT, "EthernetSwitchPort");

		// Accepted values come from EnumTrafficState.VALUES_ARRAY.
		int trafficState = MoAttributeValidator.checkAndGetEnumAttribute("trafficState", attrList, false,
		    TRAFFIC_STATE_DEFAULT, EnumTrafficState.VALUES_ARRAY, "EthernetSwitchPort");

		// pbitQueueMap - checked below

		int untaggedIngressPriority = MoAttributeValidator.checkAndGetIntegerAttribute("untaggedIngressPriority", attrList,
		    false, UNTAGGED_INGRESS_PRIORITY_DEFAULT, UNTAGGED_INGRESS_PRIORITY_MIN, UNTAGGED_INGRESS_PRIORITY_MAX,
		    "EthernetSwitchPort");

		// note that untagged ingress vid default is 1
		int untaggedIngressVid = MoAttributeValidator.checkAndGetIntegerAttribute("untaggedIngressVid", attrList, false,
		    UNTAGGED_INGRESS_VID_DEFAULT, UNTAGGED_INGRESS_VID_MIN, UNTAGGED_INGRESS_VID_MAX, "EthernetSwitchPort");

		// vlanMembership - checked below
		VlanMembership vlanMembership = checkAndGetVlanMembership(attrList);

		// checking if untaggedIngressVid is within vlanMembership
		if (untaggedIngressVid != UNTAGGED_INGRESS_VID_DEFAULT) {
			// Only a non-default VID must appear in the membership list; for example
			// untaggedIngressVid 10 with membership VIDs {1, 20} throws
			// OperationNotAllowedException, while VID 1 passes regardless of membership.
			EthernetSwitchPortMoImpl.checkUntaggedIngressVidIsWithinVlanMembership(vlanMembership.toStructs(),
			    untaggedIngressVid);
		}

		// checkAndGetVlanMembership, checkAndGetOperatingMode and checkAndGetPbitQueueMap remove
		// the entries they consume from attrList, so they must run before checkOtherAttributes.
		Struct operatingMode = checkAndGetOperatingMode(attrList);
		PbitQueueMap pbitQueueMap = checkAndGetPbitQueueMap(attrList);

		// Rejects any attribute left in attrList that none of the preceding checks recognized.
		MoAttributeValidator.checkOtherAttributes(attrList, "EthernetSwitchPort");

		parameters.add(new SignedIntParameter("administrativeState", administrativeState));

		/**
		 * lagRef
		 */
		int lagFroId = (lagRef == null) ? 0 : ((LagMoImpl) lagRef).getFroId(coordinator);
		// The resource refers to the Lag by the Lag's froId; 0 stands for no Lag.
		parameters.add(new UnsignedIntParameter("lagRef", lagFroId));

		parameters.add(new SignedIntParameter("systemPort", systemPort));

		parameters.add(new SignedIntParameter("trafficState", trafficState));

		parameters.add(new SignedIntParameter("ingressPeakBitrate", ingressPeakBitrate));

		parameters.add(new SignedIntParameter("portNo", portNo));

		parameters.add(new SignedIntParameter("untaggedIngressPriority", untaggedIngressPriority));

		parameters.add(new SignedIntParameter("untaggedIngressVid", untaggedIngressVid));

		// autoNegotiation is turned into an integer via boolean2int; configuredSpeedDuplex is
		// passed as is.
		StructParameter operatingModeStructParam = makeStructParameter(operatingMode);
		parameters.add(operatingModeStructParam);

		// With no pbitQueueMap in the request this is the default map built by the no-argument
		// PbitQueueMap constructor.
		ArrayParameter pbitQueueMapArrayParam = pbitQueueMap.toParameter();
		parameters.add(pbitQueueMapArrayParam);

		ArrayParameter vlanMembershipArrayParam = vlanMembership.toParameter();
		parameters.add(vlanMembershipArrayParam);

		/*
		 * Add exh froId
		 */
		int exhFroId = ((FroInfo) parent).getFroId(coordinator);
		// The parent is cast to FroInfo to obtain its froId, so the parent type must implement it.
		parameters.add(new SignedIntParameter(EXH_FRO_ID, exhFroId));

		// Looks up the froId of the PIU that this port's parent hangs under, and passes it to the
		// resource as a separate parameter.
		int piuParentMoFroId = PiuUtils.findPiuParentFroId(parent);

		parameters.add(new SignedIntParameter(PIU_FRO_ID, piuParentMoFroId));

		// If the Port is being reserved by a Lag, check whether they have the same parent and the same attribute values. 
		if (lagRef != null) {
			// A port may only join a Lag that hangs under the same EthernetSwitch.
			if (!parent.equals(lagRef.getParent())) {
				throw new OperationNotAllowedException("Given EthernetSwitchPort and referred Lag have different parents.",
				    "EthernetSwitchPort");
			}
			// Check if the referred Lag has got a master port
			ManagedObject masterPort = ((LagMo) lagRef).getMasterPort(coordinator);
			if (masterPort != null) {
				// Values are round-tripped through their parameter forms so that they have the
				// same shapes as the master's values from getAttributes; the array order must
				// follow myAttrNames.
				Object[] thisValues = new Object[]{new Integer(administrativeState), new Integer(ingressPeakBitrate),
				        new OperatingMode(operatingModeStructParam)
				                .toStruct("autoNegotiation", "configuredSpeedDuplex"),
				        Boolean.valueOf(systemPort), new Integer(untaggedIngressPriority),
				        new Integer(untaggedIngressVid), new PbitQueueMap(pbitQueueMapArrayParam).toStructs(),
				        new VlanMembership(vlanMembershipArrayParam).toStructs()};
				// Throws if any of the eight attributes differ from the master port's; this
				// happens before the constructor calls the proxy, so a mismatch leaves the
				// resource uncreated.
				checkLag(thisValues, masterPort, coordinator);
			}
		}
		// The constructor creates the resource, persists the local attributes and reserves the
		// Lag; create only validates and prepares parameters.
		return new EthernetSwitchPortMoImpl(parent, name, userLabel, lagRef, parameters, coordinator, ethernetSwitchPortProxy,
		    indicationHandler, switchPortStpMoFactory);
	}

	private EthernetSwitchPortMoImpl(ManagedObject parent, String name, String userLabel, ManagedObject lagRef,
	        ArrayList parameters, Coordinator coordinator, FroProxy ethernetSwitchPortProxy,
	        MaoFroIndicationHandler indicationHandler, SwitchPortStpMoFactory switchPortStpMoFactory) throws MoAccessException {

		// Registers this MO under parent with the EthernetSwitchPort type; data is built next
		// using the resulting distinguished name.
		super(parent, "EthernetSwitchPort", name, coordinator);
		this.ethernetSwitchPortProxy = ethernetSwitchPortProxy;
		this.indicationHandler = indicationHandler;
		data = new MoData(getLocalDistinguishedName(), getType(), true, coordinator);

		// The resource assigns the froId; it is the key for all later proxy reads, writes,
		// notifications and deletion.
		int froId = this.ethernetSwitchPortProxy.create(coordinator, parameters).getFroId();

		data.registerPersistentAttr(new StringAttribute("userLabel", true, userLabel));

		data.registerPersistentAttr(new IntegerAttribute("froId", false, froId));

		// The Lag reference is persisted locally, since reads of lagRef come from data rather than
		// from the resource.
		data.registerPersistentAttr(new ReferenceAttribute("lagRef", true, lagRef));
		// reserve the referred Lag
		if (lagRef != null) {
			((Reservable) lagRef).reserve(this, coordinator);
		}

		// getFroId reads the froId just registered in data, so registration must follow
		// registerPersistentAttr("froId").
		this.indicationHandler.registerForNotifications(coordinator, this, getFroId(coordinator));
		// Stamped with the latest revision so the recovery constructor's revision assertion
		// accepts this data later.
		data.setRevision(MO_DATA_REVISION_LATEST);

		// The default SwitchPortStp child is created after the parent's data is set up; delete
		// removes such children again.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		// create default switch-port-stp automatically
		switchPortStpMoFactory.autoCreateMo(this, SWITCH_PORT_STP_ID, coordinator);
	}

	/**
	 * Just recover the existence of a mo.
	 */
	public EthernetSwitchPortMoImpl(MoData data, FroProxy ethernetSwitchPortProxy, MaoFroIndicationHandler indicationHandler)
	        throws MoNameAlreadyTakenException {
		// Rebuilds the object from persisted data without contacting the resource; resource-held
		// attributes are read on demand later.
		super(data.getLocalDistinguishedName());
		this.data = data;
		this.ethernetSwitchPortProxy = ethernetSwitchPortProxy;
		this.indicationHandler = indicationHandler;

		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
		// Recovery fails unless the stored revision is MO_DATA_REVISION_LATEST and all three
		// persisted attributes exist.
		helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		helper.assertAttribute("froId");
		helper.assertAttribute("userLabel");
		helper.assertAttribute("lagRef");
		// Uses a null coordinator and reads froId straight from data, since no transaction exists
		// during recovery.
		this.indicationHandler.registerForNotifications(null, this,
		    ((IntegerAttribute) this.data.getAttribute("froId")).getValue(null));
	}

	public void delete(Coordinator coordinator) throws MoAccessException {
		// Takes write access before checking lagRef, so a port still in a Lag is refused with
		// OperationNotAllowedException and nothing is removed.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		//check whether LAG reference is NULL or not
		ManagedObject lagref = getLagRef(coordinator);
		if (lagref != null) {
			throw new OperationNotAllowedException(new StringBuffer().append(
			    "Delete not allowed because this port is in a LAG: ").append(lagref.getLocalDistinguishedName()).toString(),
			    "EthernetSwitchPort");
		}
		//delete all child switch-port-stp
		MoIterator iterator = getChildren();
		// Children are removed first; only children that are SwitchPortStpMo are deleted.
		while (iterator.hasMoreElements()) {
			Object mo = iterator.nextElement();
			if (mo instanceof SwitchPortStpMo) {
				((SwitchPortStpMoImpl) mo).deleteMo(coordinator);
			}
		}

		// The froId is read from data twice here, which is why data.delete runs last.
		ethernetSwitchPortProxy.delete(coordinator, this.getFroId(coordinator), null);
		indicationHandler.deregisterForNotifications(coordinator, this.getFroId(coordinator));
		super.delete(coordinator);
		data.delete(coordinator);
	}

	/**
	 * Like every typed getter below, this goes through getAttribute and getAttributes, so each
	 * call reads the resource attribute map or the PM counters anew.
	 */
	public String getSfpProductNumber(Coordinator coordinator) throws MoAccessException {
		return (String) getAttribute(SFP_PRODUCT_NUMBER, coordinator);
	}

	public void setSfpProductNumber(String sfpProductNumber, Coordinator coordinator) throws MoAccessException {
		setAttribute(SFP_PRODUCT_NUMBER, sfpProductNumber, coordinator);
	}

	public int getPortNo(Coordinator coordinator) throws MoAccessException {
		// Cast to Integer works because getAttributes wraps every SignedIntParameter value in an
		// Integer.
		return ((Integer) getAttribute("portNo", coordinator)).intValue();
	}

	public int getTrafficState(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("trafficState", coordinator)).intValue();
	}

	public void setTrafficState(int trafficState, Coordinator coordinator) throws MoAccessException {
		setAttribute("trafficState", new Integer(trafficState), coordinator);
	}

	public int getUntaggedIngressPriority(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("untaggedIngressPriority", coordinator)).intValue();
	}

	public void setUntaggedIngressPriority(int untaggedIngressPriority, Coordinator coordinator) throws MoAccessException {
		setAttribute("untaggedIngressPriority", new Integer(untaggedIngressPriority), coordinator);
	}

	public int getUntaggedIngressVid(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("untaggedIngressVid", coordinator)).intValue();
	}

	public void setUntaggedIngressVid(int untaggedIngressVid, Coordinator coordinator) throws MoAccessException {
		setAttribute("untaggedIngressVid", new Integer(untaggedIngressVid), coordinator);
	}

	public Struct[] getVlanMembership(Coordinator coordinator) throws MoAccessException {
		return (Struct[]) getAttribute("vlanMembership", coordinator);
	}

	public void setVlanMembership(Struct[] vlanMembership, Coordinator coordinator) throws MoAccessException {
		setAttribute("vlanMembership", vlanMembership, coordinator);
	}

	public int getIngressPeakBitrate(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("ingressPeakBitrate", coordinator)).intValue();
	}

	public void setIngressPeakBitrate(int ingressPeakBitrate, Coordinator coordinator) throws MoAccessException {
		setAttribute("ingressPeakBitrate", new Integer(ingressPeakBitrate), coordinator);
	}

	/**
	 * Read-only: setSwitchPortAttributes has no branch for this name, so setting it throws
	 * NoSuchAttributeException.
	 */
	public int getActualSpeedDuplex(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("actualSpeedDuplex", coordinator)).intValue();
	}

	public Struct getSfpInformation(Coordinator coordinator) throws MoAccessException {
		return (Struct) getAttribute("sfpInformation", coordinator);
	}

	public boolean getSfpPort(Coordinator coordinator) throws MoAccessException {
		return ((Boolean) getAttribute("sfpPort", coordinator)).booleanValue();
	}

	public boolean getSystemPort(Coordinator coordinator) throws MoAccessException {
		return ((Boolean) getAttribute("systemPort", coordinator)).booleanValue();
	}

	public void setSystemPort(boolean systemPort, Coordinator coordinator) throws MoAccessException {
		// The primitive is boxed to Boolean, matching the exact Boolean class check in
		// setSwitchPortAttributes.
		setAttribute("systemPort", systemPort, coordinator);
	}

	public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("availabilityStatus", coordinator)).intValue();
	}

	public int getOperationalState(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("operationalState", coordinator)).intValue();
	}

	public int getAdministrativeState(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("administrativeState", coordinator)).intValue();
	}

	public void setAdministrativeState(int administrativeState, Coordinator coordinator) throws MoAccessException {
		setAttribute("administrativeState", new Integer(administrativeState), coordinator);
	}

	public ManagedObject getLagRef(Coordinator coordinator) throws MoAccessException {
		// Served from data, not from the resource, so it reflects the last value stored by the
		// constructor or by setSwitchPortAttributes.
		return (ManagedObject) getAttribute("lagRef", coordinator);
	}

	public void setLagRef(ManagedObject lagRef, Coordinator coordinator) throws MoAccessException {
		// Goes through setAttributes, so the Lag reservation, release and master comparison rules
		// apply.
		setAttribute("lagRef", lagRef, coordinator);
	}

	public String getUserLabel(Coordinator coordinator) throws MoAccessException {
		return (String) getAttribute("userLabel", coordinator);
	}

	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException {
		setAttribute("userLabel", userLabel, coordinator);
	}

	public String getEthernetSwitchPortId(Coordinator coordinator) throws MoAccessException {
		// The name matches getType() + "Id" in getAttributes and returns the MO's naming value.
		return (String) getAttribute("EthernetSwitchPortId", coordinator);
	}

	public Struct[] getPbitQueueMap(Coordinator coordinator) throws MoAccessException {
		// Returns the structs built by PbitQueueMap from the resource's array parameter.
		return (Struct[]) getAttribute("pbitQueueMap", coordinator);
	}

	public void setPbitQueueMap(Struct[] pbitQueueMap, Coordinator coordinator) throws MoAccessException {
		setAttribute("pbitQueueMap", pbitQueueMap, coordinator);
	}

	public Struct getOperatingMode(Coordinator coordinator) throws MoAccessException {
		// The struct has components autoNegotiation (Boolean) and configuredSpeedDuplex (Integer),
		// converted from the resource's integers.
		return (Struct) getAttribute("operatingMode", coordinator);
	}

	public void setOperatingMode(Struct operatingMode, Coordinator coordinator) throws MoAccessException {
		setAttribute("operatingMode", operatingMode, coordinator);
	}

	public int getPmIfOutMulticastPkts(Coordinator coordinator) throws MoAccessException {
		// PM counters come from the inherited getPmAttribute, not from the resource proxy map.
		return ((Integer) getAttribute("pmIfOutMulticastPkts", coordinator)).intValue();
	}

	public int getPmIfOutBroadcastPkts(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmIfOutBroadcastPkts", coordinator)).intValue();
	}

	public int getPmIfOutUcastPkts(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmIfOutUcastPkts", coordinator)).intValue();
	}

	public int getPmIfInMulticastPkts(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmIfInMulticastPkts", coordinator)).intValue();
	}

	public int getPmIfInBroadcastPkts(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmIfInBroadcastPkts", coordinator)).intValue();
	}

	public int getPmIfInUcastPkts(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmIfInUcastPkts", coordinator)).intValue();
	}

	public int getPmIfOutErrors(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmIfOutErrors", coordinator)).intValue();
	}

	public int getPmIfInErrors(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmIfInErrors", coordinator)).intValue();
	}

	public int getPmIfOutDiscards(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmIfOutDiscards", coordinator)).intValue();
	}

	public int getPmIfInDiscards(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmIfInDiscards", coordinator)).intValue();
	}

	public int getPmIfOutOctetsHi(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmIfOutOctetsHi", coordinator)).intValue();
	}

	public int getPmIfOutOctetsLo(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmIfOutOctetsLo", coordinator)).intValue();
	}

	public int getPmIfInOctetsHi(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmIfInOctetsHi", coordinator)).intValue();
	}

	public int getPmIfInOctetsLo(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmIfInOctetsLo", coordinator)).intValue();
	}

	public String[] getCurrentPmRegister(Coordinator currentTransaction) throws MoAccessException {
		return (String[]) getAttribute("currentPmRegister", currentTransaction);
	}

	public Object getAttribute(String name, Coordinator coordinator) throws MoAccessException {
		// Access is registered here and again inside getAttributes; the wrapped single name must
		// be one that getAttributes knows.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		String[] attrNames = {name};
		return getAttributes(attrNames, coordinator)[0];
	}

	public Object[] getAttributes(String[] attrNames, Coordinator coordinator) throws MoAccessException {
		// Results keep the order of attrNames; one unknown name makes the whole call throw,
		// discarding results already gathered.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		Object[] ret = new Object[attrNames.length];
		// The resource map is fetched lazily by getAttrFromRes on the first resource-held name and
		// reused for the rest, so one call makes at most one proxy read.
		Map attrMap = null;
		for (int i = 0; i < attrNames.length; i++) {
			// Names match case-insensitively; froId, userLabel and lagRef come from local data and
			// need no proxy call.
			if (attrNames[i].equalsIgnoreCase("froId")) {
				ret[i] = new Integer(((IntegerAttribute) data.getAttribute("froId")).getValue(coordinator));
			} else if (attrNames[i].equalsIgnoreCase("userLabel")) {
				ret[i] = ((StringAttribute) data.getAttribute("userLabel")).getValue(coordinator);
			} else if (attrNames[i].equalsIgnoreCase("lagRef")) {
				ret[i] = ((ReferenceAttribute) data.getAttribute("lagRef")).getValue(coordinator);
			} else if (attrNames[i].equalsIgnoreCase(getType() + "Id")) {
				ret[i] = super.getNamingAttributeValue();
			} else if (attrNames[i].equalsIgnoreCase("administrativeState")) {
				// administrativeState is returned as stored in the resource;
				// setSwitchPortAttributes stores 2 as 0, so a value written as 2 reads back as 0.
				attrMap = getAttrFromRes(attrMap, coordinator);
				SignedIntParameter attr = (SignedIntParameter) attrMap.get("administrativeState");
				ret[i] = new Integer(attr.getValue());
			} else if (attrNames[i].equalsIgnoreCase("sfpPort")) {
				attrMap = getAttrFromRes(attrMap, coordinator);
				// The resource stores booleans as integers; int2boolean converts them back.
				ret[i] = MaoFroTypeConverter.int2boolean(((SignedIntParameter) attrMap.get("sfpPort")).getValue());
			} else if (attrNames[i].equalsIgnoreCase("systemPort")) {
				attrMap = getAttrFromRes(attrMap, coordinator);
				ret[i] = MaoFroTypeConverter
				        .int2boolean(((SignedIntParameter) attrMap.get("systemPort")).getValue());
			} else if (attrNames[i].equalsIgnoreCase("availabilityStatus")) {
				attrMap = getAttrFromRes(attrMap, coordinator);
				SignedIntParameter attr = (SignedIntParameter) attrMap.get("availabilityStatus");
				ret[i] = new Integer(attr.getValue());
			} else if (attrNames[i].equalsIgnoreCase("pbitQueueMap")) {
				// The resource's array parameter is rewrapped in PbitQueueMap and returned as
				// structs, the same shape that setPbitQueueMap accepts.
				attrMap = getAttrFromRes(attrMap, coordinator);
				ArrayParameter pbitQueueMapArrayParam = (ArrayParameter) attrMap.get("pbitQueueMap");
				PbitQueueMap pbitQueueMap = new PbitQueueMap(pbitQueueMapArrayParam);
				ret[i] = pbitQueueMap.toStructs();
			} else if (attrNames[i].equalsIgnoreCase("operationalState")) {
				attrMap = getAttrFromRes(attrMap, coordinator);
				SignedIntParameter attr = (SignedIntParameter) attrMap.get("operationalState");
				ret[i] = new Integer(attr.getValue());
			} else if (attrNames[i].equalsIgnoreCase("actualSpeedDuplex")) {
				attrMap = getAttrFromRes(attrMap, coordinator);
				SignedIntParameter attr = (SignedIntParameter) attrMap.get("actualSpeedDuplex");
				ret[i] = new Integer(attr.getValue());
			} else if (attrNames[i].equalsIgnoreCase("ingressPeakBitrate")) {
				attrMap = getAttrFromRes(attrMap, coordinator);
				SignedIntParameter attr = (SignedIntParameter) attrMap.get("ingressPeakBitrate");
				ret[i] = new Integer(attr.getValue());
			} else if (attrNames[i].equalsIgnoreCase("operatingMode")) {
				attrMap = getAttrFromRes(attrMap, coordinator);
				StructParameter operatingMode = (StructParameter) attrMap.get("operatingMode");
				// Rebuilds the two-component struct with the boolean converted from the resource
				// integer.
				ret[i] = convertStructParameter2Struct(operatingMode, "autoNegotiation", "configuredSpeedDuplex");
			} else if (attrNames[i].equalsIgnoreCase("portNo")) {
				attrMap = getAttrFromRes(attrMap, coordinator);
				SignedIntParameter attr = (SignedIntParameter) attrMap.get("portNo");
				ret[i] = new Integer(attr.getValue());
			} else if (attrNames[i].equalsIgnoreCase("sfpInformation")) {
				attrMap = getAttrFromRes(attrMap, coordinator);
				StructParameter sfpInformation = (StructParameter) attrMap.get("sfpInformation");
				// sfpInformation has three components, product number and type as strings and
				// state as an integer.
				ret[i] = convertStructParameter2Struct(sfpInformation, SFP_PRODUCT_NUMBER, SFP_STATE, SFP_TYPE);
			} else if (attrNames[i].equalsIgnoreCase("trafficState")) {
				attrMap = getAttrFromRes(attrMap, coordinator);
				SignedIntParameter attr = (SignedIntParameter) attrMap.get("trafficState");
				ret[i] = new Integer(attr.getValue());
			} else if (attrNames[i].equalsIgnoreCase("untaggedIngressPriority")) {
				attrMap = getAttrFromRes(attrMap, coordinator);
				SignedIntParameter attr = (SignedIntParameter) attrMap.get("untaggedIngressPriority");
				ret[i] = new Integer(attr.getValue());
			} else if (attrNames[i].equalsIgnoreCase("untaggedIngressVid")) {
				attrMap = getAttrFromRes(attrMap, coordinator);
				SignedIntParameter attr = (SignedIntParameter) attrMap.get("untaggedIngressVid");
				ret[i] = new Integer(attr.getValue());
			} else if (attrNames[i].equalsIgnoreCase("vlanMembership")) {
				attrMap = getAttrFromRes(attrMap, coordinator);
				ArrayParameter attr = (ArrayParameter) attrMap.get("vlanMembership");
				VlanMembership vlanMembership = new VlanMembership(attr);
				ret[i] = vlanMembership.toStructs();
			} else if (attrNames[i].equalsIgnoreCase("pmIfOutMulticastPkts")) {
				// Each PM name is forwarded to the inherited PM handling with the same name.
				ret[i] = new Integer(super.getPmAttribute("pmIfOutMulticastPkts", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("pmIfOutBroadcastPkts")) {
				ret[i] = new Integer(super.getPmAttribute("pmIfOutBroadcastPkts", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("pmIfOutUcastPkts")) {
				ret[i] = new Integer(super.getPmAttribute("pmIfOutUcastPkts", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("pmIfInMulticastPkts")) {
				ret[i] = new Integer(super.getPmAttribute("pmIfInMulticastPkts", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("pmIfInBroadcastPkts")) {
				ret[i] = new Integer(super.getPmAttribute("pmIfInBroadcastPkts", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("pmIfInUcastPkts")) {
				ret[i] = new Integer(super.getPmAttribute("pmIfInUcastPkts", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("pmIfOutErrors")) {
				ret[i] = new Integer(super.getPmAttribute("pmIfOutErrors", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("pmIfInErrors")) {
				ret[i] = new Integer(super.getPmAttribute("pmIfInErrors", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("pmIfOutDiscards")) {
				ret[i] = new Integer(super.getPmAttribute("pmIfOutDiscards", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("pmIfInDiscards")) {
				ret[i] = new Integer(super.getPmAttribute("pmIfInDiscards", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("pmIfOutOctetsHi")) {
				ret[i] = new Integer(super.getPmAttribute("pmIfOutOctetsHi", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("pmIfOutOctetsLo")) {
				ret[i] = new Integer(super.getPmAttribute("pmIfOutOctetsLo", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("pmIfInOctetsHi")) {
				ret[i] = new Integer(super.getPmAttribute("pmIfInOctetsHi", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("pmIfInOctetsLo")) {
				ret[i] = new Integer(super.getPmAttribute("pmIfInOctetsLo", coordinator));
			} else if (attrNames[i].equalsIgnoreCase("currentPmRegister")) {
				ret[i] = super.getCurrentPmRegister(coordinator);
			} else {
				// Any name not handled above, including names with a setter but no read branch,
				// ends up here.
				throw new NoSuchAttributeException(attrNames[i], "EthernetSwitchPort");
			}
		}
		return ret;
	}

	/*
	 * Sets value of one single attribute
	 * 
	 * @param name Name of the attribute
	 * 
	 * @param value value to set
	 */
	public void setAttribute(String name, Object value, Coordinator coordinator) throws MoAccessException {
		// Wraps one name/value pair so all writes share the Lag and validation logic in
		// setAttributes.
		String[] attrNames = {name};
		Object[] values = {value};
		setAttributes(attrNames, values, coordinator);
	}

	/*
	 * Sets values of multiple attributes
	 * 
	 * @param attrNames Names of the attributes
	 * 
	 * @param values Values to set
	 */
	public void setAttributes(String[] attrNames, Object[] values, Coordinator coordinator) throws MoAccessException {

		// Write access is taken first; the reads below reuse the same coordinator.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		int i;
		// The current Lag is needed both to find the master port and to release the Lag when
		// lagRef changes.
		ManagedObject lagMo = (ManagedObject) getAttribute("lagRef", coordinator);

		//get master port
		ManagedObject masterPort = (lagMo == null) ? null : ((LagMo) lagMo).getMasterPort(coordinator);

		//compare with myself to find what I am in Lag - master or slave?
		boolean isMaster = equals((EthernetSwitchPortMoImpl) masterPort);

		Object[] oldValues = getAttributes(myAttrNames, coordinator);

		int lagIndex = -1;
		int userLabelIndex = -1;
		int trafficStateIndex = -1;

		Hashtable parameters = new Hashtable();

		// Records the position of the three names handled specially; if a name occurs twice the
		// last position wins.
		for (i = 0; i < attrNames.length; i++) {
			if (attrNames[i].equalsIgnoreCase("userLabel")) {
				userLabelIndex = i;
			} else if (attrNames[i].equalsIgnoreCase("trafficState")) {
				trafficStateIndex = i;
			} else if (attrNames[i].equalsIgnoreCase("lagRef")) {
				lagIndex = i;
			}
		}
		// userLabel is written straight into local data and never sent to the resource; its value
		// must be exactly a String.
		if (userLabelIndex >= 0) {
			if (!values[userLabelIndex].getClass().equals(String.class)) {
				throw new WrongAttributeTypeException("userLabel", "EthernetSwitchPort");
			}
			MoAttributeValidator.checkStringWithLength((String) values[userLabelIndex], "userLabel", "EthernetSwitchPort", USER_LABEL_MAX_LENGTH,
			    USER_LABEL_MIN_LENGTH);
			((StringAttribute) data.getAttribute("userLabel")).setValue((String) values[userLabelIndex]);

			// Only userLabel is set: done
			if (userLabelIndex == 0 && attrNames.length == 1) {
				// Returns early only when userLabel is the sole entry; in any other request the
				// remaining names still go through the Lag rules below.
				return;
			}
		}
		// trafficState must be exactly an Integer equal to EnumTrafficState.ON or OFF; any other
		// value throws ValueOutOfRangeException.
		if (trafficStateIndex >= 0) {
			if (!values[trafficStateIndex].getClass().equals(Integer.class)) {
				throw new WrongAttributeTypeException("trafficState", "EthernetSwitchPort");
			}
			int value = ((Integer) values[trafficStateIndex]).intValue();
			if (value != EnumTrafficState.ON && value != EnumTrafficState.OFF) {
				throw new ValueOutOfRangeException("trafficState", "EthernetSwitchPort");
			}

			// trafficState is put into the shared parameter map here; setSwitchPortAttributes only
			// skips it and sends the map to the resource.
			parameters.put("trafficState", new SignedIntParameter("trafficState", value));
			// The change notification is pushed now, before the resource is written with the rest
			// of the parameters.
			sendNotification("trafficState", new Integer(value), coordinator);
		}

		// LagRef is among the attributes to set
		if (lagIndex >= 0) {
			/*
			 * lagRef set to null: release the current Lag, if its configuration allows it
			 */
			if (values[lagIndex] == null) {
				if (lagMo != null) {
					if (!((LagMoImpl) lagMo).isConfigAllowed(coordinator)) {
						throw new OperationNotAllowedException(
						    "Set not allowed beacuse the requiredNumberOfLinks must not exceed the number of Ethernet ports in the existing LAG",
						    "EthernetSwitchPort");
					}
					((Reservable) lagMo).release(this, coordinator);
				}
				// The other requested names are applied without comparing them to any master,
				// since the port leaves the Lag.
				setSwitchPortAttributes(attrNames, values, parameters, coordinator);
			} else {
				// A non-null lagRef must be a LagMo; anything else throws
				// WrongAttributeTypeException.
				if (!(values[lagIndex] instanceof LagMo)) {
					throw new WrongAttributeTypeException("lagRef", "EthernetSwitchPort");
				}
				// The target Lag's master is read before this port reserves it.
				ManagedObject newMasterPort = ((LagMo) values[lagIndex]).getMasterPort(coordinator);
				// The port and the Lag must share a parent, compared by full distinguished name.
				if (!(getParent().getFullDistinguishedName().equals(((ManagedObject) values[lagIndex]).getParent()
				        .getFullDistinguishedName()))) {
					throw new OperationNotAllowedException("Given EthernetSwitchPort and referred Lag have different parents.",
					    "EthernetSwitchPort");
				}
				// Check if the referred Lag is the already assigned Lag, otherwise assign the new Lag
				if (((LagMoImpl) values[lagIndex]).equals(lagMo)) {
					if (masterPort != null) {
						// master port exists
						checkAndSetAttrsInExistingLag(attrNames, values, lagMo, isMaster, parameters, trafficStateIndex,
						    coordinator);
					} else {
						setSwitchPortAttributes(attrNames, values, parameters, coordinator);
						// masterPort does not exist
					}

				} else {
					// Switching Lags releases the old one (subject to isConfigAllowed) and
					// reserves the new one before the attributes are compared.
					if (lagMo != null) {
						if (!((LagMoImpl) lagMo).isConfigAllowed(coordinator)) {
							throw new OperationNotAllowedException(
							    "Set not allowed beacuse the requiredNumberOfLinks must not exceed the number of Ethernet ports in the existing LAG",
							    "EthernetSwitchPort");
						}
						((Reservable) lagMo).release(this, coordinator);
					}
					((Reservable) values[lagIndex]).reserve(this, coordinator);
					if (newMasterPort != null) {
						// The requested values, overlaid on the current ones, must equal the new
						// master's values; otherwise checkLag throws.
						compareAttrsWithMasterPort((ManagedObject) values[lagIndex], attrNames, values, newMasterPort,
						    coordinator);
					}
					setSwitchPortAttributes(attrNames, values, parameters, coordinator);
				}
			}
		}

		// Without lagRef in the request the port stays in its current Lag, if any, and the
		// master/slave rules decide what may be written.
		if (lagIndex == -1) {
			checkAndSetAttrsInExistingLag(attrNames, values, lagMo, isMaster, parameters, trafficStateIndex, coordinator);
		}

	}

	private void checkAndSetAttrsInExistingLag(String[] attrNames, Object[] values, ManagedObject lagMo, boolean isMaster,
	        Hashtable parameters, int trafficStateIndex, Coordinator coordinator) throws MoAccessException {
		// Three cases: no Lag, so write freely; master, so write here and copy to the other ports;
		// non-master, so only requests that include trafficState pass.
		if (lagMo == null) {
			setSwitchPortAttributes(attrNames, values, parameters, coordinator);
		} else {
			if (isMaster == true) {
				// The master writes its own resource first, then the same names and values go to
				// each other reserving port.
				setSwitchPortAttributes(attrNames, values, parameters, coordinator);
				setAllOtherPortsInLag(attrNames, values, coordinator);
			} else {
				//this port is not a master port
				//Is the attribute trafficState configured?
				if (trafficStateIndex >= 0) {
					setSwitchPortAttributes(attrNames, values, parameters, coordinator);
				} else {
					throw new OperationNotAllowedException(
					    "This EthernetSwitchPort is not the defined masterPort in Lag: "
					            + lagMo.getLocalDistinguishedName(), "EthernetSwitchPort");
				}
			}
		}
	}

	/**
	 * Validates each name, converts it into the shared parameters map, pushes a notification and
	 * ends with one proxy write. Package-private so setAllOtherPortsInLag can call it on other
	 * ports.
	 */
	void setSwitchPortAttributes(String[] attrNames, Object[] values, Hashtable parameters, Coordinator coordinator)
	        throws MoAccessException {
		int i;
		// -1 marks that the request held no untaggedIngressVid.
		int untaggedIngressVid = -1;
		boolean vlanMembershipPresent = false;
		VlanMembership vlanMembership = null;
		Object[] oldValues = getAttributes(myAttrNames, coordinator);

		/*
		 * first find untaggedIngressVid and vlanMembership, if present
		 */
		for (i = 0; i < attrNames.length; i++) {
			if (attrNames[i].equalsIgnoreCase("untaggedIngressVid")) {
				if (!values[i].getClass().equals(Integer.class)) {
					throw new WrongAttributeTypeException("untaggedIngressVid", "EthernetSwitchPort");
				}
				untaggedIngressVid = ((Integer) values[i]).intValue();
				oldValues[5] = ((Integer) values[i]).intValue();
			} else if (attrNames[i].equalsIgnoreCase("vlanMembership")) {
				if (!(values[i] instanceof Struct[])) {
					throw new WrongAttributeTypeException("vlanMembership", "EthernetSwitchPort");
				}
				vlanMembership = new VlanMembership((Struct[]) values[i]);
				vlanMembershipPresent = true;
				oldValues[7] = values[i];
			}
		}
		/*
		 * then go through every single attribute
		 */
		for (i = 0; i < attrNames.length; i++) {
			// The Lag is stored locally in data and sent to the resource as its froId, with 0 for
			// no Lag.
			if (attrNames[i].equalsIgnoreCase("lagRef")) {
				ManagedObject lagMo = (ManagedObject) values[i];
				int lagFroId = lagMo == null ? 0 : ((LagMoImpl) lagMo).getFroId(coordinator);
				parameters.put("lagRef", new UnsignedIntParameter("lagRef", lagFroId));
				((ReferenceAttribute) data.getAttribute("lagRef")).setValue(lagMo);
				sendNotification("lagRef", lagMo, coordinator);
			} else if (attrNames[i].equalsIgnoreCase("administrativeState")) {
				if (!values[i].getClass().equals(Integer.class)) {
					throw new WrongAttributeTypeException("administrativeState", "EthernetSwitchPort");
				}
				int value = ((Integer) values[i]).intValue();
				oldValues[0] = ((Integer) values[i]).intValue();
				MoAttributeValidator.checkIntegerAttribute("administrativeState", value,
				    0, 2,
				    "EthernetSwitchPort");
				/*
				 * state 2 is passed on to the resource as 0
				 */
				if (value == 2) {
					value = 0;
				}
				parameters.put("administrativeState", new SignedIntParameter("administrativeState", value));
				sendNotification("administrativeState", new Integer(value), coordinator);
			} else if (attrNames[i].equalsIgnoreCase("ingressPeakBitrate")) {
				if (!values[i].getClass().equals(Integer.class)) {
					throw new WrongAttributeTypeException("ingressPeakBitrate", "EthernetSwitchPort");
				}
				int value = ((Integer) values[i]).intValue();
				oldValues[1] = ((Integer) values[i]).intValue();
				MoAttributeValidator.checkIntegerAttribute("ingressPeakBitrate", value, INGRESS_PEAK_BITRATE_MIN,
				    INGRESS_PEAK_BITRATE_MAX, "EthernetSwitchPort");
				parameters.put("ingressPeakBitrate", new SignedIntParameter("ingressPeakBitrate", value));
				sendNotification("ingressPeakBitrate", new Integer(value), coordinator);
			} else if (attrNames[i].equalsIgnoreCase("operatingMode")) {
				if (!(values[i] instanceof Struct)) {
					throw new WrongAttributeTypeException("operatingMode", "EthernetSwitchPort");
				}
				Struct operatingMode = (Struct) values[i];
				oldValues[2] = values[i];
				// Type and range checks run before conversion, so an invalid struct adds nothing
				// to parameters.
				checkOperatingModeRanges(operatingMode);
				parameters.put("operatingMode", makeStructParameter(operatingMode));
				sendNotification("operatingMode", operatingMode, coordinator);
			} else if (attrNames[i].equalsIgnoreCase("systemPort")) {
				if (!values[i].getClass().equals(Boolean.class)) {
					throw new WrongAttributeTypeException("systemPort", "EthernetSwitchPort");
				}
				boolean value = ((Boolean) values[i]).booleanValue();
				oldValues[3] = ((Boolean) values[i]).booleanValue();
				// Booleans travel to the resource as integers via boolean2int.
				parameters.put(
				    "systemPort",
				    new SignedIntParameter("systemPort", MaoFroTypeConverter.boolean2int(value)));
				sendNotification("systemPort", Boolean.valueOf(value), coordinator);
			} else if (attrNames[i].equalsIgnoreCase("trafficState")) {
				/*
				 * trafficState is handled in setAttributes
				 */
			} else if (attrNames[i].equalsIgnoreCase("untaggedIngressPriority")) {
				if (!values[i].getClass().equals(Integer.class)) {
					throw new WrongAttributeTypeException("untaggedIngressPriority", "EthernetSwitchPort");
				}
				int value = ((Integer) values[i]).intValue();
				oldValues[4] = ((Integer) values[i]).intValue();
				MoAttributeValidator.checkIntegerAttribute("untaggedIngressPriority", value,
				    UNTAGGED_INGRESS_PRIORITY_MIN, UNTAGGED_INGRESS_PRIORITY_MAX, "EthernetSwitchPort");
				parameters.put("untaggedIngressPriority", new SignedIntParameter("untaggedIngressPriority", value));
				sendNotification("untaggedIngressPriority", new Integer(value), coordinator);
			} else if (attrNames[i].equalsIgnoreCase("untaggedIngressVid")) {
				// The VID collected in the first pass is range-checked here, then checked against
				// the new membership if given, otherwise against the current one. Example: VID 10
				// with current membership VIDs {1, 10} passes.
				MoAttributeValidator.checkIntegerAttribute("untaggedIngressVid", untaggedIngressVid,
				    UNTAGGED_INGRESS_VID_MIN, UNTAGGED_INGRESS_VID_MAX, "EthernetSwitchPort");
				if (untaggedIngressVid != UNTAGGED_INGRESS_VID_DEFAULT) {
					if (!vlanMembershipPresent) {
						Struct[] vlanMembershipToCheck = (Struct[]) getAttribute("vlanMembership", coordinator);
						EthernetSwitchPortMoImpl.checkUntaggedIngressVidIsWithinVlanMembership(vlanMembershipToCheck,
						    untaggedIngressVid);
					} else {
						EthernetSwitchPortMoImpl.checkUntaggedIngressVidIsWithinVlanMembership(vlanMembership.toStructs(),
						    untaggedIngressVid);
					}
				}
				parameters.put("untaggedIngressVid", new SignedIntParameter("untaggedIngressVid", untaggedIngressVid));
				sendNotification("untaggedIngressVid", new Integer(untaggedIngressVid), coordinator);
			} else if (attrNames[i].equalsIgnoreCase("pbitQueueMap")) {
				if (!(values[i] instanceof Struct[])) {
					throw new WrongAttributeTypeException("pbitQueueMap", "EthernetSwitchPort");
				}
				Struct[] pbitQueueMapStructs = (Struct[]) values[i];
				PbitQueueMap pbitQueueMap = new PbitQueueMap(pbitQueueMapStructs);
				oldValues[6] = values[i];
				parameters.put("pbitQueueMap", pbitQueueMap.toParameter());
				sendNotification("pbitQueueMap", pbitQueueMapStructs, coordinator);
			} else if (attrNames[i].equalsIgnoreCase("vlanMembership")) {
				// With no new VID in the request, the current VID is read so that a new membership
				// cannot drop it; for example, removing VID 10 while untaggedIngressVid is 10
				// throws.
				if (untaggedIngressVid == -1) {
					untaggedIngressVid = ((Integer) getAttribute("untaggedIngressVid", coordinator)).intValue();
				}
				if (untaggedIngressVid != UNTAGGED_INGRESS_VID_DEFAULT) {
					EthernetSwitchPortMoImpl.checkUntaggedIngressVidIsWithinVlanMembership(vlanMembership.toStructs(),
					    untaggedIngressVid);
				}
				parameters.put("vlanMembership", vlanMembership.toParameter());
				sendNotification("vlanMembership", vlanMembership.toStructs(), coordinator);
			} else if (attrNames[i].equalsIgnoreCase("userLabel")) {
				// userLabel was already stored by setAttributes.
				continue;
			} else {
				// This throws before the proxy write, so the resource is not changed;
				// notifications and a lagRef stored for earlier names in the request have already
				// happened.
				throw new NoSuchAttributeException(attrNames[i], "EthernetSwitchPort");
			}
		}
		// All collected values, including trafficState from setAttributes, reach the resource in
		// one setAttributes call; an empty map means no proxy call.
		if (parameters.size() != 0) {
			ArrayList myParameters = new ArrayList();
			myParameters.addAll(parameters.values());
			if (myParameters != null) {
				ethernetSwitchPortProxy.setAttributes(coordinator, getFroId(coordinator), myParameters);
			}
		}
	}

	/**
	 * Copies a master's request to every other port that reserves the Lag, each through its own
	 * setSwitchPortAttributes.
	 */
	private void setAllOtherPortsInLag(String[] attrNames, Object[] values, Coordinator coordinator)
	        throws MoAccessException {
		ManagedObject[] reservedPorts = ((LagMoImpl) getLagRef(coordinator)).getReservedBy(coordinator);
		for (int i = 0; i < reservedPorts.length; i++) {
			if (!reservedPorts[i].equals(this)) {
				// Each other port gets a fresh map, so the trafficState that setAttributes put
				// into this port's map is not passed on; trafficState changes only the master.
				Hashtable parameters = new Hashtable();
				((EthernetSwitchPortMoImpl) reservedPorts[i]).setSwitchPortAttributes(attrNames, values, parameters, coordinator);
			}

		}
	}

	/**
	 * Builds this port's would-be values in myAttrNames order, from the current values overlaid
	 * with the requested ones, and checks them against masterPort.
	 */
	private void compareAttrsWithMasterPort(ManagedObject lag, String[] attrNames, Object[] values,
	        ManagedObject masterPort, Coordinator coordinator) throws MoAccessException {
		int i, j;
		Object[] thisValues = getAttributes(myAttrNames, coordinator);
		// find values that changed
		for (i = 0; i < attrNames.length; i++) {
			for (j = 0; j < myAttrNames.length; j++) {
				if (attrNames[i].equalsIgnoreCase(myAttrNames[j])) {
					// Requested names outside myAttrNames, such as lagRef or trafficState, leave
					// the array unchanged and are not compared.
					thisValues[j] = values[i];
					break;
				}
			}
		}
		checkLag(thisValues, masterPort, coordinator);
	}

	/**
	 * Method to check if different switch ports for LAG have same configuration
	 */
	public static void checkLag(Object[] thisValues, ManagedObject masterPortMo, Coordinator coordinator)
	        throws MoAccessException {
		boolean ok = true;
		String attributeName;
		StringBuffer errorSb = new StringBuffer();
		String valueErrorString = " cannot be compared; one or more components of this attribute in Master and/or Slave ports are mismatched.";
		int i;
		Struct[] thisPbitQueueMap;
		Struct[] thisVlanMembership;
		Struct[] masterPbitQueueMap;
		Struct[] masterVlanMembership;
		// Master values always come from the resource via getAttributes; thisValues may hold
		// requested values not yet written.
		Object[] masterValues = ((EthernetSwitchPortMoImpl) masterPortMo).getAttributes(myAttrNames, coordinator);

		// administrativeState
		attributeName = myAttrNames[0];
		// A null on either side is reported as not comparable rather than as a difference.
		if (masterValues[0] != null && thisValues[0] != null) {
			int master = ((Integer) masterValues[0]).intValue();
			int slave = ((Integer) thisValues[0]).intValue();
			if (master != slave) {
				ok = false;
				errorSb.append("\n" + attributeName + ": Master: " + Integer.toString(master) + "\tThis: "
				        + Integer.toString(slave));
			}
		} else {
			ok = false;
			errorSb.append("\n" + attributeName + valueErrorString);
		}

		// ingressPeakBitrate
		attributeName = myAttrNames[1];
		if (masterValues[1] != null && thisValues[1] != null) {
			int master = ((Integer) masterValues[1]).intValue();
			int slave = ((Integer) thisValues[1]).intValue();
			if (master != slave) {
				ok = false;
				errorSb.append("\n" + attributeName + ": Master: " + Integer.toString(master) + "\tThis: "
				        + Integer.toString(slave));
			}
		} else {
			ok = false;
			errorSb.append("\n" + attributeName + valueErrorString);
		}

		//operatingMode
		attributeName = myAttrNames[2];
		// Only this port's struct components are null-checked; the master's struct is assumed
		// complete because getAttributes always builds both components.
		if (masterValues[2] != null && thisValues[2] != null &&
		    ((Struct) thisValues[2]).getValue("autoNegotiation") != null &&
		    ((Struct) thisValues[2]).getValue("configuredSpeedDuplex") != null) {
			boolean autoNegotiationM = ((Boolean) ((Struct) masterValues[2]).getValue("autoNegotiation")).booleanValue();
			int configuredSpeedDuplexM = ((Integer) ((Struct) masterValues[2])
			        .getValue("configuredSpeedDuplex")).intValue();
			boolean autoNegotiationS = ((Boolean) ((Struct) thisValues[2]).getValue("autoNegotiation")).booleanValue();
			int configuredSpeedDuplexS = ((Integer) ((Struct) thisValues[2]).getValue("configuredSpeedDuplex")).intValue();
			if (autoNegotiationM != autoNegotiationS || configuredSpeedDuplexM != configuredSpeedDuplexS) {
				ok = false;
				errorSb.append("\n" + attributeName + ":");
				errorSb.append("\nAutoNeg: Master: " + autoNegotiationM + "\tThis: " + autoNegotiationS);
				errorSb.append("\nCfgSpDuplex: Master: " + configuredSpeedDuplexM + "\tThis: " + configuredSpeedDuplexS);
			}
		} else {
			ok = false;
			errorSb.append("\n" + attributeName + valueErrorString);
		}

		//system-port
		attributeName = myAttrNames[3];
		if (masterValues[3] != null && thisValues[3] != null) {
			boolean master = ((Boolean) masterValues[3]).booleanValue();
			boolean slave = ((Boolean) thisValues[3]).booleanValue();
			if (master != slave) {
				ok = false;
				errorSb.append("\n" + attributeName + ": Master: " + master + "\tThis: " + slave);
			}
		} else {
			ok = false;
			errorSb.append("\n" + attributeName + valueErrorString);
		}

		// Untagged_ingress_priority
		attributeName = myAttrNames[4];
		if (masterValues[4] != null && thisValues[4] != null) {
			int master = ((Integer) masterValues[4]).intValue();
			int slave = ((Integer) thisValues[4]).intValue();
			if (master != slave) {
				ok = false;
				errorSb.append("\n" + attributeName + ": Master: " + Integer.toString(master) + "\tThis: "
				        + Integer.toString(slave));
			}
		} else {
			ok = false;
			errorSb.append("\n" + attributeName + valueErrorString);
		}

		// Untagged_ingress_vid
		attributeName = myAttrNames[5];
		if (masterValues[5] != null && thisValues[5] != null) {
			int master = ((Integer) masterValues[5]).intValue();
			int slave = ((Integer) thisValues[5]).intValue();
			if (master != slave) {
				ok = false;
				errorSb.append("\n" + attributeName + ": Master: " + Integer.toString(master) + "\tThis: "
				        + Integer.toString(slave));
			}
		} else {
			ok = false;
			errorSb.append("\n" + attributeName + valueErrorString);
		}

		// pbit-queue-map
		attributeName = myAttrNames[6];
		if (masterValues[6] != null && thisValues[6] != null) {
			masterPbitQueueMap = (Struct[]) masterValues[6];
			thisPbitQueueMap = (Struct[]) thisValues[6];
			// Entries are compared by position: entry i of the master against entry i of this
			// port, for i from 0 to 7.
			for (i = 0; i < LENGTH_PBIT_QUEUE_MAP; i++) {
				if (masterPbitQueueMap[i] == null || thisPbitQueueMap[i] == null ||
				    thisPbitQueueMap[i].getValue("pbit") == null ||
				    thisPbitQueueMap[i].getValue("queue") == null) {
					ok = false;
					errorSb.append("\n" + attributeName + valueErrorString);
					break;
				} else {
					int masterPbit = ((Integer) masterPbitQueueMap[i].getValue("pbit")).intValue();
					int masterQueue = ((Integer) masterPbitQueueMap[i].getValue("queue")).intValue();
					int slavePbit = ((Integer) thisPbitQueueMap[i].getValue("pbit")).intValue();
					int slaveQueue = ((Integer) thisPbitQueueMap[i].getValue("queue")).intValue();

					if (masterPbit != slavePbit || masterQueue != slaveQueue) {
						ok = false;
						// The attribute name line is appended only when entry 0 differs;
						// mismatches at later positions are listed without it.
						if (i == 0) {
							errorSb.append("\n" + attributeName + ":");
						}
						errorSb.append("\nPbit: Master: " + Integer.toString(masterPbit) + "\tThis: "
						        + Integer.toString(slavePbit));
						errorSb.append("\nQueue: Master: " + Integer.toString(masterQueue) + "\tThis: "
						        + Integer.toString(slaveQueue));
					}
				}
			}
		} else {
			ok = false;
			errorSb.append("\n" + attributeName + valueErrorString);
		}

		// vlan-membership
		attributeName = myAttrNames[7];
		if (masterValues[7] != null && thisValues[7] != null) {
			masterVlanMembership = (Struct[]) masterValues[7];
			thisVlanMembership = (Struct[]) thisValues[7];
			// Lists of different lengths fail at once; equal lengths are compared by position, so
			// the same VIDs in a different order count as a mismatch.
			if (masterVlanMembership.length != thisVlanMembership.length) {
				errorSb.append(" \n masterVlanMembership.length ").append(masterVlanMembership.length).append(
				    " != thisVlanMembership.length ").append(thisVlanMembership.length);
				ok = false;
			} else {
				for (i = 0; i < masterVlanMembership.length; i++) {
					// vid and egressUntag values are compared with equals, so the boxed types on
					// both sides must match.
					if (masterVlanMembership[i].getValue("vid").equals(thisVlanMembership[i].getValue("vid")) == false ||
					    masterVlanMembership[i].getValue("egressUntag").equals(
					        thisVlanMembership[i].getValue("egressUntag")) == false) {
						ok = false;
						errorSb.append(" \n VlanMembership ").append(i).append(" vid m ").append(
						    masterVlanMembership[i].getValue("vid")).append(" s ").append(
						    thisVlanMembership[i].getValue("vid"));
						errorSb.append(" egress_untag m ").append(masterVlanMembership[i].getValue("egressUntag"))
						        .append(" s ").append(thisVlanMembership[i].getValue("egressUntag"));
					}
				}
			}
		} else {
			ok = false;
			errorSb.append("\n" + attributeName + valueErrorString);
		}
		if (ok == false) {
			// The collected differences are traced before being returned to the caller in the
			// exception message.
			UpgradeTrace.debug(EthernetSwitchPortMoImpl.class, 72,
			    "checkLag is not happy! : " + errorSb.toString());
			throw new OperationNotAllowedException("This port attribute(s) is not equal to masterPort in Lag: "
			        + errorSb.toString(), "EthernetSwitchPort");
		}
	}

	/**
	 * Read-modify-write of a single pbit entry: it reads the current map, updates it in
	 * PbitQueueMap and writes it back through setAttributes, so the Lag master rules apply to this
	 * action too.
	 */
	public void actionSetPbitQueue(int pbit, int queue, Coordinator coordinator) throws MoAccessException {
		MoAttributeValidator.checkTransaction(coordinator);
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		Struct[] queueMapStructs = this.getPbitQueueMap(coordinator);
		PbitQueueMap pbitQueueMap = new PbitQueueMap(queueMapStructs);
		pbitQueueMap.setPbitQueue(pbit, queue);

		this.setPbitQueueMap(pbitQueueMap.toStructs(), coordinator);
	}

	public String getType() {
		// Used in the naming attribute name (EthernetSwitchPortId) and when building MoData.
		return "EthernetSwitchPort";
	}

	/**
	 * Absent means a default PbitQueueMap; present but not a Struct[] throws; otherwise the entry
	 * is consumed and removed from attrList.
	 */
	private static PbitQueueMap checkAndGetPbitQueueMap(AttrList attrList) throws MoAccessException {
		int index = attrList.indexOf("pbitQueueMap");
		PbitQueueMap ret;
		if (index == -1) {
			ret = new PbitQueueMap(); // default config
		} else if (!(attrList.getValue(index) instanceof Struct[])) {
			throw new WrongAttributeTypeException("pbitQueueMap", "EthernetSwitchPort");
		} else {
			ret = new PbitQueueMap((Struct[]) attrList.getValue(index));
			attrList.removeElementAt(index);
		}
		return ret;
	}

	/**
	 * Same pattern as the pbitQueueMap helper: default when absent, type check, then removal from
	 * attrList.
	 */
	private static VlanMembership checkAndGetVlanMembership(AttrList attrList) throws MoAccessException {
		int index = attrList.indexOf("vlanMembership");
		VlanMembership ret;
		if (index == -1) {
			ret = new VlanMembership(); // default config
		} else if (!(attrList.getValue(index) instanceof Struct[])) {
			throw new WrongAttributeTypeException("vlanMembership", "EthernetSwitchPort");
		} else {
			ret = new VlanMembership((Struct[]) attrList.getValue(index));
			attrList.removeElementAt(index);
		}
		return ret;
	}

	private static Struct checkAndGetOperatingMode(AttrList attrList) throws MoAccessException {
		int operatingModeIndex = attrList.indexOf("operatingMode");
		// When absent, the default struct is autoNegotiation true with configuredSpeedDuplex 1,
		// which always passes checkOperatingModeRanges.
		if (operatingModeIndex == -1) {
			String[] componentNames = new String[]{"autoNegotiation", "configuredSpeedDuplex"};
			Object[] componentValues = new Object[]{Boolean.valueOf(AUTO_NEGOTIATION_TRUE),
			        new Integer(CONFIGURED_SPEED_DUPLEX_DEFAULT)};
			return new StructImpl(componentNames, componentValues);
		} else {
			if (!(attrList.getValue(operatingModeIndex) instanceof Struct)) {
				throw new WrongAttributeTypeException("operatingMode", "EthernetSwitchPort");
			}
			Struct operatingMode = (Struct) attrList.getValue(operatingModeIndex);
			checkOperatingModeRanges(operatingMode);
			attrList.removeElementAt(operatingModeIndex);
			return operatingMode;
		}
	}

	/**
	 * Checks component types, then the 1..6 range, then the rule that 5 or 6 requires
	 * autoNegotiation true. Example: speed 6 with autoNegotiation false throws
	 * OperationNotAllowedException; speed 7 throws ValueOutOfRangeException first.
	 */
	private static void checkOperatingModeRanges(Struct operatingMode) throws MoAccessException {
		if (!(operatingMode.getValue("autoNegotiation") instanceof Boolean)) {
			throw new WrongAttributeTypeException("autoNegotiation", "EthernetSwitchPort");
		}
		if (!(operatingMode.getValue("configuredSpeedDuplex") instanceof Integer)) {
			throw new WrongAttributeTypeException("configuredSpeedDuplex", "EthernetSwitchPort");
		}
		int configuredSpeedDuplex = ((Integer) operatingMode.getValue("configuredSpeedDuplex")).intValue();
		boolean autoNegotiation = ((Boolean) operatingMode.getValue("autoNegotiation")).booleanValue();
		if (configuredSpeedDuplex < CONFIGURED_SPEED_DUPLEX_MIN || configuredSpeedDuplex > CONFIGURED_SPEED_DUPLEX_MAX) {
			throw new ValueOutOfRangeException("configuredSpeedDuplex", "EthernetSwitchPort");
		}
		if ((configuredSpeedDuplex == CONFIGURED_SPEED_DUPLEX_1000_MB_HALF || configuredSpeedDuplex == CONFIGURED_SPEED_DUPLEX_1000_MB_FULL)
		        && autoNegotiation == AUTO_NEGOTIATION_FALSE) {
			throw new OperationNotAllowedException(
			    "AutoNegotiation must be true if ETH_1000_MB_HALF or ETH_1000_MB_FULL is choosen", "EthernetSwitchPort");
		}
	}

	/**
	 * Inverse of makeStructParameter for two-component structs: the first component is turned back
	 * into a boolean, the second into an Integer.
	 */
	private Struct convertStructParameter2Struct(StructParameter structParam, String attrName1, String attrName2)
	        throws MoAccessException {
		String[] componentNames = new String[]{attrName1, attrName2};
		Object[] componentValues = new Object[2];
		componentValues[0] = MaoFroTypeConverter.int2boolean(((SignedIntParameter) structParam.get(attrName1)).getValue());
		componentValues[1] = new Integer(((SignedIntParameter) structParam.get(attrName2)).getValue());
		return new StructImpl(componentNames, componentValues);
	}

	/**
	 * Three-component variant for sfpInformation: string, integer, string, in the order the names
	 * are passed.
	 */
	private Struct convertStructParameter2Struct(StructParameter structParam, String attrName1, String attrName2,
	        String attrName3) throws MoAccessException {
		String[] componentNames = new String[]{attrName1, attrName2, attrName3};
		Object[] componentValues = new Object[3];
		componentValues[0] = ((StringParameter) structParam.get(attrName1)).getValue();
		componentValues[1] = new Integer(((SignedIntParameter) structParam.get(attrName2)).getValue());
		componentValues[2] = ((StringParameter) structParam.get(attrName3)).getValue();
		return new StructImpl(componentNames, componentValues);
	}

	/**
	 * autoNegotiation is cast to Boolean, so callers must have passed checkOperatingModeRanges or
	 * supplied the default struct.
	 */
	private static StructParameter makeStructParameter(Struct operatingMode) throws MoAccessException {
		StructParameter ret = new StructParameter("operatingMode");

		int autoNegotiation = MaoFroTypeConverter.boolean2int(((Boolean) operatingMode.getValue("autoNegotiation"))
		        .booleanValue());

		ret.add(new SignedIntParameter("autoNegotiation", autoNegotiation));
		ret.add(new SignedIntParameter("configuredSpeedDuplex", ((Integer) operatingMode.getValue("configuredSpeedDuplex"))
		        .intValue()));

		return ret;
	}

	public int getFroId(Coordinator coordinator) throws MoAccessException {
		// froId is held in local data, so it is available even before any resource attribute has
		// been read.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return ((IntegerAttribute) data.getAttribute("froId")).getValue(coordinator);
	}

	public int getFroType() throws MoAccessException {
		return Integer.parseInt("D01", 16);
	}

	/**
	 * Pushes one attribute value change notification per call.
	 */
	private void sendNotification(String name, Object value, Coordinator coordinator) {
		String[] names = {name};
		Object[] values = {value};
		NotificationSender.instance().pushAVC(this, names, values, coordinator);
	}

	/**
	 * Returns the given map when it was already fetched, otherwise reads it from the resource;
	 * getAttributes relies on this to fetch once per call.
	 */
	private Map getAttrFromRes(Map attrMap, Coordinator coordinator) throws MoAccessException {
		if (attrMap == null) {
			return getFroAttributes(coordinator);
		}
		return attrMap;
	}

	private Map getFroAttributes(Coordinator coordinator) throws MoAccessException {
		// Find the froId
		int froId = this.getFroId(coordinator);
		return ethernetSwitchPortProxy.getAttributes(coordinator, froId);
	}

	/**
	 * Scans every entry for a matching vid; an empty list always throws, and each entry's vid must
	 * be an Integer.
	 */
	private static void checkUntaggedIngressVidIsWithinVlanMembership(Struct[] vlans, int untaggedIngressVid)
	        throws MoAccessException {
		int i;
		boolean vidNotPresent = true;
		for (i = 0; i < vlans.length; i++) {
			if (((Integer) vlans[i].getValue("vid")).intValue() == untaggedIngressVid) {
				vidNotPresent = false;
			}
		}
		if (vidNotPresent == true) {
			throw new OperationNotAllowedException("UntaggedIngressVid is not part of vlanMembership.", "EthernetSwitchPort");
		}
	}

	/**
	 * Method to validate the portNo value in the ethernet switch.
	 * 
	 * @param parent
	 * @param moType
	 * @param portNo
	 * @param coordinator
	 * @throws MoAccessException
	 */
	public static void checkPortNo(ManagedObject parent, String moType, int portNo, Coordinator coordinator)
	        throws MoAccessException {
		// Walks all children of the parent switch and asks each EthernetSwitchPort for its portNo,
		// which is a resource read per port.
		MoIterator children = parent.getChildren();
		ManagedObject child = null;
		while (children.hasMoreElements()) {
			child = children.nextMo();
			if (child instanceof EthernetSwitchPortMoImpl) {
				if (((EthernetSwitchPortMoImpl) child).getPortNo(coordinator) == portNo) {
					// The first duplicate stops the scan.
					throw new AttrValueNotUniqueException("PortNo is not unique", moType);
				}
			}
		}
	}

}

/*
 * Manages the single Ethernet switch managed object under an ExchangeTerminalIp parent. Only
 * userLabel, froId and reservedBy are kept in local persistent MoData; the switch settings (VLAN
 * enable, untagged ingress priority and VID, link aggregation selection, pbit-to-queue map, VLAN
 * membership) live in a function object reached through a FroProxy. The static create validates an
 * AttrList and fills in defaults, and the private constructor then creates the FRO, registers
 * local attributes, auto-creates a SwitchStp child and registers for FRO indications. Reads go
 * through getAttributes, which fetches the FRO attribute map at most once per call. Writes go
 * through setAttributes, which validates in two passes, pushes notifications and sends one batched
 * update to the FRO, with helpers translating between MO Struct arrays and FRO ArrayParameters.
 */
package se.elnolia.cello.extethswitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import se.elnolia.cello.equipment.PiuUtils;
import se.elnolia.cello.extethswitch.mom.EnumLinkSelectionMethod1;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The <code>EthernetSwitchMoImpl</code> class corresponds to the MO <code>EthernetSwitch</code>
 * which provides functionality for collecting and managing the data used by the Ethernet Switch
 * such as 802.1Q virtual LANs (VLAN) and link aggregation link selection.
 * 
 * 
 *         EthernetSwitch : CelloMao attributes - macAddress, enableVlan, untaggedIngressPriority,
 *         untaggedIngressVid, vlanMembership, pbitQueueMap, linkAggLinkSelection : attributes from
 *         Reservable - reservedBy notifications - parameterChanged()
 * 
 *         All attributes can be read, but only userLabel, untaggedIngressPriority, untaggedIngressVid,
 *         enableVlan, linkAggLinkSelection, pbitQueueMap and vlanMembership can be written to
 */
public class EthernetSwitchMoImpl extends CelloMao implements EthernetSwitchMo {

    // Default values
    // enableVlan setting for <code>EthernetSwitch</code> MO
    private static final boolean ENABLE_VLAN_DEFAULT = false;

    private static final boolean ENABLE_VLAN_TRUE = true;

    private static final boolean ENABLE_VLAN_FALSE = false;

    // pbit setting for <code>EthernetSwitch</code> MO
    private static final int PBIT_0_DEFAULT = 0;

    private static final int PBIT_1_DEFAULT = 1;

    private static final int PBIT_2_DEFAULT = 2;

    private static final int PBIT_3_DEFAULT = 3;

    private static final int PBIT_4_DEFAULT = 4;

    private static final int PBIT_5_DEFAULT = 5;

    private static final int PBIT_6_DEFAULT = 6;

    private static final int PBIT_7_DEFAULT = 7;

    /**
     * Inclusive lower bound for the pbit argument of actionSetPbitQueue; pbitQueueMap entries are
     * instead checked by position, pbit i at index i.
     */
    private static final int PBIT_MIN = 0;

    /**
     * Inclusive upper bound for the pbit argument of actionSetPbitQueue, so valid pbits are 0
     * through 7.
     */
    private static final int PBIT_MAX = 7;

    // queue setting for <code>EthernetSwitch</code> MO
    private static final int QUEUE_0_DEFAULT = 0;

    private static final int QUEUE_1_DEFAULT = 1;

    private static final int QUEUE_2_DEFAULT = 2;

    private static final int QUEUE_3_DEFAULT = 3;

    /**
     * Inclusive lower bound for every queue value, used by checkPbitQueueMapRanges and
     * actionSetPbitQueue.
     */
    private static final int QUEUE_MIN = 0;

    /**
     * Inclusive upper bound for queue values, so four queues 0 through 3 are accepted.
     */
    private static final int QUEUE_MAX = 3;

    /**
     * Exact number of pbit/queue pairs a pbitQueueMap must have; checkPbitQueueMapRanges rejects
     * any other length, and convertHashMap2StructArr always builds exactly this many entries.
     */
    private static final int LENGTH_PBIT_QUEUE_MAP = 8;

    // VlanMembership default setting
    private static final boolean EGRESS_UNTAG_DEFAULT = false;

    private static final boolean EGRESS_UNTAG_TRUE = true;

    private static final boolean EGRESS_UNTAG_FALSE = false;

    /**
     * vid of the single default vlanMembership entry built by checkAndGetVlanMembership when
     * create gets no vlanMembership and none is required.
     */
    private static final int VID_DEFAULT = 0;

    /**
     * Inclusive lower bound for each vid in a vlanMembership entry; unlike untaggedIngressVid, 0
     * is accepted here.
     */
    private static final int VID_MIN = 0;

    /**
     * Inclusive upper bound for each vid in a vlanMembership entry, checked in
     * checkVlanMembershipRanges.
     */
    private static final int VID_MAX = 4095;

    /**
     * Upper limit on vlanMembership entries accepted from callers, and also the fixed length
     * makeArrayParameter pads the FRO array to, using -1 entries.
     */
    private static final int MAX_LENGTH_VLAN_MEMBERSHIP = 8;

    // UntaggedIngressPriority default setting
    private static final int UNTAGGED_INGRESS_PRIORITY_DEFAULT = 0;

    /**
     * Inclusive upper bound for untaggedIngressPriority on both create and set.
     */
    private static final int UNTAGGED_INGRESS_PRIORITY_MAX = 7;

    /**
     * Inclusive lower bound for untaggedIngressPriority on both create and set.
     */
    private static final int UNTAGGED_INGRESS_PRIORITY_MIN = 0;

    // UntaggedIngress Vid default setting
    private static final int UNTAGGED_INGRESS_VID_DEFAULT = 1;

    /**
     * Inclusive upper bound for untaggedIngressVid on both create and set.
     */
    private static final int UNTAGGED_INGRESS_VID_MAX = 4095;

    /**
     * Lower bound is 1, which is also the default; a value of 1 skips the vlanMembership
     * cross-check everywhere in this class.
     */
    private static final int UNTAGGED_INGRESS_VID_MIN = 1;

    /**
     * Identity given to the SwitchStp child that the creating constructor auto-creates.
     */
    private static final String SWITCH_STP_IDENTITY = "1";

    /**
     * Name of the extra FRO create parameter that carries the parent's FRO id obtained from
     * FroInfo.
     */
    private static final String BH_FRO_ID = "bhFroId";

    /**
     * Name of the extra FRO create parameter that carries the FRO id returned by
     * PiuUtils.findPiuParentFroId.
     */
    private static final String PIU_FRO_ID = "piuFroId";

    /**
     * Persistent local store holding userLabel, froId and reservedBy; every FRO call reads froId
     * from here, and every public attribute access joins the coordinator's transaction through it.
     */
    private MoData data;

    /**
     * Revision number constant for MoData; only MO_DATA_REVISION_LATEST is actually stamped or
     * asserted.
     */
    private final static int MO_DATA_REVISION_6 = 6000;

    /**
     * Revision value that MO_DATA_REVISION_LATEST points to, so it is the revision written by
     * create and required on recovery.
     */
    private final static int MO_DATA_REVISION_6_MOD = 6001;

    /**
     * Written into MoData by the creating constructor and checked by the recovery constructor, so
     * persisted data with any other revision is rejected on recovery.
     */
    private final static int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_6_MOD;

    /**
     * Passed to checkNoOfSiblings in create, so a parent may hold at most this many EthernetSwitch
     * children.
     */
    private static final int MAX_NO_ETHERNET_SWITCH = 1; // Only one <code>EthernetSwitch</code>

                                                         // MO allowed

    private FroProxy ethernetSwitchProxy = null;

    /**
     * Receives FRO indications for this MO's froId; registered in both constructors and
     * deregistered in delete.
     */
    private MaoFroIndicationHandler indicationHandler = null;

    /**
     * Loaded once when the class is initialised, from the resource bundle named after
     * exs_ethernet_switch_exh; parameterChanged uses it to decode indication parameters by tag
     * name.
     */
    private static TagNameDictionary tagNameDictionary = TagNameDictionaries.get(ResourceBundle
                                                                           .getBundle(exs_ethernet_switch_exh.class.getName()));

    /**
     * This method will be called by the generated MO-factory class to create a <code>EthernetSwitch</code>
     * MO.
     * 
     * @param parent
     *            ManagedObject
     * @param list
     *            AttrList
     * @param identity
     *            String
     * @param alias
     *            ManagedObject
     * @param coordinator
     *            Coordinator
     * @param ethernetSwitchProxy
     *             FroProxy
     * @param switchStpMoFactory
     *             SwitchStpMoFactory
     * @param indicationHandler
     *            MaoFroIndicationHandler
     * @throws MoAccessException
     */
    public static synchronized ManagedObject create(ManagedObject parent, AttrList list, String identity,
            ManagedObject alias, Coordinator coordinator, FroProxy ethernetSwitchProxy, SwitchStpMoFactory switchStpMoFactory,
            MaoFroIndicationHandler indicationHandler) throws MoAccessException {

        // All validation of transaction, identity, parent type and sibling count happens before
        // any attribute is read; the FRO is created only later in the constructor, so a rejected
        // create builds nothing.
        MoAttributeValidator.checkTransaction(coordinator);
        MoAttributeValidator.checkIdentity("EthernetSwitch", identity);
        MoAttributeValidator.checkParent(parent, "ExchangeTerminalIp");
        // With MAX_NO_ETHERNET_SWITCH at one, a second EthernetSwitch under the same parent is
        // refused here.
        MoAttributeValidator.checkNoOfSiblings(parent, "EthernetSwitch", MAX_NO_ETHERNET_SWITCH);
        // Collects the parameters passed to the FRO at creation; userLabel is not added because it
        // is stored only in local MoData.
        ArrayList froParameter = new ArrayList();

        // Each checkAndGet call here is passed false and a default, so the attribute is optional
        // and the default is used when the caller leaves it out.
        String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength(
                                                                                     "userLabel", list,
                                                                                     false, "", "EthernetSwitch",
                                                                                     USER_LABEL_MAX_LENGTH,
                                                                                     USER_LABEL_MIN_LENGTH);
        // The default passed here is ENABLE_VLAN_FALSE, which holds the same value as
        // ENABLE_VLAN_DEFAULT.
        boolean enableVlan = MoAttributeValidator.checkAndGetBooleanAttribute(
                                                                              "enableVlan",
                                                                              list, false, ENABLE_VLAN_FALSE,
                                                                              "EthernetSwitch");
        // Range 0 through 7, default 0 when absent.
        int untaggedIngressPriority = MoAttributeValidator.checkAndGetIntegerAttribute(
                                                                                       "untaggedIngressPriority",
                                                                                       list, false,
                                                                                       UNTAGGED_INGRESS_PRIORITY_DEFAULT,
                                                                                       UNTAGGED_INGRESS_PRIORITY_MIN,
                                                                                       UNTAGGED_INGRESS_PRIORITY_MAX,
                                                                                       "EthernetSwitch");
        // Range 1 through 4095, default 1; the value read here decides below whether
        // vlanMembership becomes mandatory.
        int untaggedIngressVid = MoAttributeValidator.checkAndGetIntegerAttribute(
                                                                                  "untaggedIngressVid",
                                                                                  list, false,
                                                                                  UNTAGGED_INGRESS_VID_DEFAULT,
                                                                                  UNTAGGED_INGRESS_VID_MIN,
                                                                                  UNTAGGED_INGRESS_VID_MAX,
                                                                                  "EthernetSwitch");
        // Accepted only when the value belongs to EnumLinkSelectionMethod1.VALUES_ARRAY.
        int linkAggLinkSelection = MoAttributeValidator.checkAndGetEnumAttribute(
                                                                                 "linkAggLinkSelection", list,
                                                                                 false,
                                                                                 LINK_AGG_LINK_SELECTION_DEFAULT,
                                                                                 EnumLinkSelectionMethod1.VALUES_ARRAY,
                                                                                 "EthernetSwitch");

        // Check if must have vlanMembership or not depending on UntaggedIngressVid.
        // If UntaggedIngressVid hasn't value 1 then it must have a vlanMembership or else it is not
        // necessary.
        boolean vlanMembershipRequired = false;

        // Example: untaggedIngressVid 100 makes vlanMembership mandatory and it must contain vid
        // 100; with the default 1, vlanMembership may be omitted and a single entry {egressUntag
        // false, vid 0} is used.
        if (untaggedIngressVid != UNTAGGED_INGRESS_VID_DEFAULT) {
            vlanMembershipRequired = true;
        }
        // checkAndGetVlanMembership removes vlanMembership from the list when present, so
        // checkOtherAttributes later does not see it.
        Struct[] vlanMembership = checkAndGetVlanMembership(list, vlanMembershipRequired);

        // If UntaggedIngressVid isn't 1 (default), it must belong to Vid in vlanMembership, or
        // OperationNotAllowedException is thrown. If UntaggedIngressVid = 1 (default), it doesn't
        // matter if it belongs to Vid in vlanMembership or not.
        if (untaggedIngressVid != UNTAGGED_INGRESS_VID_DEFAULT) {
            // Runs after vlanMembership has passed its type and range checks, so every entry's vid
            // is already known to be an Integer.
            checkUntaggedIngressVidIsWithinVlanMembership(vlanMembership, untaggedIngressVid);
        }

        // When absent, the default eight-entry map is built; when present, it is validated and
        // removed from the list.
        Struct[] pbitQueueMap = checkAndGetPbitQueueMap(list);

        // Check that no unhandled attributes remain in the AttrList
        MoAttributeValidator.checkOtherAttributes(list, "EthernetSwitch");

        // add all attribute to froParameter arraylist
        froParameter.add(new SignedIntParameter("enableVlan", enableVlan));
        // Values go to the FRO as signed integers; enableVlan on the line above is given to
        // SignedIntParameter as a boolean.
        froParameter.add(new SignedIntParameter("untaggedIngressPriority",
                                                untaggedIngressPriority));
        froParameter.add(new SignedIntParameter("untaggedIngressVid", untaggedIngressVid));
        froParameter.add(new SignedIntParameter("linkAggLinkSelection", linkAggLinkSelection));

        // add pbitQueueMap to FroParameter object
        ArrayParameter pBitQueueMapParameters = makeArrayParameter(pbitQueueMap, "pbitQueueMap",
                                                                   "pbitQueuePair", "pbit", "queue");
        // Sent as an array of eight pbitQueuePair structs, each holding integer pbit and queue.
        froParameter.add(pBitQueueMapParameters);
        // add vlanMembership to FroParameter arraylist
        ArrayParameter vlanMembershipArray = makeArrayParameter(vlanMembership, "vlanMembership",
                                                                "vidInformationPair", "egressUntag", "vid");
        // makeArrayParameter pads this array to eight vidInformationPair entries with -1 values,
        // converting egressUntag from boolean to int.
        froParameter.add(vlanMembershipArray);

        // The parent is cast to FroInfo; checkParent above has already required it to be an
        // ExchangeTerminalIp, and its FRO id is forwarded as bhFroId.
        int bhFroId = ((FroInfo) parent).getFroId(coordinator);
        froParameter.add(new SignedIntParameter(BH_FRO_ID, bhFroId));

        // FRO id of the PIU ancestor, forwarded so the FRO knows its board.
        int piuFroId = PiuUtils.findPiuParentFroId(parent);
        froParameter.add(new SignedIntParameter(PIU_FRO_ID, piuFroId));

        // All attribute values are validated at this point; the constructor creates the FRO and
        // takes write access in the same transaction.
        return new EthernetSwitchMoImpl(parent, identity, userLabel, froParameter, coordinator, ethernetSwitchProxy,
                switchStpMoFactory, indicationHandler);
    }

    /**
     * This constructor creates a new EthernetSwitchMoImpl, that is, a pure ManagedObject
     * <code>EthernetSwitch</code>, and the corresponding FRO from the given parameter list.
     * 
     * @param parent
     *            ManagedObject
     * @param identity
     *            String
     * @param userLabel
     *            String
     * @param ethSwAttributeList
     *            parameters forwarded to the FRO
     * @param coordinator
     *            transaction
     * @param ethernetSwitchProxy
     *            FroProxy
     * @param switchStpMoFactory
     *            SwitchStpMoFactory
     * @param indicationHandler
     *            MaoFroIndicationHandler
     * @throws MoAccessException
     */
    private EthernetSwitchMoImpl(ManagedObject parent, String identity, String userLabel,
            ArrayList ethSwAttributeList, Coordinator coordinator, FroProxy ethernetSwitchProxy,
            SwitchStpMoFactory switchStpMoFactory, MaoFroIndicationHandler indicationHandler)
            throws MoAccessException {
        // Registers the MO under its parent with type EthernetSwitch in the given transaction.
        super(parent, "EthernetSwitch", identity, coordinator);
        // Local store must exist before any registerPersistentAttr call below; it is keyed by this
        // MO's local distinguished name and type.
        data = new MoData(getLocalDistinguishedName(), getType(), true, coordinator);

        // The proxy is needed immediately below to create the FRO, whose id becomes the froId
        // attribute.
        this.ethernetSwitchProxy = ethernetSwitchProxy;
        this.indicationHandler = indicationHandler;

        // create FRO via FroProxy
        int froId = this.ethernetSwitchProxy.create(coordinator, ethSwAttributeList).getFroId();

        // create userlabel attribute
        data.registerPersistentAttr(new StringAttribute("userLabel", true, userLabel));

        // create froId attribute
        data.registerPersistentAttr(new IntegerAttribute("froId", false, froId));

        // reservedBy starts empty; delete refuses to run while it lists any reserver.
        data.registerPersistentAttr(new SequenceAttribute("reservedBy", false));

        // Auto create <code>SwitchStpMO</code>
        switchStpMoFactory.autoCreateMo(this, SWITCH_STP_IDENTITY, coordinator);

        // Register for FRO notifications
        this.indicationHandler.registerForNotifications(coordinator, this, getFroId(coordinator));

        // Stamped so that the recovery constructor's revision check passes for data written by
        // this version of the layout; getFroId on the line above already relies on froId having
        // been registered.
        this.data.setRevision(MO_DATA_REVISION_LATEST);
        // new Mo, take write access
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
    }

    /**
     * Constructor for recovery from persisted MoData
     * 
     * @param data
     * @param ethernetSwitchProxy
     * @param indicationHandler
     */
    public EthernetSwitchMoImpl(MoData data, FroProxy ethernetSwitchProxy, MaoFroIndicationHandler indicationHandler)
            throws MoNameAlreadyTakenException {
        // Recovery path: only the name is restored from the persisted data, and no FRO is created
        // because one already exists for the stored froId.
        super(data.getLocalDistinguishedName());
        this.data = data;
        this.ethernetSwitchProxy = ethernetSwitchProxy;
        this.indicationHandler = indicationHandler;
        // The helper checks the recovered MoData against this object before it is used.
        MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
        // Persisted data must carry MO_DATA_REVISION_LATEST; data stamped with another revision is
        // not accepted by this constructor.
        helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
        // froId, userLabel and reservedBy are the only locally persisted attributes, so these
        // three checks cover the whole local state.
        helper.assertAttribute("froId");
        helper.assertAttribute("userLabel");
        helper.assertAttribute("reservedBy");

        // The coordinator is null both for registration and for reading froId, and froId is read
        // straight from the attribute rather than through getFroId, which would call
        // handleTransaction.
        this.indicationHandler.registerForNotifications(null, this,
                ((IntegerAttribute) this.data.getAttribute("froId")).getValue(null));
    }

    /**
     * Deletion order matters: the FRO and the notification registration are removed using froId
     * from data, so data.delete must come last.
     */
    public void delete(Coordinator coordinator) throws MoAccessException {
        // Write access is taken before the reservation check so the check and the deletion happen
        // in one transaction.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        // Any reserver blocks deletion; an empty array lets it continue.
        ManagedObject[] reservedBy = getReservedBy(coordinator);
        if (reservedBy.length != 0) {
            throw new MoReservedNotDeletableException("EthernetSwitch");
        }

        // SwitchStp children are deleted before the FRO is removed.
        deleteSwitchStpChildMo(coordinator);

        // Removes the FRO; the last argument is passed as null.
        ethernetSwitchProxy.delete(coordinator, getFroId(coordinator), null);
        // getFroId is still valid here because the local data has not yet been deleted.
        indicationHandler.deregisterForNotifications(coordinator, getFroId(coordinator));
        // Removes the MO from the tree before its persistent data is dropped on the next line.
        super.delete(coordinator);
        this.data.delete(coordinator);
    }

    /*
     * Start implementation of attributes.
     */
    public String getMacAddress(Coordinator coordinator) throws MoAccessException {
        // macAddress has no setter here; it comes from the FRO and changes are reported through
        // parameterChanged.
        return (String) getAttribute("macAddress", coordinator);
    }

    /**
     * Returns a new Struct array converted from the FRO's ArrayParameter, one entry per pbit.
     */
    public Struct[] getPbitQueueMap(Coordinator coordinator) throws MoAccessException {
        return (Struct[]) getAttribute("pbitQueueMap", coordinator);
    }

    /**
     * Every setter delegates to setAttribute, so all type checks, range checks and cross-checks
     * live in setAttributes.
     */
    public void setPbitQueueMap(Struct[] pbitQueueMap, Coordinator coordinator) throws MoAccessException {
        setAttribute("pbitQueueMap", pbitQueueMap, coordinator);
    }

    public int getUntaggedIngressPriority(Coordinator coordinator) throws MoAccessException {
        return ((Integer) getAttribute("untaggedIngressPriority", coordinator)).intValue();
    }

    public void setUntaggedIngressPriority(int untaggedIngressPriority, Coordinator coordinator)
            throws MoAccessException {
        // Boxed as Integer because setAttributes requires the value's class to be exactly Integer.
        setAttribute("untaggedIngressPriority", new Integer(untaggedIngressPriority), coordinator);
    }

    public int getUntaggedIngressVid(Coordinator coordinator) throws MoAccessException {
        return ((Integer) getAttribute("untaggedIngressVid", coordinator)).intValue();
    }

    public void setUntaggedIngressVid(int untaggedIngressVid, Coordinator coordinator) throws MoAccessException {
        // Goes through the same cross-check against vlanMembership as a generic set call.
        setAttribute("untaggedIngressVid", new Integer(untaggedIngressVid), coordinator);
    }

    public int getLinkAggLinkSelection(Coordinator coordinator) throws MoAccessException {
        return ((Integer) getAttribute("linkAggLinkSelection", coordinator)).intValue();
    }

    public void setLinkAggLinkSelection(int linkAggLinkSelection, Coordinator coordinator) throws MoAccessException {
        // Accepted only if setAttributes finds the value in EnumLinkSelectionMethod1.VALUES_ARRAY.
        setAttribute("linkAggLinkSelection", new Integer(linkAggLinkSelection), coordinator);
    }

    public Struct[] getVlanMembership(Coordinator coordinator) throws MoAccessException {
        return (Struct[]) getAttribute("vlanMembership", coordinator);
    }

    public void setVlanMembership(Struct[] vlanMembership, Coordinator coordinator) throws MoAccessException {
        // The array is range-checked and, unless untaggedIngressVid is 1, must still contain the
        // current untaggedIngressVid.
        setAttribute("vlanMembership", vlanMembership, coordinator);
    }

    public boolean getEnableVlan(Coordinator coordinator) throws MoAccessException {
        return ((Boolean) getAttribute("enableVlan", coordinator)).booleanValue();
    }

    public void setEnableVlan(boolean enableVlan, Coordinator coordinator) throws MoAccessException {
        // Autoboxed to Boolean, matching the exact Boolean.class check in setAttributes.
        setAttribute("enableVlan", enableVlan, coordinator);
    }

    public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException {
        // Read-only value taken from the FRO.
        return ((Integer) getAttribute("availabilityStatus", coordinator)).intValue();
    }

    public int getOperationalState(Coordinator coordinator) throws MoAccessException {
        // Read-only value taken from the FRO.
        return ((Integer) getAttribute("operationalState", coordinator)).intValue();
    }

    public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException {
        // The reference sequence stored in local data is turned into a ManagedObject array by
        // ReservableImpl.
        return (ManagedObject[]) getAttribute("reservedBy", coordinator);
    }

    public String getUserLabel(Coordinator coordinator) throws MoAccessException {
        return (String) getAttribute("userLabel", coordinator);
    }

    public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException {
        setAttribute("userLabel", userLabel, coordinator);
    }

    public String getEthernetSwitchId(Coordinator coordinator) throws MoAccessException {
        // Matches the getType() + "Id" branch of getAttributes, which compares names without
        // regard to case.
        return (String) getAttribute("EthernetSwitchId", coordinator);
    }

    // *** E N D O F G E T M E T H O D S ***
    // *** S T A R T O F R E Q U E S T M E T H O D S ***
    public Object getAttribute(String attributeName, Coordinator coordinator) throws MoAccessException {
        // getAttributes below calls handleTransaction again with the same access mode.
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        String[] attrNames = new String[1];
        attrNames[0] = attributeName;
        // Wraps the single name in an array and returns the one result.
        return getAttributes(attrNames, coordinator)[0];
    }

    public Object[] getAttributes(String[] attrNames, Coordinator coordinator) throws MoAccessException {
        // Read access on the local data also governs reads that are answered by the FRO.
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        // Stays null until the first FRO-backed name is requested; getAttrFromRes then fetches the
        // FRO map once and reuses it, so asking for enableVlan and vlanMembership together costs
        // one FRO call.
        Map attributeResult = null;
        Object[] result = new Object[attrNames.length];

        // Names are matched without regard to case; an unknown name throws
        // NoSuchAttributeException and the whole call returns no results.
        for (int i = 0; i < attrNames.length; i++) {
            // userLabel, reservedBy and the naming attribute are answered from local data without
            // contacting the FRO.
            if (attrNames[i].equalsIgnoreCase("userLabel")) {
                // return user label
                result[i] = ((StringAttribute) data.getAttribute("userLabel"))
                        .getValue(coordinator);
            } else if (attrNames[i].equalsIgnoreCase("reservedBy")) {
                // return reservedBy
                result[i] = ReservableImpl.retrieveRefArrayFromSequence((SequenceAttribute) data
                        .getAttribute("reservedBy"), coordinator);
            } else if (attrNames[i].equalsIgnoreCase(getType() + "Id")) {
                // return switch id
                result[i] = super.getNamingAttributeValue();
            } else if (attrNames[i].equalsIgnoreCase("enableVlan")) {
                // return enableVlan
                attributeResult = getAttrFromRes(attributeResult, coordinator);
                // enableVlan is held by the FRO as a signed integer parameter.
                SignedIntParameter enableVlan = (SignedIntParameter) attributeResult
                        .get("enableVlan");

                // getBoolean converts the FRO integer back to the boolean that getEnableVlan casts
                // to Boolean.
                result[i] = enableVlan.getBoolean();

            } else if (attrNames[i].equalsIgnoreCase("availabilityStatus")) {
                // return availabilityStatus
                attributeResult = getAttrFromRes(attributeResult, coordinator);
                SignedIntParameter availabilityStatus = (SignedIntParameter) attributeResult
                        .get("availabilityStatus");
                // Boxed so getAvailabilityStatus can cast the result to Integer.
                result[i] = new Integer(availabilityStatus.getValue());
            } else if (attrNames[i].equalsIgnoreCase("pbitQueueMap")) {
                // return pbitQueueMap
                attributeResult = getAttrFromRes(attributeResult, coordinator);
                // The FRO returns the map as an ArrayParameter of pbit/queue structs.
                ArrayParameter pbitQueueMapArrFromFro = (ArrayParameter) attributeResult
                        .get("pbitQueueMap");

                // Converted into pbit and queue Integer Structs, one per FRO entry in FRO order.
                result[i] = convertArray2Struct(pbitQueueMapArrFromFro, "pbitQueueMap",
                                                "pbit", "queue");

            } else if (attrNames[i].equalsIgnoreCase("macAddress")) {
                // return macAddress
                attributeResult = getAttrFromRes(attributeResult, coordinator);
                // The FRO holds the MAC address as a string parameter, returned unchanged.
                StringParameter mac = (StringParameter) attributeResult.get("macAddress");

                result[i] = mac.getValue();
            } else if (attrNames[i].equalsIgnoreCase("operationalState")) {
                // return OperationalState
                attributeResult = getAttrFromRes(attributeResult, coordinator);
                SignedIntParameter operationalState = (SignedIntParameter) attributeResult
                        .get("operationalState");
                // Boxed so getOperationalState can cast the result to Integer.
                result[i] = new Integer(operationalState.getValue());
            } else if (attrNames[i].equalsIgnoreCase("untaggedIngressPriority")) {
                // return UntaggedIngressPriority
                attributeResult = getAttrFromRes(attributeResult, coordinator);
                SignedIntParameter untaggedIngressPriority = (SignedIntParameter) attributeResult
                        .get("untaggedIngressPriority");

                // Boxed so getUntaggedIngressPriority can cast the result to Integer.
                result[i] = new Integer(untaggedIngressPriority.getValue());
            } else if (attrNames[i].equalsIgnoreCase("untaggedIngressVid")) {
                // return UntaggedIngressVid
                attributeResult = getAttrFromRes(attributeResult, coordinator);
                SignedIntParameter untaggedIngressVid = (SignedIntParameter) attributeResult
                        .get("untaggedIngressVid");

                // Boxed so getUntaggedIngressVid can cast the result to Integer.
                result[i] = new Integer(untaggedIngressVid.getValue());
            } else if (attrNames[i].equalsIgnoreCase("linkAggLinkSelection")) {
                // return linkAggLinkSelection
                attributeResult = getAttrFromRes(attributeResult, coordinator);
                SignedIntParameter linkAggLinkSelection = (SignedIntParameter) attributeResult
                        .get("linkAggLinkSelection");

                // Boxed so getLinkAggLinkSelection can cast the result to Integer.
                result[i] = new Integer(linkAggLinkSelection.getValue());

            } else if (attrNames[i].equalsIgnoreCase("vlanMembership")) {
                // return VLANMEMBERSHIP
                attributeResult = getAttrFromRes(attributeResult, coordinator);
                // The FRO array includes the -1 padding entries added by makeArrayParameter.
                ArrayParameter vlanMemberships = (ArrayParameter) attributeResult
                        .get("vlanMembership");
                // Conversion drops the padding, so callers see only real entries with boolean
                // egressUntag values.
                result[i] = convertArray2Struct(vlanMemberships, "vlanMembership",
                                                "egressUntag", "vid");
            } else
                throw new NoSuchAttributeException(attrNames[i], "EthernetSwitch");
          }

        return result;
    }

    // *** E N D O F R E Q U E S T M E T H O D S ***
    // *** S T A R T O F S E T M E T H O D S ***
    public void setAttribute(String attrName, Object attrValue, Coordinator coordinator)
            throws MoAccessException {
        // Taken here and again inside setAttributes, both in write mode.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        String[] attrNames = new String[1];
        attrNames[0] = attrName;
        Object[] attrValues = new Object[1];
        attrValues[0] = attrValue;
        // A single set is handled as a one-element batch, so it follows exactly the same
        // validation as a multi-attribute call.
        setAttributes(attrNames, attrValues, coordinator);

    }

    public void setAttributes(String[] attributeNames, Object[] attributeValues, Coordinator coordinator)
            throws MoAccessException {
        // Write access is joined before any validation, so a failed call still participates in the
        // transaction.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

        // Keyed by attribute name; if a name appears twice in one call, the later entry replaces
        // the earlier one in the table, while a notification is pushed for each.
        Hashtable setAttrHashTable = new Hashtable(); // for holding attrValues to be forwarded to FRO
        int attrIndex;
        // -1 if untaggedIngressVid is not set in this setAttributes call
        int newUntaggedIngressVid = -1;

        // Remains null unless vlanMembership is part of this call; the second pass uses null to
        // mean the membership is not being changed.
        Struct[] newVlanMembership = null;

        // Check correct types
        for (attrIndex = 0; attrIndex < attributeNames.length; attrIndex++) {
            // The first pass only extracts untaggedIngressVid and vlanMembership, so the second
            // pass can cross-check the two new values whatever their order in the arrays.
            if (attributeNames[attrIndex].equalsIgnoreCase("untaggedIngressVid")) {
                // Only an exact Integer is accepted.
                if (attributeValues[attrIndex].getClass().equals(Integer.class)) {

                    // Example: names [vlanMembership, untaggedIngressVid] with values [{vid 100},
                    // 100] are validated against each other, not against the stored membership.
                    newUntaggedIngressVid = ((Integer) attributeValues[attrIndex]).intValue();
                } else {
                    throw new WrongAttributeTypeException("untaggedIngressVid", "EthernetSwitch");
                }

            } else if (attributeNames[attrIndex].equalsIgnoreCase("vlanMembership")) {
                if (attributeValues[attrIndex] instanceof Struct[]) {
                    newVlanMembership = (Struct[]) attributeValues[attrIndex];
                    // Range and type checks on each entry happen before any attribute of this call
                    // is processed.
                    checkVlanMembershipRanges(newVlanMembership);
                } else {
                    throw new WrongAttributeTypeException("vlanMembership", "EthernetSwitch");
                }
            }
        }

        // Second pass: validates every attribute, collects FRO parameters and pushes notifications
        // in array order.
        for (attrIndex = 0; attrIndex < attributeNames.length; attrIndex++) {
            // userLabel is written directly to local data, not to the FRO, and no notification is
            // pushed for it.
            if (attributeNames[attrIndex].equalsIgnoreCase("userLabel")) {

                if (attributeValues[attrIndex].getClass().equals(String.class)) {

                    // Length must lie between USER_LABEL_MIN_LENGTH and USER_LABEL_MAX_LENGTH
                    // before the stored value is replaced.
                    MoAttributeValidator.checkStringWithLength(
                                                               (String) attributeValues[attrIndex],
                                                               "userLabel",
                                                               "EthernetSwitch",
                                                               USER_LABEL_MAX_LENGTH,
                                                               USER_LABEL_MIN_LENGTH);

                    ((StringAttribute) data.getAttribute("userLabel"))
                            .setValue((String) attributeValues[attrIndex]);
                } else {
                    throw new WrongAttributeTypeException("userLabel", "EthernetSwitch");
                }
            } else if (attributeNames[attrIndex].equalsIgnoreCase("enableVlan")) {

                // Only an exact Boolean is accepted.
                if (attributeValues[attrIndex].getClass().equals(Boolean.class)) {
                    boolean enableVlan = ((Boolean) attributeValues[attrIndex]).booleanValue();

                    // The FRO parameter and the notification are prepared before all attributes
                    // have been checked. A later failure in the same call throws before the FRO is
                    // updated, but notifications already pushed are tied to coordinator.
                    setAttrHashTable.put("enableVlan",
                                         new SignedIntParameter("enableVlan", enableVlan));
                    // Send MO level notification
                    sendNotification("enableVlan", enableVlan, coordinator);
                } else {
                    throw new WrongAttributeTypeException("enableVlan", "EthernetSwitch");
                }
            } else if (attributeNames[attrIndex].equalsIgnoreCase("untaggedIngressPriority")) {
                // Only an exact Integer is accepted, then checked against the range 0 through 7.
                if (attributeValues[attrIndex].getClass().equals(Integer.class)) {
                    int untaggedIngressPriority = ((Integer) attributeValues[attrIndex]).intValue();
                    MoAttributeValidator.checkIntegerAttribute(
                                                               "untaggedIngressPriority",
                                                               untaggedIngressPriority,
                                                               UNTAGGED_INGRESS_PRIORITY_MIN,
                                                               UNTAGGED_INGRESS_PRIORITY_MAX, "EthernetSwitch");

                    // Collected here and sent to the FRO in the single batch after the loop.
                    setAttrHashTable.put("untaggedIngressPriority", new SignedIntParameter(
                            "untaggedIngressPriority", untaggedIngressPriority));

                    sendNotification("untaggedIngressPriority", new Integer(
                            untaggedIngressPriority), coordinator);
                } else {
                    throw new WrongAttributeTypeException("untaggedIngressPriority",
                            "EthernetSwitch");
                }
            } else if (attributeNames[attrIndex].equalsIgnoreCase("untaggedIngressVid")) {

                // newUntaggedIngressVid was set in the first pass, so here it always holds this
                // call's value and never -1.
                MoAttributeValidator.checkIntegerAttribute("untaggedIngressVid",
                                                           newUntaggedIngressVid,
                                                           UNTAGGED_INGRESS_VID_MIN, UNTAGGED_INGRESS_VID_MAX,
                                                           "EthernetSwitch");

                // A new value of 1 skips the membership check entirely, so any membership is
                // acceptable with the default.
                if (newUntaggedIngressVid != UNTAGGED_INGRESS_VID_DEFAULT) {
                    // No new membership in this call, so the new vid is checked against the
                    // membership currently held by the FRO, read through getAttribute.
                    if (newVlanMembership == null) {
                        Struct[] existingVlanMembership = (Struct[]) getAttribute("vlanMembership", coordinator);
                        checkUntaggedIngressVidIsWithinVlanMembership(existingVlanMembership,
                                                                      newUntaggedIngressVid);
                    } else {
                        // Entries were already range-checked in the first pass; the check runs
                        // again before the cross-check.
                        checkVlanMembershipRanges(newVlanMembership);
                        checkUntaggedIngressVidIsWithinVlanMembership(newVlanMembership,
                                                                      newUntaggedIngressVid);
                    }
                }
                // Reached only after the range check and, for values other than 1, the membership
                // check have passed.
                setAttrHashTable.put("untaggedIngressVid", new SignedIntParameter(
                        "untaggedIngressVid", newUntaggedIngressVid));
                sendNotification("untaggedIngressVid", new Integer(newUntaggedIngressVid),
                                 coordinator);
            }

            else if (attributeNames[attrIndex].equalsIgnoreCase("linkAggLinkSelection")) {
                // Only an exact Integer is accepted.
                if (attributeValues[attrIndex].getClass().equals(Integer.class)) {
                    int linkAggLinkSelection = ((Integer) attributeValues[attrIndex]).intValue();

                    // Validity is decided by membership in the enumeration's value array, not by a
                    // numeric range.
                    if (!MoAttributeValidator.isWithinEnum(linkAggLinkSelection,
                                                           EnumLinkSelectionMethod1.VALUES_ARRAY)) {

                        throw new ValueOutOfRangeException("linkAggLinkSelection",
                            "EthernetSwitch");
                    }
                    // Collected for the single batched FRO update after the loop.
                    setAttrHashTable
                            .put("linkAggLinkSelection", new SignedIntParameter(
                                    "linkAggLinkSelection", linkAggLinkSelection));
                    sendNotification("linkAggLinkSelection", new Integer(linkAggLinkSelection),
                                     coordinator);
                } else {
                    throw new WrongAttributeTypeException("linkAggLinkSelection",
                            "EthernetSwitch");
                }
            } else if (attributeNames[attrIndex].equalsIgnoreCase("pbitQueueMap")) {
                // Any Struct array is accepted at this step; the content is checked on the next
                // line.
                if (attributeValues[attrIndex] instanceof Struct[]) {
                    Struct[] pbitQueueMap = (Struct[]) attributeValues[attrIndex];
                    // Requires exactly eight entries, entry i carrying pbit i, and every queue
                    // between 0 and 3.
                    checkPbitQueueMapRanges(pbitQueueMap);

                    ArrayParameter pBitQueueMapParameter = makeArrayParameter(pbitQueueMap,
                                                                              "pbitQueueMap",
                                                                              "pbitQueuePair", "pbit",
                                                                              "queue");

                    setAttrHashTable.put("pbitQueueMap", pBitQueueMapParameter);
                    // The notification carries the caller's Struct array, not the converted FRO
                    // parameter.
                    sendNotification("pbitQueueMap", pbitQueueMap, coordinator);
                } else {
                    throw new WrongAttributeTypeException("pbitQueueMap", "EthernetSwitch");
                }
            } else if (attributeNames[attrIndex].equalsIgnoreCase("vlanMembership")) {
                // -1 is the sentinel meaning untaggedIngressVid was not set in this call.
                if (newUntaggedIngressVid == -1) {
                    // only vlanMembership was changed, so check the existing
                    // untaggedIngressVid against the new vlanMembership
                    int existingUntaggedIngressVid = ((Integer) getAttribute(
                                                                             "untaggedIngressVid",
                                                                             coordinator)).intValue();
                    // A stored vid of 1 accepts any new membership; for any other vid, the new
                    // membership must still contain it.
                    if (existingUntaggedIngressVid != UNTAGGED_INGRESS_VID_DEFAULT) {
                        checkUntaggedIngressVidIsWithinVlanMembership(newVlanMembership,
                                                                      existingUntaggedIngressVid);
                    }
                } else {
                    // untaggedIngressVid is in updatevalues, to check to make sure that
                    // untaggedIngressVid is within the new vlanMembership
                    if (newUntaggedIngressVid != UNTAGGED_INGRESS_VID_DEFAULT) {

                        // The new vid was already checked against this membership in the
                        // untaggedIngressVid branch if that name appeared in the call.
                        checkUntaggedIngressVidIsWithinVlanMembership(newVlanMembership,
                                                                      newUntaggedIngressVid);

                    }
                }

                // Padded to eight entries with -1 values before it goes to the FRO.
                ArrayParameter vlanMembershipParameter = makeArrayParameter(
                                                                          newVlanMembership,
                                                                          "vlanMembership",
                                                                          "vidInformationPair",
                                                                          "egressUntag", "vid");
                setAttrHashTable.put("vlanMembership", vlanMembershipParameter);
                sendNotification("vlanMembership", newVlanMembership, coordinator);
          } else {
                // An unknown name aborts the call before the collected parameters are sent, so the
                // FRO receives nothing from this call.
                throw new NoSuchAttributeException(attributeNames[attrIndex], "EthernetSwitch");
            }
        } // end of for

        ArrayList sentAttributesToFro = new ArrayList();
        // Hashtable values come out in no defined order, so the FRO receives the parameters in an
        // arbitrary order.
        sentAttributesToFro.addAll(setAttrHashTable.values());

        if (sentAttributesToFro != null) {
            // All FRO-bound changes from this call go out in one proxy call; when only userLabel
            // was set, the list is empty and is still passed to the proxy.
            ethernetSwitchProxy.setAttributes(coordinator, getFroId(coordinator), sentAttributesToFro);
        }

    }

    public void actionSetPbitQueue(int pbit, int queue, Coordinator coordinator) throws MoAccessException {
        // Unlike the attribute setters, this action checks the coordinator first.
        MoAttributeValidator.checkTransaction(coordinator);
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        // pbit outside 0 through 7 throws ValueOutOfRangeException naming pbit from the outer else
        // branch.
        if (pbit >= PBIT_MIN && pbit <= PBIT_MAX) {
            // queue outside 0 through 3 throws ValueOutOfRangeException naming queue.
            if (queue >= QUEUE_MIN && queue <= QUEUE_MAX) {
                // The current map is read from the FRO and rebuilt keyed by pbit, so the put below
                // replaces exactly one pair.
                Struct[] oldPbitQueue = getPbitQueueMap(coordinator);
                Map pbitQueueNewMap = new HashMap();

                // Example: with the default map, pbit 5 and queue 0 turns the pair for pbit 5 from
                // queue 2 into queue 0 and leaves the other seven unchanged.
                for (int i = 0, length = oldPbitQueue.length; i < length; i++) {
                    pbitQueueNewMap.put(oldPbitQueue[i].getValue("pbit"),
                                                oldPbitQueue[i].getValue("queue"));
                }
                // Replace new value to old value at PbitIndex
                pbitQueueNewMap.put(new Integer(pbit), new Integer(queue));

                // Convert a new instance pair again
                Struct[] pbitQueueNewPair = convertHashMap2StructArr(pbitQueueNewMap);

                // The rebuilt eight-entry map is validated as a whole before it is sent.
                checkPbitQueueMapRanges(pbitQueueNewPair);

                ArrayList pbitQueueParam = new ArrayList();
                ArrayParameter pbitQueueMapParameters = makeArrayParameter(pbitQueueNewPair,
                                                                           "pbitQueueMap",
                                                                           "pbitQueuePair", "pbit",
                                                                           "queue");
                // Only pbitQueueMap goes to the FRO; the other settings are not resent.
                pbitQueueParam.add(pbitQueueMapParameters);

                // The FRO is updated before the notification on the next line is pushed.
                ethernetSwitchProxy.setAttributes(coordinator, getFroId(coordinator), pbitQueueParam);
                // Send MO level notification
                sendNotification("pbitQueueMap", pbitQueueNewPair, coordinator);
            } else {
                // Reached when pbit is valid but queue is not.
                throw new ValueOutOfRangeException("queue", "EthernetSwitch");
            }

        } else {
            // Checked before queue, so a call with both values out of range reports pbit.
            throw new ValueOutOfRangeException("pbit", "EthernetSwitch");
        }

    }

    /**
     * Used as the MoData type and to build the naming attribute name, EthernetSwitchId.
     */
    public String getType() {
        return "EthernetSwitch";
    }

    /**
     * Indication callback from the FRO; only a changed macAddress is forwarded as an attribute
     * value change.
     */
    public void parameterChanged(MaoFroGenericParameterChdInd pChdInd) {
        StringParameter macAddress = null;
        ArrayList attributeNames = new ArrayList();
        ArrayList attributeValues = new ArrayList();

            try {
            // Indication parameters are decoded by tag name through the class-wide dictionary, and
            // the macAddress entry is cast to StringParameter.
            macAddress = (StringParameter) pChdInd.getParameters(tagNameDictionary).get("macAddress");

            // An indication without macAddress adds nothing to the lists.
            if (macAddress != null) {
                attributeNames.add("macAddress");
                attributeValues.add(macAddress.getValue());
            }

            // Nothing to report, so the event is only logged and no notification is pushed.
            if (attributeNames.size() == 0) {
                    MessageLog.traceError(this.getClass(),
                        ("Unknown attribute in parameterChanged()"));
                return;
                 }
            // Pushed without a coordinator, unlike sendNotification, which ties notifications to a
            // transaction.
            NotificationSender.instance().pushAVC(this,
                        (String[]) attributeNames.toArray(new String[attributeNames.size()]),
                        attributeValues.toArray());
        } catch (MoAccessException e) {
                // A MoAccessException from decoding or pushing is logged and not rethrown, so this
                // callback never propagates it.
                MessageLog.traceError(this.getClass(), "Attribute not in property file");
            }
        }

    /*
     * *** E N D O F S E T M E T H O D S *** ********************************************************************** *
     * * Start of Converting methods *
     */

    /**
     * Check and convert input pbitQueue map which is
     * contained in AttrList to Struct[].
     * If no pbitQueueMap in input, it will return default Struct[]
     * 
     * @param list
     *            AttrList
     * @return pbitQueue Map Struct[]
     * @throws MoAccessException
     */
    private static Struct[] checkAndGetPbitQueueMap(AttrList list) throws MoAccessException {
        // Returns either the default map or the caller's validated array; null is never returned.
        Struct[] pbitQueueMap = null;
        // indexOf yields -1 when the attribute is absent from the list.
        int attrIndex = list.indexOf("pbitQueueMap");

        if (attrIndex == -1) {
            // return default pbitQueueMap
            Map pbitQueueDefault = new HashMap();
            pbitQueueDefault.clear();
            // Defaults: pbit 1 (default branch) to queue 0; pbits 0, 2 and 3 to queue 1; pbits 4
            // and 5 to queue 2; pbits 6 and 7 to queue 3.
            for (int i = 0; i < LENGTH_PBIT_QUEUE_MAP; i++) {
                switch (i) {
                    case 0:
                        // put pbit 0 queue 1
                        pbitQueueDefault.put(new Integer(i), new Integer(QUEUE_1_DEFAULT));
                        break;
                    case 2:
                        // put pbit 2 queue 1
                        pbitQueueDefault.put(new Integer(i), new Integer(QUEUE_1_DEFAULT));
                        break;
                    case 3:
                        // put pbit 3 queue 1
                        pbitQueueDefault.put(new Integer(i), new Integer(QUEUE_1_DEFAULT));
                        break;
                    case 4:
                        // put pbit 4 queue 2
                        pbitQueueDefault.put(new Integer(i), new Integer(QUEUE_2_DEFAULT));
                        break;
                    case 5:
                        // put pbit 5 queue 2
                        pbitQueueDefault.put(new Integer(i), new Integer(QUEUE_2_DEFAULT));
                        break;
                    case 6:
                        // put pbit 6 queue 3
                        pbitQueueDefault.put(new Integer(i), new Integer(QUEUE_3_DEFAULT));
                        break;
                    case 7:
                        // put pbit 7 queue 3
                        pbitQueueDefault.put(new Integer(i), new Integer(QUEUE_3_DEFAULT));
                        break;
                    default:
                        // put pbit 1 queue 0
                        pbitQueueDefault.put(new Integer(i), new Integer(QUEUE_0_DEFAULT));
                        break;
                }
            }
            // Conversion gives one Struct per pbit 0 through 7.
            pbitQueueMap = convertHashMap2StructArr(pbitQueueDefault);

        } else {
            // Any Struct array passes the type test here; content is checked by
            // checkPbitQueueMapRanges.
            if (list.getValue(attrIndex) instanceof Struct[]) {
                pbitQueueMap = (Struct[]) list.getValue(attrIndex);

                // Validated before removal, so an invalid value throws while still in the list.
                checkPbitQueueMapRanges(pbitQueueMap);
                // Removed so checkOtherAttributes in create does not see it as unhandled.
                list.removeElementAt(attrIndex);
            } else {
                throw new WrongAttributeTypeException("pbitQueueMap", "EthernetSwitch");
            }
        }
        return pbitQueueMap;
    }

    /**
     * 
     * Convert Hashmap to structure array.
     * 
     * @param pbitQueueNewMap
     *            Map
     * @return Struct[]
     * 
     * @throws MoAccessException
     */
    private static Struct[] convertHashMap2StructArr(Map pbitQueueNewMap) throws MoAccessException {
        // Field names of each pair; the pbit value is the loop index and the queue is looked up by
        // that index.
        String[] name = { "pbit", "queue" };

        // One pbit/queue pair per pbit, queue taken from pbitQueueNewMap
        Struct[] pbitQueueNewInstancePair = new Struct[LENGTH_PBIT_QUEUE_MAP];
        Object[] value;
        // Keys 0 through 7 are looked up; a key absent from the map yields a null queue in that
        // Struct.
        for (int i = 0; i < LENGTH_PBIT_QUEUE_MAP; i++) {

            Integer index = new Integer(i);
            value = new Object[2];
            value[0] = new Integer(i);
            value[1] = pbitQueueNewMap.get(index);
            // Entry i always carries pbit i, which is the order checkPbitQueueMapRanges requires.
            pbitQueueNewInstancePair[i] = new StructImpl(name, value);

        }

        return pbitQueueNewInstancePair;
    }

    /**
     * Check the range of structure array for pbitQueueMap
     * attribute
     * 
     * @param pbitQueueMap
     *            Struct[]
     * @throws MoAccessException
     */
    private static void checkPbitQueueMapRanges(Struct[] pbitQueueMap) throws MoAccessException {

        // Used on both create and set paths, so a wrong length reports
        // AttrMissingAtCreateException even during a set.
        int length = pbitQueueMap.length;
        if (length != LENGTH_PBIT_QUEUE_MAP) {
            throw new AttrMissingAtCreateException("pbitQueueMap", "EthernetSwitch");
        }

        // put pbit value to HashMap
        Map map = new HashMap();
        map.clear();

        for (int i = 0; i < length; i++) {

            // Both fields must be Integer before any value is read.
            if (!(pbitQueueMap[i].getValue("queue") instanceof Integer)) {
                throw new WrongAttributeTypeException("queue", "EthernetSwitch");
            }
            if (!(pbitQueueMap[i].getValue("pbit") instanceof Integer)) {
                throw new WrongAttributeTypeException("pbit", "EthernetSwitch");
            }

            // Check if pbit value is correct or not.
            if (((Integer) pbitQueueMap[i].getValue("pbit")).intValue() != i) {
                throw new ValueOutOfRangeException("pbit", "EthernetSwitch");
            }

            // Put all values to hashmap
            map.put(pbitQueueMap[i].getValue("pbit"), pbitQueueMap[i].getValue("queue"));
        }

        // Check for other problems with pbitQueueMap
        int sizeOfMap = map.size();

        // Walks keys 0 up to the number of distinct pbits and checks each queue lies between 0 and
        // 3.
        for (int i = 0; i < sizeOfMap; i++) {
            Integer idx = new Integer(i);

            if (!map.containsKey(idx)) {
                throw new ValueOutOfRangeException("pbit", "EthernetSwitch");
            }

            int queueInt = ((Integer) map.get(idx)).intValue();
            // Example: a queue of 4 for any pbit throws ValueOutOfRangeException naming queue.
            if (queueInt < QUEUE_MIN || queueInt > QUEUE_MAX) {
                throw new ValueOutOfRangeException("queue", "EthernetSwitch");
            }

        }
    }

    /**
     * This method converts Array parameter to
     * structure array to be forwarded to
     * the MO level.
     * 
     * @param arrayFromFro
     *            ArrayParameter
     * @param nameOfArrayParameter
     *            String
     * @param nameOfElement1Parameter
     *            String
     * @param nameOfElement2Parameter
     *            String
     * @return Struct[]
     * @throws MoAccessException
     */
    private Struct[] convertArray2Struct(ArrayParameter arrayFromFro,
            String nameOfArrayParameter, String nameOfElement1Parameter, String nameOfElement2Parameter)
            throws MoAccessException {

        // Number of entries the FRO returned, including any padding.
        int sizeOfArrayParameter = arrayFromFro.size();

        Struct[] structs;

        // Put value into structure Array
        if (nameOfArrayParameter.equals("vlanMembership")) {

            // Sized for every FRO entry; padding slots stay null.
            structs = new Struct[sizeOfArrayParameter];

            String[] name = { nameOfElement1Parameter, nameOfElement2Parameter };

            // Entries with -1 values are padding and are skipped
            Object[] value;

            // Counts entries where both egressUntag and vid differ from -1.
            int keptCount = 0;
            int egressUntagValue;
            int vidValue;

            for (int i = 0; i < sizeOfArrayParameter; i++) {
                value = new Object[2];
                StructParameter structParameterFromFro = (StructParameter) arrayFromFro
                        .get(i);

                // get egressUntag value
                egressUntagValue = ((SignedIntParameter) structParameterFromFro
                        .get(nameOfElement1Parameter)).getValue();
                // -1 marks padding; other values become booleans through MaoFroTypeConverter.
                if (egressUntagValue != -1) {
                    value[0] = MaoFroTypeConverter.int2boolean(egressUntagValue);
                } // end if

                // get vid value
                vidValue = ((SignedIntParameter) structParameterFromFro
                        .get(nameOfElement2Parameter)).getValue();
                value[1] = new Integer(vidValue);
                // A kept entry is stored at its original index i.
                if (egressUntagValue != -1 && vidValue != -1) {
                    structs[i] = new StructImpl(name, value);
                    keptCount++;
                } // end if

            } // end for

            Struct[] result;

            // Example: two real entries followed by six padding entries give keptCount 2, and the
            // result holds the structs from indices 0 and 1.
            result = new Struct[keptCount];

            for (int i = 0; i < keptCount; i++) {

                vidValue = ((Integer) structs[i].getValue(nameOfElement2Parameter))
                        .intValue();
                // vid was tested against -1 before the struct was stored, so each struct copied
                // here passes this test.
                if (vidValue != -1) {
                    result[i] = structs[i];
                } // end if

            } // end for

            return result;

        } else {

            // pbitQueueMap branch: every entry is copied as a pair of Integers with no filtering.
            structs = new Struct[arrayFromFro.size()];

            String[] name = { nameOfElement1Parameter, nameOfElement2Parameter };

            Object[] value;

            for (int i = 0; i < arrayFromFro.size(); i++) {
                value = new Object[2];
                StructParameter structParameterFromFro = (StructParameter) arrayFromFro
                        .get(i);

                // get pbit value
                value[0] = new Integer(((SignedIntParameter) structParameterFromFro
                        .get(nameOfElement1Parameter)).getValue());

                // get queue value
                value[1] = new Integer(((SignedIntParameter) structParameterFromFro
                        .get(nameOfElement2Parameter)).getValue());

                // Output order matches the FRO array order.
                structs[i] = new StructImpl(name, value);

            } // end for

            return structs;
        }

    }

    /**
     * @param list
     *            AttrList
     * @param vlanMembershipRequired
     *            boolean
     * @return Struct[]
     * @throws MoAccessException
     */
    private static Struct[] checkAndGetVlanMembership(AttrList list, boolean vlanMembershipRequired)
            throws MoAccessException {

        // Returns the caller's validated array or a one-entry default; null is never returned.
        Struct[] vlanMembership = null;
        int attrIndex = list.indexOf("vlanMembership");

        // If untaggedIngressVid hasn't value 1 (default), vlanMembership is required.
        if (attrIndex == -1 && vlanMembershipRequired) {
            // Missing vlanMembership is an error only when untaggedIngressVid is not 1.
            throw new AttrMissingAtCreateException("vlanMembership If untaggedIngessVid hasn't value 1, then it must be a member of vlanMembership.",
                    "EthernetSwitch");
        }

        // Absent and optional: one default entry {egressUntag false, vid 0} is built.
        if (attrIndex == -1 && !vlanMembershipRequired) {

            vlanMembership = new Struct[1];
            String[] nameVlanMem = { "egressUntag", "vid" };
            Object[] valueVlanMem = new Object[2];
            valueVlanMem[0] = new Boolean(EGRESS_UNTAG_DEFAULT);
            valueVlanMem[1] = new Integer(VID_DEFAULT);

            // Put default value into Struct array
            vlanMembership[0] = new StructImpl(nameVlanMem, valueVlanMem);

        } else {
            // Reached only when the attribute is present, because the absent-and-required case has
            // already thrown.
            if (list.getValue(attrIndex) instanceof Struct[]) {
                vlanMembership = (Struct[]) list.getValue(attrIndex);
                // Length and each entry's types and vid range are checked before the value is
                // accepted.
                checkVlanMembershipRanges(vlanMembership);
                // Removed so checkOtherAttributes in create does not see it as unhandled.
                list.removeElementAt(attrIndex);
            } else {
                throw new WrongAttributeTypeException("vlanMembership", "EthernetSwitch");
            } // end if
        } // end if
        return vlanMembership;
    }

    /**
     * This method checks if vlanMembership is within
     * value range(s)
     * 
     * @param vlanMembership
     *            Struct array
     * @throws MoAccessException
     */
    private static void checkVlanMembershipRanges(Struct[] vlanMembership) throws MoAccessException {

        // No minimum length is enforced; an empty array passes.
        int length = vlanMembership.length;

        // More than eight entries are rejected, since the FRO array holds exactly eight.
        if (length > MAX_LENGTH_VLAN_MEMBERSHIP) {
            throw new ValueOutOfRangeException("vlanMembership", "EthernetSwitch");
        }

        for (int i = 0; i < length; i++) {

            // egressUntag must be a Boolean because makeArrayParameter converts it to an int for
            // the FRO.
            if (!(vlanMembership[i].getValue("egressUntag") instanceof Boolean)) {
                throw new WrongAttributeTypeException("egressUntag", "EthernetSwitch");
            } // endif
            if (!(vlanMembership[i].getValue("vid") instanceof Integer)) {
                throw new WrongAttributeTypeException("vid", "EthernetSwitch");
            } // endif

            int vidInt = ((Integer) vlanMembership[i].getValue("vid")).intValue();

            // Each vid must lie within 0 through 4095.
            if (vidInt < VID_MIN || vidInt > VID_MAX) {
                throw new ValueOutOfRangeException("vid", "EthernetSwitch");
            } // end if

        }
    }

    /**
     * Create an array parameter
     * according to declaration.
     * 
     * @param struct
     *            Struct[]
     * @param nameOfArrayParameter
     *            String
     * @param nameOfStructParameter
     *            String
     * @param nameOfElement1Parameter
     *            String
     * @param nameOfElement2Parameter
     *            String
     * @return ArrayParameter
     * @throws MoAccessException
     */
    private static ArrayParameter makeArrayParameter(Struct[] struct, String nameOfArrayParameter,
            String nameOfStructParameter, String nameOfElement1Parameter, String nameOfElement2Parameter)
            throws MoAccessException {

        SignedIntParameter element1SignedIntParameter;
        SignedIntParameter element2SignedIntParameter;

        StructParameter sParam;
        boolean boolValue;
        // Builds one struct per input entry, then pads vlanMembership to its fixed FRO length.
        ArrayParameter aParam = new ArrayParameter(nameOfArrayParameter);

        for (int i = 0; i < struct.length; i++) {

            sParam = new StructParameter(nameOfStructParameter);
            // put Element1
            if (struct[i].getValue(nameOfElement1Parameter) instanceof Boolean) {
                boolValue = ((Boolean) struct[i].getValue(nameOfElement1Parameter)).booleanValue();
                int intValue = MaoFroTypeConverter.boolean2int(boolValue);
                element1SignedIntParameter = new SignedIntParameter(nameOfElement1Parameter, intValue);
                sParam.add(element1SignedIntParameter);
            } else {
                element1SignedIntParameter = new SignedIntParameter(nameOfElement1Parameter,
                        ((Integer) struct[i].getValue(nameOfElement1Parameter)).intValue());
                sParam.add(element1SignedIntParameter);
            }

            // put Element2
            element2SignedIntParameter = new SignedIntParameter(nameOfElement2Parameter,
                    ((Integer) struct[i].getValue(nameOfElement2Parameter)).intValue());
            sParam.add(element2SignedIntParameter);
            aParam.add(sParam);

        }
        // Fill up vlanMembership to its maximum length with -1 entries
        if (nameOfArrayParameter.equalsIgnoreCase("vlanMembership")) {
            // Example: three vlanMembership entries get five padding structs with -1 in both
            // fields, giving eight; pbitQueueMap arrays are not padded.
            for (int j = struct.length; j < MAX_LENGTH_VLAN_MEMBERSHIP; j++) {
                sParam = new StructParameter(nameOfStructParameter);
                element1SignedIntParameter = new SignedIntParameter(nameOfElement1Parameter, -1);
                sParam.add(element1SignedIntParameter);
                element2SignedIntParameter = new SignedIntParameter(nameOfElement2Parameter, -1);
                sParam.add(element2SignedIntParameter);
                aParam.add(sParam);
            }
        }

        return aParam;

    }

    /*
     * **********************************************************************
     * Methods for Reservable
     */

    public void reserve(ManagedObject reserver, Coordinator coordinator) throws MoAccessException {
        // ReservableImpl records the reserver in the reservedBy sequence held in local data.
        ReservableImpl.reserve(reserver, coordinator, data, "reservedBy");

    }

    public void release(ManagedObject reserver, Coordinator coordinator) throws MoAccessException {
        // ReservableImpl removes the reserver from the reservedBy sequence held in local data.
        ReservableImpl.release(reserver, coordinator, data, "reservedBy");
    }

    public int getFroType() throws MoAccessException {
        // The FRO type code is written as a hexadecimal string and parsed on each call.
        return Integer.parseInt("D00", 16);
    }

    public int getFroId(Coordinator coordinator) throws MoAccessException {
        // Reading froId joins the transaction, so every FRO call made through getFroId also takes
        // read access.
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        // froId is fixed when the constructor creates the FRO and is never set elsewhere in this
        // class.
        return ((IntegerAttribute) data.getAttribute("froId")).getValue(coordinator);
    }

    /**
     * InlineUtil method to aid in sending MO lvl notifications
     * 
     */
    private void sendNotification(String attrName, Object attrValue, Coordinator coordinator) {
        String[] attrNameForNoti = new String[1];
        attrNameForNoti[0] = attrName;
        Object[] attrValueForNoti = new Object[1];
        attrValueForNoti[0] = attrValue;
        // The coordinator ties the attribute value change notification to the caller's
        // transaction.
        NotificationSender.instance().pushAVC(this, attrNameForNoti, attrValueForNoti, coordinator);
    }

    /*
     * Private help method to avoid accessing fro unnecessarily
     */
    private Map getAttrFromRes(Map attrRes, Coordinator coordinator) throws MoAccessException {
        // Only the first FRO-backed attribute in a getAttributes call triggers a fetch; later ones
        // reuse the returned map.
        if (attrRes == null) {
            attrRes = getFroAttributes(coordinator);
        }
        return attrRes;
    }

    /*
     * Methods to fetch MO attributes from FRO
     */
    private Map getFroAttributes(Coordinator coordinator) throws MoAccessException {
        // Returns the FRO's full attribute map for this froId, keyed by parameter name.
        return ethernetSwitchProxy.getAttributes(coordinator, getFroId(coordinator));
    }

    /*
     * Delete <code>SwitchStpMo</code> if <code>EthernetSwitchMo</code> is deleted
     */
    private void deleteSwitchStpChildMo(Coordinator coordinator) throws MoAccessException {
        // Walks every child; only SwitchStpMo children are deleted.
        MoIterator it = getChildren();
        while (it.hasMoreElements()) {
            Object child = it.nextElement();
            // Matched by the SwitchStpMo interface, then cast to SwitchStpMoImpl to call deleteMo.
            if (child instanceof SwitchStpMo) {
                ((SwitchStpMoImpl) child).deleteMo(coordinator);
            }
        }

    }

    /**
     * Throws OperationNotAllowedException unless some entry's vid equals untaggedIngressVid.
     */
    private static void checkUntaggedIngressVidIsWithinVlanMembership(Struct[] vlanMembership,
            int untaggedIngressVid) throws MoAccessException {
        boolean isWithin = false;
        // Linear scan over all entries; it does not stop at the first match.
        for (int i = 0; i < vlanMembership.length; i++) {

            // Example: entries with vids 10 and 100 accept untaggedIngressVid 100 and reject 200.
            if (((Integer) vlanMembership[i].getValue("vid")).intValue() == untaggedIngressVid) {
                isWithin = true;
            } // end if
        } // end for

        // An empty membership always fails this check.
        if (!isWithin) {
            throw new OperationNotAllowedException(
                    "UntaggedIngressVid is not part of vlanMembership.", "EthernetSwitch");
        }

    }
}

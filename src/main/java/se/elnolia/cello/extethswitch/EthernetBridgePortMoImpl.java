/*
 * Enforces configuration rules for an Ethernet bridge port managed object and passes its settings
 * to the FRO through a proxy. Create and set requests go through onCreate and onSetAttributes,
 * which send the physical port type and then check externalPort and the three VLAN reference
 * attributes. Those checks read each value from the request first and from the stored MO
 * otherwise. The "isCreate" request variable, set during creation, stops that fallback to stored
 * data. Two actions, one setting a single pbit-to-queue entry and one replacing all VLAN
 * references, write the stored attributes, call ebpProxy directly and push attribute value change
 * notifications.
 */
package se.elnolia.cello.extethswitch;

import java.util.ArrayList;

import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.InvalidReferenceException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Implementation of the EthernetBridgePort class.
 */
public class EthernetBridgePortMoImpl extends EthernetBridgePortMoGen {
    /**
     * Proxy kept by this class for the direct setAttributes calls made by the two actions; both
     * constructors pass the same proxy object to the superclass as well.
     */
    private FroProxy ebpProxy = null;
    private static final String SWITCH_PORT_STP_IDENTITY = "1";

    /**
     * Builds a new MO for a create request; the switch-port STP factory goes to the superclass
     * along with the rest of the creation context.
     */
    public EthernetBridgePortMoImpl(ManagedObject parent, AttrList attrList, String identity, Coordinator coordinator,
            InitialMaoContext maoContext, FroProxy proxy, SwitchPortStpMoFactory switchPortStpMoFactory)
            throws MoAccessException {
        super(coordinator, parent, identity, proxy, maoContext, attrList, switchPortStpMoFactory);
        this.ebpProxy = proxy;
    }

    /**
     * Rebuilds an existing MO from persisted MoData.
     */
    public EthernetBridgePortMoImpl(MoData data, InitialMaoContext maoContext, FroProxy proxy) throws MoNameAlreadyTakenException {
        super(data, maoContext, proxy);
        this.ebpProxy = proxy;
    }

    /**
     * A Lag target must sit under a PlugInUnit that ExtethswitchUtil reports as CAX, or
     * ConfigurationMismatchException is thrown. An EthernetPort target first gets its port number
     * checked and then its slot pairing. A null reference, or a target of any other type, passes
     * with no checks.
     */
    @Override
    public void validatePhysicalPortRef(ManagedObject physicalPortRef, SetRequestContext src) throws MoAccessException {

        Coordinator coordinator = src.getCoordinator();
        if (physicalPortRef != null) {
            String phyMoType = physicalPortRef.getType();
            if (phyMoType.equalsIgnoreCase("Lag")) {
                // When the Lag's parent DN equals this port's grandparent DN, the Lag shares this
                // port's PlugInUnit and the slot checks are skipped.
                String ebpGrandParentDn = getParent().getParent().getLocalDistinguishedName();
                String lagParentDn = physicalPortRef.getParent().getLocalDistinguishedName();
                if (!physicalPortRef.getParent().getType().equalsIgnoreCase("PlugInUnit")) {
                    throw new ConfigurationMismatchException("physicalPortRef can be operated only under cax configuration",
                            "EthernetBridgePort", "physicalPortRef");
                } else if (!ExtethswitchUtil.isCaxPlugInUnit(physicalPortRef.getParent(), coordinator)) {
                    throw new ConfigurationMismatchException("physicalPortRef can be operated only under cax configuration",
                            "EthernetBridgePort", "physicalPortRef");
                }
                if (!ebpGrandParentDn.equalsIgnoreCase(lagParentDn)) {
                    String ebpDn = getLocalDistinguishedName();
                    String lagDn = physicalPortRef.getLocalDistinguishedName();
                    // Slot matching only applies when this port's DN contains Slot=3 or Slot=6;
                    // ports on other slots accept any Lag that passed the CAX test.
                    if (ebpDn.indexOf("Slot=3") != -1) {
                        if (lagDn.indexOf("Slot=3") == -1) {
                            throw new ConfigurationMismatchException("For EBP on Slot=3, Lag must be on Slot=3");
                        }
                    } else if (ebpDn.indexOf("Slot=6") != -1) {
                        if (lagDn.indexOf("Slot=6") == -1) {
                            throw new ConfigurationMismatchException("For EBP on Slot=6, Lag must be on Slot=6");
                        }
                    }
                }
            } else if (phyMoType.equalsIgnoreCase("EthernetPort")) {
                String ebpDn = getLocalDistinguishedName();
                String ethernetPortDn = physicalPortRef.getLocalDistinguishedName();
                // The port number check runs before the slot checks, so its exception is the one
                // raised when both would fail.
                EthernetPortMoImpl.checkPortNumber(physicalPortRef, src.getCoordinator(), "EthernetBridgePort",
                        "physicalPortRef");

                // An EthernetPort may sit on the paired slot as well as its own: Slot=1 for a
                // Slot=3 port, Slot=4 for a Slot=6 port. The port's slot RDN is matched up to its
                // comma, so Slot=10 is not Slot=1.
                if (ebpDn.indexOf("Slot=3") != -1) {
                    if ((ethernetPortDn.indexOf("Slot=3,") == -1) && (ethernetPortDn.indexOf("Slot=1,") == -1)) {
                        throw new ConfigurationMismatchException("For EBP on Slot=3, EthernetPort must be on Slot=3 or Slot=1");
                    }
                } else if (ebpDn.indexOf("Slot=6") != -1) {
                    if ((ethernetPortDn.indexOf("Slot=6,") == -1) && (ethernetPortDn.indexOf("Slot=4,") == -1)) {
                        throw new ConfigurationMismatchException("For EBP on Slot=6, EthernetPort must be on Slot=6 or Slot=4");
                    }
                }
            }
        }
    }

    /**
     * Creation is refused on an SMXB node before anything is sent. The parent's FRO id goes out as
     * esm_fro_id, together with the physical port type.
     */
    public void onCreate(SetRequestContext srg) throws MoAccessException {
        if (ExtethswitchUtil.isSMXB(srg.getCoordinator())) {
            throw new MoCanNotBeCreatedException("EthernetBridgePortMO cannot be created on node configured with SMXB");
        }
        // The parent must implement FroInfo; its FRO id is fetched with a null coordinator.
        int froId = ((FroInfo) getParent()).getFroId(null);
        srg.addParameter(froProxy, new SignedIntParameter("esm_fro_id", froId));

        sendPhyPortRefType2Fro(srg);
        // This flag must be set before the checks below run: with it, attributes absent from the
        // create request read as null instead of being looked up in stored data that does not
        // exist yet.
        srg.setVariable("isCreate", Boolean.TRUE);

        checkExternalPort(srg);
        checkEgressUntagVlanRef(srg);
        checkUntaggedIngressVlanRef(srg);
        checkVlanRef(srg);
    }

    /**
     * Turns the requested physicalPortRef into the FRO type code physicalPortRefFroType. An absent
     * or null reference sends 0; a Lag or EthernetPort sends that MO's own getFroType; any other
     * object throws InvalidReferenceException.
     */
    private void sendPhyPortRefType2Fro(SetRequestContext srg) throws MoAccessException {
        int portType = 0;

        Object physicalPortRef = srg.getAttributeFromRequest("physicalPortRef");
        if (physicalPortRef == null) {
            portType = 0x0000;
        } else if (physicalPortRef instanceof LagMo) {
            portType = ((LagMoImpl) physicalPortRef).getFroType();
        } else if (physicalPortRef instanceof EthernetPortMo) {
            portType = ((EthernetPortMoImpl) physicalPortRef).getFroType();
        } else {
            throw new InvalidReferenceException("EthernetBridgePort", physicalPortRef);
        }
        srg.addParameter(froProxy, new SignedIntParameter("physicalPortRefFroType", portType));
    }

    /**
     * Runs the same checks as onCreate, but without the create flag, so attributes missing from
     * the request are read from the stored MO. The port type is sent again only when
     * physicalPortRef itself is in the request.
     */
    @Override
    public void onSetAttributes(SetRequestContext srg) throws MoAccessException {
        if (srg.isIncludedInRequest("physicalPortRef")) {
            sendPhyPortRefType2Fro(srg);
        }

        checkExternalPort(srg);

        checkEgressUntagVlanRef(srg);

        checkUntaggedIngressVlanRef(srg);

        checkVlanRef(srg);
    }

    /**
     * Acts only when the request sets externalPort to false. Then the egress list and the untagged
     * ingress reference, each taken from the request or the stored MO, must both be unset. For
     * example, a stored egressUntagVlanRef of {V1} together with a request setting
     * externalPort=false throws OperationNotAllowedException.
     */
    private void checkExternalPort(SetRequestContext srg) throws MoAccessException {
        if (srg.isIncludedInRequest("externalPort")) {
            boolean isExternalPort = (Boolean) srg.getAttributeFromRequest("externalPort");
            if (!isExternalPort) {
                VlanMoImpl untaggedVlanRef = null;

                ManagedObject[] egressVlanRefs = getRefSeqFromRequestOrMo("egressUntagVlanRef", srg);
                Object vlan = getRefFromRequestOrMoData("untaggedIngressVlanRef", srg);
                if (vlan != null) {
                    // An untagged ingress value that is not a VlanMoImpl is rejected before the
                    // emptiness test.
                    if (!(vlan instanceof VlanMoImpl)) {
                        throw new WrongAttributeTypeException("untaggedIngressVlanRef is of wrong type.", "EthernetBridgePort");
                    } else {
                        untaggedVlanRef = (VlanMoImpl) vlan;
                    }
                }

                if ((egressVlanRefs != null && egressVlanRefs.length != 0) || untaggedVlanRef != null) {
                    throw new OperationNotAllowedException(
                            "egressUntagVlanRef and untaggedIngressVlanRef must be NULL, if externalPort is false.",
                            "EthernetBridgePort");
                }
            }
        }
    }

    /**
     * Acts only when egressUntagVlanRef is in the request. A non-empty list needs externalPort
     * true, and every member must also appear in vlanRef.
     */
    private void checkEgressUntagVlanRef(SetRequestContext srg) throws MoAccessException {
        if (srg.isIncludedInRequest("egressUntagVlanRef")) {
            // externalPort comes from the request or the stored MO. During creation an absent one
            // reads as null, which is its default, false.
            boolean isExternalPort = Boolean.TRUE.equals(getRefFromRequestOrMoData("externalPort", srg));
            ManagedObject[] egressVlanRefs = (ManagedObject[]) srg.getAttributeFromRequest("egressUntagVlanRef");
            // An empty list counts as unset, as in checkExternalPort.
            if (egressVlanRefs != null && egressVlanRefs.length != 0 && !isExternalPort) {
                throw new OperationNotAllowedException("EthernetBridgePort",
                        "untaggedIngressVlanRef,egressUntagVlanRef can not be set when externalPort is set to false");
            }
            // vlanRef falls back to the stored value. During creation an absent vlanRef reads as
            // an empty array, so any non-empty egress list then fails in checkIfInVlanRef.
            ManagedObject[] vlanRef = getRefSeqFromRequestOrMo("vlanRef", srg);
            checkIfInVlanRef(vlanRef, egressVlanRefs, srg.getCoordinator());
        }
    }

    /**
     * Single-reference counterpart of checkEgressUntagVlanRef: a non-null untaggedIngressVlanRef
     * needs externalPort true and must be a member of vlanRef, taken from the request or the
     * stored MO.
     */
    private void checkUntaggedIngressVlanRef(SetRequestContext srg) throws MoAccessException {
        if (srg.isIncludedInRequest("untaggedIngressVlanRef")) {
            boolean isExternalPort = Boolean.TRUE.equals(getRefFromRequestOrMoData("externalPort", srg));
            ManagedObject untaggedIngressVlanRef = (ManagedObject) srg.getAttributeFromRequest("untaggedIngressVlanRef");
            if (untaggedIngressVlanRef != null && !isExternalPort) {
                throw new OperationNotAllowedException("EthernetBridgePort",
                        "untaggedIngressVlanRef,egressUntagVlanRef can not be set when externalPort is set to false");
            }
            ManagedObject[] vlanRef = getRefSeqFromRequestOrMo("vlanRef", srg);
            checkIfInVlanRef(vlanRef, untaggedIngressVlanRef, srg.getCoordinator());
        }
    }

    private void checkVlanRef(SetRequestContext srg) throws MoAccessException {
        if (srg.isIncludedInRequest("vlanRef")) {
            ManagedObject[] vlanRefs = (ManagedObject[]) srg.getAttributeFromRequest("vlanRef");
            // The length cap VLAN_REF_SEQ_MAX_LENGTH is checked before the membership checks.
            if (vlanRefs.length > VLAN_REF_SEQ_MAX_LENGTH) {
                throw new ValueOutOfRangeException("vlanRef", "EthernetBridgePort");
            }

            // Allow `vlanRef' to be configure first, then other attributes
            // `egressUntagVlanRef' and `untaggedIngressVlanRef.'
            // since `egressUntagVlanRef and `untaggedIngressVlanRef' are
            // sub-group of 'vlanRef,' each element of them should exist in
            // `vlanRef.'
            ManagedObject[] egressVlanRefs = getRefSeqFromRequestOrMo("egressUntagVlanRef", srg);
            ManagedObject untaggedIngressVlanRef = (ManagedObject) getRefFromRequestOrMoData("untaggedIngressVlanRef", srg);
            // Existing subset values must stay inside the new vlanRef. For example, a stored
            // egress list of {V1,V2} and a request setting vlanRef to {V1} fails on V2, so a VLAN
            // must leave the subsets in the same request or an earlier one.
            checkIfInVlanRef(vlanRefs, egressVlanRefs, srg.getCoordinator());
            checkIfInVlanRef(vlanRefs, untaggedIngressVlanRef, srg.getCoordinator());
        }
    }

    /**
     * This method gets reference attribute from request if not present gets
     * from db. If attribute is not present in request and db, it returns null.
     *
     * @param attrName
     *            name of reference attribute
     * @param srg
     *            SetRequestContext
     * @return Object - reference attribute object
     * @throws MoAccessException
     */
    private Object getRefFromRequestOrMoData(String attrName, SetRequestContext srg) throws MoAccessException {
        Object refAttr = null;
        if (srg.isIncludedInRequest(attrName)) {
            refAttr = srg.getAttributeFromRequest(attrName);
        } else {
            // The identity comparison with Boolean.TRUE holds because onCreate stores that exact
            // constant. Outside creation the flag is null, so the stored attribute is read.
            if (srg.getVariable("isCreate") != Boolean.TRUE) {
                refAttr = getAttribute(attrName, null);
            }
        }
        return refAttr;
    }

    /**
     * This method gets reference array attribute from request if not present
     * gets from db. If attribute is not present in request or db, it return 0
     * size array.
     *
     * @param attrName
     *            name of reference attribute
     * @param srg
     *            SetRequestContext
     * @return ManagedObject[] - reference array attribute object
     * @throws MoAccessException
     */
    private ManagedObject[] getRefSeqFromRequestOrMo(String attrName, SetRequestContext srg) throws MoAccessException {
        Object refObj = getRefFromRequestOrMoData(attrName, srg);
        if (refObj == null) {
            // A missing value becomes an empty array, so callers can read its length without a
            // null check.
            return (new ManagedObject[0]);
        } else if (refObj instanceof ManagedObject[]) {
            return (ManagedObject[]) refObj;
        } else {
            // Any non-array value, such as a single reference, is rejected here rather than
            // failing on a cast in the caller.
            throw new WrongAttributeTypeException(attrName + " is of wrong type, expected ManagedObject[]",
                    "EthernetBridgePort");
        }
    }

    /**
     * Reads the FRO's pbitQueueMap array parameter and converts it through PbitQueueMap into
     * structs renamed to the MOM field names. A missing parameter throws FroRequestFailedException
     * with code -1.
     */
    @Override
    protected Object handleGetPbitQueueMap(GetRequestContext grq) throws MoAccessException {
        ArrayParameter froPbitQueueMap = (ArrayParameter) grq.getParameter("pbitQueueMap");
        if (froPbitQueueMap == null)
            throw new FroRequestFailedException("EthernetBridgePort", "Missing parameter from FRO: pbitQueueMap", "getAttributes",
                    -1);

        PbitQueueMap pbitQueueMap = new PbitQueueMap(froPbitQueueMap, "EthernetBridgePort", true);
        return createStructAccToMom(pbitQueueMap.toStructs());
    }

    /**
     * An empty array sends the map built by PbitQueueMap's name-only constructor. Otherwise the
     * given structs are converted and sent; neither path writes stored data here.
     */
    @Override
    protected void handleSetPbitQueueMap(Struct[] pbitQueueMapStruct, SetRequestContext srg) throws MoAccessException {
        if (pbitQueueMapStruct.length == 0) {
            PbitQueueMap pbitQueueMap = new PbitQueueMap("EthernetBridgePort", "pbitQueueMap");
            srg.addParameter(froProxy, pbitQueueMap.toParameter());
        } else {
            PbitQueueMap pbitQueueMap = new PbitQueueMap(pbitQueueMapStruct, "EthernetBridgePort", true);
            srg.addParameter(froProxy, pbitQueueMap.toParameter());
        }
    }

    /**
     * Steps run in order: check the transaction, take write access, read the current map, change
     * one pbit entry, store the renamed map, send the full map to the FRO under this MO's FRO id,
     * then notify. Validation of pbit and queue happens inside PbitQueueMap.setPbitQueue, before
     * anything is stored or sent.
     */
    public void actionSetPbitQueue(int pbit, int queue, Coordinator coordinator) throws MoAccessException {
        MoAttributeValidator.checkTransaction(coordinator);
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

        Struct[] pbitQueueMapStructs = getPbitQueueMap(coordinator);
        PbitQueueMap pbitQueueMap = new PbitQueueMap(pbitQueueMapStructs, "EthernetBridgePort", true);
        pbitQueueMap.setPbitQueue(pbit, queue, "EthernetBridgePort", true);
        Struct[] structs = pbitQueueMap.toStructs();

        setPbitQueueMap((createStructAccToMom(structs)), coordinator);

        ArrayList fro_params = new ArrayList();
        fro_params.add(pbitQueueMap.toParameter());
        ebpProxy.setAttributes(coordinator, this.getFroId(coordinator), fro_params);

        sendNotification("pbitQueueMap", createStructAccToMom(structs), coordinator);
    }

    /**
     * Copies each struct's pbitQueueMapElement_pbit and pbitQueueMapElement_queue values into a
     * new struct with fields pbit and queue, keeping the input order. An empty input gives an
     * empty output.
     */
    private Struct[] createStructAccToMom(Struct[] structs) throws MoAccessException {
        String[] names = { "pbit", "queue" };
        Struct[] newStructs = new Struct[structs.length];
        for (int i = 0; i < structs.length; i++) {
            Object[] values = { structs[i].getValue("pbitQueueMapElement_pbit"),
                    structs[i].getValue("pbitQueueMapElement_queue") };
            newStructs[i] = new StructImpl(names, values);
        }
        return newStructs;
    }

    /**
     * Replaces vlanRef, untaggedIngressVlanRef and egressUntagVlanRef together. It checks the
     * subsets against the new vlanRef, releases the old vlanRef reservations and builds the FRO
     * parameters. It then checks externalPort, sends to the FRO, reserves the new vlanRef members,
     * writes the three stored attributes and sends one notification covering all three.
     */
    public void actionSetAllVlanRefs(ManagedObject[] vlanRef, ManagedObject untaggedIngressVlanRef,
            ManagedObject[] egressUntagVlanRef, Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

        checkIfInVlanRef(vlanRef, egressUntagVlanRef, coordinator);
        checkIfInVlanRef(vlanRef, untaggedIngressVlanRef, coordinator);

        // Every old member is released before any new one is reserved, so a VLAN present in both
        // lists is released and then reserved again rather than compared.
        ManagedObject[] vlanRefs = getVlanRef(coordinator);
        releaseVlanRef(vlanRefs, coordinator);

        /* Send the FRO params */
        ArrayList params = new ArrayList();
        ArrayParameter froVlanRefs = null;
        if (vlanRef != null) {
            froVlanRefs = new ArrayParameter("vlanRef");

            // Adding the VLAN ref
            for (int i = 0; i < vlanRef.length; i++) {
                int froId = ((FroInfo) vlanRef[i]).getFroId(coordinator);
                froVlanRefs.add(new SignedIntParameter("vlanRef_Member", froId));
            }
        }
        params.add(froVlanRefs);

        if (untaggedIngressVlanRef != null) {
            params.add(new SignedIntParameter("untaggedIngressVlanRef", ((FroInfo) untaggedIngressVlanRef).getFroId(coordinator)));
        } else {
            // A null untagged reference is sent to the FRO as id 0.
            params.add(new SignedIntParameter("untaggedIngressVlanRef", 0));
        }

        ArrayParameter froEgressUntagVlanRefs = null;
        if (egressUntagVlanRef != null) {
            froEgressUntagVlanRefs = new ArrayParameter("egressUntagVlanRef");

            for (int i = 0; i < egressUntagVlanRef.length; i++) {
                int froId = ((FroInfo) egressUntagVlanRef[i]).getFroId(coordinator);
                froEgressUntagVlanRefs.add(new SignedIntParameter("egressUntagVlanRef_Member", froId));
            }
        }
        params.add(froEgressUntagVlanRefs);

        // externalPort is checked only after the parameters are built and the old reservations
        // released. The transaction must undo the releases on this exception. A null
        // untaggedIngressVlanRef and an empty egress list are unset.
        if (!getExternalPort(coordinator) && (untaggedIngressVlanRef != null || egressUntagVlanRef.length != 0))
            throw new OperationNotAllowedException("EthernetBridgePort",
                    "untaggedIngressVlanRef,egressUntagVlanRef can not be set when externalPort is set to false");

        ebpProxy.setAttributes(coordinator, this.getFroId(coordinator), params);

        // Only vlanRef members are reserved. The untagged and egress references take no
        // reservation, matching the updateReservedMos overrides below.
        reserveVlanRef(vlanRef, coordinator);

        /* update this MO */
        SequenceAttribute vlanRefAttr = (SequenceAttribute) data.getAttribute("vlanRef");
        Attribute[] vlanRefAttrs = new Attribute[vlanRef.length];
        Attribute vlanRefMemberAttr = null;
        for (int i = 0; i < vlanRef.length; i++) {
            vlanRefMemberAttr = new ReferenceAttribute("vlanRef", true);
            ((ReferenceAttribute) vlanRefMemberAttr).setValue(vlanRef[i]);
            vlanRefAttrs[i] = vlanRefMemberAttr;
        }
        vlanRefAttr.setValue(vlanRefAttrs);

        ReferenceAttribute untaggedIngressVlanRefAttr = (ReferenceAttribute) data.getAttribute("untaggedIngressVlanRef");
        untaggedIngressVlanRefAttr.setValue(untaggedIngressVlanRef);

        SequenceAttribute egressUntagVlanRefAttr = (SequenceAttribute) data.getAttribute("egressUntagVlanRef");
        Attribute[] egressUntagVlanRefAttrs = new Attribute[egressUntagVlanRef.length];
        Attribute egressUntagVlanRefMemberAttr = null;
        for (int i = 0; i < egressUntagVlanRef.length; i++) {
            egressUntagVlanRefMemberAttr = new ReferenceAttribute("egressUntagVlanRef", true);
            ((ReferenceAttribute) egressUntagVlanRefMemberAttr).setValue(egressUntagVlanRef[i]);
            egressUntagVlanRefAttrs[i] = egressUntagVlanRefMemberAttr;
        }
        egressUntagVlanRefAttr.setValue(egressUntagVlanRefAttrs);
        NotificationSender.instance().pushAVC(this,
                new String[] { "vlanRef", "egressUntagVlanRef", "untaggedIngressVlanRef" },
                new Object[] { vlanRef, egressUntagVlanRef, untaggedIngressVlanRef }, coordinator);
    }

    /**
     * A null reference always passes. Otherwise it is checked as a one-element array, so it must
     * be a VlanMo inside vlanRef.
     */
    private static void checkIfInVlanRef(ManagedObject[] vlanRef, ManagedObject checkVlanRef, Coordinator coordinator)
            throws MoAccessException {
        if (checkVlanRef != null) {
            checkIfInVlanRef(vlanRef, new ManagedObject[] { checkVlanRef }, coordinator);
        }
    }

    /**
     * Reserves each new VLAN for this MO; a null array reserves nothing.
     */
    private void reserveVlanRef(ManagedObject[] newVlanRefs, Coordinator coordinator) throws MoAccessException {

        int newlength = 0;
        if (newVlanRefs != null) {
            newlength = newVlanRefs.length;
        }

        for (int i = 0; i < newlength; i++) {
            ((Reservable) newVlanRefs[i]).reserve(this, coordinator);

        }

    }

    /**
     * Releases this MO's reservation on each old VLAN; a null array releases nothing.
     */
    private void releaseVlanRef(ManagedObject[] oldVlanRefs, Coordinator coordinator) throws MoAccessException {

        int oldLength = 0;
        if (oldVlanRefs != null) {
            oldLength = oldVlanRefs.length;
        }

        for (int i = 0; i < oldLength; i++) {
            ((Reservable) oldVlanRefs[i]).release(this, coordinator);

        }

    }

    /**
     * Checks that every element of subOfVlanRef is in vlanRef. A non-empty subset against a null
     * or empty vlanRef throws ValueOutOfRangeException. A non-VlanMo element in either array
     * throws WrongAttributeTypeException, and a missing member throws
     * OperationNotAllowedException. For example, vlanRef {V1,V2} with subset {V2} passes, while
     * subset {V3} fails.
     */
    private static void checkIfInVlanRef(ManagedObject[] vlanRef, ManagedObject[] subOfVlanRef, Coordinator coordinator)
            throws MoAccessException {
        if ((subOfVlanRef != null) && (subOfVlanRef.length != 0) && (vlanRef == null || vlanRef.length == 0)) {
            throw new ValueOutOfRangeException("attributes should be members of VlanRef", "EthernetBridgePort");
        }

        int vlanLength = 0;
        if (vlanRef != null) {
            checkVlanRefType(vlanRef);
            vlanLength = vlanRef.length;
        }

        int subVlanLength = 0;
        if (subOfVlanRef != null) {
            checkVlanRefType(subOfVlanRef);
            subVlanLength = subOfVlanRef.length;
        }

        // Membership uses ArrayList.contains, so elements are matched with equals, one linear scan
        // per subset element.
        ArrayList<ManagedObject> vlanRefList = new ArrayList<ManagedObject>();
        for (int j = 0; j < vlanLength; j++) {
            vlanRefList.add(vlanRef[j]);
        }

        boolean contains = false;
        for (int i = 0; i < subVlanLength; i++) {
            contains = false;
            if (vlanRefList.contains(subOfVlanRef[i])) {
                contains = true;
            }
            if (!contains) {
                throw new OperationNotAllowedException("EthernetBridgePort", "this attribute is out of vlanRef array");
            }
        }
    }

    /**
     * A null element fails the instanceof test and is reported as a wrong type too.
     */
    private static void checkVlanRefType(ManagedObject[] vlanRef) throws MoAccessException {
        for (ManagedObject vlanRefMo : vlanRef) {
            if (!(vlanRefMo instanceof VlanMo)) {
                throw new WrongAttributeTypeException("vlanRef", "EthernetBridgePort");
            }
        }
    }

    /**
     * Pushes an attribute value change notification for one attribute.
     */
    private void sendNotification(String name, Object value, Coordinator coordinator) {
        String[] attrNames = new String[] { name };
        Object[] attrValues = new Object[] { value };
        NotificationSender.instance().pushAVC(this, attrNames, attrValues, coordinator);
    }

    /**
     * Fixed FRO type code for this MO class, parsed from base-16 digits on every call.
     */
    public int getFroType() {
        final String ebpType = "D0D";
        return Integer.parseInt(ebpType, 16);
    }

    /**
     * A change to untaggedIngressVlanRef skips the inherited reservation update; every other
     * single reference delegates to it.
     */
    @Override
    protected void updateReservedMos(ManagedObject oldRef, ManagedObject newRef, Coordinator coordinator, String attrName)
            throws MoAccessException {

        // No need to reserve Untagged VlanRef MO.
        if (attrName.equals("untaggedIngressVlanRef")) {
            return;
        }

        super.updateReservedMos(oldRef, newRef, coordinator, attrName);
    }

    /**
     * A change to egressUntagVlanRef skips the inherited reservation update; every other reference
     * sequence delegates to it.
     */
    @Override
    protected void updateReservedMos(ManagedObject[] oldMos, ManagedObject[] newMos, Coordinator coordinator, String attrName)
            throws MoAccessException {

        // No need to reserve Untagged VlanRef MOs.
        if (attrName.equals("egressUntagVlanRef")) {
            return;
        }

        super.updateReservedMos(oldMos, newMos, coordinator, attrName);
    }
}

/*
 * Implements an Ethernet switch module port managed object: it checks create and set requests,
 * turns them into parameters for the FRO behind froProxy, and keeps the port in line with a link
 * aggregation group (LAG) it may belong to. vlanRef and egressUntagVlanRef are merged into one
 * fixed-size vlanRefMembership array for the FRO and decoded back from it on get. Pbit-to-queue
 * maps are converted between MOM key names and code-gen key names. Inside a LAG, only the master
 * port may change the shared attributes; the master forwards each change to the other members
 * through setAttributes with the calledFromMasterPort flag, and a port joining a LAG must match
 * the master. VLAN and LAG references are reserved on the referred MOs and released when the
 * references change.
 */
package se.elnolia.cello.extethswitch;

import java.util.ArrayList;

import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.extethswitch.mom.EnumEthModSpeedDuplex;
import se.elnolia.cello.extethswitch.mom.StructEthModOperatingMode;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.AttrValueNotUniqueException;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.ParameterNames;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.framework.UnsignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Besides the generated handlers, the class implements FroInfo; getFroType is defined here.
 */
public class EthernetSwitchModulePortMoImpl extends
    EthernetSwitchModulePortMoGen implements FroInfo {

  /**
   * Attributes that must match the LAG master port. The position of each name is the index used
   * for it in checkAttrsEqualityWithMasterPort, in the Object[] that onCreate builds for that
   * check and in compareAttrsWithMasterPort, so the order must stay in step with all three.
   * onSetAttributes also uses the list to decide whether a set falls under the LAG rule.
   */
  private static final String[] esmpMomAttrsToCheck = { "administrativeState",
      "untaggedIngressPriority", "externalPort", "operatingMode",
      "pbitQueueMap", "untaggedIngressVlanRef", "egressUntagVlanRef",
      "vlanRef", "remoteFaultIndication" };
  /**
   * Number of entries in the vlanRefMembership array exchanged with the FRO: makeArrayParameter
   * pads up to it with -1 pairs and convertArrayParameter2Array reads exactly this many entries.
   */
  private static final int MAX_LENGTH_VLAN_REF = 256;

  // true if the set request for all ports in the LAG comes from MasterPort and
  // could be done without restrictions.
  private boolean calledFromMasterPort = false;

  /**
   * Delegates to the generated superclass, passing the STP child factory along with the creation
   * arguments.
   */
  public EthernetSwitchModulePortMoImpl(ManagedObject parent,
      AttrList attrList, String identity, Coordinator coordinator,
      InitialMaoContext context, FroProxy froProxy,
      MaoFroIndicationHandler indicationBroker,
      SwitchPortStpMoFactory switchPortStpMoFactory)
      throws MoAccessException {

    super(coordinator, parent, identity, froProxy, context, attrList,
        indicationBroker, switchPortStpMoFactory);
  }

  /**
   * Second construction path, built from MoData without an STP factory; all work is done by the
   * superclass.
   */
  public EthernetSwitchModulePortMoImpl(MoData data,
      InitialMaoContext context, FroProxy froProxy,
      MaoFroIndicationHandler indicationBroker)
      throws MoNameAlreadyTakenException {
    super(data, context, froProxy, indicationBroker);
  }

  /**
   * Checks a create request and completes the FRO parameters. Each optional attribute falls back
   * to its generated default, VLAN membership is merged into vlanRefMembership, and the ESM and
   * plug-in unit FRO ids are added. If a LAG is referenced, the new port must share its parent and
   * match its master port before it reserves the LAG.
   */
  protected void onCreate(SetRequestContext context)
      throws MoAccessException {

    // The parent is the switch module; its own parent is cast to PlugInUnitMo further down to get
    // the plug-in unit FRO id.
    ManagedObject esm = getParent();
    Coordinator coordinator = context.getCoordinator();
    if (ExtethswitchUtil.isSMXB(coordinator))
      throw new MoCanNotBeCreatedException("EthernetSwitchModulePortMO "
          + "cannot be created on node configured with SMXB");
    // portNo is read without an inclusion check, so the create request is expected to carry it; it
    // must differ from the portNo of every sibling port.
    int portNo = ((Integer)context.getAttributeFromRequest("portNo"))
        .intValue();
    checkPortNo(esm, "EthernetSwitchModulePort", portNo, coordinator);

    boolean externalPort = false;
    if (context.isIncludedInRequest("externalPort")) {
      externalPort = ((Boolean)context.getAttributeFromRequest("externalPort"))
          .booleanValue();
    }

    ManagedObject untaggedIngressVlRefNew = UNTAGGED_INGRESS_VLAN_REF_DEFAULT;
    if (context.isIncludedInRequest("untaggedIngressVlanRef"))
      untaggedIngressVlRefNew = (ManagedObject)context
          .getAttributeFromRequest("untaggedIngressVlanRef");

    ManagedObject[] egressUntagVlRefNew = EGRESS_UNTAG_VLAN_REF_DEFAULT;
    if (context.isIncludedInRequest("egressUntagVlanRef"))
      egressUntagVlRefNew = (ManagedObject[])context
          .getAttributeFromRequest("egressUntagVlanRef");

    ManagedObject[] vlanRefNew = VLAN_REF_DEFAULT;
    if (context.isIncludedInRequest("vlanRef"))
      vlanRefNew = (ManagedObject[])context.getAttributeFromRequest("vlanRef");

    ManagedObject lagRefNew = LAG_REF_DEFAULT;
    if (context.isIncludedInRequest("lagRef"))
      lagRefNew = (ManagedObject)context.getAttributeFromRequest("lagRef");

    int administrativeState = ADMINISTRATIVE_STATE_DEFAULT;
    if (context.isIncludedInRequest("administrativeState"))
      administrativeState = ((Integer)context
          .getAttributeFromRequest("administrativeState")).intValue();

    int untaggedIngressPriority = UNTAGGED_INGRESS_PRIORITY_DEFAULT;
    if (context.isIncludedInRequest("untaggedIngressPriority"))
      untaggedIngressPriority = ((Integer)context
          .getAttributeFromRequest("untaggedIngressPriority")).intValue();

    int remoteFaultIndication = REMOTE_FAULT_INDICATION_DEFAULT;
    if (context.isIncludedInRequest("remoteFaultIndication"))
      remoteFaultIndication = ((Integer)context
          .getAttributeFromRequest("remoteFaultIndication")).intValue();

    // Without an explicit operatingMode the default depends on the port number, with
    // autoNegotiation off: portNo 8 gets ETH_10_GB_FULL and portNo 9 gets ETH_1_GB_FULL.
    Struct operatingMode;
    if (!context.isIncludedInRequest("operatingMode"))
      if (portNo < 9)
        operatingMode = StructEthModOperatingMode.createStruct(false, EnumEthModSpeedDuplex.ETH_10_GB_FULL);
      else
        operatingMode = StructEthModOperatingMode.createStruct(false, EnumEthModSpeedDuplex.ETH_1_GB_FULL);
    else
      operatingMode = (Struct)context.getAttributeFromRequest("operatingMode");

    // The operatingMode FRO parameter is replaced by the converted struct in both cases, so a
    // defaulted mode reaches the FRO just like a requested one.
    context.replaceParameter(froProxy, StructEthModOperatingModeImpl
        .toStructParameter(operatingMode, "EthernetSwitchModulePort",
            "operatingMode"));

    // Starts from the default map and is replaced only when the request carries pbitQueueMap
    // entries.
    PbitQueueMap pbitQueueMap = new PbitQueueMap("EthernetSwitchModulePort");
    if (context.isIncludedInRequest("pbitQueueMap")) {
      Struct[] pbitQueueMapStructs = (Struct[])context
          .getAttributeFromRequest("pbitQueueMap");
      pbitQueueMap = new PbitQueueMap(pbitQueueMapStructs,
          "EthernetSwitchModulePort");
    }

    if (!externalPort && (untaggedIngressVlRefNew != null || // crude check.
                                                             // Parameter could
                                                             // be NULL.
    egressUntagVlRefNew.length != 0)) {
      throw new OperationNotAllowedException(
          "EthernetSwitchModulePort",
          "UntaggedIngressVlanRef or EgressUntagVlanRef"
              + " can not be set when externalPort is set to false");
    }

    // Each egress-untagged VLAN must also be in vlanRef, and both arrays may hold only VlanMo
    // elements; this runs before makeStructArray marks which vlanRef entries are egress-untagged.
    checkIfInVlanRef(vlanRefNew, egressUntagVlRefNew, coordinator);
    Struct[] structs = makeStructArray(vlanRefNew, egressUntagVlRefNew,
        coordinator);
    // A non-null untagged ingress VLAN must likewise be a member of vlanRef.
    checkIfInVlanRef(vlanRefNew, untaggedIngressVlRefNew, coordinator);

    // Example: vlanRef [A, B] with egress [B] gives a pair for A (not egress-untagged) and a pair
    // for B (egress-untagged), each with the VLAN's FRO id, followed by 254 padding pairs of -1.
    ArrayParameter vlanRefMembership = makeArrayParameter(structs,
        "vlanRefMembership", "VlanRefInformationPair", "EgressUntag",
        "vlanRef");
    context.addParameter(froProxy, vlanRefMembership);
    // VLAN reservations are taken only after all membership checks have passed.
    reserveVlanRef(vlanRefNew, coordinator);

    int esmFroId = ((FroInfo)esm).getFroId(coordinator);
    context.addParameter(froProxy, new SignedIntParameter("esmFroId",
        esmFroId));

    int pluggableFroId = ((PlugInUnitMo)esm.getParent()).getFroId(coordinator);
    context.addParameter(froProxy, new SignedIntParameter(
        "piuFroId", pluggableFroId));

    // The LAG checks run only when a LAG is referenced; a port created without one skips them.
    if (lagRefNew != null) {
      // Check if Lag has the same parent as the port.
      if (!esm.equals(lagRefNew.getParent()))
        throw new OperationNotAllowedException(
            "Given EthernetSwitchModulePort and referred Lag have "
                + "different parents.", "EthernetSwitchModulePort");

      // Check for configuration mismatches with masterPort
      ManagedObject masterPort = ((LagMo)lagRefNew).getMasterPort(coordinator);
      // A LAG without a master port accepts the new port with no comparison; otherwise every
      // attribute in esmpMomAttrsToCheck must equal the master's.
      if (masterPort != null) {
        // The map is turned into a parameter and back so that this port's structs carry the
        // code-gen key names that checkAttrsEqualityWithMasterPort reads on this side.
        ArrayParameter arrParam = pbitQueueMap.toParameter();
        // The array follows the order of esmpMomAttrsToCheck, from administrativeState at index 0
        // to remoteFaultIndication at index 8.
        checkAttrsEqualityWithMasterPort(new Object[] {
            new Integer(administrativeState),
            new Integer(untaggedIngressPriority), externalPort, operatingMode,
            new PbitQueueMap(arrParam, "EthernetSwitchModulePort").toStructs(),
            untaggedIngressVlRefNew, egressUntagVlRefNew, vlanRefNew,
            new Integer(remoteFaultIndication) }, masterPort, coordinator,
            context);
      }

      // The LAG is reserved only if it implements Reservable, and only after the comparison has
      // passed.
      if (lagRefNew instanceof Reservable) {
        ((Reservable)lagRefNew).reserve(this, coordinator);
      }
    }
  }

  // ------------------------------------------------------------------------
  // Checks equality of attributes with MasterPort.
  // ------------------------------------------------------------------------
  private void checkAttrsEqualityWithMasterPort(Object[] attributes,
      ManagedObject masterPort, Coordinator coordinator,
      SetRequestContext context) throws MoAccessException {

    // Each mismatch is appended here and the check goes on, so one failure reports all differing
    // attributes at once; the detail is only logged, while the exception text stays generic.
    StringBuffer sb = new StringBuffer();
    boolean checkFailed = false;
    String attrName = "";
    // Used when a value on either side is missing, which counts as a mismatch.
    String cannotCompare = " cannot be compared; "
        + "one or more components of this attribute in Master "
        + "and/or Slave ports are mismatched.";

    // Compare attribute values with MasterPort.
    Object[] masterAttributes = ((EthernetSwitchModulePortMoImpl)masterPort)
        .getAttributes(esmpMomAttrsToCheck, coordinator);

    // Attribute administrative State
    attrName = esmpMomAttrsToCheck[0];
    // administrativeState, untaggedIngressPriority and remoteFaultIndication are compared as plain
    // ints; for example master 1 and this 0 append "administrativeState: Master: 1", a tab, then
    // "This: 0".
    int masterState = ((Integer)masterAttributes[0]).intValue();
    int state = ((Integer)attributes[0]).intValue();
    if (masterState != state) {
      checkFailed = true;
      sb.append("\n" + attrName + ": " + "Master: " + masterState + "\t"
          + "This: " + state);
    }

    // Attribute untaggedIngressPriority
    attrName = esmpMomAttrsToCheck[1];
    int masterPrio = ((Integer)masterAttributes[1]).intValue();
    int priority = ((Integer)attributes[1]).intValue();
    if (masterPrio != priority) {
      checkFailed = true;
      sb.append("\n" + attrName + ": " + "Master: " + masterPrio + "\t"
          + "This: " + priority);
    }

    // Attribute externalPort
    attrName = esmpMomAttrsToCheck[2];
    boolean masterExtPort = ((Boolean)masterAttributes[2]).booleanValue();
    boolean extPort = ((Boolean)attributes[2]).booleanValue();
    if (masterExtPort != extPort) {
      checkFailed = true;
      sb.append("\n" + attrName + ": " + "Master: " + masterExtPort + "\t"
          + "This: " + extPort);
    }
    // Attribute operatingMode
    attrName = esmpMomAttrsToCheck[3];
    // operatingMode is compared only when both structs and both of this port's components are
    // present; the master's components are read without a null check.
    if (masterAttributes[3] != null && attributes[3] != null
        && ((Struct)attributes[3]).getValue("autoNegotiation") != null
        && ((Struct)attributes[3]).getValue("configuredSpeedDuplex") != null) {
      boolean masterAutoNeg = ((Boolean)((Struct)masterAttributes[3])
          .getValue("autoNegotiation")).booleanValue();
      int masterCfgSpDuplex = ((Integer)((Struct)masterAttributes[3])
          .getValue("configuredSpeedDuplex")).intValue();
      boolean autoNeg = ((Boolean)((Struct)attributes[3])
          .getValue("autoNegotiation")).booleanValue();
      int cfgSpDuplex = ((Integer)((Struct)attributes[3])
          .getValue("configuredSpeedDuplex")).intValue();

      if ((masterAutoNeg != autoNeg) || (masterCfgSpDuplex != cfgSpDuplex)) {
        checkFailed = true;

        sb.append("\n" + attrName + ":");
        sb.append("\n" + "AutoNeg: " + "Master: " + masterAutoNeg + "\t"
            + "This: " + autoNeg);
        sb.append("\n" + "CfgSpDuplex: " + "Master: " + masterCfgSpDuplex
            + "\t" + "This: " + cfgSpDuplex);
      }
    } else {
      checkFailed = true;
      sb.append("\n" + attrName + cannotCompare);
    }

    // Attribute pbitQueueMap
    attrName = esmpMomAttrsToCheck[4];
    // pbitQueueMap entries are compared by position for indices 0 to 7, so both arrays need at
    // least eight entries. The master's structs are read with the MOM keys pbit and queue, this
    // port's with the code-gen keys pbitQueueMapElement_pbit and pbitQueueMapElement_queue.
    if (masterAttributes[4] != null && attributes[4] != null) {
      Struct[] masterStructArr = (Struct[])masterAttributes[4];
      Struct[] structArr = (Struct[])attributes[4];
      for (int i = 0; i < 8; i++) {
        if (masterStructArr[i] == null || structArr[i] == null
            || structArr[i].getValue("pbitQueueMapElement_pbit") == null
            || structArr[i].getValue("pbitQueueMapElement_queue") == null) {
          checkFailed = true;
          sb.append("\n" + attrName + cannotCompare);
          // After the first missing entry the rest of the map is not compared.
          break;
        } else {
          int masterPBit = ((Integer)masterStructArr[i].getValue("pbit"))
              .intValue();
          int masterQueue = ((Integer)masterStructArr[i].getValue("queue"))
              .intValue();
          int pBit = ((Integer)structArr[i].getValue("pbitQueueMapElement_pbit"))
              .intValue();
          int queue =
              ((Integer)structArr[i].getValue("pbitQueueMapElement_queue"))
                  .intValue();

          if ((masterPBit != pBit) || (masterQueue != queue)) {
            checkFailed = true;
            if (i == 0)
              sb.append("\n" + attrName + ":");
            sb.append("\n" + "Pbit: " + "Master: " + masterPBit + "\t"
                + "This: " + pBit);
            sb.append("\n" + "Queue: " + "Master: " + masterQueue + "\t"
                + "This: " + queue);
          }
        }
      }
    } else {
      checkFailed = true;
      sb.append("\n" + attrName + cannotCompare);
    }

    // Attribute untaggedIngressVlanRef
    attrName = esmpMomAttrsToCheck[5];
    // Both unset counts as equal; one side unset, or this side not a VlanMo, is reported as not
    // comparable.
    if (masterAttributes[5] == null && attributes[5] == null) {
      // no action
    } else if (masterAttributes[5] == null || attributes[5] == null
        || !(attributes[5] instanceof VlanMo)) {
      checkFailed = true;
      sb.append("\n" + attrName + cannotCompare);
    } else {
      VlanMo masterVlanRef = (VlanMo)masterAttributes[5];
      VlanMo vlanRef = (VlanMo)attributes[5];
      // References are compared with equals and reported by local distinguished name.
      if (!masterVlanRef.equals(vlanRef)) {
        checkFailed = true;
        String masterVlanRefDN = masterVlanRef.getLocalDistinguishedName();
        String vlanRefDN = vlanRef.getLocalDistinguishedName();
        sb.append("\n" + attrName + ": " + "Master: " + masterVlanRefDN + "\t"
            + "This: " + vlanRefDN);
      }
    }

    // Attribute egressUntagVlanRef or vlanRef
    for (int index = 6; index <= 7; index++) {
      // Index 6 is egressUntagVlanRef and index 7 is vlanRef. Both are compared element by element
      // in order, so the same VLANs in a different order count as a mismatch.
      attrName = esmpMomAttrsToCheck[index];
      // A missing value here matches only an empty master array.
      if (attributes[index] == null) {
        if (((ManagedObject[])masterAttributes[index]).length != 0) {
          checkFailed = true;
          sb.append("\n" + attrName + cannotCompare);
        }
      } else if (!(attributes[index] instanceof ManagedObject[])) {
        // A value of the wrong type ends the check at once with an exception instead of a
        // collected mismatch.
        throw new WrongAttributeTypeException("vlanRef",
            "EthernetSwitchModulePort");
      } else if (((ManagedObject[])attributes[index]).length == 0) {
        if (((ManagedObject[])masterAttributes[index]).length != 0) {
          checkFailed = true;
          sb.append("\n" + attrName + "arrays have unequal lengths");
        }
      } else {
        // Checks each element of the array.
        checkVlanRefType((ManagedObject[])attributes[index]);
        ManagedObject[] masterVlanRef = (ManagedObject[])masterAttributes[index];
        ManagedObject[] vlanRef = (ManagedObject[])attributes[index];

        // Different lengths are reported with both counts, and the elements are then not compared.
        if ((masterVlanRef.length == 0)
            || (masterVlanRef.length != vlanRef.length)) {
          checkFailed = true;
          sb.append("\n" + attrName + " has unequal lengths:\n" + "\t"
              + "Master: " + masterVlanRef.length + "\t" + "This: "
              + vlanRef.length);
        } else {
          for (int i = 0; i < masterVlanRef.length; i++) {
            // A null element on either side throws instead of being reported.
            if ((vlanRef[i] == null) || (masterVlanRef[i] == null))
              throw new WrongAttributeTypeException("vlanRef",
                  "EthernetSwitchModulePort");
            if (!((VlanMo)vlanRef[i]).equals((VlanMo)masterVlanRef[i])) {
              checkFailed = true;
              String masterVlanRefDN = masterVlanRef[i]
                  .getLocalDistinguishedName();
              String vlanRefDN = vlanRef[i].getLocalDistinguishedName();
              if (i == 0)
                sb.append("\n" + attrName + ":");
              sb.append("\n\t" + "Master: " + masterVlanRefDN + "\t"
                  + "This: " + vlanRefDN);
            }
          }
        }
      }
    }

    // Attribute remoteFaultIndication
    attrName = esmpMomAttrsToCheck[8];
    int masterFaultIndication = ((Integer)masterAttributes[8]).intValue();
    int faultIndication = ((Integer)attributes[8]).intValue();
    if (masterFaultIndication != faultIndication) {
      checkFailed = true;
      sb.append("\n" + attrName + ": " + "Master: " + masterFaultIndication
          + "\t" + "This: " + faultIndication);
    }

    // Reached only after all nine attributes have been compared, so the log lists every difference
    // found.
    if (checkFailed) {
      MessageLog
          .info(EthernetSwitchModulePortMoImpl.class,
              "checkAttrsEqualityWithMasterPort"
                  + "The port attributes are not equal to masterPort in Lag. "
                  + "\n\nMismatched Attributes:" + sb.toString());
      throw new OperationNotAllowedException(
          "This port attribute(s) is not equal to masterPort in Lag.",
          "EthernetSwitchModulePort");
    }
  }

  /**
   * Runs the generated validation first and then rejects a null array; an empty array is still
   * allowed.
   */
  protected void validateVlanRef(ManagedObject[] vlanRef,
      SetRequestContext context) throws MoAccessException {
    super.validateVlanRef(vlanRef, context);
    if (vlanRef == null)
      throw new OperationNotAllowedException("EthernetSwitchModulePort",
          "vlanRef can not be set to null");
  }

  /**
   * Builds an FRO array of two-field structs from the given structs. A Boolean first field is
   * converted to an int through MaoFroTypeConverter, reading the value under the key EgressUntag;
   * an Integer is copied as is. A null or empty struct array gives no real entries.
   */
  private ArrayParameter makeArrayParameter(Struct[] structs,
      String arrayName, String structName, String firstValue, String secondValue)
      throws MoAccessException {
    ArrayParameter arrayParam = new ArrayParameter(arrayName);
    int length = 0;
    if (structs != null)
      length = structs.length;
    for (int i = 0; i < length; i++) {
      StructParameter structParam = new StructParameter(structName);
      int fst;
      if (structs[i].getValue(firstValue) instanceof Boolean) {
        fst = MaoFroTypeConverter.boolean2int(((Boolean)structs[i]
            .getValue("EgressUntag")).booleanValue());
        structParam.add(new SignedIntParameter(firstValue, fst));
      } else {
        fst = ((Integer)structs[i].getValue(firstValue)).intValue();
        structParam.add(new SignedIntParameter(firstValue, fst));
      }
      int sec = ((Integer)structs[i].getValue(secondValue)).intValue();
      structParam.add(new SignedIntParameter(secondValue, sec));
      arrayParam.add(structParam);
    }
    // Only vlanRefMembership is padded: entries from length up to MAX_LENGTH_VLAN_REF get -1 in
    // both fields, so three VLANs give three real pairs and 253 padding pairs. An array already at
    // or above that size gets no padding.
    if (arrayName.equalsIgnoreCase("vlanRefMembership")) {
      for (int i = length; i < MAX_LENGTH_VLAN_REF; i++) {
        StructParameter structParam = new StructParameter(structName);
        structParam.add(new SignedIntParameter(firstValue, -1));
        structParam.add(new SignedIntParameter(secondValue, -1));
        arrayParam.add(structParam);
      }
    }
    return arrayParam;
  }

  /**
   * Single-reference variant: a null reference passes; otherwise it is checked as a one-element
   * egress list against vlanRef.
   */
  private void checkIfInVlanRef(ManagedObject[] vlanRef,
      ManagedObject untaggedIngressVlanRef, Coordinator coordinator)
      throws MoAccessException {
    if (untaggedIngressVlanRef != null) {
      checkIfInVlanRef(vlanRef, new ManagedObject[] {untaggedIngressVlanRef },
          coordinator);
    }
  }

  /**
   * Produces one struct per vlanRef entry, in vlanRef order. Each struct holds whether that VLAN
   * is also in the egress-untagged list and the VLAN's FRO id. Returns null, not an empty array,
   * when vlanRef is null or empty; makeArrayParameter treats null as no entries.
   */
  private Struct[] makeStructArray(ManagedObject[] vlanRef,
      ManagedObject[] egressUntagVlanRef, Coordinator coordinator)
      throws MoAccessException {
    int vlanRefLength = 0, egressUntagVlanRefLength = 0;
    if (vlanRef != null)
      vlanRefLength = vlanRef.length;
    if (egressUntagVlanRef != null)
      egressUntagVlanRefLength = egressUntagVlanRef.length;
    String[] identifiers = { "EgressUntag", "vlanRef" };
    ArrayList egressUntagVlanRefList = new ArrayList();
    for (int i = 0; i < egressUntagVlanRefLength; i++)
      egressUntagVlanRefList.add(egressUntagVlanRef[i]);
    Struct[] structArr = null;
    if (vlanRefLength != 0) {
      structArr = new Struct[vlanRefLength];
      for (int i = 0; i < vlanRefLength; i++) {
        Object[] attributes = new Object[2];
        boolean isInEgrUntg = false;
        // Membership uses ArrayList.contains, so it follows the MOs' equals.
        if (egressUntagVlanRefList.contains(vlanRef[i]))
          isInEgrUntg = true;
        attributes[0] = Boolean.valueOf(isInEgrUntg);
        attributes[1] = new Integer(
            ((FroInfo)vlanRef[i]).getFroId(coordinator));
        structArr[i] = new StructImpl(identifiers, attributes);
      }

    }
    return structArr;
  }

  /**
   * Requires every egress-untagged reference to be a VlanMo that also appears in vlanRef. A null
   * egress list passes. A null vlanRef with a non-empty egress list fails, because no element can
   * be found.
   */
  private void checkIfInVlanRef(ManagedObject[] vlanRef,
      ManagedObject[] egressUntagVlanRef, Coordinator coordinator)
      throws MoAccessException {
    int vlanRefLength = 0, egressUntagVlanRefLength = 0;
    if (vlanRef != null) {
      checkVlanRefType(vlanRef);
      vlanRefLength = vlanRef.length;
    }
    if (egressUntagVlanRef != null) {
      checkVlanRefType(egressUntagVlanRef);
      egressUntagVlanRefLength = egressUntagVlanRef.length;
    }
    ArrayList vlanRefList = new ArrayList();
    for (int i = 0; i < vlanRefLength; i++)
      vlanRefList.add(vlanRef[i]);
    for (int i = 0; i < egressUntagVlanRefLength; i++) {
      boolean isInVlanRef = false;
      if (vlanRefList.contains(egressUntagVlanRef[i]))
        isInVlanRef = true;
      if (!isInVlanRef)
        throw new OperationNotAllowedException("EthernetSwitchModulePort",
            "this attribute is out of vlanRef array");
    }
  }

  /**
   * Throws WrongAttributeTypeException as soon as one element is not a VlanMo, a null element
   * included; the array itself must not be null.
   */
  private void checkVlanRefType(ManagedObject[] vlanRef)
      throws MoAccessException {
    for (ManagedObject vlanRefElement : vlanRef) {
      if (!(vlanRefElement instanceof VlanMo))
        throw new WrongAttributeTypeException("vlanRef",
            "EthernetSwitchModulePort");
    }
  }

  /**
   * Scans the switch module's children and throws if any other port already uses portNo. The port
   * itself is skipped, so it can be checked while already attached. Example: siblings with portNo
   * 1 and 3 accept 2 and reject 3.
   */
  public void checkPortNo(ManagedObject esm, String moName, int portNo,
      Coordinator coordinator) throws MoAccessException {
    MoIterator children = esm.getChildren();
    while (children.hasMoreElements()) {
      ManagedObject child = children.nextMo();
      if (child != this && child instanceof EthernetSwitchModulePortMoImpl
          && ((EthernetSwitchModulePortMoImpl)child).getPortNo(coordinator) == portNo)
        throw new AttrValueNotUniqueException("PortNo is not unique", moName);
    }
  }

  /**
   * Applies one pbit-to-queue change. A port outside any LAG changes only itself. Inside a LAG,
   * only the master may call this, and it then applies the change to every MO that holds a
   * reservation on the LAG.
   */
  public void actionSetPbitQueue(int pbit, int queue, Coordinator coordinator)
      throws MoAccessException {
    ManagedObject lagRef = getLagRef(coordinator);
    boolean isMasterport = lagRef == null ? false : this
        .equals((EthernetSwitchModulePortMoImpl)((LagMo)lagRef)
            .getMasterPort(coordinator));

    if (lagRef == null) {
      setPbitQueueInPort(pbit, queue, coordinator);
    } else if (!isMasterport)
      throw new OperationNotAllowedException(
          "This EthernetSwitchModulePort is not the defined masterPort in Lag: "
              + lagRef.getLocalDistinguishedName(),
          "EthernetSwitchModulePort");
    else {
      // Each reserver is cast to a port; onCreate and handleSetLagRef reserve the LAG with the
      // port itself.
      ManagedObject[] reservedBy = ((LagMoImpl)getLagRef(coordinator))
          .getReservedBy(coordinator);
      for (int i = 0; i < reservedBy.length; i++) {
        ((EthernetSwitchModulePortMoImpl)reservedBy[i]).setPbitQueueInPort(
            pbit, queue, coordinator);
      }
    }
  }

  /**
   * Updates one entry of the stored pbitQueueMap, then sends the whole map with the ESM FRO id to
   * the FRO and pushes an attribute value change. The local write passes true as
   * calledFromMasterPort, so a LAG member accepts it.
   */
  void setPbitQueueInPort(int pbit, int queue, Coordinator coordinator)
      throws MoAccessException {
    MoAttributeValidator.checkTransaction(coordinator);
    data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

    // toStructs yields code-gen key names, so the result is converted back with
    // createStructAccToMom before it is stored and notified.
    Struct[] struct = getPbitQueueMap(coordinator);
    PbitQueueMap pbitQueueMap = new PbitQueueMap(struct,
        "EthernetSwitchModulePort");
    pbitQueueMap.setPbitQueue(pbit, queue, "EthernetSwitchModulePort");
    struct = pbitQueueMap.toStructs();
    setAttributes(new String[] {"pbitQueueMap"},
        new Object[] {createStructAccToMom(struct)}, true, coordinator);

    ArrayList parameters = new ArrayList();
    parameters.add(pbitQueueMap.toParameter());
    parameters.add(new SignedIntParameter("esmFroId",
        ((FroInfo)getParent()).getFroId(coordinator)));
    froProxy.setAttributes(coordinator, getFroId(coordinator), parameters);
    sendNotification("pbitQueueMap", createStructAccToMom(struct), coordinator);
  }

  /**
   * Pushes an attribute value change for a single attribute through the shared NotificationSender.
   */
  private void sendNotification(String name, Object value, Coordinator coord) {
    String[] attrName = new String[1];
    Object[] attrValue = new Object[1];
    attrName[0] = name;
    attrValue[0] = value;
    NotificationSender.instance()
        .pushAVC(this, attrName, attrValue, coord);

  }

  /**
   * Replaces vlanRef, untaggedIngressVlanRef and egressUntagVlanRef together, with the same LAG
   * rule as actionSetPbitQueue: a port outside a LAG changes only itself, and in a LAG only the
   * master may act, applying the change to every reserver of the LAG.
   */
  public void actionSetAllVlanRefs(ManagedObject[] vlanRef,
      ManagedObject untaggedIngressVlanRef,
      ManagedObject[] egressUntagVlanRef, Coordinator coordinator)
      throws MoAccessException {
    ManagedObject lagRef = getLagRef(coordinator);
    boolean isMasterport = lagRef == null ? false : this
        .equals((EthernetSwitchModulePortMoImpl)((LagMo)lagRef)
            .getMasterPort(coordinator));

    if (lagRef == null) {
      setAllVlanRefsInPort(vlanRef, untaggedIngressVlanRef, egressUntagVlanRef,
          coordinator);
    } else if (!isMasterport)
      throw new OperationNotAllowedException(
          "This EthernetSwitchModulePort is not the defined masterPort in Lag: "
              + lagRef.getLocalDistinguishedName(),
          "EthernetSwitchModulePort");
    else {
      ManagedObject[] reservedBy = ((LagMoImpl)getLagRef(coordinator))
          .getReservedBy(coordinator);
      for (int i = 0; i < reservedBy.length; i++) {
        ((EthernetSwitchModulePortMoImpl)reservedBy[i]).setAllVlanRefsInPort(
            vlanRef, untaggedIngressVlanRef, egressUntagVlanRef, coordinator);
      }
    }
  }

  /**
   * Order matters. Membership is checked first, then the old vlanRef reservations are released.
   * The FRO then gets the membership array, the untagged ingress FRO id and the ESM FRO id. Only
   * after the FRO call are the new VLANs reserved and the change notified.
   */
  void setAllVlanRefsInPort(ManagedObject[] vlanRef,
      ManagedObject untaggedIngressVlanRef,
      ManagedObject[] egressUntagVlanRef, Coordinator coordinator)
      throws MoAccessException {
    data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

    checkIfInVlanRef(vlanRef, egressUntagVlanRef, coordinator);
    checkIfInVlanRef(vlanRef, untaggedIngressVlanRef, coordinator);

    releaseVlanRef(getVlanRef(coordinator), coordinator);
    Struct[] struct = makeStructArray(vlanRef, egressUntagVlanRef, coordinator);
    ArrayList parameters = new ArrayList();
    parameters.add(makeArrayParameter(struct, "vlanRefMembership",
        "VlanRefInformationPair", "EgressUntag", "vlanRef"));
    // An unset untagged ingress VLAN is sent to the FRO as id 0.
    if (untaggedIngressVlanRef != null)
      parameters.add(new SignedIntParameter("untaggedIngressVlanRef",
          ((FroInfo)untaggedIngressVlanRef).getFroId(coordinator)));
    else
      parameters.add(new SignedIntParameter("untaggedIngressVlanRef", 0));

    parameters.add(new SignedIntParameter("esmFroId",
        ((FroInfo)getParent()).getFroId(coordinator)));
    // This check runs after the old VLANs have been released, so a rejection here depends on the
    // transaction being rolled back. A null untaggedIngressVlanRef and an empty egress list are
    // unset.
    if (!getExternalPort(coordinator) && (untaggedIngressVlanRef != null
        || egressUntagVlanRef.length != 0))
      throw new OperationNotAllowedException(
          "EthernetSwitchModulePort",
          "untaggedIngressVlanRef,egressUntagVlanRef can not be set when externalPort is set to false");
    froProxy.setAttributes(coordinator, getFroId(coordinator), parameters);
    reserveVlanRef(vlanRef, coordinator);
    // The notification carries the three values as given, a null untagged reference included.
    String[] attrName = new String[3];
    Object[] attrValue = new Object[3];
    attrName[0] = "vlanRef";
    attrValue[0] = vlanRef;
    attrName[1] = "egressUntagVlanRef";
    attrValue[1] = egressUntagVlanRef;
    attrName[2] = "untaggedIngressVlanRef";
    attrValue[2] = untaggedIngressVlanRef;
    NotificationSender.instance()
        .pushAVC(this, attrName, attrValue, coordinator);
  }

  /**
   * Reserves each referenced VLAN for this port; a null array reserves nothing, and each element
   * must implement Reservable.
   */
  private void reserveVlanRef(ManagedObject[] vlanRefs, Coordinator coordinator)
      throws MoAccessException {
    int length = 0;
    if (vlanRefs != null)
      length = vlanRefs.length;
    for (int i = 0; i < length; i++) {
      ((Reservable)vlanRefs[i]).reserve(this, coordinator);
    }
  }

  /**
   * Counterpart of reserveVlanRef that releases this port's reservation on each VLAN; null
   * releases nothing.
   */
  private void releaseVlanRef(ManagedObject[] vlanRefs, Coordinator coordinator)
      throws MoAccessException {
    int length = 0;
    if (vlanRefs != null)
      length = vlanRefs.length;
    for (int i = 0; i < length; i++) {
      ((Reservable)vlanRefs[i]).release(this, coordinator);
    }
  }

  /**
   * The attribute's value from the set request if it is included, else its current value.
   */
  private Object fromRequestOrMo(String name, SetRequestContext context)
      throws MoAccessException {
    return context.isIncludedInRequest(name) ? context.getAttributeFromRequest(name)
        : getAttribute(name, context.getCoordinator());
  }

  /**
   * Reads of this attribute return null.
   */
  protected Object handleGetCurrentPmRegister(GetRequestContext context)
      throws MoAccessException {
    return null;
  }

  /**
   * Writes to this attribute are accepted with no effect.
   */
  protected void handleSetCurrentPmRegister(String[] value,
      SetRequestContext context) throws MoAccessException {
  }

  // ------------------------------------------------------------------------
  // Additional methods to handle the Fro Parameter "vlanRefMembership"
  // ------------------------------------------------------------------------
  public void addParameterNames(ParameterNames names) {

    // Both VLAN lists are served from the single FRO parameter vlanRefMembership, so asking for
    // either one adds it to the names fetched from the FRO.
    if (names.contains("egressUntagVlanRef"))
      names.add("vlanRefMembership");

    if (names.contains("vlanRef"))
      names.add("vlanRefMembership");
  }

  /**
   * Decodes the egress-untagged VLANs from vlanRefMembership in the FRO reply; a reply without
   * that parameter is treated as an FRO failure.
   */
  protected Object handleGetEgressUntagVlanRef(GetRequestContext context)
      throws MoAccessException {

    ArrayParameter vlanRefMembership = (ArrayParameter)context
        .getParameter("vlanRefMembership");
    if (vlanRefMembership == null) {
      throw new FroRequestFailedException(
          "EthernetSwitchModulePort", "Missing parameter from FRO: "
              + "vlanRefMembership", "getAttributes", -1);
    }
    return convertArrayParameter2Array(vlanRefMembership, "egressUntagVlanRef",
        context.getCoordinator());
  }

  /**
   * The membership array for this attribute is built in onSetAttributes together with the vlanRef
   * value from the request or the MO.
   */
  protected void handleSetEgressUntagVlanRef(ManagedObject[] value,
      SetRequestContext context) throws MoAccessException {
    // egressUntagVlanRef handled in vlanRefMembership
  }

  /**
   * Returns null; vlanRef is decoded from vlanRefMembership in handleGetVlanRef.
   */
  public ManagedObject[] fetchVlanRef(ArrayParameter parameter,
      Coordinator coordinator) throws MoAccessException {
    return null;
  }

  /**
   * Maps the FRO id received for untaggedIngressVlanRef back to the VLAN MO with that id.
   */
  public ManagedObject fetchUntaggedIngressVlanRef(SignedIntParameter parameter,
      Coordinator coordinator) throws MoAccessException {
    return VlanMoImpl.lookupInstance(parameter.getValue(), coordinator);
  }

  // ------------------------------------------------------------
  // Overridden methods from generated code
  // ------------------------------------------------------------
  protected Object handleGetLagRef(GetRequestContext context)
      throws MoAccessException {
    // The LAG reference is read from the locally stored attribute, not from an FRO parameter.
    return ((ReferenceAttribute)data.getAttribute("lagRef")).getValue(context
        .getCoordinator());
  }

  /**
   * Handles a change of this port's LAG reference. When the LAG is unchanged, it applies the LAG
   * rule to the rest of the request. Leaving or switching LAG requires the old LAG's
   * isConfigAllowed and releases it; joining reserves the new LAG and compares this port with its
   * master.
   */
  protected void handleSetLagRef(ManagedObject lagRef, SetRequestContext context)
      throws MoAccessException {

    Coordinator coordinator = context.getCoordinator();
    LagMoImpl oldlagRef = null;
    // A NullPointerException while reading the current reference is taken as a create, which skips
    // every check below; onCreate does the LAG checks in that case.
    try {
      oldlagRef = (LagMoImpl)getLagRef(coordinator);
    } catch (NullPointerException e) {
      context.setVariable("isCreate", Boolean.TRUE);
    }
    if (context.getVariable("isCreate") != Boolean.TRUE) {
      // All names and values of the request, used to forward it to the other members or to compare
      // it with a master port.
      String[] attrName = context.getNames();
      Object[] attrValue = context.getValues();

      LagMoImpl lagMo = (LagMoImpl)getLagRef(coordinator);

      // Check if this port is the masterPort of Lag.
      ManagedObject masterPort = lagMo == null ? null : lagMo
          .getMasterPort(coordinator);
      // False when the current LAG has no master or the port is in no LAG, because equals with
      // null is false.
      boolean isMasterport = this.equals((EthernetSwitchModulePortMoImpl)masterPort);

      // Leaving a LAG: nothing is released if the port was in none.
      if (lagRef == null) {
        if (lagMo != null) {
          if (!lagMo.isConfigAllowed(coordinator)) {
            throw new OperationNotAllowedException(
                "Set not allowed beacuse the requiredNumberOfLinks "
                    + "must not exceed the number of Ethernet ports "
                    + "in the existing LAG", "EthernetSwitchModulePort");
          }
          lagMo.release(this, coordinator);
        }
      } else if (lagRef instanceof LagMo) {
        ManagedObject lagMasterPort = ((LagMo)lagRef)
            .getMasterPort(coordinator);
        ManagedObject portParent = getParent();
        ManagedObject lagParent = lagRef.getParent();
        // Parents are compared by full distinguished name.
        if (!(portParent.getFullDistinguishedName().equals(lagParent
            .getFullDistinguishedName()))) {
          throw new OperationNotAllowedException(
              "Given EthernetSwitchModulePort and referred Lag have "
                  + "different parents.", "EthernetSwitchModulePort");
        } else if (((LagMoImpl)lagRef).equals(oldlagRef)) {
          // Lag is unchanged; set the corresponding ports within the Lag
          if (masterPort != null) {
            // Reached only with a master port: a master forwards the request to the other members,
            // and a non-master is refused unless the master is setting it.
            checkAndSetAttrsInExistingLag(attrName, attrValue, lagMo,
                isMasterport, coordinator);
          }
        } else {
          // Switching LAG: the old one is released first, subject to its isConfigAllowed check;
          // then the new one is reserved and, if it has a master, this port's resulting attributes
          // are compared with it.
          if (lagMo != null) {
            if (!lagMo.isConfigAllowed(coordinator)) {
              throw new OperationNotAllowedException(
                  "Set not allowed beacuse the requiredNumberOfLinks "
                      + "must not exceed the number of Ethernet ports "
                      + "in the existing LAG", "EthernetSwitchModulePort");
            }
            lagMo.release(this, coordinator);
          }
          ((Reservable)lagRef).reserve(this, coordinator);
          ((LagMoImpl)lagRef).isConfigAllowed(coordinator);
          if (lagMasterPort != null)
            compareAttrsWithMasterPort(attrName, attrValue, lagMasterPort,
                coordinator, context);
        }
      }
    }
    // On every path that does not throw, create included, the FRO parameter, the AVC and the
    // stored reference are updated.
    int lagRefFroId = (lagRef == null) ? 0 : ((LagMoImpl)lagRef)
        .getFroId(coordinator);
    context.addParameter(froProxy, new UnsignedIntParameter("lagRef",
        lagRefFroId));
    context.addAvcNotification("lagRef", lagRef);
    ((ReferenceAttribute)data.getAttribute("lagRef")).setValue(lagRef);
  }

  /**
   * Applies the master-port rule for a port in a LAG: the master forwards the change to the other
   * members, a member accepts it only while calledFromMasterPort is set, and a port in no LAG is
   * not restricted.
   */
  private void checkAndSetAttrsInExistingLag(String[] attrName,
      Object[] attrValue, ManagedObject lagMo, boolean isMasterport,
      Coordinator coordinator) throws MoAccessException {
    if (lagMo != null) {
      if (isMasterport) {
        // set all other ports within Lag
        setAllOtherPortsInLag(attrName, attrValue, true,
            coordinator);
      } else if (!calledFromMasterPort) {
        throw new OperationNotAllowedException(
            "This EthernetSwitchModulePort is not the defined masterPort in Lag: "
                + lagMo.getLocalDistinguishedName(),
            "EthernetSwitchModulePort");
      }
    }
  }

  /**
   * Calls setAttributes on every MO reserving the LAG except this one, passing the flag so the
   * members accept the change; an exception from one member ends the loop.
   */
  private void setAllOtherPortsInLag(String[] attrName, Object[] attrValue,
      boolean calledFromMasterPort, Coordinator coordinator)
      throws MoAccessException {

    ManagedObject[] reservedBy = ((LagMoImpl)getLagRef(coordinator))
        .getReservedBy(coordinator);
    for (int i = 0; i < reservedBy.length; i++) {
      if (!reservedBy[i].equals(this))
        ((EthernetSwitchModulePortMoImpl)reservedBy[i]).setAttributes(attrName,
            attrValue, calledFromMasterPort, coordinator);
    }
  }

  /**
   * Same decoding as handleGetEgressUntagVlanRef, but returns the vlanRef part of
   * vlanRefMembership.
   */
  protected Object handleGetVlanRef(GetRequestContext context)
      throws MoAccessException {
    ArrayParameter vlanRefMembership = (ArrayParameter)context
        .getParameter("vlanRefMembership");
    if (vlanRefMembership == null) {
      throw new FroRequestFailedException(
          "EthernetSwitchModulePort", "Missing parameter from FRO: "
              + "vlanRefMembership", "getAttributes", -1);
    }
    return convertArrayParameter2Array(vlanRefMembership, "vlanRef",
        context.getCoordinator());
  }

  protected void handleSetVlanRef(ManagedObject[] value,
      SetRequestContext context) throws MoAccessException {
    // vlanRef handled in vlanRefMembership

  }

  /**
   * LAG references are reserved and released in handleSetLagRef, so the generic update is skipped
   * when the old value is a LagMo. The untagged VLANs are members of vlanRef, whose reservation
   * holds them, so changing them must not release a VLAN that vlanRef still refers to.
   */
  protected void updateReservedMos(ManagedObject oldMo, ManagedObject newMo,
      Coordinator transaction, String attributeName) throws MoAccessException {
    // LagMo references are reserved and released in handleSetLagRef
    if (!((oldMo instanceof LagMo)) && !attributeName.equals("untaggedIngressVlanRef"))
      super.updateReservedMos(oldMo, newMo, transaction, attributeName);
  }

  /**
   * Array counterpart: egressUntagVlanRef gets no generic reservation update, so its VLANs are
   * held only through the vlanRef reservation.
   */
  protected void updateReservedMos(ManagedObject[] oldMos, ManagedObject[] newMos,
      Coordinator transaction, String attributeName) throws MoAccessException {
    if (!attributeName.equals("egressUntagVlanRef"))
      super.updateReservedMos(oldMos, newMos, transaction, attributeName);
  }

  /**
   * Entry point used by the master port. The flag must be set before super.setAttributes so that
   * onSetAttributes lets a non-master port accept the change; it is restored afterwards.
   */
  public void setAttributes(String[] names, Object[] values,
      boolean calledFromMasterPort, Coordinator coordinator)
      throws MoAccessException {
    // The previous value is saved and restored in finally, so nested calls and exceptions leave
    // the field as it was.
    boolean previous = this.calledFromMasterPort;
    this.calledFromMasterPort = calledFromMasterPort;
    try {
      super.setAttributes(names, values, coordinator);
    } finally {
      this.calledFromMasterPort = previous;
    }
  }

  /**
   * Checks a set request and adds FRO parameters. If the request touches any LAG-shared attribute,
   * the master-port rule is applied first. Then each included attribute is checked:
   * administrativeState is rewritten, the untagged references must be members of vlanRef, and
   * externalPort can be turned off only when no untagged VLAN or active L2gp remains. vlanRef
   * swaps its reservations, and operatingMode is refused for LAG members.
   */
  protected void onSetAttributes(SetRequestContext context)
      throws MoAccessException {

    Coordinator coordinator = context.getCoordinator();
    // setAttributes called directly from Master Port
    // Need to set for all ports allowed in the Lag
    String[] attrName = context.getNames();
    boolean setForLag = false;
    // setForLag becomes true if any requested name is in esmpMomAttrsToCheck; the break only
    // leaves the inner loop.
    for (int i = 0; i < attrName.length; i++) {
      for (int j = 0; j < esmpMomAttrsToCheck.length; j++) {
        if (attrName[i].equals(esmpMomAttrsToCheck[j])) {
          setForLag = true;
          break;
        }
      }
    }
    if (setForLag) {
      Object[] values = context.getValues();
      LagMoImpl lagMo = (LagMoImpl)getLagRef(coordinator);
      ManagedObject masterPort = lagMo == null ? null : lagMo
          .getMasterPort(coordinator);
      boolean isMasterport = this.equals((EthernetSwitchModulePortMoImpl)masterPort);
      checkAndSetAttrsInExistingLag(attrName, values, lagMo, isMasterport,
          coordinator);
    }

    int administrativeState = 0;
    if (context.isIncludedInRequest("administrativeState")) {
      administrativeState = ((Integer)context
          .getAttributeFromRequest("administrativeState")).intValue();
      // A requested value of 2 is sent to the FRO and notified as 0; other values are passed on
      // unchanged.
      if (administrativeState == 2) {
        administrativeState = 0;
        context.replaceParameter(froProxy, new SignedIntParameter(
            "administrativeState", administrativeState));
      }
      context.addAvcNotification("administrativeState", new Integer(
          administrativeState));
    }

    // checks if vlanRefs in egressUntagVlanRef belong to vlanRef
    if (context.isIncludedInRequest("egressUntagVlanRef")) {
      ManagedObject[] egressUntagVlanRef = (ManagedObject[])context
          .getAttributeFromRequest("egressUntagVlanRef");

      if (egressUntagVlanRef == null)
        throw new OperationNotAllowedException("EthernetSwitchModulePort",
            "egressUntagVlanRef can not be set to null");

      // externalPort is read from the MO here, not from the request.
      if (!getExternalPort(coordinator))
        throw new OperationNotAllowedException("EthernetSwitchModulePort",
            "egressUntagVlanRef can not be set when externalPort is set to false");
      // egressUntagVlanRef is checked against vlanRef, taken from the request if present, so both
      // can be changed in one request.
      ManagedObject[] vlanRef = (ManagedObject[])fromRequestOrMo("vlanRef", context);
      // Example: stored vlanRef [A, B] with a request for egressUntagVlanRef [C] and no vlanRef is
      // rejected, while adding vlanRef [A, C] to the same request passes.
      checkVlanRefType(egressUntagVlanRef);
      checkIfInVlanRef(vlanRef, egressUntagVlanRef, context.getCoordinator());
      Struct[] struct = makeStructArray(vlanRef, egressUntagVlanRef,
          context.getCoordinator());
      context.addParameter(froProxy, makeArrayParameter(struct,
          "vlanRefMembership", "VlanRefInformationPair", "EgressUntag",
          "vlanRef"));
      context.addAvcNotification("egressUntagVlanRef", egressUntagVlanRef);

    }

    // checks if untaggedIngressVlanRef in the vlanRef
    if (context.isIncludedInRequest("untaggedIngressVlanRef")) {
      ManagedObject untaggedIngressVlanRef = (ManagedObject)context
          .getAttributeFromRequest("untaggedIngressVlanRef");
      // A port whose stored externalPort is false refuses this attribute whatever its value, null
      // included.
      if (!getExternalPort(context.getCoordinator()))
        throw new OperationNotAllowedException("EthernetSwitchModulePort",
            "untaggedIngressVlanRef can not be set when externalPort is set to false");
      checkIfInVlanRef((ManagedObject[])fromRequestOrMo("vlanRef", context),
          untaggedIngressVlanRef, context.getCoordinator());
    }

    boolean externalPort = false;
    if (context.isIncludedInRequest("externalPort")) {
      externalPort = ((Boolean)context.getAttributeFromRequest("externalPort"))
          .booleanValue();
      if (!externalPort) {
        // The values checked come from the getters, not from the request.
        ManagedObject[] egressUntagVlanRef = getEgressUntagVlanRef(coordinator);
        ManagedObject untaggedIngressVlRef = getUntaggedIngressVlanRef(coordinator);
        if ((egressUntagVlanRef.length != 0) || untaggedIngressVlRef != null)
          throw new OperationNotAllowedException(
              "EthernetSwitchModulePort",
              "externalPort can not be set to false when egressUntagVlanRefs "
                  + "or untaggedIngressVlanRef are not set to NULL");

        // Check if L2gp's are active on this EthernetSwitchModulePort.
        MoIterator it = getChildren();
        // Each SwitchPortStpMo child overwrites the flag, so the last such child visited decides
        // whether the change is refused.
        boolean l2gpActive = false;

        while (it.hasMoreElements()) {
          Object o = it.nextElement();
          if (o instanceof SwitchPortStpMo) {
            l2gpActive = ((SwitchPortStpMoImpl)o).getL2gpActive(coordinator);
          }
        }
        if (l2gpActive)
          throw new OperationNotAllowedException("EthernetSwitchModulePort",
              "externalPort can not be set to false when L2gp "
                  + "is active on this port.");
      }
    }

    // checks if all vlanRefs in egressUntagVlanRef and untaggedingress
    // belong to vlanRef
    if (context.isIncludedInRequest("vlanRef")) {
      ManagedObject[] vlanRef = (ManagedObject[])context
          .getAttributeFromRequest("vlanRef");
      // Both untagged references are checked against the new vlanRef, taken from the request when
      // present; for example, removing a VLAN that is still the stored untagged ingress VLAN is
      // rejected.
      checkVlanRefType(vlanRef);
      // The untagged references are taken from the request if present.
      ManagedObject[] egressUntagVlRef = (ManagedObject[])fromRequestOrMo(
          "egressUntagVlanRef", context);
      ManagedObject untaggedIngressVlanRef = (ManagedObject)fromRequestOrMo(
          "untaggedIngressVlanRef", context);
      checkIfInVlanRef(vlanRef, egressUntagVlRef, coordinator);
      checkIfInVlanRef(vlanRef, untaggedIngressVlanRef, coordinator);
      Struct[] struct = makeStructArray(vlanRef, egressUntagVlRef, coordinator);

      ArrayParameter arrayParam = makeArrayParameter(struct,
          "vlanRefMembership", "VlanRefInformationPair", "EgressUntag",
          "vlanRef");
      // The parameter is built before the old reservations are released, so a failed check leaves
      // the reservations as they were; the new VLANs are reserved after the parameter is added.
      releaseVlanRef(getVlanRef(coordinator), coordinator);
      context.addParameter(froProxy, arrayParam);
      reserveVlanRef(vlanRef, coordinator);
      context.addAvcNotification("vlanRef", vlanRef);
    }

    boolean inclOpMode = false;
    if (context.isIncludedInRequest("operatingMode")) {
      inclOpMode = true;
    }
    // Any port with a stored LAG reference, master included, is refused an operatingMode change.
    if (inclOpMode && getLagRef(coordinator) != null) {
      throw new OperationNotAllowedException(
          "The Operating Mode cannot be set as this EthernetSwitchModulePort is a member of the LAG: "
              + getLagRef(coordinator).getLocalDistinguishedName(),
          "EthernetSwitchModulePort");
    }

  }

  /**
   * Builds this port's attribute vector for comparison with a master. It starts from the current
   * values returned by getAttributes and overlays the request values whose names match
   * case-insensitively. Example: a request setting only vlanRef to [A] compares the stored values
   * at indices 0 to 6 and 8 and [A] at index 7.
   */
  private void compareAttrsWithMasterPort(String[] attrName,
      Object[] attrValue, ManagedObject masterPort, Coordinator coordinator,
      SetRequestContext context) throws MoAccessException {
    Object[] attributes = getAttributes(esmpMomAttrsToCheck, coordinator);

    for (int i = 0; i < attrName.length; i++) {
      for (int j = 0; j < esmpMomAttrsToCheck.length; j++) {
        if (attrName[i].equalsIgnoreCase(esmpMomAttrsToCheck[j])) {
          attributes[j] = attrValue[i];
          break;
        }
      }
    }
    // Index 4 holds MOM keys, whether it came from the MO or the request, and is renamed to the
    // code-gen keys the comparison reads on this side.
    attributes[4] = createStructAccToCodeGen((Struct[])attributes[4]);
    checkAttrsEqualityWithMasterPort(attributes, masterPort, coordinator,
        context);
  }

  /**
   * Decodes the FRO's vlanRefMembership array. A wrong size is only logged, and exactly
   * MAX_LENGTH_VLAN_REF entries are then read. Entries whose EgressUntag is -1 are padding and are
   * skipped. Other entries are looked up by FRO id: each VLAN found goes into vlanRef, and the
   * flagged ones also go into egressUntagVlanRef. An id without an MO is logged and dropped.
   */
  private ManagedObject[] convertArrayParameter2Array(
      ArrayParameter vlanRefMembership, String attributeName,
      Coordinator coordinator) throws MoAccessException {

    if (vlanRefMembership.size() != MAX_LENGTH_VLAN_REF)
      MessageLog.traceError(EthernetSwitchModulePortMoImpl.class,
          "the length of array from FRO is wrong");

    ArrayList vlanRefList = new ArrayList();
    ArrayList egressUntagVlanRefList = new ArrayList();
    for (int i = 0; i < MAX_LENGTH_VLAN_REF; i++) {
      StructParameter strParam = (StructParameter)vlanRefMembership.get(i);
      SignedIntParameter egressUntag = (SignedIntParameter)strParam
          .get("EgressUntag");
      SignedIntParameter vlRef = (SignedIntParameter)strParam.get("vlanRef");
      if (egressUntag.getValue() == -1)
        continue;
      else {
        VlanMoImpl vlan = VlanMoImpl.lookupInstance(vlRef.getValue(),
            coordinator);
        if (vlan != null) {
          vlanRefList.add(vlan);
          if (MaoFroTypeConverter.int2boolean(egressUntag.getValue()))
            egressUntagVlanRefList.add(vlan);
        } else
          MessageLog
              .traceError(EthernetSwitchModulePortMoImpl.class,
                  "can not find the corresponding MO instance according to the Fro ID");
      }
    }
    ManagedObject[] vlanRefs = (ManagedObject[])vlanRefList
        .toArray(new ManagedObject[vlanRefList.size()]);
    ManagedObject[] egressUntagVlanRefs = (ManagedObject[])egressUntagVlanRefList
        .toArray(new ManagedObject[egressUntagVlanRefList.size()]);

    // attributeName picks which list is returned; an unknown name gives an empty array, so the
    // result is never null.
    if (attributeName.equalsIgnoreCase("vlanRef")) {
      if (vlanRefs.length != 0)
        return vlanRefs;
      else
        return new ManagedObject[0];
    } else if (attributeName.equalsIgnoreCase("egressUntagVlanRef")) {
      if (egressUntagVlanRefs.length != 0)
        return egressUntagVlanRefs;
      else
        return new ManagedObject[0];
    } else {
      // Unknown attribute name
      return new ManagedObject[0];
    }
  }

  /**
   * Returns a fixed FRO type code written as hexadecimal text.
   */
  public int getFroType() throws MoAccessException {
    return Integer.parseInt("D05", 16);
  }

  /**
   * Reads the map from the pbitQueueMap FRO parameter and returns it with MOM key names; a reply
   * without that parameter is treated as an FRO failure.
   */
  protected Object handleGetPbitQueueMap(GetRequestContext context)
      throws MoAccessException {

    ArrayParameter pbitQueueMapParam = (ArrayParameter)context
        .getParameter("pbitQueueMap");
    if (pbitQueueMapParam == null) {
      throw new FroRequestFailedException("EthernetSwitchModulePort",
          "Missing parameter from FRO: " + "pbitQueueMap", "getAttributes", -1);
    }
    return createStructAccToMom(new PbitQueueMap(pbitQueueMapParam,
        "EthernetSwitchModulePort", false).toStructs());
  }

  /**
   * Renames each struct's code-gen keys pbitQueueMapElement_pbit and pbitQueueMapElement_queue to
   * the MOM keys pbit and queue, keeping values and order; a code-gen pair with pbit 3 and queue 1
   * becomes pbit 3, queue 1.
   */
  private Struct[] createStructAccToMom(Struct[] structArr)
      throws MoAccessException {
    String[] identifiers = { "pbit", "queue" };
    Struct[] momStructs = new Struct[structArr.length];
    for (int i = 0; i < structArr.length; i++) {
      Object[] attributesArr = new Object[2];
      attributesArr[0] = structArr[i].getValue("pbitQueueMapElement_pbit");
      attributesArr[1] = structArr[i].getValue("pbitQueueMapElement_queue");
      momStructs[i] = new StructImpl(identifiers, attributesArr);
    }
    return momStructs;
  }

  /**
   * Inverse of createStructAccToMom, renaming pbit and queue to the code-gen keys; the array must
   * not be null.
   */
  private Struct[] createStructAccToCodeGen(Struct[] structArr)
      throws MoAccessException {
    String[] identifiers = { "pbitQueueMapElement_pbit",
        "pbitQueueMapElement_queue" };
    Struct[] codegenStructs = new Struct[structArr.length];
    for (int i = 0; i < structArr.length; i++) {
      Object[] attributesArr = new Object[2];
      attributesArr[0] = structArr[i].getValue("pbit");
      attributesArr[1] = structArr[i].getValue("queue");
      codegenStructs[i] = new StructImpl(identifiers, attributesArr);
    }
    return codegenStructs;
  }

  /**
   * An empty map sends the default mapping to the FRO instead of an empty one; the value itself
   * must not be null.
   */
  protected void handleSetPbitQueueMap(Struct[] value,
      SetRequestContext context) throws MoAccessException {
    if (value.length == 0) {
      context.addParameter(froProxy, new PbitQueueMap("EthernetSwitchModulePort")
          .toParameter());
    } else {
      context.addParameter(froProxy, new PbitQueueMap(value,
          "EthernetSwitchModulePort").toParameter());
    }
  }

  /**
   * Returns null; egressUntagVlanRef is decoded from vlanRefMembership in
   * handleGetEgressUntagVlanRef.
   */
  public ManagedObject[] fetchEgressUntagVlanRef(ArrayParameter parameter,
      Coordinator coordinator) throws MoAccessException {
    return null;
  }

  // ------------------------------------------------------------------------
  // Deleting a port that is in a Lag is not allowed
  protected void onDelete(Coordinator coordinator) throws MoAccessException {
    // Only the stored LAG reference is checked; a port in no LAG meets no further checks here.
    ManagedObject lagRef = getLagRef(coordinator);
    if (lagRef != null) {
      throw new OperationNotAllowedException(
          "Delete not allowed because this port is in a LAG: "
              + lagRef.getLocalDistinguishedName(),
          "EthernetSwitchModulePort");
    }
  }
}

/*
 * Drives EthernetSwitchModule, EthernetSwitchModulePort, EthernetBridgePort and the Lag membership
 * of module ports through node commands, and checks the created, deleted, AVC, ERROR and read-back
 * lines. Helpers build the equipment first. board runs the commands for a SubrackProdType,
 * Subrack, Slot and PlugInUnit and fails on any ERROR; module puts a module on a fresh board in
 * slot 3; vlans creates Vlans whose vid equals their id. Each test uses its own subrack number and
 * Vlan ids so its objects stay apart from the others, and the SMXB test puts back the product data
 * it changes. Results are read from the echoed output, where each command follows "> " and each
 * read attribute appears on an indented "name = value" line.
 */
package se.elnolia.cello.node;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** EthernetSwitchModule, EthernetSwitchModulePort and EthernetBridgePort as an operator drives them through the node. */
public class ModuleJobsTest extends NodeTestBase {
    /**
     * VLAN + 501 names Vlan=501.
     */
    private static final String VLAN = "ManagedElement=1,EthernetSwitchFabric=1,Vlan=";

    /** A board: SubrackProdType=s, Subrack=s, Slot and PlugInUnit=1; answers the PlugInUnit's LDN. */
    private static String board(int subrack, int slot, int fanConfiguration, String productNumber) {
        // The subrack argument numbers both the SubrackProdType and the Subrack, so board(5, 3, 1,
        // "ROJ1") builds SubrackProdType=5, Subrack=5, Slot=3 and its PlugInUnit=1.
        String sr = "ManagedElement=1,Subrack=" + subrack;
        String slotLdn = sr + ",Slot=" + slot;
        // fanConfiguration 5 gives the CAX subrack the backplane test needs. The productNumber
        // decides the board kind the SMXB test relies on.
        String out = run("create ManagedElement=1,SubrackProdType=" + subrack + " fanConfiguration=" + fanConfiguration,
                "create " + sr + " subrackProdTypeRef=<ManagedElement=1,SubrackProdType=" + subrack + ">",
                "create " + slotLdn + " slotNumber=" + slot + " productData={productNumber=\"" + productNumber + "\"}",
                "create " + slotLdn + ",PlugInUnit=1");
        // Failing here reports a broken setup as such, rather than as a wrong result later in the
        // test body.
        assertFalse(out, out.contains("ERROR"));
        return slotLdn + ",PlugInUnit=1";
    }

    /** A board of its own with a module on it; answers the module's LDN. */
    private static String module(int subrack) {
        // Every module sits in slot 3 of a fanConfiguration 1 subrack with product ROJ1, the
        // ordinary case the port tests need.
        String esm = board(subrack, 3, 1, "ROJ1") + ",EthernetSwitchModule=1";
        String out = run("create " + esm);
        assertFalse(out, out.contains("ERROR"));
        return esm;
    }

    /**
     * Stops at the first ERROR, so a test body never runs against missing Vlans.
     */
    private static void vlans(int... ids) {
        for (int id : ids) {
            // vlans(501, 502) creates Vlan=501 vid=501 and Vlan=502 vid=502.
            String out = run("create " + VLAN + id + " vid=" + id);
            assertFalse(out, out.contains("ERROR"));
        }
    }

    private static String ref(String ldn) {
        // References are written as <LDN> in commands and printed the same way in read-back.
        return "<" + ldn + ">";
    }

    /**
     * Every pbit goes to queue 7 minus pbit, the reverse of the default map, so a read that
     * matches this shows the whole map changed.
     */
    private static final String PBIT_QUEUE_MAP_REVERSED = "[{pbit=0, queue=7}, {pbit=1, queue=6}, {pbit=2, queue=5}, "
            + "{pbit=3, queue=4}, {pbit=4, queue=3}, {pbit=5, queue=2}, {pbit=6, queue=1}, {pbit=7, queue=0}]";

    // ---- EthernetSwitchModule ----

    @Test
    public void moduleIsCreatedReadSetAndDeleted() {
        // The board is built directly rather than through module, because the create here carries
        // attributes.
        String esm = board(1, 3, 1, "ROJ1") + ",EthernetSwitchModule=1";
        // The module is created with userLabel and linkAggLinkSelection, read in full, its
        // SwitchStp=1 read (it appears without being created), both attributes changed, and then
        // deleted.
        String out = run("create " + esm + " userLabel=\"esm one\" linkAggLinkSelection=3", "get " + esm,
                "get " + esm + ",SwitchStp=1 SwitchStpId",
                "set " + esm + " userLabel=\"renamed\" linkAggLinkSelection=2", "get " + esm + " userLabel linkAggLinkSelection",
                "delete " + esm, "list");
        // The expected AVC starts with linkAggLinkSelection=2 and ends right after it, so the
        // userLabel change raises no AVC.
        has(out, "created " + esm, "EthernetSwitchModuleId = \"1\"", "userLabel = \"esm one\"", "linkAggLinkSelection = 3",
                "operationalState = 1", "availabilityStatus = 0", "macAddress = \"00:11:22:33:44:04\"",
                "backPlanePortState = [1, 1, 0, 1]", "reservedBy = []", "SwitchStpId = \"1\"",
                "AVC " + esm + " linkAggLinkSelection=2\n", "userLabel = \"renamed\"", "linkAggLinkSelection = 2",
                "deleted " + esm);
        // Checking only from the "> list" echo onward keeps the earlier commands, which all name
        // esm, out of the match.
        assertFalse(out, out.substring(out.indexOf("> list")).contains(esm));
    }

    @Test
    public void oneModuleUnderAPlugInUnitWithAKnownLinkSelectionNoReadOnlySetAndKeptWhileReserved() {
        String piu = board(2, 3, 1, "ROJ1");
        String esm = piu + ",EthernetSwitchModule=1";
        // In order: linkAggLinkSelection 6 refused at create, a plain create that succeeds, a
        // second module under the same PlugInUnit, a module directly under a Slot, value 6 refused
        // by set, a set mixing userLabel with macAddress, read-only values pushed with indicate, a
        // reservation by the PlugInUnit, and a delete of the reserved module.
        String out = run("create " + esm + " linkAggLinkSelection=6", "create " + esm,
                "create " + piu + ",EthernetSwitchModule=2", "create ManagedElement=1,Subrack=2,Slot=3,EthernetSwitchModule=1",
                "set " + esm + " linkAggLinkSelection=6", "set " + esm + " userLabel=\"lost\" macAddress=\"x\"",
                "indicate " + esm + " macAddress=\"aa:bb\" backPlanePortState=[0, 2]",
                "get " + esm + " userLabel linkAggLinkSelection macAddress", "reserve " + esm + " " + ref(piu),
                "delete " + esm, "get " + esm + ",SwitchStp=1 SwitchStpId");
        // userLabel still reads empty after the mixed set, so the macAddress error rejected the
        // whole set. linkAggLinkSelection reads 5, the value the plain create left.
        has(out, "ERROR MaxNumberExceededException: EthernetSwitchModule, at most 1 under " + piu,
                "ERROR MoCanNotBeCreatedException: parent ManagedElement=1,Subrack=2,Slot=3 is not of type [PlugInUnit]",
                "ERROR ValueOutOfRangeException: linkAggLinkSelection", "created " + esm,
                "ERROR NoSuchAttributeException: macAddress, EthernetSwitchModule",
                "AVC " + esm + " macAddress=\"aa:bb\" backPlanePortState=[0, 2]",
                "userLabel = \"\"", "linkAggLinkSelection = 5", "macAddress = \"aa:bb\"",
                "ERROR MoReservedNotDeletableException: EthernetSwitchModule", "SwitchStpId = \"1\"");
    }

    @Test
    public void caxSubrackModuleComesWithItsBackPlaneLinksAndTakesThemAlong() {
        String piu = board(3, 3, 5, "ROJ1");
        String esm = piu + ",EthernetSwitchModule=1";
        // On the CAX subrack, creating the module also creates backplane EthernetPorts, a Lag over
        // them, and an EthernetBridgePort on that Lag with its own SwitchPortStp.
        String out = run("create " + esm, "get " + piu + ",EthernetPort=BackPlaneLinkEP12 portNo operatingMode",
                "get " + piu + ",Lag=BackPlaneLinkLag1 lacpMode ethernetPortRef reservedBy",
                "get " + esm + ",EthernetBridgePort=BackPlaneLinkEBP1 physicalPortRef", "list");
        // BackPlaneLinkEP12 has portNo 24. The Lag lists BackPlaneLinkEP1 first and
        // BackPlaneLinkEP12 last, and it is reserved only by the bridge port whose physicalPortRef
        // points at it.
        has(out, "created " + esm, esm + ",SwitchStp=1\n", "portNo = 24",
                "operatingMode = {autoNegotiation=false, configuredSpeedDuplex=7}", "lacpMode = 1",
                "ethernetPortRef = [" + ref(piu + ",EthernetPort=BackPlaneLinkEP1") + ", ",
                ref(piu + ",EthernetPort=BackPlaneLinkEP12") + "]",
                "reservedBy = [" + ref(esm + ",EthernetBridgePort=BackPlaneLinkEBP1") + "]",
                "physicalPortRef = " + ref(piu + ",Lag=BackPlaneLinkLag1"),
                esm + ",EthernetBridgePort=BackPlaneLinkEBP1,SwitchPortStp=1\n");
        out = run("delete " + esm, "list");
        has(out, "deleted " + esm);
        // The trailing comma matches only objects below the PlugInUnit, so the PlugInUnit may stay
        // while everything the module brought is gone.
        assertFalse(out, out.substring(out.indexOf("> list")).contains("Subrack=3,Slot=3,PlugInUnit=1,"));
    }

    @Test
    public void smxbNodeTakesModulesOnlyInSlot1Or27WithCrossLinksAndNoPorts() {
        // Slot 27 of subrack 4 gets the product number this test treats as an SMXB board. Slot 5
        // of the same subrack gets an ordinary board.
        String smxb = board(4, 27, 1, "ROJ208482/2");
        String other = "ManagedElement=1,Subrack=4,Slot=5";
        String esm = smxb + ",EthernetSwitchModule=1";
        // The finally block restores the slots' product data whichever assertion fails.
        try {
            // A module in slot 5 is refused, because only slots 1 and 27 are allowed. The slot 27
            // module brings a cross-link Lag over EthernetPorts 16, 17, 19 and 20. Module ports,
            // bridge ports and deleting that Lag are all refused.
            String out = run("create " + other + " slotNumber=5 productData={productNumber=\"ROJ1\"}",
                    "create " + other + ",PlugInUnit=1", "create " + other + ",PlugInUnit=1,EthernetSwitchModule=1",
                    "create " + esm, "get " + smxb + ",Lag=CrossLinkLag1 lacpMode ethernetPortRef",
                    "get " + smxb + ",EthernetPort=CrossLinkEP19 portNo operatingMode",
                    "create " + esm + ",EthernetSwitchModulePort=1 portNo=1", "create " + esm + ",EthernetBridgePort=1",
                    "delete " + smxb + ",Lag=CrossLinkLag1", "list");
            has(out, "ERROR MoCanNotBeCreatedException: EthernetSwitchModuleMO can only be created either in Slot 1 or Slot 27",
                    "created " + esm, "lacpMode = 1", "ethernetPortRef = [" + ref(smxb + ",EthernetPort=CrossLinkEP16") + ", "
                            + ref(smxb + ",EthernetPort=CrossLinkEP17") + ", " + ref(smxb + ",EthernetPort=CrossLinkEP19") + ", "
                            + ref(smxb + ",EthernetPort=CrossLinkEP20") + "]",
                    "portNo = 19", "operatingMode = {autoNegotiation=false, configuredSpeedDuplex=8}",
                    "ERROR MoCanNotBeCreatedException: EthernetSwitchModulePortMO cannot be created on node configured with SMXB",
                    "ERROR MoCanNotBeCreatedException: EthernetBridgePortMO cannot be created on node configured with SMXB",
                    "ERROR MoCanNotBeDeletedException: LAG for cross connection between SMXB cannot be deleted");
            // Unlike an ordinary module, this one is created without a SwitchStp child.
            assertFalse(out, out.contains(esm + ",SwitchStp=1"));
            out = run("delete " + esm, "list");
            has(out, "deleted " + esm);
            // Deleting the module takes its cross-link Lag and EthernetPorts along with it.
            assertFalse(out, out.substring(out.indexOf("> list")).contains("Subrack=4,Slot=27,PlugInUnit=1,"));
            // slot 1 is read through its typed getter, slot 27 by name: both find the SMXB
            out = run("set ManagedElement=1,Subrack=4,Slot=27 productData={productNumber=\"ROJ1\"}",
                    "create ManagedElement=1,Subrack=4,Slot=1 slotNumber=1 productData={productNumber=\"ROJ208476/1\"}",
                    "create " + other + ",PlugInUnit=1,EthernetSwitchModule=1");
            // The slot 5 module is still refused, now that slot 1 holds the SMXB product and slot
            // 27 an ordinary one.
            has(out, "ERROR MoCanNotBeCreatedException: EthernetSwitchModuleMO can only be created");
        } finally {
            // Putting ROJ1 back on slots 27 and 1 of subrack 4 keeps the SMXB product numbers set
            // here from staying on the node after this test.
            run("set ManagedElement=1,Subrack=4,Slot=27 productData={productNumber=\"ROJ1\"}",
                    "set ManagedElement=1,Subrack=4,Slot=1 productData={productNumber=\"ROJ1\"}");
        }
    }

    // ---- EthernetSwitchModulePort ----

    @Test
    public void modulePortIsCreatedReadSetCountedAndDeleted() {
        String esm = module(5);
        vlans(501, 502);
        String port = esm + ",EthernetSwitchModulePort=1";
        // Port 1 is created as an external port with vlanRef 501 and 502, 502 untagged on egress
        // and 501 untagged on ingress. This reserves the Vlans, as the read of Vlan 502's
        // reservedBy shows.
        String out = run("create " + port + " portNo=1 vlanRef=[" + ref(VLAN + 501) + ", " + ref(VLAN + 502)
                + "] externalPort=true egressUntagVlanRef=[" + ref(VLAN + 502) + "] untaggedIngressVlanRef=" + ref(VLAN + 501)
                + " userLabel=\"p1\"", "get " + port, "get " + port + ",SwitchPortStp=1 SwitchPortStpId",
                "get " + VLAN + "502 reservedBy",
                "set " + port + " untaggedIngressPriority=5 administrativeState=1 trafficState=0 remoteFaultIndication=1"
                        + " userLabel=\"one\" operatingMode={autoNegotiation=true, configuredSpeedDuplex=3} pbitQueueMap="
                        + PBIT_QUEUE_MAP_REVERSED,
                "get " + port + " untaggedIngressPriority administrativeState trafficState remoteFaultIndication userLabel"
                        + " operatingMode pbitQueueMap",
                "action " + port + " actionDeblockBouncingPort",
                "pm " + port + " pmIfInUcastPkts=12 pmIfOutOctetsLo=99 pmIfInErrors=3",
                "get " + port + " pmIfInUcastPkts pmIfOutOctetsLo pmIfInErrors pmIfOutDiscards");
        // Defaults after create: lagRef null, administrativeState 0, trafficState 1, operatingMode
        // without autonegotiation at speed-duplex 2, and a pbitQueueMap that starts with pbit 0 to
        // queue 1 and pbit 1 to queue 0. The AVC ends after operatingMode, so the userLabel and
        // pbitQueueMap changes are not in it. pmIfOutDiscards, never loaded, reads 0.
        has(out, "created " + port, "portNo = 1", "userLabel = \"p1\"", "externalPort = true",
                "vlanRef = [" + ref(VLAN + 501) + ", " + ref(VLAN + 502) + "]", "egressUntagVlanRef = [" + ref(VLAN + 502) + "]",
                "untaggedIngressVlanRef = " + ref(VLAN + 501), "lagRef = null", "administrativeState = 0", "trafficState = 1",
                "operatingMode = {autoNegotiation=false, configuredSpeedDuplex=2}", "actualSpeedDuplex = 2",
                "pbitQueueMap = [{pbit=0, queue=1}, {pbit=1, queue=0}, {pbit=2, queue=2}",
                "SwitchPortStpId = \"1\"", "reservedBy = [" + ref(port) + "]",
                "AVC " + port + " untaggedIngressPriority=5 administrativeState=1 trafficState=0 remoteFaultIndication=1"
                        + " operatingMode={autoNegotiation=true, configuredSpeedDuplex=3}\n",
                "untaggedIngressPriority = 5", "administrativeState = 1", "trafficState = 0", "remoteFaultIndication = 1",
                "userLabel = \"one\"", "operatingMode = {autoNegotiation=true, configuredSpeedDuplex=3}",
                "pbitQueueMap = " + PBIT_QUEUE_MAP_REVERSED, "DEVICE action 101 on EthernetSwitchModulePort FRO",
                "pmIfInUcastPkts = 12", "pmIfOutOctetsLo = 99", "pmIfInErrors = 3", "pmIfOutDiscards = 0");
        // The full get must show every interface counter: seven kinds in each direction, fourteen
        // in all, with octets split into Hi and Lo.
        for (String dir : new String[] {"In", "Out"}) {
            for (String counter : new String[] {"UcastPkts", "MulticastPkts", "BroadcastPkts", "Errors", "Discards",
                    "OctetsHi", "OctetsLo"}) {
                has(out, "pmIf" + dir + counter + " = ");
            }
        }
        out = run("delete " + port, "get " + VLAN + "501 reservedBy", "get " + VLAN + "502 reservedBy", "list");
        // The expectation spans the echo of the second get, so each empty list belongs to its own
        // Vlan: deleting the port released both.
        has(out, "deleted " + port, "reservedBy = []\n> get " + VLAN + "502 reservedBy\n  reservedBy = []");
        assertFalse(out, out.substring(out.indexOf("> list")).contains(port));
    }

    @Test
    public void atMostTwelveModulePortsWithUniquePortNumbers() {
        String esm = module(6);
        String port = esm + ",EthernetSwitchModulePort=";
        // Port 2 is refused for the duplicate portNo 1, for 13 outside 1..12 and for a missing
        // portNo, and is then created with portNo 9. The sets that follow try a portNo change,
        // speed-duplex 4 with autonegotiation, priority 8, and administrativeState 2.
        String out = run("create " + port + "1 portNo=1", "create " + port + "2 portNo=1", "create " + port + "2 portNo=13",
                "create " + port + "2", "create " + port + "2 portNo=9", "get " + port + "2 operatingMode",
                "set " + port + "2 portNo=3", "set " + port + "2 operatingMode={autoNegotiation=true, configuredSpeedDuplex=4}",
                "set " + port + "2 untaggedIngressPriority=8", "set " + port + "2 administrativeState=2");
        has(out, "ERROR AttrValueNotUniqueException: PortNo is not unique",
                "ERROR ValueOutOfRangeException: portNo, EthernetSwitchModulePort, 13 not in 1..12",
                "ERROR AttrMissingAtCreateException: portNo", "created " + port + "2",
                "operatingMode = {autoNegotiation=false, configuredSpeedDuplex=1}",
                "ERROR NoSuchAttributeException: portNo, EthernetSwitchModulePort",
                "ERROR ValueOutOfRangeException: configuredSpeedDuplex", "ERROR ValueOutOfRangeException: untaggedIngressPriority",
                "AVC " + port + "2 administrativeState=0\n");
        // Ports 3 to 12 bring the count to twelve. Port 9 takes portNo 2 because port 2 already
        // holds portNo 9.
        for (int i = 3; i <= 12; i++) {
            out = run("create " + port + i + " portNo=" + (i == 9 ? 2 : i));
            has(out, "created " + port + i);
        }
        // The thirteenth port is refused by the count limit, which is reported instead of its
        // duplicate portNo 1.
        has(run("create " + port + "13 portNo=1"), "ERROR MaxNumberExceededException: EthernetSwitchModulePort, at most 12");
    }

    @Test
    public void modulePortVlansNeedAnExternalPortAndStayWithinVlanRefWhichHoldsThem() {
        String esm = module(7);
        vlans(701, 702, 703);
        String port = esm + ",EthernetSwitchModulePort=1";
        // Untagged lists need an external port and must lie inside vlanRef. Port 2 fails on both
        // rules, port 1 is made external after its Vlans, and Vlan 703 is refused as outside
        // vlanRef. Leaving external while untagged lists remain, or narrowing vlanRef below them,
        // is refused. Once the lists are cleared, vlanRef moves to 703 alone and the reservations
        // follow it. Finally, L2gp active on the port's SwitchPortStp blocks leaving external.
        String out = run("create " + esm + ",EthernetSwitchModulePort=2 portNo=2 egressUntagVlanRef=[" + ref(VLAN + 701) + "]",
                "create " + esm + ",EthernetSwitchModulePort=2 portNo=2 externalPort=true vlanRef=[" + ref(VLAN + 701)
                        + "] untaggedIngressVlanRef=" + ref(VLAN + 702),
                "create " + port + " portNo=1 vlanRef=[" + ref(VLAN + 701) + ", " + ref(VLAN + 702) + "]",
                "set " + port + " egressUntagVlanRef=[" + ref(VLAN + 702) + "]", "set " + port + " externalPort=true",
                "set " + port + " egressUntagVlanRef=[" + ref(VLAN + 703) + "]",
                "set " + port + " egressUntagVlanRef=[" + ref(VLAN + 702) + "] untaggedIngressVlanRef=" + ref(VLAN + 701),
                "set " + port + " externalPort=false", "set " + port + " vlanRef=[" + ref(VLAN + 701) + "]",
                "set " + port + " egressUntagVlanRef=[] untaggedIngressVlanRef=null",
                "set " + port + " vlanRef=[" + ref(VLAN + 703) + "]", "get " + port + " vlanRef egressUntagVlanRef",
                "get " + VLAN + "701 reservedBy", "get " + VLAN + "703 reservedBy",
                "set " + port + ",SwitchPortStp=1 l2gpActive=true", "set " + port + " externalPort=false");
        has(out, "ERROR OperationNotAllowedException: EthernetSwitchModulePort, UntaggedIngressVlanRef or EgressUntagVlanRef"
                        + " can not be set when externalPort is set to false",
                "ERROR OperationNotAllowedException: EthernetSwitchModulePort, this attribute is out of vlanRef array\n> create "
                        + port,
                "ERROR OperationNotAllowedException: EthernetSwitchModulePort, egressUntagVlanRef can not be set when externalPort",
                "out of vlanRef array\n> set " + port + " egressUntagVlanRef=[" + ref(VLAN + 702),
                "AVC " + port + " untaggedIngressVlanRef=" + ref(VLAN + 701) + " egressUntagVlanRef=[" + ref(VLAN + 702) + "]",
                "ERROR OperationNotAllowedException: EthernetSwitchModulePort, externalPort can not be set to false when"
                        + " egressUntagVlanRefs",
                "out of vlanRef array\n> set " + port + " egressUntagVlanRef=[]",
                "AVC " + port + " untaggedIngressVlanRef=null egressUntagVlanRef=[]",
                "AVC " + port + " vlanRef=[" + ref(VLAN + 703) + "]", "vlanRef = [" + ref(VLAN + 703) + "]\n  egressUntagVlanRef = []",
                "> get " + VLAN + "701 reservedBy\n  reservedBy = []", "> get " + VLAN + "703 reservedBy\n  reservedBy = [" + ref(port),
                "externalPort can not be set to false when L2gp is active on this port.");
        // clearing the untagged VLANs keeps the reservation that vlanRef holds
        out = run("set " + port + ",SwitchPortStp=1 l2gpActive=false", "set " + port + " vlanRef=[" + ref(VLAN + 701) + ", "
                + ref(VLAN + 702) + "]", "set " + port + " egressUntagVlanRef=[" + ref(VLAN + 702)
                + "] untaggedIngressVlanRef=" + ref(VLAN + 701), "set " + port + " egressUntagVlanRef=[] untaggedIngressVlanRef=null",
                "delete " + VLAN + "701", "delete " + VLAN + "702",
                "set " + port + " egressUntagVlanRef=[" + ref(VLAN + 703) + "] vlanRef=[" + ref(VLAN + 701) + ", "
                        + ref(VLAN + 703) + "]", "get " + port + " vlanRef egressUntagVlanRef");
        // Vlan 703 lies outside the vlanRef the port held before the final set, and the set is
        // still accepted because the new vlanRef comes in the same command.
        has(out, "ERROR MoReservedNotDeletableException: Vlan\n> delete " + VLAN + "702\nERROR MoReservedNotDeletableException",
                // vlanRef and the egress list change together
                "vlanRef = [" + ref(VLAN + 701) + ", " + ref(VLAN + 703) + "]\n  egressUntagVlanRef = [" + ref(VLAN + 703) + "]");
    }

    @Test
    public void modulePortActionsChangeOneQueueOrAllVlansAtOnce() {
        String esm = module(8);
        vlans(801, 802, 803);
        String port = esm + ",EthernetSwitchModulePort=1";
        // actionSetPbitQueue takes a pbit and a queue: 2 7 sends pbit 2 to queue 7, and 2 8 fails
        // because queues run 0..7. actionSetAllVlanRefs takes vlanRef, the untagged ingress Vlan
        // and the egress list, so [802, 803] 802 [803] sets all three in one AVC. It is refused
        // while the port is not external, and when its untagged Vlan lies outside the given
        // vlanRef.
        String out = run("create " + port + " portNo=1 vlanRef=[" + ref(VLAN + 801) + "]",
                "action " + port + " actionSetPbitQueue 2 7", "get " + port + " pbitQueueMap",
                "action " + port + " actionSetPbitQueue 2 8",
                "action " + port + " actionSetAllVlanRefs [" + ref(VLAN + 802) + "] " + ref(VLAN + 802) + " []",
                "set " + port + " externalPort=true",
                "action " + port + " actionSetAllVlanRefs [" + ref(VLAN + 802) + "] " + ref(VLAN + 803) + " []",
                "action " + port + " actionSetAllVlanRefs [" + ref(VLAN + 802) + ", " + ref(VLAN + 803) + "] " + ref(VLAN + 802)
                        + " [" + ref(VLAN + 803) + "]",
                "get " + port + " vlanRef egressUntagVlanRef untaggedIngressVlanRef", "get " + VLAN + "801 reservedBy",
                "get " + VLAN + "803 reservedBy");
        // Vlan 801, dropped from vlanRef by the action, ends with no reservation, while 803 is
        // reserved by the port.
        has(out, "action actionSetPbitQueue done\nAVC " + port + " pbitQueueMap=",
                "pbitQueueMap = [{pbit=0, queue=1}, {pbit=1, queue=0}, {pbit=2, queue=7}, {pbit=3, queue=3}",
                "ERROR ValueOutOfRangeException: pbitQueueMapElement_queue, EthernetSwitchModulePort, 8 not in 0..7",
                "ERROR OperationNotAllowedException: EthernetSwitchModulePort, untaggedIngressVlanRef,egressUntagVlanRef can not"
                        + " be set when externalPort is set to false",
                "this attribute is out of vlanRef array\n> action",
                "action actionSetAllVlanRefs done\nAVC " + port + " vlanRef=[" + ref(VLAN + 802) + ", " + ref(VLAN + 803)
                        + "] egressUntagVlanRef=[" + ref(VLAN + 803) + "] untaggedIngressVlanRef=" + ref(VLAN + 802),
                "vlanRef = [" + ref(VLAN + 802) + ", " + ref(VLAN + 803) + "]", "egressUntagVlanRef = [" + ref(VLAN + 803) + "]",
                "untaggedIngressVlanRef = " + ref(VLAN + 802), "> get " + VLAN + "801 reservedBy\n  reservedBy = []",
                "> get " + VLAN + "803 reservedBy\n  reservedBy = [" + ref(port) + "]");
    }

    @Test
    public void lagMembersFollowTheirMasterPortAndStayWhileInTheLag() {
        String esm = module(9);
        String lag = esm + ",Lag=1";
        String port = esm + ",EthernetSwitchModulePort=";
        // Lag 1 needs two links. Port 1 joins it and is indicated as master. Port 2 keeps the
        // default untaggedIngressPriority, not the master's 4, and is refused; port 3 matches and
        // joins. A port under another module is refused for having a different parent. module(10)
        // runs while the argument list is built, so its module exists before any of these
        // commands.
        String out = run("create " + lag + " lacpMode=1 requiredNumberOfLinks=2",
                "create " + port + "1 portNo=1 untaggedIngressPriority=4", "set " + port + "1 lagRef=" + ref(lag),
                "indicate " + lag + " masterPort=" + ref(port + "1"),
                "create " + port + "2 portNo=2 lagRef=" + ref(lag),
                "create " + port + "3 portNo=3 untaggedIngressPriority=4 lagRef=" + ref(lag),
                "create " + module(10) + ",EthernetSwitchModulePort=1 portNo=1 lagRef=" + ref(lag),
                "get " + lag + " reservedBy masterPort", "set " + port + "3 untaggedIngressPriority=6",
                "set " + port + "1 untaggedIngressPriority=6", "get " + port + "3 untaggedIngressPriority",
                "set " + port + "3 untaggedIngressPriority=7",
                "set " + port + "1 operatingMode={autoNegotiation=false, configuredSpeedDuplex=1}",
                "action " + port + "3 actionSetPbitQueue 1 1", "action " + port + "1 actionSetPbitQueue 1 5",
                "get " + port + "3 pbitQueueMap", "set " + port + "1 lagRef=" + ref(lag) + " untaggedIngressPriority=2",
                "delete " + port + "3", "set " + port + "3 lagRef=null");
        // A set or action on master port 1 is applied to member port 3 as well, with port 3's AVC
        // printed first. Direct sets and actions on a member are refused, and the master's
        // operatingMode cannot be set. A member cannot be deleted, and it cannot leave the Lag
        // while that would drop below requiredNumberOfLinks 2.
        has(out, "AVC " + lag + " masterPort=" + ref(port + "1"),
                "ERROR OperationNotAllowedException: This port attribute(s) is not equal to masterPort in Lag.",
                "created " + port + "3", "different parents",
                "reservedBy = [" + ref(port + "1") + ", " + ref(port + "3") + "]", "masterPort = " + ref(port + "1"),
                "ERROR OperationNotAllowedException: This EthernetSwitchModulePort is not the defined masterPort in Lag: " + lag
                        + ", EthernetSwitchModulePort\n> set " + port + "1",
                "AVC " + port + "3 untaggedIngressPriority=6\nAVC " + port + "1 untaggedIngressPriority=6",
                "untaggedIngressPriority = 6", "ERROR OperationNotAllowedException: The Operating Mode cannot be set",
                // a member stays closed to direct sets once the master's propagation is over
                "not the defined masterPort in Lag: " + lag + ", EthernetSwitchModulePort\n> set " + port + "1 operatingMode",
                "not the defined masterPort in Lag: " + lag + ", EthernetSwitchModulePort\n> action " + port + "1",
                "AVC " + port + "1 pbitQueueMap=[{pbit=0, queue=1}, {pbit=1, queue=5}", "AVC " + port + "3 pbitQueueMap=",
                "{pbit=1, queue=5}", "AVC " + port + "3 lagRef=" + ref(lag) + " untaggedIngressPriority=2",
                "AVC " + port + "1 lagRef=" + ref(lag) + " untaggedIngressPriority=2",
                "ERROR OperationNotAllowedException: Delete not allowed because this port is in a LAG: " + lag,
                "ERROR OperationNotAllowedException: Set not allowed beacuse the requiredNumberOfLinks");
        // Lowering requiredNumberOfLinks to 1 lets port 3 leave the Lag. It can then be deleted,
        // and the Lag stays reserved only by port 1.
        out = run("set " + lag + " requiredNumberOfLinks=1", "set " + port + "3 lagRef=null", "delete " + port + "3",
                "get " + lag + " reservedBy");
        has(out, "AVC " + port + "3 lagRef=null", "deleted " + port + "3", "reservedBy = [" + ref(port + "1") + "]");
    }

    // ---- EthernetBridgePort ----

    @Test
    public void bridgePortIsCreatedReadSetAndDeleted() {
        String esm = module(11);
        vlans(1101, 1102);
        String ebp = esm + ",EthernetBridgePort=1";
        // Bridge port 1 is created as an external port with its untagged Vlans inside vlanRef.
        // Changing userLabel, untaggedIngressPriority and pbitQueueMap together raises an AVC for
        // the priority only, as the newline after it shows.
        String out = run("create " + ebp + " vlanRef=[" + ref(VLAN + 1101) + ", " + ref(VLAN + 1102)
                + "] externalPort=true egressUntagVlanRef=[" + ref(VLAN + 1102) + "] untaggedIngressVlanRef=" + ref(VLAN + 1101)
                + " userLabel=\"b1\" untaggedIngressPriority=3", "get " + ebp, "get " + ebp + ",SwitchPortStp=1 SwitchPortStpId",
                "get " + VLAN + "1101 reservedBy",
                "set " + ebp + " userLabel=\"bee\" untaggedIngressPriority=6 pbitQueueMap=" + PBIT_QUEUE_MAP_REVERSED,
                "get " + ebp + " userLabel untaggedIngressPriority pbitQueueMap");
        // A new bridge port has physicalPortRef null and the default map that starts with pbit 0
        // to queue 1.
        has(out, "created " + ebp, "EthernetBridgePortId = \"1\"", "userLabel = \"b1\"", "untaggedIngressPriority = 3",
                "vlanRef = [" + ref(VLAN + 1101) + ", " + ref(VLAN + 1102) + "]", "externalPort = true",
                "egressUntagVlanRef = [" + ref(VLAN + 1102) + "]", "untaggedIngressVlanRef = " + ref(VLAN + 1101),
                "physicalPortRef = null", "pbitQueueMap = [{pbit=0, queue=1}, {pbit=1, queue=0}", "operationalState = 1",
                "SwitchPortStpId = \"1\"", "reservedBy = [" + ref(ebp) + "]", "AVC " + ebp + " untaggedIngressPriority=6\n",
                "userLabel = \"bee\"", "untaggedIngressPriority = 6", "pbitQueueMap = " + PBIT_QUEUE_MAP_REVERSED);
        out = run("delete " + ebp, "get " + VLAN + "1101 reservedBy", "get " + VLAN + "1102 reservedBy", "list");
        // Spanning the echo of the second get ties each empty reservedBy list to its own Vlan
        // after the delete.
        has(out, "deleted " + ebp, "reservedBy = []\n> get " + VLAN + "1102 reservedBy\n  reservedBy = []");
        assertFalse(out, out.substring(out.indexOf("> list")).contains(ebp));
    }

    @Test
    public void bridgePortVlansPhysicalPortAndCount() {
        String esm = module(12);
        // This is the PlugInUnit module(12) built under. The EthernetPorts and the Lag used as
        // physicalPortRef targets go here.
        String piu = "ManagedElement=1,Subrack=12,Slot=3,PlugInUnit=1";
        // A second slot in the same subrack, whose EthernetPort a bridge port in slot 3 may not
        // use.
        String slot12 = "ManagedElement=1,Subrack=12,Slot=12";
        vlans(1201, 1202);
        String ebp = esm + ",EthernetBridgePort=";
        // First the Vlan rules, as for module ports, plus priority 8 out of range and a refusal to
        // leave external while untagged Vlans are set. Then physicalPortRef: EthernetPort 1,
        // already taken by bridge port 2, cannot be reserved again; a Lag is refused outside CAX;
        // a Vlan is not a port; slot 12's port lies outside slots 3 and 1. Moving bridge port 2 to
        // EthernetPort 2 moves the reservation with it.
        String out = run("create " + ebp + "1 vlanRef=[" + ref(VLAN + 1201) + "] egressUntagVlanRef=[" + ref(VLAN + 1201) + "]",
                "create " + ebp + "1 vlanRef=[" + ref(VLAN + 1201) + "] externalPort=true egressUntagVlanRef=[" + ref(VLAN + 1202) + "]",
                "create " + ebp + "1 untaggedIngressPriority=8",
                "create " + ebp + "1 vlanRef=[" + ref(VLAN + 1201) + ", " + ref(VLAN + 1202) + "] externalPort=true"
                        + " untaggedIngressVlanRef=" + ref(VLAN + 1201),
                "set " + ebp + "1 externalPort=false", "set " + ebp + "1 vlanRef=[" + ref(VLAN + 1202) + "]",
                "set " + ebp + "1 vlanRef=[" + ref(VLAN + 1201) + "]", "get " + VLAN + "1202 reservedBy",
                "set " + ebp + "1 externalPort=false untaggedIngressVlanRef=null egressUntagVlanRef=[]",
                "create " + piu + ",EthernetPort=1 portNo=1", "create " + piu + ",EthernetPort=2 portNo=2",
                "create " + piu + ",Lag=1 lacpMode=1",
                "create " + ebp + "2 physicalPortRef=" + ref(piu + ",EthernetPort=1"),
                "create " + ebp + "3 physicalPortRef=" + ref(piu + ",EthernetPort=1"),
                "create " + ebp + "3 physicalPortRef=" + ref(piu + ",Lag=1"), "create " + ebp + "3 physicalPortRef=" + ref(VLAN + 1201),
                "create " + slot12 + " slotNumber=12 productData={productNumber=\"ROJ1\"}",
                "create " + slot12 + ",PlugInUnit=1", "create " + slot12 + ",PlugInUnit=1,EthernetPort=1 portNo=1",
                "create " + ebp + "3 physicalPortRef=" + ref(slot12 + ",PlugInUnit=1,EthernetPort=1"),
                "set " + ebp + "2 physicalPortRef=" + ref(piu + ",EthernetPort=2"),
                "get " + piu + ",EthernetPort=1 reservedBy", "get " + piu + ",EthernetPort=2 reservedBy");
        // Clearing the untagged lists in the same set as externalPort=false is accepted.
        has(out, "ERROR OperationNotAllowedException: EthernetBridgePort, untaggedIngressVlanRef,egressUntagVlanRef can not be set"
                        + " when externalPort is set to false",
                "ERROR OperationNotAllowedException: EthernetBridgePort, this attribute is out of vlanRef array\n> create",
                "ERROR ValueOutOfRangeException: untaggedIngressPriority", "created " + ebp + "1",
                "ERROR OperationNotAllowedException: egressUntagVlanRef and untaggedIngressVlanRef must be NULL",
                "out of vlanRef array\n> set " + ebp + "1 vlanRef=[" + ref(VLAN + 1201),
                "AVC " + ebp + "1 vlanRef=[" + ref(VLAN + 1201) + "]", "> get " + VLAN + "1202 reservedBy\n  reservedBy = []",
                "AVC " + ebp + "1 externalPort=false",
                "created " + ebp + "2", "ERROR MoNotPossibleToReserveException",
                "ERROR ConfigurationMismatchException: physicalPortRef can be operated only under cax configuration",
                "ERROR InvalidReferenceException: EthernetBridgePort, " + VLAN + "1201",
                "ERROR ConfigurationMismatchException: For EBP on Slot=3, EthernetPort must be on Slot=3 or Slot=1",
                "> get " + piu + ",EthernetPort=1 reservedBy\n  reservedBy = []",
                "> get " + piu + ",EthernetPort=2 reservedBy\n  reservedBy = [" + ref(ebp + "2") + "]");
        // Bridge ports 1 and 2 plus 3 to 25 make 25, the limit, so the 26th is refused.
        for (int i = 3; i <= 25; i++) {
            has(run("create " + ebp + i), "created " + ebp + i);
        }
        has(run("create " + ebp + "26"), "ERROR MaxNumberExceededException: EthernetBridgePort, at most 25");
    }

    @Test
    public void bridgePortActionsChangeOneQueueOrAllVlansAtOnce() {
        String esm = module(13);
        vlans(1301, 1302, 1303);
        String ebp = esm + ",EthernetBridgePort=1";
        // actionSetPbitQueue 7 0 sends pbit 7 to queue 0 and leaves the rest of the default map,
        // while 8 0 fails because pbit 8 is out of range. The final actionSetAllVlanRefs [1302,
        // 1303] 1303 [1302] sets ingress 1303 and egress 1302, the reverse of the module port
        // case.
        String out = run("create " + ebp + " vlanRef=[" + ref(VLAN + 1301) + "]", "action " + ebp + " actionSetPbitQueue 7 0",
                "get " + ebp + " pbitQueueMap", "action " + ebp + " actionSetPbitQueue 8 0",
                "action " + ebp + " actionSetAllVlanRefs [" + ref(VLAN + 1302) + "] " + ref(VLAN + 1302) + " []",
                "set " + ebp + " externalPort=true",
                "action " + ebp + " actionSetAllVlanRefs [" + ref(VLAN + 1302) + "] " + ref(VLAN + 1303) + " []",
                "action " + ebp + " actionSetAllVlanRefs [" + ref(VLAN + 1302) + ", " + ref(VLAN + 1303) + "] " + ref(VLAN + 1303)
                        + " [" + ref(VLAN + 1302) + "]",
                "get " + ebp + " vlanRef egressUntagVlanRef untaggedIngressVlanRef", "get " + VLAN + "1301 reservedBy",
                "get " + VLAN + "1302 reservedBy");
        // Vlan 1301, left out of the new vlanRef, is released, and 1302 is reserved by the bridge
        // port.
        has(out, "action actionSetPbitQueue done\nAVC " + ebp + " pbitQueueMap=[{pbit=0, queue=1}",
                "pbitQueueMap = [{pbit=0, queue=1}, {pbit=1, queue=0}, {pbit=2, queue=2}, {pbit=3, queue=3}, {pbit=4, queue=4},"
                        + " {pbit=5, queue=5}, {pbit=6, queue=6}, {pbit=7, queue=0}]",
                "ERROR ValueOutOfRangeException: pbitQueueMapElement_pbit",
                "ERROR OperationNotAllowedException: EthernetBridgePort, untaggedIngressVlanRef,egressUntagVlanRef can not be set"
                        + " when externalPort is set to false",
                "this attribute is out of vlanRef array\n> action",
                "action actionSetAllVlanRefs done\nAVC " + ebp + " vlanRef=[" + ref(VLAN + 1302) + ", " + ref(VLAN + 1303)
                        + "] egressUntagVlanRef=[" + ref(VLAN + 1302) + "] untaggedIngressVlanRef=" + ref(VLAN + 1303),
                "vlanRef = [" + ref(VLAN + 1302) + ", " + ref(VLAN + 1303) + "]", "egressUntagVlanRef = [" + ref(VLAN + 1302) + "]",
                "untaggedIngressVlanRef = " + ref(VLAN + 1303), "> get " + VLAN + "1301 reservedBy\n  reservedBy = []",
                "> get " + VLAN + "1302 reservedBy\n  reservedBy = [" + ref(ebp) + "]");
    }
}

/*
 * Drives switch MOs through operator command scripts against one node whose state is shared by
 * every test in the class. equipment() builds the Subrack, Slot 3, PlugInUnit and fifteen
 * ExchangeTerminalIp parents once. Each test then works under its own ExchangeTerminalIp index
 * through sw(n), so no two tests touch the same switch whatever order JUnit picks. A test passes
 * command lines to run and checks the returned transcript for created, deleted, AVC, EVENT, DEVICE
 * and ERROR lines with has and count. Some tests also read the MoRepository or SwitchDevice
 * singletons directly to see that child MOs and device objects went away.
 */
package se.elnolia.cello.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import se.elnolia.cello.maofro.proxy.SwitchDevice;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoRepository;

/** EthernetSwitch, EthernetSwitchPort, SwitchStp and SwitchPortStp as an operator drives them through the node. */
public class SwitchJobsTest extends NodeTestBase {
    /**
     * sw(n) appends the index to this prefix, so the parents are ExchangeTerminalIp=1 through
     * ExchangeTerminalIp=15.
     */
    private static final String ETIP = "ManagedElement=1,Subrack=1,Slot=3,PlugInUnit=1,ExchangeTerminalIp=";
    /**
     * A complete eight-entry map in which pbit p goes to queue p/2 (for example pbit 5 to queue
     * 2); tests derive invalid maps from it with replace.
     */
    private static final String PBITS = "[{pbit=0,queue=0},{pbit=1,queue=0},{pbit=2,queue=1},{pbit=3,queue=1},"
            + "{pbit=4,queue=2},{pbit=5,queue=2},{pbit=6,queue=3},{pbit=7,queue=3}]";

    @BeforeClass
    public static void equipment() {
        List<String> lines = new ArrayList<String>();
        lines.add("create ManagedElement=1,SubrackProdType=1 fanConfiguration=1");
        lines.add("create ManagedElement=1,Subrack=1 subrackProdTypeRef=<ManagedElement=1,SubrackProdType=1>");
        lines.add("create ManagedElement=1,Subrack=1,Slot=3 slotNumber=3 productData={productNumber=\"ROJ1234\"}");
        lines.add("create ManagedElement=1,Subrack=1,Slot=3,PlugInUnit=1");
        // Fifteen parents, one for each sw(n) index the tests use (1 to 15); a test using a higher
        // index would find no parent.
        for (int i = 1; i <= 15; i++) {
            lines.add("create " + ETIP + i);
        }
        String out = run(lines.toArray(new String[0]));
        // If any setup create were rejected, every later failure would be misleading, so the class
        // fails here instead.
        assertFalse(out, out.contains("ERROR"));
    }

    /** The EthernetSwitch under ExchangeTerminalIp=n. */
    private static String sw(int n) {
        return ETIP + n + ",EthernetSwitch=1";
    }

    // ---- EthernetSwitch ----

    @Test
    public void switchIsCreatedWithSwitchStpReadSetAndDeleted() throws MoAccessException {
        String s = sw(1);
        String out = run("create " + s + " enableVlan=true untaggedIngressVid=20 untaggedIngressPriority=3"
                + " linkAggLinkSelection=1 pbitQueueMap=" + PBITS
                + " vlanMembership=[{egressUntag=true,vid=20},{egressUntag=false,vid=30}]",
                "get " + s, "set " + s + " untaggedIngressPriority=5 enableVlan=false userLabel=\"one\"",
                "get " + s + " untaggedIngressPriority enableVlan userLabel");
        // List values are echoed back with ", " separators, and creation also fills read-only
        // values such as macAddress, operationalState and an empty reservedBy; each of the two
        // changed attributes gets its own AVC line.
        has(out, "created " + s + "\n", "EthernetSwitchId = \"1\"", "enableVlan = true", "untaggedIngressVid = 20",
                "untaggedIngressPriority = 3", "linkAggLinkSelection = 1",
                "pbitQueueMap = [{pbit=0, queue=0}, {pbit=1, queue=0}, {pbit=2, queue=1}, {pbit=3, queue=1}, "
                        + "{pbit=4, queue=2}, {pbit=5, queue=2}, {pbit=6, queue=3}, {pbit=7, queue=3}]",
                "vlanMembership = [{egressUntag=true, vid=20}, {egressUntag=false, vid=30}]",
                "macAddress = \"00:11:22:33:44:00\"", "operationalState = 1", "reservedBy = []",
                "AVC " + s + " untaggedIngressPriority=5\n", "AVC " + s + " enableVlan=false\n",
                "untaggedIngressPriority = 5", "enableVlan = false", "userLabel = \"one\"");
        // Creating the switch also creates its SwitchStp child without any command; froId is read
        // while that child still exists, so its device object can be checked after the delete.
        assertNotNull(MoRepository.instance().lookup(s + ",SwitchStp=1"));
        int stpFro = froId(s + ",SwitchStp=1");
        out = run("delete " + s);
        has(out, "deleted " + s);
        // The switch delete removes the SwitchStp from the repository and its object from
        // SwitchDevice as well.
        assertNull(MoRepository.instance().lookup(s + ",SwitchStp=1"));
        assertNull(SwitchDevice.instance().object(stpFro));
    }

    @Test
    public void switchCreateChecksParentSiblingsAndValues() {
        String s = sw(2);
        // Of these twelve commands only the plain create of s succeeds. A PlugInUnit is the wrong
        // parent. untaggedIngressVid needs a vlanMembership that contains it. A one-entry pbit map
        // counts as missing, and pbit 9 and queue 4 are out of range. A nine-entry membership list
        // is rejected, macAddress cannot be given at create, and a second EthernetSwitch under
        // ETIP 2 exceeds the limit of one.
        String out = run("create ManagedElement=1,Subrack=1,Slot=3,PlugInUnit=1,EthernetSwitch=1",
                "create " + s + " untaggedIngressVid=20",
                "create " + s + " untaggedIngressVid=20 vlanMembership=[{egressUntag=true,vid=21}]",
                "create " + s + " pbitQueueMap=[{pbit=0,queue=0}]",
                "create " + s + " pbitQueueMap=" + PBITS.replace("pbit=0", "pbit=9"),
                "create " + s + " pbitQueueMap=" + PBITS.replace("pbit=7,queue=3", "pbit=7,queue=4"),
                "create " + s + " untaggedIngressPriority=8", "create " + s + " linkAggLinkSelection=3",
                "create " + s + " vlanMembership=[" + "{egressUntag=true,vid=1},".repeat(8) + "{egressUntag=true,vid=2}]",
                "create " + s + " macAddress=\"x\"", "create " + s, "create " + ETIP + "2,EthernetSwitch=2");
        has(out, "ERROR MoCanNotBeCreatedException: parent ManagedElement=1,Subrack=1,Slot=3,PlugInUnit=1 is not of type",
                "ERROR AttrMissingAtCreateException: vlanMembership If untaggedIngessVid hasn't value 1",
                "ERROR OperationNotAllowedException: UntaggedIngressVid is not part of vlanMembership., EthernetSwitch",
                "ERROR AttrMissingAtCreateException: pbitQueueMap, EthernetSwitch",
                "ERROR ValueOutOfRangeException: pbit, EthernetSwitch", "ERROR ValueOutOfRangeException: queue, EthernetSwitch",
                "ERROR ValueOutOfRangeException: untaggedIngressPriority, EthernetSwitch, 8 not in 0..7",
                "ERROR ValueOutOfRangeException: linkAggLinkSelection, EthernetSwitch, 3 not in [0, 1, 2]",
                "ERROR ValueOutOfRangeException: vlanMembership, EthernetSwitch",
                "ERROR NoSuchAttributeException: macAddress, EthernetSwitch", "created " + s + "\n",
                "ERROR MaxNumberExceededException: EthernetSwitch, at most 1 under " + ETIP + "2");
        // Eleven errors for twelve commands confirms that exactly one create got through.
        assertEquals(out, 11, count(out, "ERROR "));
    }

    @Test
    public void switchSetKeepsTheUntaggedVidInTheMembershipAndSetsPbitQueuesByAction() {
        String s = sw(3);
        // vlanMembership and untaggedIngressVid must change together. The first set moves both to
        // 5 and passes. Changing only the membership to 6, or only the vid to 6, leaves the vid
        // outside the membership and is rejected; these are the two OperationNotAllowed errors
        // counted below.
        String out = run("create " + s, "set " + s + " vlanMembership=[{egressUntag=true,vid=5}] untaggedIngressVid=5",
                "set " + s + " vlanMembership=[{egressUntag=true,vid=6}]", "set " + s + " untaggedIngressVid=6",
                "set " + s + " macAddress=\"x\"", "action " + s + " actionSetPbitQueue 7 0",
                "action " + s + " actionSetPbitQueue 7 4", "action " + s + " actionSetPbitQueue 8 0",
                "get " + s + " untaggedIngressVid vlanMembership pbitQueueMap");
        // Only action 7 0 passes, and it reports the whole eight-entry map in one AVC with pbit 7
        // now in queue 0; 7 4 fails on the queue and 8 0 on the pbit.
        has(out, "AVC " + s + " vlanMembership=[{egressUntag=true, vid=5}]", "AVC " + s + " untaggedIngressVid=5",
                "ERROR NoSuchAttributeException: macAddress, EthernetSwitch",
                "AVC " + s + " pbitQueueMap=[{pbit=0, queue=1}, {pbit=1, queue=0}, {pbit=2, queue=1}, {pbit=3, queue=1}, "
                        + "{pbit=4, queue=2}, {pbit=5, queue=2}, {pbit=6, queue=3}, {pbit=7, queue=0}]",
                "ERROR ValueOutOfRangeException: queue, EthernetSwitch", "ERROR ValueOutOfRangeException: pbit, EthernetSwitch",
                "untaggedIngressVid = 5", "vlanMembership = [{egressUntag=true, vid=5}]", "{pbit=7, queue=0}]");
        assertEquals(out, 2, count(out, "ERROR OperationNotAllowedException: UntaggedIngressVid is not part of vlanMembership."));
    }

    @Test
    public void macAddressIndicationIsAnAvcAndAReservedSwitchIsNotDeleted() {
        String s = sw(4);
        // macAddress is refused from the operator but accepted through indicate, which gives an
        // AVC. The delete fails while the ExchangeTerminalIp holds a reservation, and after
        // release the same delete succeeds.
        String out = run("create " + s, "indicate " + s + " macAddress=\"00:aa:bb:cc:dd:ee\"", "get " + s + " macAddress",
                "reserve " + s + " <" + ETIP + "4>", "get " + s + " reservedBy", "delete " + s,
                "release " + s + " <" + ETIP + "4>", "delete " + s);
        has(out, "AVC " + s + " macAddress=\"00:aa:bb:cc:dd:ee\"", "macAddress = \"00:aa:bb:cc:dd:ee\"",
                "reservedBy = [<" + ETIP + "4>]", "ERROR MoReservedNotDeletableException: EthernetSwitch", "deleted " + s);
    }

    // ---- EthernetSwitchPort ----

    @Test
    public void portIsCreatedWithSwitchPortStpReadSetCountedAndDeleted() throws MoAccessException {
        String p = sw(5) + ",EthernetSwitchPort=1";
        // The port needs an existing switch, so sw(5) is created first in the same run.
        String out = run("create " + sw(5), "create " + p + " portNo=1 operatingMode={autoNegotiation=false,configuredSpeedDuplex=3}"
                + " pbitQueueMap=" + PBITS + " vlanMembership=[{egressUntag=true,vid=20},{egressUntag=false,vid=30}] untaggedIngressVid=20",
                "get " + p);
        // Counts the fourteen PM counter attributes, each printed with a two-space indent, in the
        // get output alone before more output is appended.
        assertEquals(out, 14, count(out, "  pmIf"));
        // out is extended rather than replaced, so the has check below covers both runs.
        out += run("set " + p + " userLabel=\"third\" ingressPeakBitrate=500 administrativeState=2",
                "pm " + p + " pmIfInOctetsLo=1234 pmIfOutUcastPkts=99",
                "get " + p + " userLabel ingressPeakBitrate administrativeState pmIfInOctetsLo pmIfOutUcastPkts currentPmRegister");
        // administrativeState is set to 2, but both the AVC and the readback show 0;
        // currentPmRegister lists the fourteen counters in alphabetical order.
        has(out, "created " + p + "\n", "portNo = 1", "operatingMode = {autoNegotiation=false, configuredSpeedDuplex=3}",
                "{pbit=7, queue=3}]", "vlanMembership = [{egressUntag=true, vid=20}, {egressUntag=false, vid=30}]",
                "untaggedIngressVid = 20", "trafficState = 1", "lagRef = null", "actualSpeedDuplex = 4", "sfpPort = false",
                "pmIfInErrors = 0", "AVC " + p + " ingressPeakBitrate=500", "AVC " + p + " administrativeState=0",
                "userLabel = \"third\"", "ingressPeakBitrate = 500", "administrativeState = 0", "pmIfInOctetsLo = 1234", "pmIfOutUcastPkts = 99",
                "currentPmRegister = [\"pmIfInBroadcastPkts\", \"pmIfInDiscards\", \"pmIfInErrors\", \"pmIfInMulticastPkts\", "
                        + "\"pmIfInOctetsHi\", \"pmIfInOctetsLo\", \"pmIfInUcastPkts\", \"pmIfOutBroadcastPkts\", "
                        + "\"pmIfOutDiscards\", \"pmIfOutErrors\", \"pmIfOutMulticastPkts\", \"pmIfOutOctetsHi\", "
                        + "\"pmIfOutOctetsLo\", \"pmIfOutUcastPkts\"]");
        // The port delete also removes its SwitchPortStp child and that child's device object,
        // like the switch delete above.
        int stpFro = froId(p + ",SwitchPortStp=1");
        out = run("delete " + p);
        has(out, "deleted " + p);
        assertNull(MoRepository.instance().lookup(p + ",SwitchPortStp=1"));
        assertNull(SwitchDevice.instance().object(stpFro));
    }

    @Test
    public void portCreateChecksPortNoSiblingsAndValues() {
        String s = sw(6);
        // Switch 7 and its Lag exist only to provide a Lag whose parent differs from switch 6.
        List<String> lines = new ArrayList<String>();
        lines.add("create " + s);
        lines.add("create " + sw(7));
        lines.add("create " + sw(7) + ",Lag=1 lacpMode=0");
        lines.add("create " + s + ",EthernetSwitchPort=1");
        // portNo runs 1..7, so 8 is out of range.
        lines.add("create " + s + ",EthernetSwitchPort=1 portNo=8");
        lines.add("create " + s + ",EthernetSwitchPort=1 portNo=1 operatingMode={autoNegotiation=false,configuredSpeedDuplex=5}");
        lines.add("create " + s + ",EthernetSwitchPort=1 portNo=1 untaggedIngressVid=9");
        lines.add("create " + s + ",EthernetSwitchPort=1 portNo=1 vlanMembership=[{egressUntag=true,vid=5},{egressUntag=true,vid=5}]");
        lines.add("create " + s + ",EthernetSwitchPort=1 portNo=1 lagRef=<" + sw(7) + ",Lag=1>");
        lines.add("create " + s + ",EthernetSwitchPort=1 portNo=1");
        lines.add("create " + s + ",EthernetSwitchPort=2 portNo=1");
        // Ports 2 to 7 get portNo 2 to 7 and are created. Port 8 is given the duplicate portNo 1
        // but is rejected with MaxNumberExceeded rather than a uniqueness error.
        for (int i = 2; i <= 8; i++) {
            lines.add("create " + s + ",EthernetSwitchPort=" + i + " portNo=" + (i == 8 ? 1 : i));
        }
        // portNo can only be given at create, so a set reports it as no such attribute.
        lines.add("set " + s + ",EthernetSwitchPort=1 portNo=2");
        String out = run(lines.toArray(new String[0]));
        has(out, "ERROR AttrMissingAtCreateException: portNo, EthernetSwitchPort",
                "ERROR ValueOutOfRangeException: portNo, EthernetSwitchPort, 8 not in 1..7",
                "ERROR OperationNotAllowedException: AutoNegotiation must be true if ETH_1000_MB_HALF or ETH_1000_MB_FULL is choosen",
                "ERROR OperationNotAllowedException: UntaggedIngressVid is not part of vlanMembership., EthernetSwitchPort",
                "ERROR ValueOutOfRangeException: The vid values must be unique in the attribute vlanMembership",
                "ERROR OperationNotAllowedException: Given EthernetSwitchPort and referred Lag have different parents.",
                "ERROR AttrValueNotUniqueException: PortNo is not unique, EthernetSwitchPort",
                "ERROR MaxNumberExceededException: EthernetSwitchPort, at most 7 under " + s,
                "ERROR NoSuchAttributeException: portNo, EthernetSwitchPort");
        // Nine errors: the six rejected creates of port 1, the duplicate portNo on port 2, the
        // eighth port and the set.
        assertEquals(out, 9, count(out, "ERROR "));
    }

    @Test
    public void lagPortsFollowTheirMasterPortAndStayUntilTheyLeave() {
        String s = sw(8), lag = s + ",Lag=1", p = s + ",EthernetSwitchPort=";
        // Lag 1 needs two links; ports 1 and 2 join with bitrate 300, and port 1 is then indicated
        // as masterPort. Port 3 cannot join while its ingressPeakBitrate differs from the
        // master's: 400 at first, then 1000 when created without a bitrate. It can join when
        // lagRef and bitrate 300 are set together. Only the master may change shared attributes:
        // port 2 cannot set its bitrate but can set trafficState, and port 1's 250 is copied to
        // ports 2 and 3. Port 3 leaves freely, but port 2 cannot leave because one link would
        // remain against the two required.
        String out = run("create " + s, "create " + lag + " lacpMode=0 requiredNumberOfLinks=2",
                "create " + p + "1 portNo=1 lagRef=<" + lag + "> ingressPeakBitrate=300",
                "create " + p + "2 portNo=2 lagRef=<" + lag + "> ingressPeakBitrate=300",
                "indicate " + lag + " masterPort=<" + p + "1>",
                "create " + p + "3 portNo=3 lagRef=<" + lag + "> ingressPeakBitrate=400", "create " + p + "3 portNo=3",
                "set " + p + "3 lagRef=<" + lag + ">", "get " + lag + " reservedBy",
                "set " + p + "3 lagRef=<" + lag + "> ingressPeakBitrate=300",
                "set " + p + "2 ingressPeakBitrate=200", "set " + p + "2 trafficState=0",
                "set " + p + "1 ingressPeakBitrate=250", "get " + p + "3 ingressPeakBitrate", "delete " + p + "2",
                "set " + p + "3 lagRef=null", "set " + p + "2 lagRef=null", "delete " + p + "2");
        has(out, "ERROR OperationNotAllowedException: This port attribute(s) is not equal to masterPort in Lag: \n"
                + "ingressPeakBitrate: Master: 300\tThis: 400", "ingressPeakBitrate: Master: 300\tThis: 1000",
                "reservedBy = [<" + p + "1>, <" + p + "2>]\n", "AVC " + p + "3 lagRef=<" + lag + ">",
                "ERROR OperationNotAllowedException: This EthernetSwitchPort is not the defined masterPort in Lag: " + lag,
                "AVC " + p + "2 trafficState=0", "AVC " + p + "1 ingressPeakBitrate=250", "AVC " + p + "2 ingressPeakBitrate=250",
                "AVC " + p + "3 ingressPeakBitrate=250", "ingressPeakBitrate = 250",
                "ERROR OperationNotAllowedException: Delete not allowed because this port is in a LAG: " + lag,
                "AVC " + p + "3 lagRef=null",
                "ERROR OperationNotAllowedException: Set not allowed beacuse the requiredNumberOfLinks must not exceed");
        // The last delete follows the refused lagRef=null and must also fail, so port 2 is never
        // deleted.
        assertFalse(out, out.contains("deleted " + p + "2"));
    }

    // ---- SwitchStp ----

    @Test
    public void switchStpReadsDeviceStateSetsBridgeParametersAndCountsTopologyChanges() {
        String stp = sw(9) + ",SwitchStp=1";
        // The first get shows the creation defaults, such as bridgeForwardDelay 150 and
        // bridgePriority 32768. The set yields one AVC for the three bridge parameters that ends
        // before userLabel, the indicate yields one AVC for the device values, and pm supplies
        // pmTopologyChanges for the readback.
        String out = run("create " + sw(9), "get " + stp,
                "set " + stp + " bridgeForwardDelay=200 bridgePriority=8192 transmitHoldCount=3 userLabel=\"stp\"",
                "indicate " + stp + " rootBridgeId=\"8000.0011\" rootPortNumber=3 stpMaxAge=70",
                "pm " + stp + " pmTopologyChanges=7",
                "get " + stp + " bridgeForwardDelay bridgePriority transmitHoldCount userLabel rootBridgeId pmTopologyChanges");
        has(out, "SwitchStpId = \"1\"", "bridgeForwardDelay = 150", "bridgeHelloTime = 20", "bridgeMaxAge = 60",
                "bridgePriority = 32768", "mode = 0", "transmitHoldCount = 6", "bridgeId = \"8000.001122334402\"",
                "rootPortNumber = 0", "stpForwardDelay = 150", "pmTopologyChanges = 0",
                "AVC " + stp + " bridgeForwardDelay=200 bridgePriority=8192 transmitHoldCount=3\n",
                "AVC " + stp + " rootBridgeId=\"8000.0011\" rootPortNumber=3 stpMaxAge=70",
                "bridgeForwardDelay = 200", "bridgePriority = 8192", "transmitHoldCount = 3", "userLabel = \"stp\"",
                "rootBridgeId = \"8000.0011\"", "pmTopologyChanges = 7");
        assertFalse(out, out.contains("ERROR"));
    }

    @Test
    public void switchStpChecksRangesAndIsNeitherCreatedNorDeletedByTheOperator() {
        String stp = sw(10) + ",SwitchStp=1";
        // Each set crosses one range edge, for example bridgeForwardDelay 39 against 40..300 and
        // bridgeHelloTime 101 against 10..100. rootBridgeId comes only from the device.
        // administrativeState 3 is rejected, while 2 is accepted and reported as 0.
        String out = run("create " + sw(10), "set " + stp + " bridgeForwardDelay=39", "set " + stp + " bridgeHelloTime=101",
                "set " + stp + " bridgeMaxAge=59", "set " + stp + " bridgePriority=1000", "set " + stp + " mode=1",
                "set " + stp + " transmitHoldCount=11", "set " + stp + " administrativeState=3",
                "set " + stp + " rootBridgeId=\"1\"", "set " + stp + " administrativeState=2",
                "create " + stp, "delete " + stp);
        // The SwitchStp exists because the switch made it, yet the operator may neither create nor
        // delete it.
        has(out, "ERROR ValueOutOfRangeException: bridgeForwardDelay, SwitchStp, 39 not in 40..300",
                "ERROR ValueOutOfRangeException: bridgeHelloTime, SwitchStp, 101 not in 10..100",
                "ERROR ValueOutOfRangeException: bridgeMaxAge, SwitchStp, 59 not in 60..400",
                "ERROR ValueOutOfRangeException: bridgePriority, SwitchStp, 1000 not in [0, 4096,",
                "ERROR ValueOutOfRangeException: mode, SwitchStp, 1 not in [0]",
                "ERROR ValueOutOfRangeException: transmitHoldCount, SwitchStp, 11 not in 1..10",
                "ERROR ValueOutOfRangeException: administrativeState, SwitchStp",
                "ERROR NoSuchAttributeException: rootBridgeId, SwitchStp", "AVC " + stp + " administrativeState=0\n",
                "ERROR MoCanNotBeCreatedException: SwitchStp", "ERROR UndeletableMoException: " + stp);
        // on an SMXB node (a Slot 1 with an SMXB board) a switch gets no SwitchStp
        out = run("create ManagedElement=1,Subrack=1,Slot=1 slotNumber=1 productData={productNumber=\"ROJ208476/1\"}",
                "create " + sw(11), "delete ManagedElement=1,Subrack=1,Slot=1");
        // The Slot is deleted in the same run, so it does not stay in the shared repository and
        // change switches created by other tests.
        assertFalse(out, out.contains("ERROR"));
        // Switch 11 itself is created normally; only its SwitchStp child is absent.
        assertNotNull(MoRepository.instance().lookup(sw(11)));
        assertNull(MoRepository.instance().lookup(sw(11) + ",SwitchStp=1"));
    }

    // ---- SwitchPortStp ----

    @Test
    public void switchPortStpSetsPathCostUnblocksAndReportsEventsAndBpdus() {
        String stp = sw(12) + ",EthernetSwitchPort=1,SwitchPortStp=1";
        List<String> lines = new ArrayList<String>();
        lines.add("create " + sw(12));
        lines.add("create " + sw(12) + ",EthernetSwitchPort=1 portNo=1");
        // The get before any set shows the creation defaults, such as configuredPathCost 20000,
        // priority 128, and l2gpActive false with l2gpBpduReceive true.
        lines.add("get " + stp);
        // The AVC for this set ends after edgePortMode, without userLabel.
        lines.add("set " + stp + " configuredPathCost=500 manualPathCost=true priority=32 edgePortMode=2 userLabel=\"p\"");
        lines.add("action " + stp + " actionUnblockEdgePort");
        // Events 74 to 80 are sent with their own number in the text. Events 74 to 79 each come
        // back as an EVENT line with a description and then the text after " : ", and 80 produces
        // none.
        for (int e = 74; e <= 80; e++) {
            lines.add("event " + stp + " " + e + " \"text " + e + "\"");
        }
        lines.add("indicate " + stp + " stpRole=2 stpState=3 settingsUsed=false");
        lines.add("pm " + stp + " pmReceivedBpdu=12 pmTransmittedBpdu=34");
        lines.add("get " + stp + " configuredPathCost manualPathCost priority edgePortMode userLabel stpRole pmReceivedBpdu pmTransmittedBpdu");
        String out = run(lines.toArray(new String[0]));
        has(out, "SwitchPortStpId = \"1\"", "configuredPathCost = 20000", "manualPathCost = false", "priority = 128",
                "edgePortBpduGuardTimeOut = 600", "l2gpActive = false", "l2gpPortPriority = 16", "l2gpBpduReceive = true",
                "stpRole = 1", "stpState = 5", "protocolVersion = 1", "settingsUsed = true", "pmReceivedBpdu = 0",
                "AVC " + stp + " configuredPathCost=500 manualPathCost=true priority=32 edgePortMode=2\n",
                "DEVICE action 101 on SwitchPortStp", "EVENT 74 " + stp + " BPDU Guard, Port Blocked : text 74",
                "EVENT 79 " + stp + " STP Role transition to ROOT : text 79",
                "AVC " + stp + " stpRole=2 stpState=3 settingsUsed=false", "configuredPathCost = 500",
                "manualPathCost = true", "priority = 32", "edgePortMode = 2", "userLabel = \"p\"", "stpRole = 2",
                "pmReceivedBpdu = 12", "pmTransmittedBpdu = 34");
        for (int e = 75; e <= 78; e++) {
            has(out, "EVENT " + e + " " + stp + " ", " : text " + e + "\n");
        }
        assertFalse(out, out.contains("EVENT 80"));
        assertFalse(out, out.contains("ERROR"));
    }

    @Test
    public void switchPortStpChecksRangesAndIsNeitherCreatedNorDeletedByTheOperator() {
        String stp = sw(15) + ",EthernetSwitchPort=1,SwitchPortStp=1";
        // Each set crosses one range edge, for example priority 33, which is not in the step list
        // beginning 0, 16, and edgePortBpduGuardTimeOut 65537, one above 65536; stpState is
        // device-reported and cannot be set.
        String out = run("create " + sw(15), "create " + sw(15) + ",EthernetSwitchPort=1 portNo=1", "set " + stp + " priority=33",
                "set " + stp + " configuredPathCost=0", "set " + stp + " edgePortMode=5",
                "set " + stp + " edgePortBpduGuardTimeOut=65537", "set " + stp + " l2gpPortPriority=17",
                "set " + stp + " stpState=1", "create " + stp, "delete " + stp);
        has(out, "ERROR ValueOutOfRangeException: priority, SwitchPortStp, 33 not in [0, 16,",
                "ERROR ValueOutOfRangeException: configuredPathCost, SwitchPortStp, 0 not in 1..200000000",
                "ERROR ValueOutOfRangeException: edgePortMode, SwitchPortStp",
                "ERROR ValueOutOfRangeException: edgePortBpduGuardTimeOut, SwitchPortStp, 65537 not in 0..65536",
                "ERROR ValueOutOfRangeException: l2gpPortPriority, SwitchPortStp, 17 not in 1..16",
                "ERROR NoSuchAttributeException: stpState, SwitchPortStp",
                "ERROR MoCanNotBeCreatedException: SwitchPortStp", "ERROR UndeletableMoException: " + stp);
    }

    @Test
    public void atMostSixteenL2gpPortsAreActiveAndBpduReceiveFollowsL2gpActive() {
        // 2 switches with 7 ports each, 3 Lags: 17 SwitchPortStp
        List<String> lines = new ArrayList<String>();
        // stps holds the DNs in creation order. Indexes 0 to 13 are the ports of switches 13 and
        // 14 and indexes 14 to 16 are the Lags, so first is switch 13 port 1 and last is Lag 3.
        List<String> stps = new ArrayList<String>();
        for (int e = 13; e <= 14; e++) {
            lines.add("create " + sw(e));
            for (int i = 1; i <= 7; i++) {
                lines.add("create " + sw(e) + ",EthernetSwitchPort=" + i + " portNo=" + i);
                stps.add(sw(e) + ",EthernetSwitchPort=" + i + ",SwitchPortStp=1");
            }
        }
        for (int l = 1; l <= 3; l++) {
            lines.add("create " + sw(13) + ",Lag=" + l + " lacpMode=0");
            stps.add(sw(13) + ",Lag=" + l + ",SwitchPortStp=1");
        }
        String first = stps.get(0), last = stps.get(16);
        // l2gpBpduReceive may not be turned off while l2gpActive is still false; this is the
        // single OperationNotAllowed error.
        lines.add("set " + first + " l2gpBpduReceive=false");
        // Sixteen of the seventeen activations succeed; last is the seventeenth and gets the first
        // "already 16" error.
        for (String stp : stps) {
            lines.add("set " + stp + " l2gpActive=true");
        }
        // Once active, the port may turn BPDU receive off; switching l2gpActive off again forces
        // l2gpBpduReceive back to true, with its own AVC.
        lines.add("set " + first + " l2gpBpduReceive=false");
        lines.add("set " + first + " l2gpActive=false");
        lines.add("get " + first + " l2gpActive l2gpBpduReceive");
        // Even in one set, asking for l2gpBpduReceive false together with l2gpActive false ends
        // with receive true; this leaves 14 active ports.
        lines.add("set " + stps.get(2) + " l2gpActive=false l2gpBpduReceive=false");
        lines.add("get " + stps.get(2) + " l2gpActive l2gpBpduReceive");
        // last and first bring the count back to 16, so stps.get(2) gets the second "already 16"
        // error. Deleting switch 14's port 7 removes an active SwitchPortStp and leaves 15, so the
        // retry succeeds.
        lines.add("set " + last + " l2gpActive=true");
        lines.add("set " + first + " l2gpActive=true");
        lines.add("set " + stps.get(2) + " l2gpActive=true");
        lines.add("delete " + sw(14) + ",EthernetSwitchPort=7");
        lines.add("set " + stps.get(2) + " l2gpActive=true");
        String out = run(lines.toArray(new String[0]));
        String full = "ERROR MaxNumberExceededException: SwitchPortStp, L2GPActive can not be set to true. "
                + "There are already 16 L2GPActive ports on the node.";
        has(out, "ERROR OperationNotAllowedException: SwitchPortStp, l2gpBpduReceive can not be set to false when l2gpActive is false",
                "AVC " + first + " l2gpBpduReceive=false\n", "AVC " + first + " l2gpBpduReceive=true\n",
                "AVC " + first + " l2gpActive=false\n", "l2gpActive = false\n  l2gpBpduReceive = true",
                "AVC " + stps.get(2) + " l2gpActive=false l2gpBpduReceive=true", "AVC " + last + " l2gpActive=true",
                "AVC " + first + " l2gpActive=true", "deleted " + sw(14) + ",EthernetSwitchPort=7",
                "AVC " + stps.get(2) + " l2gpActive=true");
        // Two full-limit errors plus the one OperationNotAllowed make up all three errors. The
        // limit counts the whole node, so this relies on the other tests in the class leaving
        // l2gpActive at false.
        assertEquals(out, 2, count(out, full));
        assertEquals(out, 1, count(out, "ERROR OperationNotAllowedException"));
        assertEquals(out, 3, count(out, "ERROR "));
    }
}

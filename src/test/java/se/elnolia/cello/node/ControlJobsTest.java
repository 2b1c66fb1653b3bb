/*
 * Drives ControlSwitch, ControlSwitchPort and ControlInterSwitchLink through node commands and
 * checks the created, deleted, AVC, ERROR and read-back lines. equipment runs once before all
 * tests and builds a CAX subrack (fanConfiguration 5) whose slot 1 holds control EthernetPorts 5
 * and 13, which the link tests refer to. Each test then builds its boards in a slot number of its
 * own, so their LDNs never collide. The helpers only build command strings: board gives the create
 * lines for a board, its switch and its ports, and link gives one link create line.
 */
package se.elnolia.cello.node;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** ControlSwitch, ControlSwitchPort and ControlInterSwitchLink driven through the node example. */
public class ControlJobsTest extends NodeTestBase {
    private static final String SUBRACK = "ManagedElement=1,Subrack=1";
    /**
     * The link id is appended, so LINK + 1 names ControlInterSwitchLink=1.
     */
    private static final String LINK = "ManagedElement=1,EthernetSwitchFabric=1,ControlInterSwitchLink=";
    /** The control EthernetPorts of the CAX board in slot 1: portNo 13 is the one a link may use. */
    private static final String EP13 = SUBRACK + ",Slot=1,PlugInUnit=1,EthernetPort=13";
    /**
     * Port 5 of the same board is used where a link must be refused because its portNo is not 13.
     */
    private static final String EP5 = SUBRACK + ",Slot=1,PlugInUnit=1,EthernetPort=5";

    /** A CAX subrack (fanConfiguration 5) with the control EthernetPorts of slot 1. */
    @BeforeClass
    public static void equipment() {
        String out = run("create ManagedElement=1,SubrackProdType=1 fanConfiguration=5",
                "create " + SUBRACK + " subrackProdTypeRef=<ManagedElement=1,SubrackProdType=1>",
                "create " + SUBRACK + ",Slot=1 slotNumber=1 productData={productNumber=\"ROJ1\"}",
                "create " + SUBRACK + ",Slot=1,PlugInUnit=1",
                "create " + EP13 + " portNo=13", "create " + EP5 + " portNo=5");
        // Every later test relies on this equipment, so any ERROR here stops the class early.
        assertFalse(out, out.contains("ERROR"));
    }

    private static String piu(int slot) {
        return SUBRACK + ",Slot=" + slot + ",PlugInUnit=1";
    }

    private static String csx(int slot) {
        return piu(slot) + ",ControlSwitch=1";
    }

    /**
     * csp(5, 1) gives
     * ManagedElement=1,Subrack=1,Slot=5,PlugInUnit=1,ControlSwitch=1,ControlSwitchPort=1.
     */
    private static String csp(int slot, int id) {
        return csx(slot) + ",ControlSwitchPort=" + id;
    }

    /** Commands for a board in the slot with its ControlSwitch and ports numbered as their ids. */
    private static String[] board(int slot, int... ports) {
        // Three fixed lines for the slot, PlugInUnit and ControlSwitch, then one line per port:
        // board(5, 1, 2) yields five lines, with ControlSwitchPort=1 portNo=1 and
        // ControlSwitchPort=2 portNo=2.
        String[] lines = new String[3 + ports.length];
        lines[0] = "create " + SUBRACK + ",Slot=" + slot + " slotNumber=" + slot + " productData={productNumber=\"ROJ1\"}";
        lines[1] = "create " + piu(slot);
        lines[2] = "create " + csx(slot);
        for (int i = 0; i < ports.length; i++) {
            lines[3 + i] = "create " + csp(slot, ports[i]) + " portNo=" + ports[i];
        }
        return lines;
    }

    private static String link(int id, String port1, String port2) {
        // References are written as <LDN>, the same form the read-back prints.
        return "create " + LINK + id + " controlSwitchPort1Ref=<" + port1 + "> controlSwitchPort2Ref=<" + port2 + ">";
    }

    @Test
    public void controlSwitchIsCreatedReadFromTheDeviceRelabelledAndDeleted() {
        run(board(2));
        // Only userLabel is set. backPlanePortState, the states and macAddress are read back
        // although the create set none of them.
        String out = run("set " + csx(2) + " userLabel=\"switch two\"", "get " + csx(2), "delete " + csx(2),
                "list");
        has(out, "set " + csx(2), "userLabel = \"switch two\"", "backPlanePortState = [1, 1, 0, 1, 1, 0, 1]",
                "availabilityStatus = 0", "operationalState = 1", "macAddress = \"00:11:22:33:44:0b\"",
                "deleted " + csx(2));
        // list prints each object on a line indented by two spaces. Matching the exact line with
        // its newline checks that the switch itself is gone, without matching longer LDNs.
        assertFalse(out, out.contains("  " + csx(2) + "\n"));
    }

    @Test
    public void oneControlSwitchPerPlugInUnitOnlyUnderAPlugInUnitAndOnlyUserLabelSettable() {
        String out = run(board(3));
        // Three refusals: a second switch under the same PlugInUnit, a switch placed directly
        // under a Slot, and a set of macAddress, which the switch does not accept.
        out = run("create " + piu(3) + ",ControlSwitch=2", "create " + SUBRACK + ",Slot=3,ControlSwitch=1",
                "set " + csx(3) + " macAddress=\"00:00:00:00:00:01\"");
        has(out, "ERROR MaxNumberExceededException: ControlSwitch, at most 1",
                "ERROR MoCanNotBeCreatedException: parent " + SUBRACK + ",Slot=3 is not of type [PlugInUnit]",
                "ERROR NoSuchAttributeException: macAddress, ControlSwitch");
    }

    @Test
    public void controlSwitchPortIsCreatedReadRelabelledCountedAndDeleted() {
        run(board(5, 1, 2));
        // pm loads the twelve interface counters with the values 1 to 12, so each read-back value
        // shows the counter landed in its own attribute. Port 2, never loaded, reads pmIfOutOctets
        // = 0.
        String out = run("set " + csp(5, 1) + " userLabel=\"to slot 6\"",
                "pm " + csp(5, 1) + " pmIfInBroadcastPkts=1 pmIfInDiscards=2 pmIfInErrors=3 pmIfInMulticastPkts=4"
                        + " pmIfInOctets=5 pmIfInUcastPkts=6 pmIfOutBroadcastPkts=7 pmIfOutDiscards=8"
                        + " pmIfOutErrors=9 pmIfOutMulticastPkts=10 pmIfOutOctets=11 pmIfOutUcastPkts=12",
                "get " + csp(5, 1), "get " + csp(5, 2) + " portNo pmIfOutOctets", "delete " + csp(5, 2));
        has(out, "userLabel = \"to slot 6\"", "portNo = 1", "operationalState = 1", "availabilityStatus = 0",
                "actualSpeedDuplex = 7", "reservedBy = []", "pmIfInBroadcastPkts = 1", "pmIfInDiscards = 2",
                "pmIfInErrors = 3", "pmIfInMulticastPkts = 4", "pmIfInOctets = 5", "pmIfInUcastPkts = 6",
                "pmIfOutBroadcastPkts = 7", "pmIfOutDiscards = 8", "pmIfOutErrors = 9", "pmIfOutMulticastPkts = 10",
                "pmIfOutOctets = 11", "pmIfOutUcastPkts = 12", "portNo = 2", "pmIfOutOctets = 0",
                "deleted " + csp(5, 2));
    }

    @Test
    public void portNoIsMandatoryInRangeUniqueAndFixedAndAtMostSevenPorts() {
        // Board 6 starts with ports 1 to 6, one below the limit of seven.
        run(board(6, 1, 2, 3, 4, 5, 6));
        // In order: portNo missing, 0 and 8 outside 1..7, 6 already taken, operationalState given
        // at create, portNo changed after create, a seventh port with portNo 7 that succeeds, and
        // an eighth port that is refused for the count even though its portNo 7 is also taken.
        String out = run("create " + csp(6, 9), "create " + csp(6, 9) + " portNo=0",
                "create " + csp(6, 9) + " portNo=8", "create " + csp(6, 9) + " portNo=6",
                "create " + csp(6, 9) + " portNo=7 operationalState=1", "set " + csp(6, 1) + " portNo=7",
                "create " + csp(6, 7) + " portNo=7", "create " + csp(6, 8) + " portNo=7");
        has(out, "ERROR AttrMissingAtCreateException: portNo, ControlSwitchPort",
                "ERROR ValueOutOfRangeException: portNo, ControlSwitchPort, 0 not in 1..7",
                "ERROR ValueOutOfRangeException: portNo, ControlSwitchPort, 8 not in 1..7",
                "ERROR AttrValueNotUniqueException: PortNo is not unique, ControlSwitchPort",
                "ERROR NoSuchAttributeException: operationalState, ControlSwitchPort",
                "ERROR NoSuchAttributeException: portNo, ControlSwitchPort", "created " + csp(6, 7),
                "ERROR MaxNumberExceededException: ControlSwitchPort, at most 7");
        // None of the five csp(6, 9) attempts may have created the port.
        assertFalse(out, out.contains("created " + csp(6, 9)));
    }

    @Test
    public void linkReservesBothPortsWhichCannotBeDeletedUntilTheLinkIsDeleted() {
        run(board(7, 1));
        run(board(8, 1));
        // The link reserves both ports, so deleting port 1 of slot 7 fails. After the link is
        // deleted, both reservedBy lists are empty and the same delete succeeds.
        String out = run(link(1, csp(7, 1), csp(8, 1)) + " userLabel=\"7 to 8\"", "get " + LINK + 1,
                "get " + csp(7, 1) + " reservedBy", "get " + csp(8, 1) + " reservedBy", "delete " + csp(7, 1),
                "set " + LINK + 1 + " administrativeState=1 userLabel=\"seven\"",
                "get " + LINK + 1 + " administrativeState userLabel",
                "delete " + LINK + 1, "get " + csp(7, 1) + " reservedBy", "get " + csp(8, 1) + " reservedBy",
                "delete " + csp(7, 1));
        // The output echoes each command after "> " and indents read values by two spaces.
        // Spanning the echo of the second get therefore ties each reservedBy value to its own
        // port.
        has(out, "created " + LINK + 1, "userLabel = \"7 to 8\"", "operationalState = 1",
                "controlSwitchPort1Ref = <" + csp(7, 1) + ">", "controlSwitchPort2Ref = <" + csp(8, 1) + ">",
                "reservedBy = [<" + LINK + "1>]\n> get " + csp(8, 1) + " reservedBy\n  reservedBy = [<" + LINK + "1>]",
                "ERROR MoReservedNotDeletableException: ControlSwitchPort",
                "AVC " + LINK + "1 administrativeState=1", "administrativeState = 1", "userLabel = \"seven\"",
                "deleted " + LINK + 1,
                "reservedBy = []\n> get " + csp(8, 1) + " reservedBy\n  reservedBy = []", "deleted " + csp(7, 1));
    }

    @Test
    public void linkToTheCaxControlEthernetPortReservesItAndReleasesItOnDelete() {
        run(board(9, 1));
        // Port 13 of the CAX board in control slot 1 is accepted as the first end of a link,
        // beside a ControlSwitchPort.
        String out = run(link(2, EP13, csp(9, 1)), "get " + EP13 + " reservedBy", "delete " + LINK + 2,
                "get " + EP13 + " reservedBy");
        has(out, "created " + LINK + 2, "reservedBy = [<" + LINK + "2>]", "deleted " + LINK + 2,
                "reservedBy = []");
    }

    @Test
    public void linkRefersToTwoControlSwitchPortsOrOneAndTheCaxControlEthernetPort13() {
        // A port 13 on a second subrack with fanConfiguration 1, which is not a CAX subrack.
        String other = "ManagedElement=1,Subrack=2,Slot=1,PlugInUnit=1,EthernetPort=13";
        run(board(10, 1));
        // Slot 10 also gets an EthernetPort 13, giving a port 13 outside control slot 1.
        run("create ManagedElement=1,SubrackProdType=2 fanConfiguration=1",
                "create ManagedElement=1,Subrack=2 subrackProdTypeRef=<ManagedElement=1,SubrackProdType=2>",
                "create ManagedElement=1,Subrack=2,Slot=1 slotNumber=1 productData={productNumber=\"ROJ1\"}",
                "create ManagedElement=1,Subrack=2,Slot=1,PlugInUnit=1", "create " + other + " portNo=13",
                "create " + piu(10) + ",EthernetPort=13 portNo=13");
        // All seven attempts use link id 3 and all fail: one ref missing, second ref null, a
        // PlugInUnit as second ref, two EthernetPorts, port 5 instead of 13, and then the two
        // port-13 ports outside the CAX control slot.
        String out = run("create " + LINK + "3 controlSwitchPort1Ref=<" + csp(10, 1) + ">",
                "create " + LINK + "3 controlSwitchPort1Ref=<" + csp(10, 1) + "> controlSwitchPort2Ref=null",
                link(3, csp(10, 1), piu(10)), link(3, EP13, EP5), link(3, csp(10, 1), EP5),
                link(3, other, csp(10, 1)), link(3, piu(10) + ",EthernetPort=13", csp(10, 1)),
                "get " + csp(10, 1) + " reservedBy", "get " + EP5 + " reservedBy");
        // The last expectation shows that both ports' reservedBy lists are still empty, so the
        // failed creates leave no reservation behind.
        has(out, "ERROR AttrMissingAtCreateException: controlSwitchPort2Ref, ControlInterSwitchLink",
                "ERROR ValueOutOfRangeException: controlSwitchPort2Ref, ControlInterSwitchLink",
                "ERROR WrongAttributeTypeException: controlSwitchPort2Ref, ControlInterSwitchLink",
                "ERROR InvalidReferenceException: ControlInterSwitchLink, ControlInterSwitchLink MO can only refer to"
                        + " either two ControlSwitchPort MOs",
                "ERROR ConfigurationMismatchException: controlSwitchPortRef of ControlInterSwitchLink MO can only"
                        + " refer to control EthernetPort MO that hasport number equal to 13",
                "ERROR ConfigurationMismatchException: controlSwitchPortRef of ControlInterSwitchLink MO can only"
                        + " refer to control EthernetPort MOs, ControlInterSwitchLink",
                "reservedBy = []\n> get " + EP5 + " reservedBy\n  reservedBy = []");
        // the other subrack's port and the CAX port in slot 10, which is not the control slot 1
        assertTrue(out, count(out, "refer to control EthernetPort MOs, ControlInterSwitchLink") == 2);
        assertFalse(out, out.contains("created " + LINK + 3));
    }

    @Test
    public void aPortIsInOneLinkOnlyAndTwoBoardsHaveOneLinkAndTheRefsAreFixed() {
        run(board(11, 1, 2));
        run(board(12, 1, 2));
        run(board(13, 1));
        // Link 4 joins boards 11 and 12. Link 5 then fails three times: port 1 of slot 11 is
        // already in link 4, and boards 11 and 12 already share a link, whichever of them comes
        // first. Changing a ref of link 4 is refused, because the refs are fixed after create.
        String out = run(link(4, csp(11, 1), csp(12, 1)), link(5, csp(13, 1), csp(11, 1)),
                link(5, csp(12, 2), csp(11, 2)), link(5, csp(11, 2), csp(12, 2)),
                "set " + LINK + "4 controlSwitchPort1Ref=<" + csp(11, 2) + ">",
                "get " + csp(13, 1) + " reservedBy", "get " + csp(11, 2) + " reservedBy");
        has(out, "created " + LINK + 4,
                "ERROR AttrValueNotUniqueException: class se.elnolia.cello.extethswitch.ControlInterSwitchLinkMoImpl"
                        + "::Attribute value not unique, ControlInterSwitchLink",
                "ERROR NoSuchAttributeException: controlSwitchPort1Ref, ControlInterSwitchLink",
                "reservedBy = []\n> get " + csp(11, 2) + " reservedBy\n  reservedBy = []");
        assertFalse(out, out.contains("created " + LINK + 5));
        // split yields one more piece than there are messages when text follows the last one. Four
        // pieces therefore means exactly three not-unique errors, one for each link 5 attempt.
        assertTrue(out, out.split("ERROR AttrValueNotUniqueException").length == 4);
    }
}

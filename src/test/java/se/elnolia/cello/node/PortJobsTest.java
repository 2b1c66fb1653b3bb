/*
 * Drives EthernetPort and Lag MOs through command lines and asserts on the node's printed answers:
 * created and deleted lines, AVC notifications, get listings and ERROR lines that name the
 * exception. Each test first builds its own subrack with rack, using a subrack number no other
 * test uses, because all tests of the class share one node and JUnit does not fix their order.
 * Inside a test, later commands rely on the MOs that earlier ones left, so reordering steps
 * changes which errors appear.
 */
package se.elnolia.cello.node;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** EthernetPort and Lag jobs as an operator drives them through the node example. */
public class PortJobsTest extends NodeTestBase {

    /** Makes Subrack=n (fanConfiguration 5 = CAX) with Slot=s (slotNumber s) and PlugInUnit=1 for each slot. */
    private static void rack(int n, int fan, String productNumber, int... slots) {
        // The SubrackProdType with the same number n is created before the Subrack whose
        // subrackProdTypeRef names it.
        run("create ManagedElement=1,SubrackProdType=" + n + " fanConfiguration=" + fan,
                "create ManagedElement=1,Subrack=" + n + " subrackProdTypeRef=<ManagedElement=1,SubrackProdType=" + n + ">");
        for (int s : slots) {
            // Every listed slot gets a slotNumber equal to its id and the same product number, and
            // then PlugInUnit=1 beneath it.
            run("create ManagedElement=1,Subrack=" + n + ",Slot=" + s + " slotNumber=" + s
                    + " productData={productNumber=\"" + productNumber + "\"}", "create " + piu(n, s));
        }
    }

    private static String piu(int n, int slot) {
        return "ManagedElement=1,Subrack=" + n + ",Slot=" + slot + ",PlugInUnit=1";
    }

    /**
     * Builds a reference list the way the node prints it: ports("A", "B") gives "[<A>, <B>]", and
     * no arguments give "[]". The separator is added only once the builder holds more than the
     * opening bracket.
     */
    private static String ports(String... ldns) {
        StringBuilder b = new StringBuilder("[");
        for (String ldn : ldns) {
            b.append(b.length() > 1 ? ", " : "").append('<').append(ldn).append('>');
        }
        return b.append(']').toString();
    }

    @Test
    public void ethernetPortJob() {
        rack(1, 1, "ROJ1234", 3);
        String p = piu(1, 3), ep1 = p + ",EthernetPort=1", ep2 = p + ",EthernetPort=2";
        // EthernetPort=3 reuses portNo 2 and must fail as not unique, and shutDownTimeout=100001
        // must be refused while 100 is accepted.
        String out = run("create " + ep1 + " portNo=1",
                "create " + ep2 + " portNo=2 userLabel=\"two\" administrativeState=1"
                        + " operatingMode={autoNegotiation=true, configuredSpeedDuplex=5}",
                "create " + p + ",EthernetPort=3 portNo=2",
                "get " + ep2 + " portNo userLabel administrativeState operatingMode operationalState macAddress"
                        + " sfpInformation sfpPort actualSpeedDuplex",
                "set " + ep2 + " administrativeState=0 shutDownTimeout=100 userLabel=\"deux\"",
                "set " + ep2 + " shutDownTimeout=100001",
                "indicate " + ep2 + " administrativeState=1 macAddress=\"de:ad:be:ef:00:02\"",
                "get " + ep2 + " administrativeState shutDownTimeout userLabel macAddress",
                "pm " + ep2 + " pmIfInOctets=123456789012 pmIfOutErrors=3",
                "get " + ep2 + " pmIfInOctets pmIfOutErrors pmIfInUcastPkts",
                "delete " + ep1, "get " + ep1);
        // The AVC for the set ends right after shutDownTimeout=100, so the userLabel change is
        // expected not to appear in the notification, though the later get shows it stored. The pm
        // value 123456789012 is above the int range, so the counter must hold a long, and
        // pmIfInUcastPkts, never written, reads 0.
        has(out, "created " + ep1, "created " + ep2, "ERROR AttrValueNotUniqueException: portNo = 2 is not unique.",
                "  portNo = 2", "  operatingMode = {autoNegotiation=true, configuredSpeedDuplex=5}",
                "  operationalState = 1", "  macAddress = \"00:11:22:33:44:0c\"",
                "  sfpInformation = {sfpProductNumber=\"\", sfpType=\"\", sfpState=0}", "  sfpPort = false",
                "  actualSpeedDuplex = 7",
                "AVC " + ep2 + " administrativeState=0 shutDownTimeout=100\n",
                "ERROR ValueOutOfRangeException: shutDownTimeout",
                "AVC " + ep2 + " administrativeState=1 macAddress=\"de:ad:be:ef:00:02\"",
                "  administrativeState = 1\n  shutDownTimeout = 100\n  userLabel = \"deux\"\n"
                        + "  macAddress = \"de:ad:be:ef:00:02\"",
                "  pmIfInOctets = 123456789012\n  pmIfOutErrors = 3\n  pmIfInUcastPkts = 0",
                "deleted " + ep1, "ERROR IllegalArgumentException: no MO " + ep1);
    }

    @Test
    public void ethernetPortCreateAndSetRules() {
        rack(2, 1, "ROJ1234", 3);
        String p = piu(2, 3);
        // Each of these lines breaks one rule: no portNo, macAddress given at create,
        // configuredSpeedDuplex 9, an EthernetPort straight under Slot with no PlugInUnit, and
        // portNo set after create.
        String out = run("create " + p + ",EthernetPort=x",
                "create " + p + ",EthernetPort=x portNo=1 macAddress=\"aa\"",
                "create " + p + ",EthernetPort=x portNo=1 operatingMode={autoNegotiation=false, configuredSpeedDuplex=9}",
                "create " + piu(2, 3).replace(",PlugInUnit=1", "") + ",EthernetPort=x portNo=1",
                "create " + p + ",EthernetPort=1 portNo=1", "set " + p + ",EthernetPort=1 portNo=5");
        has(out, "ERROR AttrMissingAtCreateException: portNo", "ERROR NoSuchAttributeException: macAddress",
                "ERROR ValueOutOfRangeException: configuredSpeedDuplex", "ERROR MoCanNotBeCreatedException: parent",
                "ERROR NoSuchAttributeException: portNo");
        // The failed creates of EthernetPort=x leave only EthernetPort=1, so ports 2 to 24 bring
        // the count to 24 and the 25th is refused.
        for (int i = 2; i <= 24; i++) {
            assertTrue(run("create " + p + ",EthernetPort=" + i + " portNo=" + i).contains("created"));
        }
        has(run("create " + p + ",EthernetPort=25 portNo=25"), "ERROR MaxNumberExceededException: EthernetPort");
    }

    @Test
    public void reservationsFollowWhoHoldsThePort() {
        rack(3, 5, "ROJ1234", 3);
        String p = piu(3, 3), ep1 = p + ",EthernetPort=1", ep2 = p + ",EthernetPort=2", ep3 = p + ",EthernetPort=3";
        run("create " + p + ",EthernetSwitchModule=1", "create " + ep1 + " portNo=1", "create " + ep2 + " portNo=2",
                "create " + ep3 + " portNo=3");
        String ebp = "create " + p + ",EthernetSwitchModule=1,EthernetBridgePort=1 physicalPortRef=";
        // Two VlanPorts may share ep1, but a Lag or an EthernetBridgePort on it is then refused,
        // hence exactly 2 such errors. The refused Lag also names ep2, yet ep2 still shows
        // reservedBy = [], so a failed create reserves none of its ports.
        String out = run("create " + p + ",VlanPort=1 vid=30 portRef=<" + ep1 + ">",
                "create " + p + ",VlanPort=2 vid=31 portRef=<" + ep1 + ">",
                "create " + p + ",Lag=1 lacpMode=1 ethernetPortRef=" + ports(ep2, ep1),
                "get " + ep2 + " reservedBy", ebp + "<" + ep1 + ">",
                "get " + ep1 + " reservedBy");
        has(out, "created " + p + ",VlanPort=2", "  reservedBy = []",
                "  reservedBy = [<" + p + ",VlanPort=1>, <" + p + ",VlanPort=2>]");
        assertTrue(out, count(out, "ERROR MoNotPossibleToReserveException:  This MO already reserved by VlanPort MO.") == 2);
        // With Lag=1 now holding ep2, a VlanPort and a bridge port on ep2 are refused by the Lag,
        // and ep2 cannot be deleted. The bridge port then takes ep3, so a VlanPort and Lag=2 on
        // ep3 are refused by it: 2 errors for each holder.
        out = run("create " + p + ",Lag=1 lacpMode=1 ethernetPortRef=" + ports(ep2),
                "create " + p + ",VlanPort=3 vid=32 portRef=<" + ep2 + ">", ebp + "<" + ep2 + ">",
                "delete " + ep2, ebp + "<" + ep3 + ">",
                "create " + p + ",VlanPort=4 vid=33 portRef=<" + ep3 + ">",
                "create " + p + ",Lag=2 lacpMode=1 ethernetPortRef=" + ports(ep3), "get " + ep3 + " reservedBy");
        assertTrue(out, count(out, "already reserved byLag MO.") == 2);
        assertTrue(out, count(out, "already reserved byEthernetBridgePort MO.") == 2);
        has(out, "ERROR MoReservedNotDeletableException: EthernetPort",
                "  reservedBy = [<" + p + ",EthernetSwitchModule=1,EthernetBridgePort=1>]");
    }

    @Test
    public void lagJob() {
        rack(4, 5, "ROJ1234", 3);
        String p = piu(4, 3), lag = p + ",Lag=1", ep1 = p + ",EthernetPort=1", ep2 = p + ",EthernetPort=2",
                ep3 = p + ",EthernetPort=3";
        run("create " + ep1 + " portNo=1", "create " + ep2 + " portNo=2", "create " + ep3 + " portNo=3");
        // Lag=2 lacks lacpMode and is refused. Setting ethernetPortRef from ep1, ep2 to ep2, ep3
        // moves the reservation, freeing ep1 and taking ep3. The VlanPort on the Lag makes the
        // first delete fail with ep2 still reserved, and the second delete passes only after the
        // VlanPort is gone.
        String out = run("create " + lag + " lacpMode=1 ethernetPortRef=" + ports(ep1, ep2),
                "create " + p + ",Lag=2", "get " + lag + " lacpMode ethernetPortRef operationalState masterPort",
                "get " + ep1 + " reservedBy",
                "set " + lag + " ethernetPortRef=" + ports(ep2, ep3), "get " + ep1 + " reservedBy",
                "get " + ep3 + " reservedBy",
                "indicate " + lag + " aggregatedPortSpeed=2000 masterPort=<" + ep3 + ">",
                "get " + lag + " masterPort aggregatedPortSpeed",
                "create " + p + ",VlanPort=1 vid=30 portRef=<" + lag + ">", "delete " + lag,
                "get " + ep2 + " reservedBy", "delete " + p + ",VlanPort=1", "delete " + lag, "get " + ep3 + " reservedBy");
        // Following the line with "\n> set" ties this reservedBy output to ep1 as read just before
        // the set, not to a later get.
        has(out, "created " + lag, "ERROR AttrMissingAtCreateException: lacpMode",
                "  lacpMode = 1\n  ethernetPortRef = " + ports(ep1, ep2) + "\n  operationalState = 1\n  masterPort = null",
                "  reservedBy = [<" + lag + ">]\n> set",
                "AVC " + lag + " ethernetPortRef=" + ports(ep2, ep3),
                "  reservedBy = []\n> get " + ep3 + " reservedBy\n  reservedBy = [<" + lag + ">]",
                "AVC " + lag + " aggregatedPortSpeed=2000 masterPort=<" + ep3 + ">",
                "  masterPort = <" + ep3 + ">\n  aggregatedPortSpeed = 2000",
                "ERROR MoReservedNotDeletableException: Lag\n> get " + ep2 + " reservedBy\n  reservedBy = [<" + lag + ">]",
                "deleted " + lag);
        // endsWith makes sure the last get, after the Lag is deleted, shows ep3 with no
        // reservation.
        assertTrue(out, out.endsWith("> get " + ep3 + " reservedBy\n  reservedBy = []\n"));
    }

    @Test
    public void lagMembersOnCaxMustMatch() {
        rack(5, 5, "ROJ1234", 1, 3, 5, 12);
        String p1 = piu(5, 1), p3 = piu(5, 3), lag = p3 + ",Lag=1";
        // Ports 1, 2, 7 and 13 on slot 1 keep default settings. Port 3 below differs only in
        // administrativeState and port 4 only in operatingMode.
        for (int no : new int[] {1, 2, 7, 13}) {
            run("create " + p1 + ",EthernetPort=" + no + " portNo=" + no);
        }
        run("create " + p1 + ",EthernetPort=3 portNo=3 administrativeState=1",
                "create " + p1 + ",EthernetPort=4 portNo=4 operatingMode={autoNegotiation=true, configuredSpeedDuplex=7}",
                "create " + p3 + ",EthernetPort=1 portNo=1", "create " + piu(5, 5) + ",EthernetPort=1 portNo=1",
                "create " + piu(5, 12) + ",EthernetPort=1 portNo=1");
        String a = p1 + ",EthernetPort=1", b = p1 + ",EthernetPort=2", c = "create " + lag + " lacpMode=1 ethernetPortRef=";
        // Lag=1 is tried with one member set after another until ports(a, b) creates it; Lag=2 on
        // slot 3 then names b, which Lag=1 already holds. Mixing port 1 with port 7 meets the
        // physical type rule, slot 5 and slot 12 the slot rule, ports(a, a) the uniqueness rule,
        // and a PlugInUnit in the list the type rule.
        String out = run(c + ports(a, p1 + ",EthernetPort=7"), c + ports(p1 + ",EthernetPort=13"),
                c + ports(piu(5, 5) + ",EthernetPort=1"), c + ports(piu(5, 12) + ",EthernetPort=1"), c + ports(a, p3 + ",EthernetPort=1"),
                c + ports(a, p1 + ",EthernetPort=3"), c + ports(a, p1 + ",EthernetPort=4"), c + ports(a, a),
                c + ports(p1), c + ports(a, b), "create " + p3 + ",Lag=2 lacpMode=1 ethernetPortRef=" + ports(b),
                "set " + lag + " ethernetPortRef=" + ports(a, b, p1 + ",EthernetPort=3"));
        has(out, "ERROR OperationNotAllowedException: The portNo attributes of EthernetPorts in ethernetPortRef are not of same physical type.",
                "ERROR ConfigurationMismatchException: EthernetPortRef cannot be operated for EthernetPort MO that has port number 13",
                "ERROR ConfigurationMismatchException: For LAG on Slot=3, EthernetPort must be on Slot=3 or Slot=1.",
                "ERROR InvalidReferenceException: Lag, " + p3 + ",EthernetPort=1",
                "ERROR AttrValueNotUniqueException: ethernetPortRef", "ERROR WrongAttributeTypeException: ethernetPortRef",
                "created " + lag, "ERROR MoNotPossibleToReserveException: All referenced EthernetPorts must belong to the same Lag.");
        // Three hits: the creates with port 3 and with port 4, and the final set, whose list adds
        // port 3.
        assertTrue(out, count(out, "(operatingMode or administrativeState) in ethernetPortRef attribute of Lag are  not identical.") == 3);
        // slot 12 is not slot 1
        assertTrue(out, count(out, "For LAG on Slot=3, EthernetPort must be on Slot=3 or Slot=1.") == 2);
        // at most 12 ports, all on one parent
        String[] many = new String[13];
        // The 13 ports use portNo 2 to 14 because slot 5 already has portNo 1. One Lag naming all
        // 13 then passes the limit of 12.
        for (int i = 0; i < 13; i++) {
            many[i] = piu(5, 5) + ",EthernetPort=m" + i;
            run("create " + many[i] + " portNo=" + (i + 2));
        }
        has(run("create " + piu(5, 5) + ",Lag=1 lacpMode=1 ethernetPortRef=" + ports(many)),
                "ERROR ValueOutOfRangeException: ethernetPortRef, Max number of references is 12.");
    }

    @Test
    public void lagMasterPortRulesForItsMembers() {
        rack(6, 5, "ROJ1234", 3);
        String p = piu(6, 3), lag = p + ",Lag=1", ep1 = p + ",EthernetPort=1", ep2 = p + ",EthernetPort=2",
                ep3 = p + ",EthernetPort=3";
        run("create " + ep1 + " portNo=1", "create " + ep2 + " portNo=2", "create " + ep3 + " portNo=3",
                "create " + lag + " lacpMode=1 requiredNumberOfLinks=3 ethernetPortRef=" + ports(ep1, ep2, ep3),
                "indicate " + lag + " masterPort=<" + ep2 + ">");
        // ep2 was indicated as masterPort, so setting administrativeState on ep1 is refused, while
        // the same set on ep2 is accepted and AVCs are expected for all three members.
        // operatingMode cannot be set on a member at all, and cutting ethernetPortRef to two ports
        // falls below requiredNumberOfLinks=3, so ep3 stays reserved.
        String out = run("set " + ep1 + " administrativeState=1", "set " + ep2 + " administrativeState=1",
                "get " + ep3 + " administrativeState",
                "set " + ep1 + " operatingMode={autoNegotiation=true, configuredSpeedDuplex=5}",
                "set " + lag + " ethernetPortRef=" + ports(ep1, ep2), "get " + ep3 + " reservedBy");
        has(out, "ERROR OperationNotAllowedException: Set administrativeState is not allowed as this is referenced by LAG mo but not masterPort",
                "set " + ep2 + "\n", "AVC " + ep1 + " administrativeState=1", "AVC " + ep3 + " administrativeState=1",
                "AVC " + ep2 + " administrativeState=1", "  administrativeState = 1",
                "ERROR OperationNotAllowedException: Set OperatingMode is not allowed if referenced by Lag",
                "ERROR OperationNotAllowedException: Set not allowed, set the ethernet links to 'equal to' or 'greater' than the requiredNumberoflinks",
                "  reservedBy = [<" + lag + ">]");
    }

    @Test
    public void lagParentsLimitsAndSwitchPortStp() {
        rack(7, 1, "ROJ1234", 5);
        String p = piu(7, 5), esm = p + ",EthernetSwitchModule=1", es = p + ",ExchangeTerminalIp=1,EthernetSwitch=1";
        run("create " + esm, "create " + p + ",ExchangeTerminalIp=1", "create " + es, "create " + p + ",EthernetPort=1 portNo=1");
        // Under EthernetSwitch only lacpMode 0 and linkSelection 0 are accepted, so only the third
        // line creates that Lag=1, while the EthernetSwitchModule takes lacpMode 2. Those two Lags
        // get a SwitchPortStp child in the listing and the Lag straight under the PlugInUnit does
        // not. On this non-CAX subrack, ethernetPortRef is refused for both Lag=2 creates.
        String out = run("create " + es + ",Lag=1 lacpMode=1", "create " + es + ",Lag=1 lacpMode=0 linkSelection=1",
                "create " + es + ",Lag=1 lacpMode=0", "create " + esm + ",Lag=1 lacpMode=2",
                "create " + p + ",Lag=1 lacpMode=1",
                "create " + esm + ",Lag=2 lacpMode=1 ethernetPortRef=" + ports(p + ",EthernetPort=1"),
                "create " + p + ",Lag=2 lacpMode=1 ethernetPortRef=" + ports(p + ",EthernetPort=1"), "list");
        has(out, "ERROR ValueOutOfRangeException: lacpMode, Lag, 1 not in [0]",
                "ERROR ValueOutOfRangeException: linkSelection, Lag, 1 not in [0]",
                "  " + es + ",Lag=1,SwitchPortStp=1", "  " + esm + ",Lag=1,SwitchPortStp=1");
        assertFalse(out, out.contains(p + ",Lag=1,SwitchPortStp"));
        assertTrue(out, count(out, "ERROR ConfigurationMismatchException: ethernetPortRef can only be set when Lag MO") == 2);
        // the master port of a Lag outside a CAX unit is found among the ports that reserve it
        String esmp = esm + ",EthernetSwitchModulePort=";
        // The EthernetSwitchModulePorts join the Lag through lagRef, and the master indicated is
        // one of them.
        out = run("create " + esmp + "1 portNo=1 lagRef=<" + esm + ",Lag=1>",
                "create " + esmp + "2 portNo=2 lagRef=<" + esm + ",Lag=1>",
                "indicate " + esm + ",Lag=1 masterPort=<" + esmp + "2>", "get " + esm + ",Lag=1 masterPort");
        has(out, "  masterPort = <" + esmp + "2>");
        // Each row gives a parent, its highest allowed Lag number and a lacpMode it accepts. Lag=1
        // already exists under all three, so creating 2 up to that number fills the parent, and
        // Lag=99 is then refused.
        for (String[] limit : new String[][] {{es, "4", "0"}, {esm, "6", "1"}, {p, "13", "1"}}) {
            for (int i = 2; i <= Integer.parseInt(limit[1]); i++) {
                has(run("create " + limit[0] + ",Lag=" + i + " lacpMode=" + limit[2]), "created");
            }
            has(run("create " + limit[0] + ",Lag=99 lacpMode=" + limit[2]), "ERROR MaxNumberExceededException: Lag");
        }
        // Deleting the Lag must also remove its SwitchPortStp child from the listing.
        out = run("delete " + es + ",Lag=1", "list");
        has(out, "deleted " + es + ",Lag=1");
        assertFalse(out, out.contains(es + ",Lag=1,SwitchPortStp=1"));
    }

    @Test
    public void smxbNodeRules() {
        rack(8, 1, "ROJ208476/1", 1);
        // Under this product number the node is expected to apply the cross-link Lag and 40G port
        // rules; the finally block puts ROJ1234 back.
        String p = piu(8, 1), cross = p + ",Lag=CrossLinkLag1";
        try {
            // The cross-link Lag may be created but not changed or deleted, so port 17 stays
            // reserved by it.
            String out = run("create " + p + ",EthernetPort=16 portNo=16", "create " + p + ",EthernetPort=17 portNo=17",
                    "create " + cross + " lacpMode=1 ethernetPortRef=" + ports(p + ",EthernetPort=16", p + ",EthernetPort=17"),
                    "set " + cross + " ethernetPortRef=" + ports(p + ",EthernetPort=16"), "delete " + cross,
                    "get " + p + ",EthernetPort=17 reservedBy");
            has(out, "created " + cross, "ERROR ConfigurationMismatchException: ethernetPortRef can only be set",
                    "ERROR MoCanNotBeDeletedException: LAG for cross connection between SMXB cannot be deleted",
                    "  reservedBy = [<" + cross + ">]");
            // 40G ports: port 6 (or 10) at speed 8 takes the numbers 7-9 (11-13)
            out = run("create " + p + ",EthernetPort=6 portNo=6 operatingMode={autoNegotiation=false, configuredSpeedDuplex=8}",
                    "create " + p + ",EthernetPort=7 portNo=7", "create " + p + ",EthernetPort=11 portNo=11",
                    "create " + p + ",EthernetPort=10 portNo=10 operatingMode={autoNegotiation=false, configuredSpeedDuplex=8}",
                    "create " + p + ",EthernetPort=10 portNo=10",
                    "set " + p + ",EthernetPort=10 operatingMode={autoNegotiation=false, configuredSpeedDuplex=8}");
            // Port 7 is refused beside the 40G port 6. Port 11 exists before port 10 is tried at
            // speed 8, so both that create and the later set are refused, giving 2 hits, while
            // port 10 at its default speed is created.
            has(out, "ERROR IllegalAttributeValueException: portNo=6 is configured as ETH_40_GB_FULL",
                    "created " + p + ",EthernetPort=10");
            assertTrue(out, count(out, "ERROR IllegalAttributeValueException: ports in range 11-13 is existing") == 2);
        } finally {
            // Runs whether or not the assertions passed, so slot 1 of Subrack=8 keeps the plain
            // product number for later tests on the shared node.
            run("set ManagedElement=1,Subrack=8,Slot=1 productData={productNumber=\"ROJ1234\"}");
        }
    }
}

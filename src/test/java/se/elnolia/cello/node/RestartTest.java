/*
 * Checks that MOs, their attributes, reservations and the count of L2GP-active ports come back
 * after a restart, by running the node as a child JVM several times on one database file. The
 * first run creates the MOs, a list run collects their names, one more run gets each of them, and
 * the last run repeats those gets before changing and deleting MOs. Because each run reads the
 * file the previous one left, the last run's output must begin with exactly what the get run
 * printed.
 */
package se.elnolia.cello.node;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** A node restart: the node example runs twice, in two JVMs, on the same database file. */
public class RestartTest {
    private static final String FABRIC = "ManagedElement=1,EthernetSwitchFabric=1";
    private static final String PIU = "ManagedElement=1,Subrack=1,Slot=3,PlugInUnit=";
    private static final String CAX = "ManagedElement=1,Subrack=2,Slot=3,PlugInUnit=";

    static String node(File db, List<String> lines) throws Exception {
        // Starts the same java binary with this JVM's class path, running Node's main on the
        // database path.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), Node.class.getName(), db.getPath()).start();
        // Closing the child's stdin after writing all lines ends its input, so it can run every
        // line and exit, and the stdout read below returns once the child closes its output.
        try (OutputStream in = p.getOutputStream()) {
            in.write(String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
        }
        // Only stdout is read. The output is echoed so that failures show in the test log.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        System.out.print(out);
        return out;
    }

    @Test
    public void everyMoComesBackAndTheActiveL2gpPortsAreCountedAgain() throws Exception {
        File db = File.createTempFile("restart", ".db");
        db.delete();
        db.deleteOnExit();
        List<String> first = new ArrayList<String>(Arrays.asList(
                "create ManagedElement=1,SubrackProdType=1 fanConfiguration=1",
                "create ManagedElement=1,SubrackProdType=5 fanConfiguration=5",
                "create ManagedElement=1,Subrack=1 subrackProdTypeRef=<ManagedElement=1,SubrackProdType=1>",
                "create ManagedElement=1,Subrack=2 subrackProdTypeRef=<ManagedElement=1,SubrackProdType=5>",
                "create ManagedElement=1,Subrack=1,Slot=3 slotNumber=3 productData={productNumber=\"ROJ1\"}",
                "create ManagedElement=1,Subrack=2,Slot=3 slotNumber=3 productData={productNumber=\"ROJ1\"}",
                "create " + PIU + "4", "create " + CAX + "1", "create " + CAX + "2",
                "create " + FABRIC + ",Vlan=10 vid=10 userLabel=\"ten\"",
                "create ManagedElement=1,EthernetSwitchingAdm=1 featureStateL2gp=1",
                "create " + PIU + "4,EthernetPort=1 portNo=1",
                "create " + PIU + "4,VlanPort=1 vid=30 portRef=<" + PIU + "4,EthernetPort=1>",
                "create " + PIU + "4,EthernetSwitchModule=1",
                "create " + PIU + "4,EthernetSwitchModule=1,EthernetSwitchModulePort=1 portNo=1 vlanRef=[<" + FABRIC
                        + ",Vlan=10>]",
                "create " + PIU + "4,EthernetSwitchModule=1,EthernetBridgePort=1 vlanRef=[<" + FABRIC + ",Vlan=10>]",
                "create " + CAX + "1,EthernetSwitchModule=1",
                "create " + CAX + "2,EthernetPort=1 portNo=1", "create " + CAX + "2,EthernetPort=2 portNo=2",
                "create " + CAX + "2,Lag=1 lacpMode=1 ethernetPortRef=[<" + CAX + "2,EthernetPort=1>,<" + CAX
                        + "2,EthernetPort=2>]",
                "create " + PIU + "5", "create " + PIU + "5,ControlSwitch=1",
                "create " + PIU + "5,ControlSwitch=1,ControlSwitchPort=1 portNo=1",
                "create " + PIU + "6", "create " + PIU + "6,ControlSwitch=1",
                "create " + PIU + "6,ControlSwitch=1,ControlSwitchPort=1 portNo=1",
                "create " + FABRIC + ",ControlInterSwitchLink=1 controlSwitchPort1Ref=<" + PIU
                        + "5,ControlSwitch=1,ControlSwitchPort=1> controlSwitchPort2Ref=<" + PIU
                        + "6,ControlSwitch=1,ControlSwitchPort=1>"));
        List<String> second = new ArrayList<String>();
        // Spreads 17 EthernetSwitchPorts over PlugInUnit 1 to 3, seven per unit: i=9 gives
        // PlugInUnit 9/7+1=2 and port 9%7+1=3. At i 0, 7 and 14, the unit, its ExchangeTerminalIp
        // and its EthernetSwitch are created first.
        for (int i = 0; i < 17; i++) {
            String sw = PIU + (i / 7 + 1) + ",ExchangeTerminalIp=1,EthernetSwitch=1";
            if (i % 7 == 0) {
                first.addAll(Arrays.asList("create " + PIU + (i / 7 + 1), "create " + PIU + (i / 7 + 1)
                        + ",ExchangeTerminalIp=1", "create " + sw));
            }
            first.add("create " + sw + ",EthernetSwitchPort=" + (i % 7 + 1) + " portNo=" + (i % 7 + 1));
            (i < 16 ? first : second).add("set " + sw + ",EthernetSwitchPort=" + (i % 7 + 1)
                    + ",SwitchPortStp=1 l2gpActive=true");
        }
        String created = node(db, first);
        assertFalse(created, created.contains("ERROR"));

        List<String> gets = new ArrayList<String>();
        // The list output names each MO on a line starting with two spaces, and those lines become
        // get commands.
        for (String line : node(db, Arrays.asList("list")).split("\n")) {
            if (line.startsWith("  ")) {
                gets.add("get " + line.trim());
            }
        }
        String before = node(db, gets);
        // The gets lead the last script, so its output must start with the get run's text before
        // any change is made.
        second.addAll(0, gets);
        second.addAll(Arrays.asList("indicate " + CAX + "2,Lag=1 masterPort=<" + CAX + "2,EthernetPort=2>",
                "set " + FABRIC + ",Vlan=10 vid=11", "delete " + PIU + "4,VlanPort=1", "delete " + CAX + "2,Lag=1",
                "delete " + FABRIC + ",ControlInterSwitchLink=1",
                "get " + CAX + "2,EthernetPort=1 reservedBy", "get " + PIU + "5,ControlSwitch=1,ControlSwitchPort=1 reservedBy"));
        String after = node(db, second);
        assertTrue(after, after.startsWith(before));
        assertTrue(after, after.contains("There are already 16 L2GPActive ports on the node."));
        for (String expected : new String[] {"AVC " + CAX + "2,Lag=1 masterPort=<" + CAX + "2,EthernetPort=2>",
                "AVC " + FABRIC + ",Vlan=10 vid=11", "deleted " + PIU + "4,VlanPort=1", "deleted " + CAX + "2,Lag=1",
                "deleted " + FABRIC + ",ControlInterSwitchLink=1"}) {
            assertTrue(expected, after.contains(expected));
        }
        // From the deletion of the ControlInterSwitchLink on, no reservedBy may list a reference:
        // the ports held by the Lag and by the link must be free.
        assertFalse(after, after.substring(after.indexOf("deleted " + FABRIC + ",ControlInterSwitchLink=1"))
                .contains("reservedBy = [<"));
    }
}

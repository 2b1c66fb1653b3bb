package se.elnolia.cello.node;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A node restart: the node example runs twice, in two JVMs, on the same database file. */
public class RestartTest {
    private static final String PIU = "ManagedElement=1,Subrack=1,Slot=3,PlugInUnit=";

    static String node(File db, List<String> lines) throws Exception {
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), Node.class.getName(), db.getPath()).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        System.out.print(out);
        return out;
    }

    @Test
    public void activeL2gpPortsAreCountedAgainAfterARestart() throws Exception {
        File db = File.createTempFile("restart", ".db");
        db.delete();
        db.deleteOnExit();
        List<String> first = new ArrayList<String>();
        first.add("create ManagedElement=1,SubrackProdType=1 fanConfiguration=1");
        first.add("create ManagedElement=1,Subrack=1 subrackProdTypeRef=<ManagedElement=1,SubrackProdType=1>");
        first.add("create ManagedElement=1,Subrack=1,Slot=3 slotNumber=3 productData={productNumber=\"ROJ1\"}");
        List<String> second = new ArrayList<String>();
        for (int i = 0; i < 17; i++) {
            String sw = PIU + (i / 7 + 1) + ",ExchangeTerminalIp=1,EthernetSwitch=1";
            if (i % 7 == 0) {
                first.add("create " + PIU + (i / 7 + 1));
                first.add("create " + PIU + (i / 7 + 1) + ",ExchangeTerminalIp=1");
                first.add("create " + sw);
            }
            first.add("create " + sw + ",EthernetSwitchPort=" + (i % 7 + 1) + " portNo=" + (i % 7 + 1));
            (i < 16 ? first : second).add("set " + sw + ",EthernetSwitchPort=" + (i % 7 + 1)
                    + ",SwitchPortStp=1 l2gpActive=true");
        }
        assertFalse(node(db, first).contains("ERROR"));
        String out = node(db, second);
        assertTrue(out, out.contains("ERROR MaxNumberExceededException: SwitchPortStp, L2GPActive can not be set to true. "
                + "There are already 16 L2GPActive ports on the node."));
    }
}

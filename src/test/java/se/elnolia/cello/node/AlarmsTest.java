/*
 * Builds a board in slot 3 that has an EthernetSwitchPort and a plain EthernetPort, injects faults
 * on both and checks which ones come out as ALARM lines. Code 1 on the switch port is raised as
 * alarm 170, and code 250 on the EthernetPort is raised as 250. Code 1 on the EthernetPort and
 * code 999 raise nothing.
 */
package se.elnolia.cello.node;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AlarmsTest extends NodeTestBase {
    private static final String PIU = "ManagedElement=1,Subrack=1,Slot=3,PlugInUnit=1";
    /**
     * Both faulted objects sit on the same board, so the ALARM lines differ only by the class of
     * the object.
     */
    private static final String PORT = PIU + ",ExchangeTerminalIp=1,EthernetSwitch=1,EthernetSwitchPort=1";

    @Test
    public void mappedFaultIsRaisedAsItsAlarmDefinedOnesAsThemselvesOthersNot() {
        String out = run("create ManagedElement=1,SubrackProdType=1 fanConfiguration=1",
                "create ManagedElement=1,Subrack=1 subrackProdTypeRef=<ManagedElement=1,SubrackProdType=1>",
                "create ManagedElement=1,Subrack=1,Slot=3 slotNumber=3 productData={productNumber=\"ROJ1\"}",
                "create " + PIU, "create " + PIU + ",ExchangeTerminalIp=1",
                "create " + PIU + ",ExchangeTerminalIp=1,EthernetSwitch=1",
                "create " + PORT + " portNo=1", "create " + PIU + ",EthernetPort=1 portNo=1",
                "fault " + PORT + " 1", "fault " + PIU + ",EthernetPort=1 250",
                "fault " + PIU + ",EthernetPort=1 1", "fault " + PORT + " 999");
        assertTrue(out, out.contains("ALARM 170 " + PORT + " Ethernet Switch Port Fault"));
        assertTrue(out, out.contains("ALARM 250 " + PIU + ",EthernetPort=1 Ethernet Port Fault"));
        // The code 1 that maps to 170 on the switch port must not map on a plain EthernetPort.
        assertFalse(out, out.contains("ALARM 170 " + PIU + ",EthernetPort=1"));
        assertFalse(out, out.contains("ALARM 999"));
    }
}

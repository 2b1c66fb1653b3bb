/*
 * Checks the node right after start-up and the fixed EthernetSwitchFabric that start-up provides.
 * The first test reads the singleton registries that start-up fills: MO factories, FRO proxies,
 * alarm and event definitions, PM counters and the MO repository. The second drives the fabric
 * with operator commands through the inherited run helper and searches the transcript it returns.
 */
package se.elnolia.cello.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.maofro.proxy.FroProxyImpl;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.pmapp.PmAppPortalImpl;

public class StartTest extends NodeTestBase {

    @Test
    public void pluginStartsWithItsRegistrations() {
        // Each of these sixteen MO types must have a factory registered, and the type name is the
        // assertion message, so a failure names the missing type.
        for (String type : new String[] {"EthernetSwitchFabric", "SwitchStp", "SwitchPortStp", "EthernetBridgePort",
                "EthernetPort", "EthernetSwitch", "EthernetSwitchPort", "EthernetSwitchModule",
                "EthernetSwitchModulePort", "Vlan", "Lag", "EthernetSwitchingAdm", "ControlSwitch",
                "ControlSwitchPort", "ControlInterSwitchLink", "VlanPort"}) {
            assertNotNull(type, MoFactoryMgr.instance().lookup(type));
        }
        // Fifteen proxies are expected, one fewer than the factory types above, and every one of
        // them must report that it is subscribed.
        assertEquals(15, FroProxyFactoryImpl.proxies().size());
        for (FroProxyImpl proxy : FroProxyFactoryImpl.proxies()) {
            assertTrue(proxy.getMoType(), proxy.isSubscribed());
        }
        // Event definition 74 is the first of the events that SwitchJobsTest later raises on a
        // SwitchPortStp.
        assertNotNull(AlarmManager.getDefinitionRepository().alarmDefinition(170));
        assertNotNull(AlarmManager.getDefinitionRepository().eventDefinition(74));
        // Only these six types are checked for a non-empty PM counter list.
        for (String type : new String[] {"EthernetSwitchModulePort", "EthernetSwitchPort", "SwitchPortStp",
                "SwitchStp", "ControlSwitchPort", "EthernetPort"}) {
            assertTrue(type, !PmAppPortalImpl.counters(type).isEmpty());
        }
        // The fabric exists without any create command, which is why the second test can set it
        // directly.
        assertNotNull(MoRepository.instance().lookup("ManagedElement=1,EthernetSwitchFabric=1"));
    }

    @Test
    public void fabricUserLabelIsSetAndReadBackButTheFabricIsNotCreatedOrDeleted() {
        String out = run("set ManagedElement=1,EthernetSwitchFabric=1 userLabel=\"fabric one\"",
                "get ManagedElement=1,EthernetSwitchFabric=1 userLabel",
                "create ManagedElement=1,EthernetSwitchFabric=2",
                "delete ManagedElement=1,EthernetSwitchFabric=1");
        // The set and get succeed, while the create of a second fabric and the delete of the first
        // are both rejected, so the fabric stays the single start-up instance.
        assertTrue(out, out.contains("userLabel = \"fabric one\""));
        assertTrue(out, out.contains("ERROR MoCanNotBeCreatedException"));
        assertTrue(out, out.contains("ERROR UndeletableMoException"));
    }
}

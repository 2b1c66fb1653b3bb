/*
 * Brings up the external Ethernet switch block in two phases. init registers one managed-object
 * factory per MO type, wires each to a FroProxy obtained for that type, and keeps every proxy in a
 * shared list. It then registers alarm and event definitions, maps some alarms to generic alarms,
 * and starts performance-management proxies for six MO types. start relies on init having filled
 * the proxy list. It writes the revision, registers fabric data and runs a recovery pass over the
 * MO tree, and only after that subscribes each proxy to its service.
 */
package se.elnolia.cello.extethswitch;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.mao.AlarmHandler;
import se.elnolia.cello.mao.MaRevisionWriter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.Mopplet;
import se.elnolia.cello.pmapp.PmAppPortal;
import se.elnolia.cello.pmapp.PmAppPortalImpl;

public class ExtEthSwitchMgr implements Mopplet {
    /**
     * Filled by init in registration order and walked by start to subscribe each proxy; if init
     * has not run first, the list is empty and start subscribes nothing.
     */
    private Collection proxies = new Vector();

    /**
     * Interface names handed to the performance-management portal at the end of init, each paired
     * with a single MO type name in one startProxy call.
     */
    private static final String IF_EXS_ETH_SWITCH_MODULE_PORT = "se.elnolia.cello.extethswitch.exs_eth_switch_module_port";
    private static final String IF_EXS_ETH_SWITCH_PORT = "se.elnolia.cello.extethswitch.exs_eth_switch_port";
    private static final String IF_EXS_SWITCH_PORT_STP = "se.elnolia.cello.extethswitch.exs_switch_port_stp";
    private static final String IF_PM_EXS_SWITCH_STP = "se.elnolia.cello.extethswitch.exs_switch_stp";
    private static final String IF_PM_EXS_CONTROL_SWITCH_PORT = "se.elnolia.cello.extethswitch.exs_csxp";
    private static final String IF_PM_EXS_ETHERNET_PORT = "se.elnolia.cello.extethswitch.EXS_EP";

    public void init() {
        FroProxy proxy = null;
        // The fabric factory and its singleton are set up without a FroProxy, so they never enter
        // the proxies list; start reaches the fabric through registerData instead.
        EthernetSwitchFabricMoFactory.instance().registerFactory();
        EthernetSwitchFabricMoImpl.instance();
        proxy = FroProxyFactoryImpl.getProxy(exs_sstp_mi.class, "SwitchStp");
        // Kept in a local because the EthernetSwitch and EthernetSwitchModule factories below
        // receive this same provider, so it must be created and registered before them.
        SwitchStpMoFactoryImpl switchStpProvider = new SwitchStpMoFactoryImpl(proxy);
        switchStpProvider.registerFactory();
        // The single proxy variable is reassigned for every MO type, so each proxy has to be added
        // to the list before the next getProxy call overwrites it.
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(exs_spstp_mi.class, "SwitchPortStp");
        // Shared the same way with the EthernetBridgePort, EthernetSwitchPort,
        // EthernetSwitchModulePort and Lag factories, so this block has to stay ahead of theirs.
        SwitchPortStpMoFactory switchPortStpProvider = new SwitchPortStpMoFactory(proxy);
        switchPortStpProvider.registerFactory();
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(exs_ebp_mi.class,
                "EthernetBridgePort");
        new EthernetBridgePortExtMoFactory(proxy, switchPortStpProvider).registerFactory();
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(exs_ep_mi.class,
                "EthernetPort");
        new EthernetPortMoFactory(proxy).registerFactory();
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(exs_ethernet_switch_exh.class, "EthernetSwitch");
        new EthernetSwitchMoFactory(proxy, switchStpProvider).registerFactory();
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(exs_ethernet_switch_port_exph.class, "EthernetSwitchPort");
        new EthernetSwitchPortMoFactory(proxy, switchPortStpProvider).registerFactory();
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(exs_esm_mi.class,
                "EthernetSwitchModule");
        new EthernetSwitchModuleMoFactory(proxy, switchStpProvider).registerFactory();
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(exs_esmp_mi.class,
                "EthernetSwitchModulePort");
        new EthernetSwitchModulePortMoFactory(proxy, switchPortStpProvider).registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(exs_vlan_mi.class, "Vlan");
        VlanMoFactoryImpl vlanProvider = new VlanMoFactoryImpl(proxy);
        vlanProvider.registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(exs_lag_mi.class, "Lag");
        LagMoFactoryImpl lagProvider = new LagMoFactoryImpl(proxy, switchPortStpProvider);
        lagProvider.registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(exs_esad_mi.class, "EthernetSwitchingAdm");
        new EthernetSwitchingAdmMoFactory(proxy).registerFactory();
        proxies.add(proxy);
        
        
        proxy = FroProxyFactoryImpl.getProxy(exs_csx_mi.class, "ControlSwitch");
        new ControlSwitchMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        
        proxy = FroProxyFactoryImpl.getProxy(exs_csxp_mi.class, "ControlSwitchPort");
        new ControlSwitchPortMoFactory(proxy).registerFactory();
        proxies.add(proxy);
        
        proxy = FroProxyFactoryImpl.getProxy(exs_cisl_mi.class, "ControlInterSwitchLink");
        new ControlInterSwitchLinkMoFactory(proxy).registerFactory();
        proxies.add(proxy);
        
        proxy = FroProxyFactoryImpl.getProxy(exs_vlanp_mi.class, "VlanPort");
        new VlanPortMoFactory(proxy).registerFactory();
        proxies.add(proxy);
        
        // Alarm and event definitions are registered before the generic mappings that refer to the
        // same alarm numbers.
        GeneratedAlarmDefinitions.init(AlarmManager.getDefinitionRepository());
        initiateFroAlarmMappings();

        // Each startProxy call names an MO type that already has a factory registered above,
        // together with a one-element array holding its interface name.
        PmAppPortal portal = PmAppPortalImpl.create();
        portal.startProxy("EthernetSwitchModulePort", new String[] { IF_EXS_ETH_SWITCH_MODULE_PORT });
        portal.startProxy("EthernetSwitchPort", new String[] { IF_EXS_ETH_SWITCH_PORT });
        portal.startProxy("SwitchPortStp", new String[] { IF_EXS_SWITCH_PORT_STP });
        portal.startProxy("SwitchStp", new String[] { IF_PM_EXS_SWITCH_STP });
        portal.startProxy("ControlSwitchPort", new String[] { IF_PM_EXS_CONTROL_SWITCH_PORT });
        portal.startProxy("EthernetPort", new String[] { IF_PM_EXS_ETHERNET_PORT });
    }

    public void start() {
        MaRevisionWriter.writeRevision(this);
        EthernetSwitchFabricMoImpl.instance().registerData();
        // Runs a RecoverL2gpPortCount callback over MOs selected from the MIB root with the
        // argument -1; this finishes before any proxy subscribes.
        MoRepository.instance().select(MibMgr.instance().getMib().getRootMo(), -1,
                new RecoverL2gpPortCount());
        // Subscriptions happen last and follow the order in which init added the proxies,
        // beginning with SwitchStp.
        Iterator i = proxies.iterator();
        while (i.hasNext()) {
            FroProxy proxy = (FroProxy) i.next();
            proxy.subscribeService();
        }
    }

    /**
     * Registers the mappings from this block's alarms to generic alarms.
     */
    private void initiateFroAlarmMappings() {
        // Each call passes an alarm number from GeneratedAlarmDefinitions followed by two
        // integers. Alarm 170 is registered twice, once with 3329 and once with 3333, and every
        // other alarm here uses 3333 alone.
        AlarmHandler.registerGenericAlarmMapping(GeneratedAlarmDefinitions.ALARM_ETHERNET_SWITCH_PORT_FAULT_170, 1, 3329);
        AlarmHandler.registerGenericAlarmMapping(GeneratedAlarmDefinitions.ALARM_ETHERNET_SWITCH_PORT_FAULT_170, 1, 3333);
        AlarmHandler.registerGenericAlarmMapping(GeneratedAlarmDefinitions.ALARM_ETHERNET_SWITCH_PORT_CONGESTION_192, 2, 3333);
        AlarmHandler.registerGenericAlarmMapping(GeneratedAlarmDefinitions.ALARM_ETHERNET_SWITCH_PORT_OVERLOAD_193, 3, 3333);
        AlarmHandler.registerGenericAlarmMapping(GeneratedAlarmDefinitions.ALARM_ETHERNET_SWITCH_MODULE_PORT_DEGRADED_217, 217, 3333);
    }
}

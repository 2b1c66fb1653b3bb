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

/**
 * Mopplet that builds the Ethernet switch MO factories and their proxies in init() and activates
 * the proxies in start().
 */
public class ExtEthSwitchMgr implements Mopplet {
    /**
     * Holds every proxy created in init(), in creation order, so start() can subscribe each one; a
     * second init() call adds duplicates.
     */
    private Collection proxies = new Vector();

    private static final String IF_EXS_ETH_SWITCH_MODULE_PORT = "se.elnolia.cello.extethswitch.exs_eth_switch_module_port";
    private static final String IF_EXS_ETH_SWITCH_PORT = "se.elnolia.cello.extethswitch.exs_eth_switch_port";
    private static final String IF_EXS_SWITCH_PORT_STP = "se.elnolia.cello.extethswitch.exs_switch_port_stp";
    private static final String IF_PM_EXS_SWITCH_STP = "se.elnolia.cello.extethswitch.exs_switch_stp";
    private static final String IF_PM_EXS_CONTROL_SWITCH_PORT = "se.elnolia.cello.extethswitch.exs_csxp";
    private static final String IF_PM_EXS_ETHERNET_PORT = "se.elnolia.cello.extethswitch.EXS_EP";

    public void init() {
        FroProxy proxy = null;
        EthernetSwitchFabricMoFactory.instance().registerFactory();
        EthernetSwitchFabricMoImpl.instance();
        // Each MO class is lazily resolved once into its static field and reused; a missing class
        // fails as NoClassDefFoundError from classForName.
        proxy = FroProxyFactoryImpl.getProxy(sstpMiClass == null ? (sstpMiClass = classForName("se.elnolia.cello.extethswitch.exs_sstp_mi"))
                : sstpMiClass, "SwitchStp");
        // The SwitchStp provider is kept in a local because the EthernetSwitch and
        // EthernetSwitchModule factories take it as a dependency, so it must be built first.
        SwitchStpMoFactoryImpl switchStpProvider = new SwitchStpMoFactoryImpl(proxy);
        switchStpProvider.registerFactory();
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(spstpMiClass == null ? (spstpMiClass = classForName("se.elnolia.cello.extethswitch.exs_spstp_mi"))
                : spstpMiClass, "SwitchPortStp");
        // The SwitchPortStp provider is shared by the EthernetBridgePort, EthernetSwitchPort,
        // EthernetSwitchModulePort and Lag factories, so it must exist before them.
        SwitchPortStpMoFactory switchPortStpProvider = new SwitchPortStpMoFactory(proxy);
        switchPortStpProvider.registerFactory();
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(ebpMiClass == null ? (ebpMiClass = classForName("se.elnolia.cello.extethswitch.exs_ebp_mi")) : ebpMiClass,
                "EthernetBridgePort");
        new EthernetBridgePortExtMoFactory(proxy, switchPortStpProvider).registerFactory();
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(epMiClass == null ? (epMiClass = classForName("se.elnolia.cello.extethswitch.exs_ep_mi")) : epMiClass,
                "EthernetPort");
        new EthernetPortMoFactory(proxy).registerFactory();
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(ethernetSwitchExhClass == null ? (ethernetSwitchExhClass = classForName("se.elnolia.cello.extethswitch.exs_ethernet_switch_exh"))
                : ethernetSwitchExhClass, "EthernetSwitch");
        new EthernetSwitchMoFactory(proxy, switchStpProvider).registerFactory();
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(ethernetSwitchPortExphClass == null ? (ethernetSwitchPortExphClass = classForName("se.elnolia.cello.extethswitch.exs_ethernet_switch_port_exph"))
                : ethernetSwitchPortExphClass, "EthernetSwitchPort");
        new EthernetSwitchPortMoFactory(proxy, switchPortStpProvider).registerFactory();
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(esmMiClass == null ? (esmMiClass = classForName("se.elnolia.cello.extethswitch.exs_esm_mi")) : esmMiClass,
                "EthernetSwitchModule");
        new EthernetSwitchModuleMoFactory(proxy, switchStpProvider).registerFactory();
        proxies.add(proxy);
        proxy = FroProxyFactoryImpl.getProxy(esmpMiClass == null ? (esmpMiClass = classForName("se.elnolia.cello.extethswitch.exs_esmp_mi")) : esmpMiClass,
                "EthernetSwitchModulePort");
        new EthernetSwitchModulePortMoFactory(proxy, switchPortStpProvider).registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(vlanMiClass == null ? (vlanMiClass = classForName("se.elnolia.cello.extethswitch.exs_vlan_mi"))
                : vlanMiClass, "Vlan");
        VlanMoFactoryImpl vlanProvider = new VlanMoFactoryImpl(proxy);
        vlanProvider.registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(lagMiClass == null ? (lagMiClass = classForName("se.elnolia.cello.extethswitch.exs_lag_mi"))
                : lagMiClass, "Lag");
        LagMoFactoryImpl lagProvider = new LagMoFactoryImpl(proxy, switchPortStpProvider);
        lagProvider.registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(esadMiClass== null ? (esadMiClass = classForName("se.elnolia.cello.extethswitch.exs_esad_mi"))
                : esadMiClass, "EthernetSwitchingAdm");
        new EthernetSwitchingAdmMoFactory(proxy).registerFactory();
        proxies.add(proxy);
        
        
        proxy = FroProxyFactoryImpl.getProxy(csxMiClass== null ? (csxMiClass = classForName("se.elnolia.cello.extethswitch.exs_csx_mi"))
                : csxMiClass, "ControlSwitch");
        new ControlSwitchMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        
        proxy = FroProxyFactoryImpl.getProxy(csxpMiClass== null ? (csxpMiClass = classForName("se.elnolia.cello.extethswitch.exs_csxp_mi"))
                : csxpMiClass, "ControlSwitchPort");
        new ControlSwitchPortMoFactory(proxy).registerFactory();
        proxies.add(proxy);
        
        proxy = FroProxyFactoryImpl.getProxy(cislMiClass== null ? (cislMiClass = classForName("se.elnolia.cello.extethswitch.exs_cisl_mi"))
                : cislMiClass, "ControlInterSwitchLink");
        new ControlInterSwitchLinkMoFactory(proxy).registerFactory();
        proxies.add(proxy);
        
        proxy = FroProxyFactoryImpl.getProxy(vlanpMiClass== null ? (vlanpMiClass = classForName("se.elnolia.cello.extethswitch.exs_vlanp_mi"))
                : vlanpMiClass, "VlanPort");
        new VlanPortMoFactory(proxy).registerFactory();
        proxies.add(proxy);
        
        // Alarm and event definitions are registered before the generic mappings that refer to
        // those alarm numbers.
        GeneratedAlarmDefinitions.init(AlarmManager.getDefinitionRepository());
        initiateFroAlarmMappings();

        // PM proxies are started only for these six MO types, each bound to a single interface
        // name.
        PmAppPortal portal = PmAppPortalImpl.create();
        portal.startProxy("EthernetSwitchModulePort", new String[] { IF_EXS_ETH_SWITCH_MODULE_PORT });
        portal.startProxy("EthernetSwitchPort", new String[] { IF_EXS_ETH_SWITCH_PORT });
        portal.startProxy("SwitchPortStp", new String[] { IF_EXS_SWITCH_PORT_STP });
        portal.startProxy("SwitchStp", new String[] { IF_PM_EXS_SWITCH_STP });
        portal.startProxy("ControlSwitchPort", new String[] { IF_PM_EXS_CONTROL_SWITCH_PORT });
        portal.startProxy("EthernetPort", new String[] { IF_PM_EXS_ETHERNET_PORT });
    }

    /**
     * Runs after init(); proxies are subscribed only here, once all factories and alarm data are
     * registered.
     */
    public void start() {
        // Revision writing and fabric data registration happen before any proxy subscribes.
        MaRevisionWriter.writeRevision(this);
        EthernetSwitchFabricMoImpl.instance().registerData();
        MoRepository.instance().select(MibMgr.instance().getMib().getRootMo(), -1,
                new RecoverL2gpPortCount());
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
        // Alarm 170 is mapped twice under the same second argument, once to 3329 and once to 3333;
        // both calls are made.
        AlarmHandler.registerGenericAlarmMapping(170, 1, 3329);
        AlarmHandler.registerGenericAlarmMapping(170, 1, 3333);
        AlarmHandler.registerGenericAlarmMapping(192, 2, 3333);
        AlarmHandler.registerGenericAlarmMapping(193, 3, 3333);
        // Alarm 217 is the only one here not covered by FroAlarmMappings.
        AlarmHandler.registerGenericAlarmMapping(217, 217, 3333);
    }
    
    // Cached class lookups used by init()
    static Class sstpMiClass;
    static Class spstpMiClass;
    static Class ebpMiClass;
    static Class epMiClass;
    static Class ethernetSwitchExhClass;
    static Class ethernetSwitchPortExphClass;
    static Class esmMiClass;
    static Class esmpMiClass;
    static Class vlanMiClass;
    static Class lagMiClass;
    static Class esadMiClass;
    static Class csxMiClass;
    static Class csxpMiClass;
    static Class cislMiClass;
    static Class vlanpMiClass;
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked error with the original as its
     * cause, so the field initialisers in init() need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException err) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(err);
        }
    }
}

/*
 * Declares the attribute names, value bounds and defaults of one switch port managed object, along
 * with typed accessors that read and write those attributes. Every getter, setter and action takes
 * a Coordinator and may throw MoAccessException, so callers must supply a coordinator on each
 * access and handle that failure. Attributes that have only a getter, such as the pm counters,
 * portNo, operationalState and availabilityStatus, cannot be written through this interface. The
 * MIN, MAX, LENGTH and DEFAULT constants only describe valid values; nothing in the interface
 * checks them.
 */
package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

public interface EthernetSwitchModulePort {
	/**
	 * The String constants hold attribute names, each spelled like its accessor name without the
	 * get or set prefix, for example pmIfOutMulticastPkts and getPmIfOutMulticastPkts.
	 */
	public static final String PM_IF_OUT_MULTICAST_PKTS = "pmIfOutMulticastPkts";
	public static final String PM_IF_OUT_BROADCAST_PKTS = "pmIfOutBroadcastPkts";
	public static final String PM_IF_OUT_UCAST_PKTS = "pmIfOutUcastPkts";
	public static final String PM_IF_IN_MULTICAST_PKTS = "pmIfInMulticastPkts";
	public static final String PM_IF_IN_BROADCAST_PKTS = "pmIfInBroadcastPkts";
	public static final String PM_IF_IN_UCAST_PKTS = "pmIfInUcastPkts";
	public static final String PM_IF_OUT_ERRORS = "pmIfOutErrors";
	public static final String PM_IF_IN_ERRORS = "pmIfInErrors";
	public static final String PM_IF_OUT_DISCARDS = "pmIfOutDiscards";
	public static final String PM_IF_IN_DISCARDS = "pmIfInDiscards";
	/**
	 * Octet counts come as separate Hi and Lo attributes, and each one is read as its own int; the
	 * Lo names are declared further down.
	 */
	public static final String PM_IF_OUT_OCTETS_HI = "pmIfOutOctetsHi";
	public static final String PM_IF_IN_OCTETS_HI = "pmIfInOctetsHi";
	/**
	 * portNo has a getter but no setter, so these bounds describe the value getPortNo reads: 1 to
	 * 12 inclusive, twelve values in all.
	 */
	public static final String PORT_NO = "portNo";
	public static final int PORT_NO_MIN = 1;
	public static final int PORT_NO_MAX = 12;
	public static final String UNTAGGED_INGRESS_PRIORITY = "untaggedIngressPriority";
	/**
	 * The range is 0 to 7 inclusive, eight values, and the default of 0 is the lowest allowed
	 * value.
	 */
	public static final int UNTAGGED_INGRESS_PRIORITY_MIN = 0;
	public static final int UNTAGGED_INGRESS_PRIORITY_MAX = 7;
	public static final int UNTAGGED_INGRESS_PRIORITY_DEFAULT = 0;
	public static final String ACTUAL_SPEED_DUPLEX = "actualSpeedDuplex";
	public static final String AVAILABILITY_STATUS = "availabilityStatus";
	public static final String OPERATIONAL_STATE = "operationalState";
	public static final String ADMINISTRATIVE_STATE = "administrativeState";
	/**
	 * Like the state attributes, administrativeState is an int, but unlike operationalState and
	 * availabilityStatus it has a default and a setter.
	 */
	public static final int ADMINISTRATIVE_STATE_DEFAULT = 0;
	/**
	 * Name of the identifier attribute; this interface declares no accessor for it.
	 */
	public static final String ETHERNET_SWITCH_MODULE_PORT_ID = "EthernetSwitchModulePortId";
	public static final String PBIT_QUEUE_MAP = "pbitQueueMap";
	/**
	 * The pbitQueueMap sequence may hold 0 to 8 Struct entries, the same count as the eight values
	 * in the 0 to 7 untagged ingress priority range.
	 */
	public static final int PBIT_QUEUE_MAP_SEQ_MIN_LENGTH = 0;
	public static final int PBIT_QUEUE_MAP_SEQ_MAX_LENGTH = 8;
	/**
	 * The default is one shared zero-length array, and with no elements there is nothing in it for
	 * one caller to change that another would see.
	 */
	public static final Struct[] PBIT_QUEUE_MAP_DEFAULT = new Struct[0];
	public static final String OPERATING_MODE = "operatingMode";
	/**
	 * The default is null rather than a Struct, so any code applying defaults must allow for a
	 * missing operating mode.
	 */
	public static final Struct OPERATING_MODE_DEFAULT = null;
	/**
	 * currentPmRegister has no DEFAULT constant and only a getter, which returns a String array.
	 */
	public static final String CURRENT_PM_REGISTER = "currentPmRegister";
	public static final String PM_IF_IN_OCTETS_LO = "pmIfInOctetsLo";
	public static final String PM_IF_OUT_OCTETS_LO = "pmIfOutOctetsLo";
	public static final String EXTERNAL_PORT = "externalPort";
	public static final boolean EXTERNAL_PORT_DEFAULT = false;
	public static final String EGRESS_UNTAG_VLAN_REF = "egressUntagVlanRef";
	/**
	 * Both multi-valued VLAN reference attributes default to a zero-length ManagedObject array,
	 * while the single untaggedIngressVlanRef defaults to null, so code reading defaults must
	 * handle an empty array and a null separately.
	 */
	public static final ManagedObject[] EGRESS_UNTAG_VLAN_REF_DEFAULT = new ManagedObject[0];
	public static final String VLAN_REF = "vlanRef";
	public static final ManagedObject[] VLAN_REF_DEFAULT = new ManagedObject[0];
	public static final String UNTAGGED_INGRESS_VLAN_REF = "untaggedIngressVlanRef";
	public static final ManagedObject UNTAGGED_INGRESS_VLAN_REF_DEFAULT = null;
	public static final String USER_LABEL = "userLabel";
	public static final int USER_LABEL_MIN_LENGTH = 0;
	/**
	 * Label length may range from 0 to 128 characters.
	 */
	public static final int USER_LABEL_MAX_LENGTH = 128;
	public static final String USER_LABEL_DEFAULT = "";
	public static final String TRAFFIC_STATE = "trafficState";
	/**
	 * trafficState defaults to 1, while administrativeState and remoteFaultIndication default to
	 * 0.
	 */
	public static final int TRAFFIC_STATE_DEFAULT = 1;
	public static final String LAG_REF = "lagRef";
	/**
	 * lagRef is a single ManagedObject whose default is null, so a port left at its default holds
	 * no lagRef object.
	 */
	public static final ManagedObject LAG_REF_DEFAULT = null;
	public static final String REMOTE_FAULT_INDICATION = "remoteFaultIndication";
	public static final int REMOTE_FAULT_INDICATION_DEFAULT = 0;
	/**
	 * Holds the managed object type name, which equals this interface's simple name.
	 */
	public static final String TYPE_NAME = "EthernetSwitchModulePort";

	/**
	 * Each pm counter is returned as a signed 32-bit int, so its readable range is -2147483648 to
	 * 2147483647.
	 */
	public int getPmIfOutMulticastPkts(Coordinator coordinator) throws MoAccessException;

	public int getPmIfOutBroadcastPkts(Coordinator coordinator) throws MoAccessException;

	public int getPmIfOutUcastPkts(Coordinator coordinator) throws MoAccessException;

	public int getPmIfInMulticastPkts(Coordinator coordinator) throws MoAccessException;

	public int getPmIfInBroadcastPkts(Coordinator coordinator) throws MoAccessException;

	public int getPmIfInUcastPkts(Coordinator coordinator) throws MoAccessException;

	public int getPmIfOutErrors(Coordinator coordinator) throws MoAccessException;

	public int getPmIfInErrors(Coordinator coordinator) throws MoAccessException;

	public int getPmIfOutDiscards(Coordinator coordinator) throws MoAccessException;

	public int getPmIfInDiscards(Coordinator coordinator) throws MoAccessException;

	public int getPmIfOutOctetsHi(Coordinator coordinator) throws MoAccessException;

	public int getPmIfInOctetsHi(Coordinator coordinator) throws MoAccessException;

	/**
	 * Getter only; callers cannot change the port number through this interface.
	 */
	public int getPortNo(Coordinator coordinator) throws MoAccessException;

	public int getUntaggedIngressPriority(Coordinator coordinator) throws MoAccessException;

	/**
	 * Nothing here checks the value against UNTAGGED_INGRESS_PRIORITY_MIN and MAX, so a value such
	 * as 8 falls outside the declared 0 to 7 range, and whether it is rejected depends on the
	 * implementation.
	 */
	public void setUntaggedIngressPriority(int untaggedIngressPriority, Coordinator coordinator)
			throws MoAccessException;

	public int getActualSpeedDuplex(Coordinator coordinator) throws MoAccessException;

	public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException;

	public int getOperationalState(Coordinator coordinator) throws MoAccessException;

	public int getAdministrativeState(Coordinator coordinator) throws MoAccessException;

	public void setAdministrativeState(int administrativeState, Coordinator coordinator) throws MoAccessException;

	public Struct[] getPbitQueueMap(Coordinator coordinator) throws MoAccessException;

	/**
	 * Takes the whole Struct array in one call, whereas actionSetPbitQueue takes a single pbit and
	 * queue pair.
	 */
	public void setPbitQueueMap(Struct[] pbitQueueMap, Coordinator coordinator) throws MoAccessException;

	public Struct getOperatingMode(Coordinator coordinator) throws MoAccessException;

	public void setOperatingMode(Struct operatingMode, Coordinator coordinator) throws MoAccessException;

	/**
	 * Read-only: there is no setter for the current pm register.
	 */
	public String[] getCurrentPmRegister(Coordinator coordinator) throws MoAccessException;

	public int getPmIfInOctetsLo(Coordinator coordinator) throws MoAccessException;

	public int getPmIfOutOctetsLo(Coordinator coordinator) throws MoAccessException;

	public boolean getExternalPort(Coordinator coordinator) throws MoAccessException;

	/**
	 * externalPort defaults to false and can be written here.
	 */
	public void setExternalPort(boolean externalPort, Coordinator coordinator) throws MoAccessException;

	public ManagedObject[] getEgressUntagVlanRef(Coordinator coordinator) throws MoAccessException;

	public void setEgressUntagVlanRef(ManagedObject[] egressUntagVlanRef, Coordinator coordinator)
			throws MoAccessException;

	public ManagedObject[] getVlanRef(Coordinator coordinator) throws MoAccessException;

	/**
	 * Replaces the vlanRef array alone; the other two VLAN reference attributes keep their own
	 * setters.
	 */
	public void setVlanRef(ManagedObject[] vlanRef, Coordinator coordinator) throws MoAccessException;

	public ManagedObject getUntaggedIngressVlanRef(Coordinator coordinator) throws MoAccessException;

	/**
	 * Takes one reference, and its default is null, not an empty array.
	 */
	public void setUntaggedIngressVlanRef(ManagedObject untaggedIngressVlanRef, Coordinator coordinator)
			throws MoAccessException;

	public String getUserLabel(Coordinator coordinator) throws MoAccessException;

	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException;

	public int getTrafficState(Coordinator coordinator) throws MoAccessException;

	public void setTrafficState(int trafficState, Coordinator coordinator) throws MoAccessException;

	public ManagedObject getLagRef(Coordinator coordinator) throws MoAccessException;

	public void setLagRef(ManagedObject lagRef, Coordinator coordinator) throws MoAccessException;

	public int getRemoteFaultIndication(Coordinator coordinator) throws MoAccessException;

	public void setRemoteFaultIndication(int remoteFaultIndication, Coordinator coordinator) throws MoAccessException;

	/**
	 * Passes pbit and queue as two separate ints instead of building a Struct for setPbitQueueMap.
	 */
	public void actionSetPbitQueue(int pbit, int queue, Coordinator coordinator) throws MoAccessException;

	/**
	 * Takes the member, untagged-ingress and egress-untagged VLAN references together in one call,
	 * instead of through three separate setters.
	 */
	public void actionSetAllVlanRefs(ManagedObject[] vlanRefs, ManagedObject untaggedIngressVlanRef,
			ManagedObject[] egressUntagVlanRefs, Coordinator coordinator) throws MoAccessException;

	/**
	 * Takes no argument besides the coordinator, so it acts only on the port object it is called
	 * on.
	 */
	public void actionDeblockBouncingPort(Coordinator coordinator) throws MoAccessException;
}

/*
 * Declares attribute names, bounds and defaults for a switch port managed object, plus typed
 * accessors that read and write them, each taking a Coordinator and declaring MoAccessException.
 * Many constants share their string values with EthernetSwitchModulePort, but neither interface
 * extends the other, so a reference typed as one cannot be used as the other without a cast.
 * Attributes with only a getter, including sfpInformation, sfpPort, portNo and the pm counters,
 * are read-only here. The bound and default constants are declarations only, and nothing in this
 * interface enforces them.
 */
package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

public interface EthernetSwitchPort {
	public static final String ACTUAL_SPEED_DUPLEX = "actualSpeedDuplex";
	public static final String ADMINISTRATIVE_STATE = "administrativeState";
	public static final int ADMINISTRATIVE_STATE_DEFAULT = 0;
	public static final String AVAILABILITY_STATUS = "availabilityStatus";
	public static final String CURRENT_PM_REGISTER = "currentPmRegister";
	public static final String ETHERNET_SWITCH_PORT_ID = "EthernetSwitchPortId";
	public static final String INGRESS_PEAK_BITRATE = "ingressPeakBitrate";
	public static final int INGRESS_PEAK_BITRATE_MIN = 1;
	public static final int INGRESS_PEAK_BITRATE_MAX = 1000;
	/**
	 * The ingress peak bitrate ranges from 1 to 1000, and its default of 1000 is the top of the
	 * range.
	 */
	public static final int INGRESS_PEAK_BITRATE_DEFAULT = 1000;
	public static final String OPERATING_MODE = "operatingMode";
	public static final Struct OPERATING_MODE_DEFAULT = null;
	public static final String OPERATIONAL_STATE = "operationalState";
	public static final String PBIT_QUEUE_MAP = "pbitQueueMap";
	public static final int PBIT_QUEUE_MAP_SEQ_MIN_LENGTH = 0;
	public static final int PBIT_QUEUE_MAP_SEQ_MAX_LENGTH = 8;
	public static final Struct[] PBIT_QUEUE_MAP_DEFAULT = new Struct[0];
	public static final String PORT_NO = "portNo";
	public static final int PORT_NO_MIN = 1;
	/**
	 * Port numbers here range from 1 to 7, against 1 to 12 in EthernetSwitchModulePort, so a value
	 * such as 9 that is valid there falls outside this range.
	 */
	public static final int PORT_NO_MAX = 7;
	/**
	 * sfpInformation is a single Struct with only a getter and no default constant.
	 */
	public static final String SFP_INFORMATION = "sfpInformation";
	/**
	 * sfpPort is a boolean read by getSfpPort, with no setter and no default constant.
	 */
	public static final String SFP_PORT = "sfpPort";
	public static final String SYSTEM_PORT = "systemPort";
	/**
	 * systemPort defaults to false and has a setter.
	 */
	public static final boolean SYSTEM_PORT_DEFAULT = false;
	public static final String UNTAGGED_INGRESS_PRIORITY = "untaggedIngressPriority";
	public static final int UNTAGGED_INGRESS_PRIORITY_MIN = 0;
	public static final int UNTAGGED_INGRESS_PRIORITY_MAX = 7;
	public static final int UNTAGGED_INGRESS_PRIORITY_DEFAULT = 0;
	public static final String UNTAGGED_INGRESS_VID = "untaggedIngressVid";
	public static final int UNTAGGED_INGRESS_VID_MIN = 1;
	public static final int UNTAGGED_INGRESS_VID_MAX = 4095;
	/**
	 * The untagged ingress VID ranges from 1 to 4095 inclusive, and its default of 1 is the lowest
	 * allowed value; EthernetSwitchModulePort declares no untaggedIngressVid and instead has the
	 * ManagedObject reference untaggedIngressVlanRef.
	 */
	public static final int UNTAGGED_INGRESS_VID_DEFAULT = 1;
	public static final String USER_LABEL = "userLabel";
	public static final int USER_LABEL_MIN_LENGTH = 0;
	public static final int USER_LABEL_MAX_LENGTH = 128;
	public static final String USER_LABEL_DEFAULT = "";
	public static final String VLAN_MEMBERSHIP = "vlanMembership";
	/**
	 * vlanMembership defaults to a shared zero-length Struct array, and unlike pbitQueueMap it has
	 * no declared sequence length bounds.
	 */
	public static final Struct[] VLAN_MEMBERSHIP_DEFAULT = new Struct[0];
	/**
	 * These pm name strings match the ones in EthernetSwitchModulePort, so either set of constants
	 * gives the same attribute names.
	 */
	public static final String PM_IF_IN_BROADCAST_PKTS = "pmIfInBroadcastPkts";
	public static final String PM_IF_IN_DISCARDS = "pmIfInDiscards";
	public static final String PM_IF_IN_ERRORS = "pmIfInErrors";
	public static final String PM_IF_IN_MULTICAST_PKTS = "pmIfInMulticastPkts";
	public static final String PM_IF_IN_OCTETS_HI = "pmIfInOctetsHi";
	public static final String PM_IF_IN_OCTETS_LO = "pmIfInOctetsLo";
	public static final String PM_IF_IN_UCAST_PKTS = "pmIfInUcastPkts";
	public static final String PM_IF_OUT_BROADCAST_PKTS = "pmIfOutBroadcastPkts";
	public static final String PM_IF_OUT_DISCARDS = "pmIfOutDiscards";
	public static final String PM_IF_OUT_MULTICAST_PKTS = "pmIfOutMulticastPkts";
	public static final String PM_IF_OUT_ERRORS = "pmIfOutErrors";
	public static final String PM_IF_OUT_OCTETS_HI = "pmIfOutOctetsHi";
	public static final String PM_IF_OUT_OCTETS_LO = "pmIfOutOctetsLo";
	public static final String PM_IF_OUT_UCAST_PKTS = "pmIfOutUcastPkts";
	public static final String LAG_REF = "lagRef";
	public static final ManagedObject LAG_REF_DEFAULT = null;
	public static final String TRAFFIC_STATE = "trafficState";
	/**
	 * The default of 1 matches TRAFFIC_STATE_DEFAULT in EthernetSwitchModulePort.
	 */
	public static final int TRAFFIC_STATE_DEFAULT = 1;
	public static final String TYPE_NAME = "EthernetSwitchPort";

	public int getActualSpeedDuplex(Coordinator coordinator) throws MoAccessException;

	public int getAdministrativeState(Coordinator coordinator) throws MoAccessException;

	public void setAdministrativeState(int administrativeState, Coordinator coordinator) throws MoAccessException;

	public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException;

	public String[] getCurrentPmRegister(Coordinator coordinator) throws MoAccessException;

	public int getIngressPeakBitrate(Coordinator coordinator) throws MoAccessException;

	/**
	 * A value such as 1001 lies above INGRESS_PEAK_BITRATE_MAX, and whether it is rejected depends
	 * on the implementation, not on this interface.
	 */
	public void setIngressPeakBitrate(int ingressPeakBitrate, Coordinator coordinator) throws MoAccessException;

	public Struct getOperatingMode(Coordinator coordinator) throws MoAccessException;

	public void setOperatingMode(Struct operatingMode, Coordinator coordinator) throws MoAccessException;

	public int getOperationalState(Coordinator coordinator) throws MoAccessException;

	public Struct[] getPbitQueueMap(Coordinator coordinator) throws MoAccessException;

	public void setPbitQueueMap(Struct[] pbitQueueMap, Coordinator coordinator) throws MoAccessException;

	public int getPortNo(Coordinator coordinator) throws MoAccessException;

	public Struct getSfpInformation(Coordinator coordinator) throws MoAccessException;

	public boolean getSfpPort(Coordinator coordinator) throws MoAccessException;

	public boolean getSystemPort(Coordinator coordinator) throws MoAccessException;

	public void setSystemPort(boolean systemPort, Coordinator coordinator) throws MoAccessException;

	public int getUntaggedIngressPriority(Coordinator coordinator) throws MoAccessException;

	public void setUntaggedIngressPriority(int untaggedIngressPriority, Coordinator coordinator)
			throws MoAccessException;

	public int getUntaggedIngressVid(Coordinator coordinator) throws MoAccessException;

	/**
	 * Values such as 0 or 4096 fall outside the declared 1 to 4095 range, and this interface does
	 * not check them.
	 */
	public void setUntaggedIngressVid(int untaggedIngressVid, Coordinator coordinator) throws MoAccessException;

	public String getUserLabel(Coordinator coordinator) throws MoAccessException;

	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException;

	public Struct[] getVlanMembership(Coordinator coordinator) throws MoAccessException;

	/**
	 * Takes the full membership as a Struct array, whereas EthernetSwitchModulePort holds VLAN
	 * membership as ManagedObject reference arrays.
	 */
	public void setVlanMembership(Struct[] vlanMembership, Coordinator coordinator) throws MoAccessException;

	public int getPmIfInBroadcastPkts(Coordinator coordinator) throws MoAccessException;

	public int getPmIfInDiscards(Coordinator coordinator) throws MoAccessException;

	public int getPmIfInErrors(Coordinator coordinator) throws MoAccessException;

	public int getPmIfInMulticastPkts(Coordinator coordinator) throws MoAccessException;

	public int getPmIfInOctetsHi(Coordinator coordinator) throws MoAccessException;

	public int getPmIfInOctetsLo(Coordinator coordinator) throws MoAccessException;

	public int getPmIfInUcastPkts(Coordinator coordinator) throws MoAccessException;

	public int getPmIfOutBroadcastPkts(Coordinator coordinator) throws MoAccessException;

	public int getPmIfOutDiscards(Coordinator coordinator) throws MoAccessException;

	public int getPmIfOutMulticastPkts(Coordinator coordinator) throws MoAccessException;

	public int getPmIfOutErrors(Coordinator coordinator) throws MoAccessException;

	public int getPmIfOutOctetsHi(Coordinator coordinator) throws MoAccessException;

	public int getPmIfOutOctetsLo(Coordinator coordinator) throws MoAccessException;

	public int getPmIfOutUcastPkts(Coordinator coordinator) throws MoAccessException;

	public ManagedObject getLagRef(Coordinator coordinator) throws MoAccessException;

	public void setLagRef(ManagedObject lagRef, Coordinator coordinator) throws MoAccessException;

	public int getTrafficState(Coordinator coordinator) throws MoAccessException;

	public void setTrafficState(int trafficState, Coordinator coordinator) throws MoAccessException;

	/**
	 * Same signature as in EthernetSwitchModulePort; this interface declares no
	 * actionSetAllVlanRefs or actionDeblockBouncingPort.
	 */
	public void actionSetPbitQueue(int pbit, int queue, Coordinator coordinator) throws MoAccessException;

}

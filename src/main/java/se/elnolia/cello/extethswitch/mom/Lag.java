/*
 * Declares the attributes of a Lag managed object and the accessors for them. The writable
 * settings are lacpMode, userLabel, requiredNumberOfLinks, ethernetPortRef, linkSelection and
 * linkSelectionMethod, while availabilityStatus, reservedBy, operationalState, aggregatedPortSpeed
 * and masterPort have getters only. Each accessor takes a Coordinator and declares
 * MoAccessException. ethernetPortRef holds an array of ManagedObject references, and masterPort
 * returns a single ManagedObject.
 */
package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Lag {
	public static final String AVAILABILITY_STATUS = "availabilityStatus";
	/**
	 * lacpMode is writable but has no default constant.
	 */
	public static final String LACP_MODE = "lacpMode";
	public static final String USER_LABEL = "userLabel";
	public static final int USER_LABEL_MIN_LENGTH = 0;
	public static final int USER_LABEL_MAX_LENGTH = 128;
	public static final String USER_LABEL_DEFAULT = "";
	public static final String LAG_ID = "LagId";
	public static final String RESERVED_BY = "reservedBy";
	public static final String OPERATIONAL_STATE = "operationalState";
	public static final String AGGREGATED_PORT_SPEED = "aggregatedPortSpeed";
	public static final String MASTER_PORT = "masterPort";
	public static final String REQUIRED_NUMBER_OF_LINKS = "requiredNumberOfLinks";
	public static final int REQUIRED_NUMBER_OF_LINKS_MIN = 0;
	/**
	 * requiredNumberOfLinks ranges from 0 to 12 with a default of 0, the same upper bound as the
	 * length of ethernetPortRef and as portNo in EthernetSwitchModulePort.
	 */
	public static final int REQUIRED_NUMBER_OF_LINKS_MAX = 12;
	public static final int REQUIRED_NUMBER_OF_LINKS_DEFAULT = 0;
	public static final String ETHERNET_PORT_REF = "ethernetPortRef";
	public static final int ETHERNET_PORT_REF_SEQ_MIN_LENGTH = 0;
	public static final int ETHERNET_PORT_REF_SEQ_MAX_LENGTH = 12;
	/**
	 * The ethernetPortRef array may hold 0 to 12 references, and its default is a shared
	 * zero-length array.
	 */
	public static final ManagedObject[] ETHERNET_PORT_REF_DEFAULT = new ManagedObject[0];
	public static final String LINK_SELECTION = "linkSelection";
	public static final int LINK_SELECTION_DEFAULT = 0;
	public static final String LINK_SELECTION_METHOD = "linkSelectionMethod";
	/**
	 * linkSelectionMethod defaults to 5 and linkSelection to 0, and neither has a declared range.
	 */
	public static final int LINK_SELECTION_METHOD_DEFAULT = 5;
	public static final String TYPE_NAME = "Lag";

	public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException;

	public int getLacpMode(Coordinator coordinator) throws MoAccessException;

	public void setLacpMode(int lacpMode, Coordinator coordinator) throws MoAccessException;

	public String getUserLabel(Coordinator coordinator) throws MoAccessException;

	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException;

	/**
	 * reservedBy is returned as an array and has no setter.
	 */
	public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException;

	public int getOperationalState(Coordinator coordinator) throws MoAccessException;

	public int getAggregatedPortSpeed(Coordinator coordinator) throws MoAccessException;

	/**
	 * Returns one reference, not an array, and has no setter.
	 */
	public ManagedObject getMasterPort(Coordinator coordinator) throws MoAccessException;

	public int getRequiredNumberOfLinks(Coordinator coordinator) throws MoAccessException;

	public void setRequiredNumberOfLinks(int requiredNumberOfLinks, Coordinator coordinator) throws MoAccessException;

	public ManagedObject[] getEthernetPortRef(Coordinator coordinator) throws MoAccessException;

	public void setEthernetPortRef(ManagedObject[] ethernetPortRef, Coordinator coordinator) throws MoAccessException;

	public int getLinkSelection(Coordinator coordinator) throws MoAccessException;

	public void setLinkSelection(int linkSelection, Coordinator coordinator) throws MoAccessException;

	public int getLinkSelectionMethod(Coordinator coordinator) throws MoAccessException;

	public void setLinkSelectionMethod(int linkSelectionMethod, Coordinator coordinator) throws MoAccessException;
}

/*
 * Declares the settings of a switching administration object: feature and license states for
 * LinkAgg and L2gp, a user label, and the l2gp rapid failover and path cost settings. Typed
 * accessors for these each take a Coordinator and declare MoAccessException. The two license
 * states have getters only, while the matching feature states can also be set.
 */
package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface EthernetSwitchingAdm {
	public static final String ETHERNET_SWITCHING_ADM_ID = "EthernetSwitchingAdmId";
	public static final String FEATURE_STATE_LINK_AGG = "featureStateLinkAgg";
	public static final int FEATURE_STATE_LINK_AGG_DEFAULT = 0;
	public static final String LICENSE_STATE_LINK_AGG = "licenseStateLinkAgg";
	public static final String USER_LABEL = "userLabel";
	public static final int USER_LABEL_MIN_LENGTH = 0;
	public static final int USER_LABEL_MAX_LENGTH = 128;
	public static final String USER_LABEL_DEFAULT = "";
	public static final String FEATURE_STATE_L2GP = "featureStateL2gp";
	public static final int FEATURE_STATE_L2GP_DEFAULT = 0;
	public static final String LICENSE_STATE_L2GP = "licenseStateL2gp";
	public static final String L2GP_RAPID_FAILOVER = "l2gpRapidFailover";
	/**
	 * Rapid failover is on by default.
	 */
	public static final boolean L2GP_RAPID_FAILOVER_DEFAULT = true;
	public static final String L2GP_PATH_COST = "l2gpPathCost";
	public static final int L2GP_PATH_COST_MIN = 1;
	public static final int L2GP_PATH_COST_MAX = 200000000;
	/**
	 * Path cost ranges from 1 to 200000000, and the default of 80000 lies well inside it; the
	 * maximum fits in an int, whose limit is 2147483647.
	 */
	public static final int L2GP_PATH_COST_DEFAULT = 80000;
	public static final String TYPE_NAME = "EthernetSwitchingAdm";

	public int getFeatureStateLinkAgg(Coordinator coordinator) throws MoAccessException;

	public void setFeatureStateLinkAgg(int featureStateLinkAgg, Coordinator coordinator) throws MoAccessException;

	/**
	 * Getter only, so the license state cannot be written through this interface.
	 */
	public int getLicenseStateLinkAgg(Coordinator coordinator) throws MoAccessException;

	public String getUserLabel(Coordinator coordinator) throws MoAccessException;

	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException;

	public int getFeatureStateL2gp(Coordinator coordinator) throws MoAccessException;

	public void setFeatureStateL2gp(int featureStateL2gp, Coordinator coordinator) throws MoAccessException;

	public int getLicenseStateL2gp(Coordinator coordinator) throws MoAccessException;

	public boolean getL2gpRapidFailover(Coordinator coordinator) throws MoAccessException;

	public void setL2gpRapidFailover(boolean l2gpRapidFailover, Coordinator coordinator) throws MoAccessException;

	public int getL2gpPathCost(Coordinator coordinator) throws MoAccessException;

	/**
	 * Nothing here checks the new cost against the 1 to 200000000 bounds; a value of 0, for
	 * example, falls outside them.
	 */
	public void setL2gpPathCost(int l2gpPathCost, Coordinator coordinator) throws MoAccessException;
}

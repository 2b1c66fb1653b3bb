/*
 * Serves a ListResourceBundle table: a service name, pv values "R3A", "R2A", "R2A", fro type
 * "D02", then attribute keys mapped to numbers from 100 up. Three keys are also published as
 * constants.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

/**
 * LocalizedParametersBundle 
 *
 */
public class exs_sstp_mi  extends ListResourceBundle{

	
	/**
	 * Each constant is a key in CONTENTS, valued 115, 109 and 110.
	 */
	protected static final String CURRENT_PM_REGISTER_MEMBER = "currentPmRegister_member";
	protected static final String ETHERNET_SWITCH_FRO_ID = "ethernetSwitchFroId";
	protected static final String PIU_FRO_ID = "piuFroId";

public Object[][] getContents() {
  return CONTENTS;
}

/**
 * Values other than administrativeState's "1" run from 100 to 115, each used once; rows need not
 * follow numeric order.
 */
static final Object[][] CONTENTS = {
  {"serviceName", "EXS_SSTPMI_SERVICE_NAME"},
  {"pvFirstWanted", "R3A"},
  {"pvSecondWanted", "R2A"},
  {"pvThirdWanted", "R2A"},
  {"froType", "D02"},
  {"administrativeState", "1"},
  {"bridgeForwardDelay", "100"},
  {"bridgeHelloTime", "101"},
  {"bridgeId", "102"},
  {"bridgeMaxAge", "103"},
  {"bridgePriority", "104"},
  {"mode", "105"},
  {"rootBridgeId", "106"},
  {"rootPortNumber", "107"},
  {"topologyChangeTime", "108"},
  {"transmitHoldCount", "111"},
  {"stpForwardDelay", "114"},
  {"stpHelloTime", "113"},
  {"stpMaxAge", "112"},
  {CURRENT_PM_REGISTER_MEMBER, "115"},
  {ETHERNET_SWITCH_FRO_ID, "109"},
  {PIU_FRO_ID, "110"},	
};
      
}

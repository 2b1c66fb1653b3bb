/*
 * Holds fixed string settings for one managed object type, served through ListResourceBundle. It
 * also offers a static check that maps an MO type name to that type.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

public class exs_csxp extends ListResourceBundle {
    /**
     * Accepts any moId that is a prefix of "ControlSwitchPort": "Control" and "ControlSwitchPort"
     * both return the full name, while "ControlSwitchPortX" or any other name throws a
     * RuntimeException naming this proxy.
     */
    public static String getExtendedMoType(String moId) {
        if ("ControlSwitchPort".startsWith(moId))
            return "ControlSwitchPort";
        throw new RuntimeException("Proxy exs_csxp does not support mo type=" + moId);
    }

    public Object[][] getContents() {
        return CONTENTS;
    }

    static final Object[][] CONTENTS = { 
        {"serviceName", "EXS_CSXPPMI_PM_SERVICE"},
        {"pvFirstWanted", "R1A"},
        {"pvSecondWanted", "R1A"},
        {"pvThirdWanted", "R1A"},
        {"froType", "10D04"},
        {"moType", "ControlSwitchPort"},
        {"pmIfInBroadcastPkts", "0"},
        {"pmIfInDiscards", "1"},
        {"pmIfInErrors", "2"},
        {"pmIfInMulticastPkts", "3"},
        {"pmIfInOctets", "4"},
        {"pmIfInUcastPkts", "5"},
        {"pmIfOutBroadcastPkts", "6"},
        {"pmIfOutDiscards", "7"},
        {"pmIfOutErrors", "8"},
        {"pmIfOutMulticastPkts", "9"},
        {"pmIfOutOctets", "10"},
        {"pmIfOutUcastPkts", "11"},
        {"userLabel", "10000"},
        };
};

// Stand-in for the node's PM application portal: a started proxy makes the counters named in the
// MO type's PM bundles readable (PmRequestContextImpl reads them from the switch device).
package se.elnolia.cello.pmapp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

public class PmAppPortalImpl implements PmAppPortal {
    private static final List<String> SETTINGS = Arrays.asList("serviceName", "pvFirstWanted", "pvSecondWanted",
            "pvThirdWanted", "froType", "moType", "userLabel");
    private static final Map<String, List<String>> COUNTERS = new HashMap<String, List<String>>();

    public static PmAppPortal create() {
        return new PmAppPortalImpl();
    }

    public void startProxy(String moType, String[] bundleClassNames) {
        List<String> counters = new ArrayList<String>();
        for (String name : bundleClassNames) {
            final ResourceBundle bundle = ResourceBundle.getBundle(name);
            List<String> own = new ArrayList<String>();
            for (Enumeration<String> keys = bundle.getKeys(); keys.hasMoreElements();) {
                String key = keys.nextElement();
                if (!SETTINGS.contains(key)) {
                    own.add(key);
                }
            }
            // in the order of their counter ids
            own.sort(Comparator.comparingInt((String key) -> Integer.parseInt(bundle.getString(key))));
            counters.addAll(own);
        }
        COUNTERS.put(moType, counters);
    }

    /** The counters started for the MO type (empty when none). */
    public static List<String> counters(String moType) {
        List<String> c = COUNTERS.get(moType);
        return c == null ? new ArrayList<String>() : c;
    }
}

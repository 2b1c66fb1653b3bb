// Stand-in for the FRO side's dictionary between a bundle's numeric parameter tags and names.
package se.elnolia.cello.maofro.proxy;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class TagNameDictionary {
    private final Map<Integer, String> names = new HashMap<Integer, String>();
    private final Map<String, Integer> tags = new HashMap<String, Integer>();

    TagNameDictionary(ResourceBundle bundle) {
        for (Enumeration<String> keys = bundle.getKeys(); keys.hasMoreElements();) {
            String key = keys.nextElement();
            Object value = bundle.getObject(key);
            if (value instanceof String && ((String) value).matches("\\d+") && !key.equals("froType")) {
                names.put(Integer.valueOf((String) value), key);
                tags.put(key, Integer.valueOf((String) value));
            }
        }
    }

    public String name(int tag) {
        return names.get(tag);
    }

    /** The tag of the name, or null when the bundle has none. */
    public Integer tag(String name) {
        return tags.get(name);
    }
}

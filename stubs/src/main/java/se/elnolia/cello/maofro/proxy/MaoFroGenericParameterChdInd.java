// Stand-in for the FRO side's parameter-changed indication: parameters keyed by numeric tag, that
// the receiving MO decodes with its bundle's dictionary.
package se.elnolia.cello.maofro.proxy;

import java.util.LinkedHashMap;
import java.util.Map;

import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.moframework.MoAccessException;

public class MaoFroGenericParameterChdInd {
    private final Map<Integer, Parameter> byTag;

    public MaoFroGenericParameterChdInd(Map<Integer, Parameter> byTag) {
        this.byTag = byTag;
    }

    /** The parameters by name; a tag the dictionary does not know is left out. */
    public Map getParameters(TagNameDictionary dictionary) throws MoAccessException {
        Map<String, Parameter> byName = new LinkedHashMap<String, Parameter>();
        for (Map.Entry<Integer, Parameter> e : byTag.entrySet()) {
            String name = dictionary.name(e.getKey());
            if (name != null) {
                byName.put(name, e.getValue());
            }
        }
        return byName;
    }
}

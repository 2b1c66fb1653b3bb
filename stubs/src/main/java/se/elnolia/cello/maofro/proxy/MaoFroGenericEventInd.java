// Stand-in for the FRO side's event indication: a specific event number, tagged parameters and the
// event's additional text.
package se.elnolia.cello.maofro.proxy;

import java.util.Map;

import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.moframework.MoAccessException;

public class MaoFroGenericEventInd extends MaoFroGenericParameterChdInd {
    private final int specificEvent;
    private final String additionalText;

    public MaoFroGenericEventInd(int specificEvent, String additionalText, Map<Integer, Parameter> byTag) {
        super(byTag);
        this.specificEvent = specificEvent;
        this.additionalText = additionalText;
    }

    public int getSpecificEvent() {
        return specificEvent;
    }

    public Map getParameters(TagNameDictionary dictionary) throws MoAccessException {
        Map parameters = super.getParameters(dictionary);
        if (additionalText != null) {
            parameters.put("additionalText", new StringParameter("additionalText", additionalText));
        }
        return parameters;
    }
}

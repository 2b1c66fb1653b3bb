// Stand-in for the node's common MOM struct of SFP module information, read from the FRO. The device
// names the members as the MO bundle does, "<struct>_<member>" (exs_ep_mi: sfpInformation_sfpProductNumber,
// _sfpType, _sfpState); the MOM struct has the bare member names.
package se.elnolia.cello.mom.commondefinitions;

import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

public final class StructSfpInformationImpl {
    private StructSfpInformationImpl() {
    }

    public static Struct toStruct(StructParameter parameter) {
        String prefix = parameter.getName() + "_";
        String[] names = new String[parameter.size()];
        Object[] values = new Object[parameter.size()];
        for (int i = 0; i < names.length; i++) {
            Parameter member = parameter.get(i);
            names[i] = member.getName().startsWith(prefix) ? member.getName().substring(prefix.length())
                    : member.getName();
            if (member instanceof SignedIntParameter) {
                values[i] = ((SignedIntParameter) member).getValue();
            } else if (member instanceof StringParameter) {
                values[i] = ((StringParameter) member).getValue();
            } else {
                values[i] = member.plainValue();
            }
        }
        return new StructImpl(names, values);
    }
}

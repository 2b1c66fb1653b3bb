// Stand-in for the node's common MOM struct of SFP module information, read from the FRO. The device
// names the members as the MO bundle does, "<struct>_<member>" (exs_ep_mi: sfpInformation_sfpProductNumber,
// _sfpType, _sfpState); the MOM struct has the bare member names.
package se.elnolia.cello.mom.commondefinitions;

import se.elnolia.cello.maofro.framework.MaoFroStructWrapper;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

public final class StructSfpInformationImpl {
    private StructSfpInformationImpl() {
    }

    public static Struct toStruct(StructParameter parameter) {
        Struct device = new MaoFroStructWrapper(parameter).toStruct();
        String prefix = parameter.getName() + "_";
        String[] names = device.getNames();
        Object[] values = new Object[names.length];
        for (int i = 0; i < names.length; i++) {
            values[i] = ((StructImpl) device).getValue(names[i]);
            names[i] = names[i].startsWith(prefix) ? names[i].substring(prefix.length()) : names[i];
        }
        return new StructImpl(names, values);
    }
}

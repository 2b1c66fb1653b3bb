// Stand-in for the node's common MOM struct of SFP module information, read from the FRO.
package se.elnolia.cello.mom.commondefinitions;

import se.elnolia.cello.maofro.framework.MaoFroStructWrapper;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.Struct;

public final class StructSfpInformationImpl {
    private StructSfpInformationImpl() {
    }

    public static Struct toStruct(StructParameter parameter) {
        return new MaoFroStructWrapper(parameter).toStruct();
    }
}

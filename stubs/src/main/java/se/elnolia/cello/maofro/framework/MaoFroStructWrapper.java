// Stand-in for the FRO side's conversion between an MO struct and a struct parameter: members keep
// their names; booleans travel as integers.
package se.elnolia.cello.maofro.framework;

import java.util.Arrays;
import java.util.List;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

public class MaoFroStructWrapper {
    private Struct struct;
    private String structName;
    private String[] order;
    private StructParameter parameter;
    private List<String> booleans = Arrays.asList(new String[0]);

    public MaoFroStructWrapper(Struct struct, String structName, String[] memberOrder) {
        this.struct = struct;
        this.structName = structName;
        this.order = memberOrder;
    }

    public MaoFroStructWrapper(StructParameter parameter) {
        this.parameter = parameter;
    }

    public MaoFroStructWrapper(StructParameter parameter, String[] booleanMembers) {
        this(parameter);
        this.booleans = Arrays.asList(booleanMembers);
    }

    public StructParameter toParameter() {
        StructParameter p = new StructParameter(structName);
        for (String member : order) {
            Object v;
            try {
                v = struct.getValue(member);
            } catch (se.elnolia.cello.moframework.NoSuchFieldException e) {
                v = null;
            }
            if (v instanceof Boolean) {
                p.add(new SignedIntParameter(member, (Boolean) v));
            } else if (v instanceof Integer) {
                p.add(new SignedIntParameter(member, (Integer) v));
            } else if (v != null) {
                p.add(new StringParameter(member, v.toString()));
            }
        }
        return p;
    }

    public Struct toStruct() {
        String[] names = new String[parameter.size()];
        Object[] values = new Object[parameter.size()];
        for (int i = 0; i < names.length; i++) {
            Parameter member = parameter.get(i);
            names[i] = member.getName();
            if (member instanceof SignedIntParameter) {
                int v = ((SignedIntParameter) member).getValue();
                values[i] = booleans.contains(names[i]) ? (Object) (v != 0) : (Object) v;
            } else if (member instanceof StringParameter) {
                values[i] = ((StringParameter) member).getValue();
            } else {
                values[i] = member.plainValue();
            }
        }
        return new StructImpl(names, values);
    }
}

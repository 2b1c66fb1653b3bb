// Stand-in for another block's MO as the node example offers it: it holds the attributes given at
// create (or set later) in its MoData, and answers them by name.
package se.elnolia.cello.node;

import java.util.Map;

import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.BooleanAttribute;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructAttribute;
import se.elnolia.cello.transaction.Coordinator;

public abstract class SimpleMo extends CelloMao {
    protected final MoData data;

    protected SimpleMo(ManagedObject parent, String type, String id, AttrList attributes, Coordinator coord)
            throws MoAccessException {
        super(parent, type, id, coord);
        data = new MoData(getLocalDistinguishedName(), type, true, coord);
        for (int i = 0; i < attributes.size(); i++) {
            store(attributes.getName(i), attributes.getValue(i));
        }
    }

    protected SimpleMo(MoData data) throws MoNameAlreadyTakenException {
        super(data.getLocalDistinguishedName());
        this.data = data;
    }

    /** ManagedElement=1, the root: it has no data of its own. */
    protected SimpleMo(String ldn) throws MoNameAlreadyTakenException {
        super(ldn);
        this.data = null;
    }

    public Object getAttribute(String name, Coordinator coord) throws MoAccessException {
        Attribute a = data == null ? null : data.getAttribute(name);
        if (a == null) {
            return super.getAttribute(name, coord);
        }
        if (a instanceof StructAttribute) {
            return ((StructAttribute) a).toStruct();
        }
        if (a instanceof ReferenceAttribute) {
            return ((ReferenceAttribute) a).getValue(coord);
        }
        return a.rawValue();
    }

    public void setAttribute(String name, Object value, Coordinator coord) throws MoAccessException {
        if (data == null) {
            throw new NoSuchAttributeException(name, getType());
        }
        data.handleTransaction(coord, MoData.WRITE_ACCESS);
        store(name, value);
    }

    public void delete(Coordinator coord) throws MoAccessException {
        super.delete(coord);
        data.delete(coord);
    }

    protected int intValue(String name, Coordinator coord) throws MoAccessException {
        Object v = getAttribute(name, coord);
        if (!(v instanceof Integer)) {
            throw new NoSuchAttributeException(name, getType());
        }
        return (Integer) v;
    }

    protected void store(String name, Object value) throws MoAccessException {
        data.registerPersistentAttr(toAttribute(name, value));
    }

    private static Attribute toAttribute(String name, Object value) throws MoAccessException {
        if (value instanceof Integer) {
            return new IntegerAttribute(name, true, (Integer) value);
        }
        if (value instanceof Boolean) {
            return new BooleanAttribute(name, true, (Boolean) value);
        }
        if (value instanceof ManagedObject) {
            return new ReferenceAttribute(name, true, (ManagedObject) value);
        }
        if (value instanceof Struct) {
            StructAttribute s = new StructAttribute(name, true);
            for (String member : ((Struct) value).getNames()) {
                s.addElement(toAttribute(member, ((Struct) value).getValue(member)));
            }
            return s;
        }
        return new StringAttribute(name, true, value == null ? null : value.toString());
    }

    public Map<String, Attribute> attributes() {
        return data == null ? java.util.Collections.<String, Attribute>emptyMap() : data.getAttributes();
    }
}

// Stand-in for the node framework's checks used by generated MO code.
package se.elnolia.cello.mao;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.Transaction;

public final class MoGenUtil {
    private MoGenUtil() {
    }

    public static void checkTransaction(Coordinator coord) throws MoAccessException {
        if (Transaction.of(coord) == null) {
            throw new TransactionRequiredException("no active transaction");
        }
    }

    public static void checkParent(ManagedObject parent, String parentType) throws MoAccessException {
        checkParents(parent, new String[] {parentType});
    }

    public static void checkParents(ManagedObject parent, String[] parentTypes) throws MoAccessException {
        if (parent == null || !Arrays.asList(parentTypes).contains(parent.getType())) {
            throw new MoCanNotBeCreatedException("parent " + parent + " is not of type " + Arrays.toString(parentTypes));
        }
    }

    /** Refuses a new child of the type when the parent has max of them already (-1: no limit). */
    public static void checkNoOfSiblings(ManagedObject parent, String moType, int max) throws MoAccessException {
        int count = 0;
        for (ManagedObject child : MoRepository.instance().children(parent)) {
            if (child.getType().equals(moType)) {
                count++;
            }
        }
        if (max >= 0 && count >= max) {
            throw new MaxNumberExceededException(moType, "at most " + max + " under " + parent);
        }
    }

    public static void checkIdentity(String moType, String identity) throws MoAccessException {
        if (identity == null || identity.isEmpty() || identity.contains(",") || identity.contains("=")) {
            throw new IdentityNotAllowedException(moType + "=" + identity);
        }
    }

    /** The attribute's value, or null when it is absent; a value of another type is refused. */
    public static Object checkAndGetAttributeType(String name, AttrList list, Class expected, String moType)
            throws MoAccessException {
        int i = list.indexOf(name);
        if (i < 0 || list.getValue(i) == null) {
            return null;
        }
        Object value = convert(list.getValue(i), expected);
        if (!expected.isInstance(value)) {
            throw new WrongAttributeTypeException(name, moType);
        }
        return value;
    }

    /** An untyped array whose elements all fit the expected array's element type becomes such an array. */
    static Object convert(Object value, Class expected) {
        if (expected.isArray() && value instanceof Object[] && !expected.isInstance(value)) {
            Object[] from = (Object[]) value;
            Object to = Array.newInstance(expected.getComponentType(), from.length);
            for (int j = 0; j < from.length; j++) {
                if (from[j] != null && !expected.getComponentType().isInstance(from[j])) {
                    return value;
                }
                Array.set(to, j, from[j]);
            }
            return to;
        }
        return value;
    }

    public static void checkStringWithLength(String value, String name, int max, int min, String moType)
            throws MoAccessException {
        int length = value == null ? 0 : value.length();
        if (length < min || length > max) {
            throw new ValueOutOfRangeException(name, moType, "length " + min + ".." + max);
        }
    }

    public static void checkIntegerAttribute(String name, int value, int min, int max, String moType)
            throws MoAccessException {
        if (value < min || value > max) {
            throw new ValueOutOfRangeException(name, moType, value + " not in " + min + ".." + max);
        }
    }

    public static void checkEnumAttribute(String name, int value, int[] allowed, String moType)
            throws MoAccessException {
        if (!MoAttributeValidator.isWithinEnum(value, allowed)) {
            throw new ValueOutOfRangeException(name, moType, value + " not in " + Arrays.toString(allowed));
        }
    }

    public static void checkUniquenessOfArray(String name, Object[] values, String moType) throws MoAccessException {
        Set<Object> seen = new HashSet<Object>();
        for (Object v : values) {
            if (v != null && !seen.add(v)) {
                throw new AttrValueNotUniqueException(name, moType);
            }
        }
    }

    public static boolean isAcceptedArrayType(ManagedObject[] values, String moType) {
        for (ManagedObject mo : values) {
            if (mo == null || !mo.getType().equals(moType)) {
                return false;
            }
        }
        return true;
    }
}

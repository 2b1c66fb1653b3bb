// Stand-in for the node framework's attribute checks. The checkAndGet methods take the attribute
// out of the list, so that checkOtherAttributes afterwards refuses only what nothing handled.
package se.elnolia.cello.mao;

import java.util.Arrays;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public final class MoAttributeValidator {
    private MoAttributeValidator() {
    }

    public static void checkTransaction(Coordinator coord) throws MoAccessException {
        MoGenUtil.checkTransaction(coord);
    }

    public static void checkIdentity(String moType, String identity) throws MoAccessException {
        MoGenUtil.checkIdentity(moType, identity);
    }

    public static void checkParent(ManagedObject parent, String parentType) throws MoAccessException {
        MoGenUtil.checkParent(parent, parentType);
    }

    public static void checkNoOfSiblings(ManagedObject parent, String moType, int max) throws MoAccessException {
        MoGenUtil.checkNoOfSiblings(parent, moType, max);
    }

    public static String checkAndGetStringAttributeWithLength(String name, AttrList list, boolean mandatory,
            String defaultValue, String moType, int max, int min) throws MoAccessException {
        String value = (String) take(name, list, mandatory, String.class, moType);
        if (value == null) {
            return defaultValue;
        }
        checkStringWithLength(value, name, moType, max, min);
        return value;
    }

    public static boolean checkAndGetBooleanAttribute(String name, AttrList list, boolean mandatory,
            boolean defaultValue, String moType) throws MoAccessException {
        Boolean value = (Boolean) take(name, list, mandatory, Boolean.class, moType);
        return value == null ? defaultValue : value;
    }

    public static int checkAndGetIntegerAttribute(String name, AttrList list, boolean mandatory, int defaultValue,
            int min, int max, String moType) throws MoAccessException {
        Integer value = (Integer) take(name, list, mandatory, Integer.class, moType);
        if (value == null) {
            return defaultValue;
        }
        checkIntegerAttribute(name, value, min, max, moType);
        return value;
    }

    public static int checkAndGetEnumAttribute(String name, AttrList list, boolean mandatory, int defaultValue,
            int[] allowed, String moType) throws MoAccessException {
        Integer value = (Integer) take(name, list, mandatory, Integer.class, moType);
        if (value == null) {
            return defaultValue;
        }
        MoGenUtil.checkEnumAttribute(name, value, allowed, moType);
        return value;
    }

    public static ManagedObject checkAndGetReferenceAttribute2(String name, AttrList list, boolean mandatory,
            String[] allowedTypes, String moType) throws MoAccessException {
        ManagedObject value = (ManagedObject) take(name, list, mandatory, ManagedObject.class, moType);
        if (value != null && !Arrays.asList(allowedTypes).contains(value.getType())) {
            throw new WrongAttributeTypeException(name, moType);
        }
        return value;
    }

    /** Refuses any attribute that is still in the list. */
    public static void checkOtherAttributes(AttrList list, String moType) throws MoAccessException {
        if (list.size() > 0) {
            throw new NoSuchAttributeException(list.getName(0), moType);
        }
    }

    public static void checkStringWithLength(String value, String name, String moType, int max, int min)
            throws MoAccessException {
        MoGenUtil.checkStringWithLength(value, name, max, min, moType);
    }

    public static void checkIntegerAttribute(String name, int value, int min, int max, String moType)
            throws MoAccessException {
        MoGenUtil.checkIntegerAttribute(name, value, min, max, moType);
    }

    public static boolean isWithinEnum(int value, int[] allowed) {
        for (int a : allowed) {
            if (a == value) {
                return true;
            }
        }
        return false;
    }

    private static Object take(String name, AttrList list, boolean mandatory, Class type, String moType)
            throws MoAccessException {
        Object value = MoGenUtil.checkAndGetAttributeType(name, list, type, moType);
        int i = list.indexOf(name);
        if (i >= 0) {
            list.removeElementAt(i);
        }
        if (value == null && mandatory) {
            throw new AttrMissingAtCreateException(name, moType);
        }
        return value;
    }
}

/*
 * Converts the EthModOperatingMode2 struct, which holds an autoNegotiation flag and a
 * configuredSpeedDuplex value, between a generic Struct, the framework's StructParameter and
 * ArrayParameter, and a StructAttribute. toStruct and toStructArray read parameters back,
 * stripping the owner-name prefix from each child name. toStructParameter, toArrayParameter and
 * toStructAttribute go the other way: each first runs validateStruct, then walks ELEMENT_NAMES in
 * order and checks each value's type and range. A null input struct is replaced by one shared
 * default struct, built lazily from the parent type's default values.
 */
package se.elnolia.cello.extethswitch;

import java.util.Arrays;
import java.util.List;

import se.elnolia.cello.extethswitch.mom.EnumEthModSpeedDuplex2;
import se.elnolia.cello.extethswitch.mom.StructEthModOperatingMode2;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.BooleanAttribute;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructAttribute;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;

public class StructEthModOperatingMode2Impl extends StructEthModOperatingMode2 {

    /**
     * A single shared default instance, created on first use by getDefaultStruct and reused by
     * every later conversion that gets a null struct.
     */
    private static Struct defaultStruct = null;
    /**
     * Synchronized so that concurrent first calls build only one default; it pairs ELEMENT_NAMES
     * with ELEMENT_DEFAULTVALUES position by position.
     */
    private synchronized static Struct getDefaultStruct() {
        if (defaultStruct == null) {
            defaultStruct = new StructImpl(ELEMENT_NAMES, ELEMENT_DEFAULTVALUES);
        }
        return defaultStruct;
    };

    /**
     * Rebuilds a Struct from a StructParameter whose children are named as owner name, one
     * separator character, then element name, which is the form toStructParameter produces.
     */
    public static Struct toStruct(StructParameter structParam){
        int noOfElems = structParam.size();
        // The +1 skips the separator; e.g. owner "opMode" (6 chars) gives 7, so the child
        // "opMode_autoNegotiation" becomes "autoNegotiation".
        int moNameLength = structParam.getName().length() + 1;
        String []names = new String[noOfElems];
        Object []values = new Object[noOfElems];
        for(int i = 0; i < noOfElems; i++)
        {
            Parameter param = structParam.get(i);
            names[i] = param.getName().substring(moNameLength);
            // A child with any other name keeps its stripped name but gets a null value.
            // autoNegotiation was written as a signed int built from a boolean, so it is read back
            // with getBoolean.
            if (names[i].equals("autoNegotiation")) {
                values[i] = ((SignedIntParameter)param).getBoolean();
            } else if (names[i].equals("configuredSpeedDuplex")) {
                values[i] = new Integer(((SignedIntParameter)param).getValue());
            }
        }
        return new StructImpl(names, values);
    }

    /**
     * Converts the elements in index order; each one is cast to StructParameter, so a non-struct
     * element raises ClassCastException.
     */
    public static Struct[] toStructArray(ArrayParameter arrayParameter) {
        int size = arrayParameter.size();
        Struct[] structValues = new Struct[size];
        for(int elementIndex = 0; elementIndex < size; elementIndex++)
        {
            structValues[elementIndex] = StructEthModOperatingMode2Impl
                    .toStruct((StructParameter)arrayParameter.get(elementIndex));
        }
        return structValues;
    }

    /**
     *
     * @param structToConvert struct to convert
     * @param errorFdn FDN for error reporting
     * @param errorAttribute attribute for error reporting
     * @throws se.elnolia.cello.mao.IllegalAttributeValueException,
     *         se.elnolia.cello.moframework.NoSuchFieldException
     */
    public static void validateStruct(Struct structToConvert, String errorFdn, String errorAttribute)
            throws  IllegalAttributeValueException, se.elnolia.cello.moframework.NoSuchFieldException {

        // Checks only the shape of the struct: it may hold no more elements than ELEMENT_NAMES,
        // and each of its names must be one of them. Fewer elements pass here, and values are not
        // examined.
        List<String> elementNames = Arrays.asList(ELEMENT_NAMES);
        int structSize = structToConvert.size();
        // E.g. with two expected names, a three-element struct fails here before any name is
        // checked.
        if(structSize > elementNames.size()){
            throw new IllegalAttributeValueException("No of elements more than the expected",
                    errorAttribute, errorFdn);
        }
        String [] structNames = structToConvert.getNames();
        for(int i=0; i<structNames.length; i++){
            if(!elementNames.contains(structNames[i])){
                throw new se.elnolia.cello.moframework.NoSuchFieldException(structNames[i]);
            }
        }
    }

    /**
     * Each child is named errorAttribute + "_" + element, so that toStruct can strip the prefix
     * again.
     */
    public static StructParameter toStructParameter(Struct structToConvert, String errorFdn, String errorAttribute)
            throws MoAccessException {
        StructParameter struct = new StructParameter(errorAttribute);
        // Null means "use defaults": the shared default struct then goes through the same
        // validation and checks as caller input.
        if(structToConvert == null) {
            structToConvert = StructEthModOperatingMode2Impl.getDefaultStruct();
        }
        validateStruct(structToConvert, errorFdn, errorAttribute);
        Object structField = null;
        boolean boolValue = false;
        int intValue = 0;
        String []elementNames = ELEMENT_NAMES;
        // nullSubs is empty, so no expected element may be absent: a NoSuchFieldException from
        // getValue is always rethrown.
        String []nullSubs = new String[] {};
        // Iterating ELEMENT_NAMES rather than the input's names fixes the output order regardless
        // of input order.
        for(int elementIndex = 0; elementIndex < elementNames.length; elementIndex++)
        {
            String elementName = elementNames[elementIndex];
            try {
                structField = structToConvert.getValue(elementName);
            } catch (se.elnolia.cello.moframework.NoSuchFieldException e) {
                if (!Arrays.asList(nullSubs).contains(elementName)) {
                    throw e;
                } else {
                    structField = null;
                }
            }

            if(elementName.equals("autoNegotiation"))
            {
                boolValue = false;
                // An element that is present but holds null maps to false; any non-Boolean value
                // is a type error.
                if(structField == null) {
                    boolValue = false;
                } else if(structField instanceof Boolean){
                    boolValue = (Boolean)structField;
                } else {
                    throw new WrongAttributeTypeException("autoNegotiation", errorFdn);
                }

                SignedIntParameter param = new SignedIntParameter(errorAttribute + "_" + "autoNegotiation", boolValue);
                struct.add(param);
            }
            else if(elementName.equals("configuredSpeedDuplex"))
            {
                intValue = 0;
                // A null value takes CONFIGURED_SPEED_DUPLEX_DEFAULT, which still goes through the
                // enum check below.
                if(structField == null) {
                    intValue = CONFIGURED_SPEED_DUPLEX_DEFAULT;
                } else if(structField instanceof Integer){
                    intValue = (Integer)structField;
                } else {
                    throw new WrongAttributeTypeException("configuredSpeedDuplex", errorFdn);
                }

                // Only values listed in EnumEthModSpeedDuplex2.VALUES_ARRAY pass; anything else
                // raises ValueOutOfRangeException naming the element and errorFdn.
                if(!MoAttributeValidator.isWithinEnum(intValue, EnumEthModSpeedDuplex2.VALUES_ARRAY)) {
                    throw new ValueOutOfRangeException("configuredSpeedDuplex", errorFdn);
                }

                SignedIntParameter param = new SignedIntParameter(errorAttribute + "_" + "configuredSpeedDuplex", intValue);
                struct.add(param);
            }
        }
        return struct;
    }

    public static ArrayParameter toArrayParameter(Struct[] arrayOfStructToConvert,
                                                         String errorFdn, String errorAttribute, int noOfElements)
                                                                         throws  MoAccessException {
        // -1 disables the size limit. Otherwise, e.g. noOfElements 4 with 5 structs throws
        // ConfigurationMismatchException before any element is converted.
        boolean validateArraySize = (noOfElements != -1);
        if((validateArraySize) && (arrayOfStructToConvert.length > noOfElements)) {
            throw new ConfigurationMismatchException(errorAttribute, errorFdn);
        }
        ArrayParameter arrayParam = new ArrayParameter(errorAttribute);
        for(int elementIndex = 0; elementIndex < arrayOfStructToConvert.length; elementIndex++)
        {
            // Each element parameter is named errorAttribute + "Element"; a null array entry is
            // converted with default values because toStructParameter substitutes the default
            // struct.
            StructParameter structParam =
                StructEthModOperatingMode2Impl.toStructParameter(arrayOfStructToConvert[elementIndex], errorFdn, (errorAttribute + "Element"));
            arrayParam.add(structParam);
        }
        return arrayParam;
    }

    /**
     * Applies the same validation and per-element rules as toStructParameter, but produces typed
     * attributes named by the bare element names inside a StructAttribute named
     * "EthModOperatingMode2"; isPrivate is applied to the struct and to each element.
     */
    public static StructAttribute toStructAttribute(Struct structToConvert, boolean isPrivate, String errorFdn) throws  MoAccessException {
        StructAttribute structAttr = new StructAttribute("EthModOperatingMode2", isPrivate);
        if(structToConvert == null) {
            structToConvert = StructEthModOperatingMode2Impl.getDefaultStruct();
        }
        // The fixed struct name, not a caller value, is reported as the error attribute.
        validateStruct(structToConvert, errorFdn, "EthModOperatingMode2");
        Object structField = null;
        boolean boolValue = false;
        int intValue = 0;
        String []elementNames = ELEMENT_NAMES;
        String []nullSubs = new String[] {};
        for(int elementIndex = 0; elementIndex < elementNames.length; elementIndex++)
        {
            String elementName = elementNames[elementIndex];
            try {
                structField = structToConvert.getValue(elementName);
            } catch (se.elnolia.cello.moframework.NoSuchFieldException e) {
                if (!Arrays.asList(nullSubs).contains(elementName)) {
                    throw e;
                } else {
                    structField = null;
                }
            }

            if(elementName.equals("autoNegotiation"))
            {
                boolValue = false;
                if(structField == null) {
                    boolValue = false;
                } else if(structField instanceof Boolean){
                    boolValue = (Boolean)structField;
                } else {
                    throw new WrongAttributeTypeException("autoNegotiation", errorFdn);
                }

                BooleanAttribute attr = new BooleanAttribute("autoNegotiation", isPrivate, boolValue);
                structAttr.addElement(attr);
            }
            else if(elementName.equals("configuredSpeedDuplex"))
            {
                intValue = 0;
                // Null falls back to the speed-duplex default before the enum check, as in
                // toStructParameter.
                if(structField == null) {
                    intValue = CONFIGURED_SPEED_DUPLEX_DEFAULT;
                } else if(structField instanceof Integer){
                    intValue = (Integer)structField;
                } else {
                    throw new WrongAttributeTypeException("configuredSpeedDuplex", errorFdn);
                }

                if(!MoAttributeValidator.isWithinEnum(intValue, EnumEthModSpeedDuplex2.VALUES_ARRAY)) {
                    throw new ValueOutOfRangeException("configuredSpeedDuplex", errorFdn);
                }

                IntegerAttribute attr = new IntegerAttribute("configuredSpeedDuplex", isPrivate, intValue);
                structAttr.addElement(attr);
            }
        }
        return structAttr;
    }
}

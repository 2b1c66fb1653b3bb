/*
 * Maps the EthModOperatingMode struct (autoNegotiation flag plus configuredSpeedDuplex code)
 * between a Struct, framework parameters, and a StructAttribute. The inbound path, toStruct and
 * toStructArray, recovers element names by cutting off the parent parameter name and its
 * separator. The outbound methods validate the struct's shape with validateStruct, then visit
 * ELEMENT_NAMES in order, enforcing value types and the EnumEthModSpeedDuplex range. When the
 * caller passes a null struct, a lazily built shared default taken from the parent type's defaults
 * is used instead.
 */
package se.elnolia.cello.extethswitch;

import java.util.Arrays;
import java.util.List;

import se.elnolia.cello.extethswitch.mom.EnumEthModSpeedDuplex;
import se.elnolia.cello.extethswitch.mom.StructEthModOperatingMode;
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

public class StructEthModOperatingModeImpl extends StructEthModOperatingMode {

    /**
     * Cached default struct shared by every null-input conversion; it is set once and never
     * reassigned.
     */
    private static Struct defaultStruct = null;
    /**
     * Lazy and synchronized so that only one default instance is ever built, even under concurrent
     * first use.
     */
    private synchronized static Struct getDefaultStruct() {
        if (defaultStruct == null) {
            defaultStruct = new StructImpl(ELEMENT_NAMES, ELEMENT_DEFAULTVALUES);
        }
        return defaultStruct;
    };

    /**
     * Inverse of toStructParameter: children carry names of the form parentName + separator +
     * elementName.
     */
    public static Struct toStruct(StructParameter structParam){
        int noOfElems = structParam.size();
        // E.g. a parent named "mode" gives 5, turning "mode_configuredSpeedDuplex" into
        // "configuredSpeedDuplex".
        int moNameLength = structParam.getName().length() + 1;
        String []names = new String[noOfElems];
        Object []values = new Object[noOfElems];
        for(int i = 0; i < noOfElems; i++)
        {
            Parameter param = structParam.get(i);
            names[i] = param.getName().substring(moNameLength);
            // autoNegotiation travels as a signed int created from a boolean, hence getBoolean. An
            // unrecognised child name is kept but its value stays null.
            if (names[i].equals("autoNegotiation")) {
                values[i] = ((SignedIntParameter)param).getBoolean();
            } else if (names[i].equals("configuredSpeedDuplex")) {
                values[i] = new Integer(((SignedIntParameter)param).getValue());
            }
        }
        return new StructImpl(names, values);
    }

    /**
     * One Struct per array slot, same order; a slot that is not a StructParameter raises
     * ClassCastException on the cast.
     */
    public static Struct[] toStructArray(ArrayParameter arrayParameter) {
        int size = arrayParameter.size();
        Struct[] structValues = new Struct[size];
        for(int elementIndex = 0; elementIndex < size; elementIndex++)
        {
            structValues[elementIndex] = StructEthModOperatingModeImpl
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

        // Rejects a struct that has more elements than ELEMENT_NAMES, or any name outside
        // ELEMENT_NAMES; a struct with fewer elements is accepted here, and values are left to the
        // callers.
        List<String> elementNames = Arrays.asList(ELEMENT_NAMES);
        int structSize = structToConvert.size();
        if(structSize > elementNames.size()){
            throw new IllegalAttributeValueException("No of elements more than the expected",
                    errorAttribute, errorFdn);
        }
        String [] structNames = structToConvert.getNames();
        for(int i=0; i<structNames.length; i++){
            // Stops at the first unexpected name and reports it.
            if(!elementNames.contains(structNames[i])){
                throw new se.elnolia.cello.moframework.NoSuchFieldException(structNames[i]);
            }
        }
    }

    public static StructParameter toStructParameter(Struct structToConvert, String errorFdn, String errorAttribute)
            throws MoAccessException {
        // Output children are named errorAttribute + "_" + elementName, the format toStruct relies
        // on.
        StructParameter struct = new StructParameter(errorAttribute);
        // A null struct is replaced by the shared default, which is still validated and
        // range-checked below.
        if(structToConvert == null) {
            structToConvert = StructEthModOperatingModeImpl.getDefaultStruct();
        }
        validateStruct(structToConvert, errorFdn, errorAttribute);
        Object structField = null;
        boolean boolValue = false;
        int intValue = 0;
        String []elementNames = ELEMENT_NAMES;
        // Empty, so a NoSuchFieldException for any expected element always propagates; every
        // element must be present in the struct.
        String []nullSubs = new String[] {};
        // The output order follows ELEMENT_NAMES, not the order of the caller's struct.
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
                // A null value yields false; a value of any type other than Boolean raises
                // WrongAttributeTypeException.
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
                // A null value becomes CONFIGURED_SPEED_DUPLEX_DEFAULT; the enum check below
                // applies to it too.
                if(structField == null) {
                    intValue = CONFIGURED_SPEED_DUPLEX_DEFAULT;
                } else if(structField instanceof Integer){
                    intValue = (Integer)structField;
                } else {
                    throw new WrongAttributeTypeException("configuredSpeedDuplex", errorFdn);
                }

                // Values missing from EnumEthModSpeedDuplex.VALUES_ARRAY are rejected with
                // ValueOutOfRangeException.
                if(!MoAttributeValidator.isWithinEnum(intValue, EnumEthModSpeedDuplex.VALUES_ARRAY)) {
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
        // A limit of -1 means unbounded. With limit 2 and 3 structs,
        // ConfigurationMismatchException is thrown and nothing is converted.
        boolean validateArraySize = (noOfElements != -1);
        if((validateArraySize) && (arrayOfStructToConvert.length > noOfElements)) {
            throw new ConfigurationMismatchException(errorAttribute, errorFdn);
        }
        ArrayParameter arrayParam = new ArrayParameter(errorAttribute);
        for(int elementIndex = 0; elementIndex < arrayOfStructToConvert.length; elementIndex++)
        {
            // Elements are named errorAttribute + "Element"; a null entry becomes a default-valued
            // struct parameter.
            StructParameter structParam =
                StructEthModOperatingModeImpl.toStructParameter(arrayOfStructToConvert[elementIndex], errorFdn, (errorAttribute + "Element"));
            arrayParam.add(structParam);
        }
        return arrayParam;
    }

    /**
     * Builds a StructAttribute named "EthModOperatingMode" with a BooleanAttribute and an
     * IntegerAttribute named by the element names, each marked with isPrivate; it uses the same
     * null defaults, type checks and enum check as toStructParameter.
     */
    public static StructAttribute toStructAttribute(Struct structToConvert, boolean isPrivate, String errorFdn) throws  MoAccessException {
        StructAttribute structAttr = new StructAttribute("EthModOperatingMode", isPrivate);
        if(structToConvert == null) {
            structToConvert = StructEthModOperatingModeImpl.getDefaultStruct();
        }
        // Errors from validation report the fixed struct name as the attribute.
        validateStruct(structToConvert, errorFdn, "EthModOperatingMode");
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
                // The default speed-duplex replaces a null value before validation against the
                // enum.
                if(structField == null) {
                    intValue = CONFIGURED_SPEED_DUPLEX_DEFAULT;
                } else if(structField instanceof Integer){
                    intValue = (Integer)structField;
                } else {
                    throw new WrongAttributeTypeException("configuredSpeedDuplex", errorFdn);
                }

                if(!MoAttributeValidator.isWithinEnum(intValue, EnumEthModSpeedDuplex.VALUES_ARRAY)) {
                    throw new ValueOutOfRangeException("configuredSpeedDuplex", errorFdn);
                }

                IntegerAttribute attr = new IntegerAttribute("configuredSpeedDuplex", isPrivate, intValue);
                structAttr.addElement(attr);
            }
        }
        return structAttr;
    }
}

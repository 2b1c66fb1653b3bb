/*
 * Converts the PbitQueue8 struct, a pair of integers named queue and pbit, between a Struct,
 * framework StructParameter and ArrayParameter objects, and a StructAttribute. Reading back via
 * toStruct and toStructArray strips the parent name and separator from each child name. Writing
 * via toStructParameter, toArrayParameter and toStructAttribute validates the struct's names with
 * validateStruct, then handles ELEMENT_NAMES in order, requiring an Integer for each element and
 * checking it against its QUEUE_* or PBIT_* bounds. Unlike the operating-mode structs, there are
 * no defaults: null values are errors.
 */
package se.elnolia.cello.extethswitch;

import java.util.Arrays;
import java.util.List;

import se.elnolia.cello.extethswitch.mom.StructPbitQueue8;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructAttribute;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;

public class StructPbitQueue8Impl extends StructPbitQueue8 {

    /**
     * Inverse of toStructParameter; child names look like parent name, one separator, element
     * name.
     */
    public static Struct toStruct(StructParameter structParam){
        int noOfElems = structParam.size();
        // E.g. a parent "map" gives 4, so "map_pbit" becomes "pbit". Both known elements are read
        // as plain integers; any other child name gets a null value.
        int moNameLength = structParam.getName().length() + 1;
        String []names = new String[noOfElems];
        Object []values = new Object[noOfElems];
        for(int i = 0; i < noOfElems; i++)
        {
            Parameter param = structParam.get(i);
            names[i] = param.getName().substring(moNameLength);
            if (names[i].equals("queue")) {
                values[i] = new Integer(((SignedIntParameter)param).getValue());
            } else if (names[i].equals("pbit")) {
                values[i] = new Integer(((SignedIntParameter)param).getValue());
            }
        }
        return new StructImpl(names, values);
    }

    /**
     * Converts array slots in order, casting each one to StructParameter.
     */
    public static Struct[] toStructArray(ArrayParameter arrayParameter) {
        int size = arrayParameter.size();
        Struct[] structValues = new Struct[size];
        for(int elementIndex = 0; elementIndex < size; elementIndex++)
        {
            structValues[elementIndex] = StructPbitQueue8Impl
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

        // Shape check only: no more elements than ELEMENT_NAMES, and only names from it. A struct
        // with fewer elements passes here; the missing element fails later, in the conversion
        // loop.
        List<String> elementNames = Arrays.asList(ELEMENT_NAMES);
        int structSize = structToConvert.size();
        if(structSize > elementNames.size()){
            throw new IllegalAttributeValueException("No of elements more than the expected",
                    errorAttribute, errorFdn);
        }
        String [] structNames = structToConvert.getNames();
        for(int i=0; i<structNames.length; i++){
            // The first unexpected name in getNames order is reported.
            if(!elementNames.contains(structNames[i])){
                throw new se.elnolia.cello.moframework.NoSuchFieldException(structNames[i]);
            }
        }
    }

    public static StructParameter toStructParameter(Struct structToConvert, String errorFdn, String errorAttribute)
            throws MoAccessException {
        // No default is substituted for a null struct, so the caller must supply one; children are
        // named errorAttribute + "_" + element.
        StructParameter struct = new StructParameter(errorAttribute);
        validateStruct(structToConvert, errorFdn, errorAttribute);
        Object structField = null;
        int intValue = 0;
        String []elementNames = ELEMENT_NAMES;
        // Empty, so an expected element that getValue cannot find is rethrown as
        // NoSuchFieldException.
        String []nullSubs = new String[] {};
        // Output order follows ELEMENT_NAMES, whatever the input order.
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

            if(elementName.equals("queue"))
            {
                intValue = 0;
                // With no default available, a null value is reported as a missing member through
                // ValueOutOfRangeException, whose message names the element.
                if(structField == null) {
                    throw new ValueOutOfRangeException("Missing member " + elementName + " in Struct PbitQueue8", errorFdn);
                } else if(structField instanceof Integer){
                    intValue = (Integer)structField;
                } else {
                    throw new WrongAttributeTypeException("queue", errorFdn);
                }

                // Bounds come from QUEUE_MIN and QUEUE_MAX; the check runs before the parameter is
                // added, so a failure leaves no partial queue entry.
                MoAttributeValidator.checkIntegerAttribute("queue", intValue, QUEUE_MIN, QUEUE_MAX, errorFdn);
                SignedIntParameter param = new SignedIntParameter(errorAttribute + "_" + "queue", intValue);
                struct.add(param);
            }
            else if(elementName.equals("pbit"))
            {
                intValue = 0;
                if(structField == null) {
                    throw new ValueOutOfRangeException("Missing member " + elementName + " in Struct PbitQueue8", errorFdn);
                } else if(structField instanceof Integer){
                    intValue = (Integer)structField;
                } else {
                    throw new WrongAttributeTypeException("pbit", errorFdn);
                }

                // Same pattern as queue, using the PBIT_MIN and PBIT_MAX bounds.
                MoAttributeValidator.checkIntegerAttribute("pbit", intValue, PBIT_MIN, PBIT_MAX, errorFdn);
                SignedIntParameter param = new SignedIntParameter(errorAttribute + "_" + "pbit", intValue);
                struct.add(param);
            }
        }
        return struct;
    }

    public static ArrayParameter toArrayParameter(Struct[] arrayOfStructToConvert,
                                                         String errorFdn, String errorAttribute, int noOfElements)
                                                                         throws  MoAccessException {
        // -1 turns off the length limit; e.g. limit 8 with 9 structs throws
        // ConfigurationMismatchException before any conversion.
        boolean validateArraySize = (noOfElements != -1);
        if((validateArraySize) && (arrayOfStructToConvert.length > noOfElements)) {
            throw new ConfigurationMismatchException(errorAttribute, errorFdn);
        }
        ArrayParameter arrayParam = new ArrayParameter(errorAttribute);
        for(int elementIndex = 0; elementIndex < arrayOfStructToConvert.length; elementIndex++)
        {
            // Each element is named errorAttribute + "Element"; a null entry gets no default here.
            StructParameter structParam =
                StructPbitQueue8Impl.toStructParameter(arrayOfStructToConvert[elementIndex], errorFdn, (errorAttribute + "Element"));
            arrayParam.add(structParam);
        }
        return arrayParam;
    }

    /**
     * Builds a StructAttribute named "PbitQueue8" holding an IntegerAttribute per element, named
     * by the bare element names and marked with isPrivate, using the same presence, type and range
     * rules as toStructParameter.
     */
    public static StructAttribute toStructAttribute(Struct structToConvert, boolean isPrivate, String errorFdn) throws  MoAccessException {
        StructAttribute structAttr = new StructAttribute("PbitQueue8", isPrivate);
        validateStruct(structToConvert, errorFdn, "PbitQueue8");
        Object structField = null;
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

            if(elementName.equals("queue"))
            {
                intValue = 0;
                if(structField == null) {
                    // A null value is a missing member here too; there is no fallback value.
                    throw new ValueOutOfRangeException("Missing member " + elementName + " in Struct PbitQueue8", errorFdn);
                } else if(structField instanceof Integer){
                    intValue = (Integer)structField;
                } else {
                    throw new WrongAttributeTypeException("queue", errorFdn);
                }

                MoAttributeValidator.checkIntegerAttribute("queue", intValue, QUEUE_MIN, QUEUE_MAX, errorFdn);
                IntegerAttribute attr = new IntegerAttribute("queue", isPrivate, intValue);
                structAttr.addElement(attr);
            }
            else if(elementName.equals("pbit"))
            {
                intValue = 0;
                if(structField == null) {
                    throw new ValueOutOfRangeException("Missing member " + elementName + " in Struct PbitQueue8", errorFdn);
                } else if(structField instanceof Integer){
                    intValue = (Integer)structField;
                } else {
                    throw new WrongAttributeTypeException("pbit", errorFdn);
                }

                // The range is checked before the attribute is added, using the same bounds as the
                // parameter path.
                MoAttributeValidator.checkIntegerAttribute("pbit", intValue, PBIT_MIN, PBIT_MAX, errorFdn);
                IntegerAttribute attr = new IntegerAttribute("pbit", isPrivate, intValue);
                structAttr.addElement(attr);
            }
        }
        return structAttr;
    }
}

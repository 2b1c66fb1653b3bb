// Stand-in for the FRO side's array-of-integers parameter.
package se.elnolia.cello.maofro.framework;

import java.util.Arrays;

public class SignedIntArrayParameter extends Parameter {
    private final int[] value;

    public SignedIntArrayParameter(String name, int[] value) {
        super(name);
        this.value = value.clone();
    }

    public int[] getValue() {
        return value.clone();
    }

    public Integer[] getArrayValueAsObjects() {
        Integer[] boxed = new Integer[value.length];
        for (int i = 0; i < value.length; i++) {
            boxed[i] = value[i];
        }
        return boxed;
    }

    public Object plainValue() {
        return Arrays.toString(value);
    }
}

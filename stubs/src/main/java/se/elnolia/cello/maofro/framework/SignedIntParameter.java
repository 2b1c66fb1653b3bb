// Stand-in for the FRO side's signed integer parameter; a boolean travels as 1 or 0.
package se.elnolia.cello.maofro.framework;

public class SignedIntParameter extends Parameter {
    private final int value;

    public SignedIntParameter(String name, int value) {
        super(name);
        this.value = value;
    }

    public SignedIntParameter(String name, boolean value) {
        this(name, value ? 1 : 0);
    }

    public int getValue() {
        return value;
    }

    public Boolean getBoolean() {
        return value != 0;
    }

    public Object plainValue() {
        return value;
    }
}

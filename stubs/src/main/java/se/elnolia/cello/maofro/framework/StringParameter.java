// Stand-in for the FRO side's string parameter.
package se.elnolia.cello.maofro.framework;

public class StringParameter extends Parameter {
    private final String value;

    public StringParameter(String name, String value) {
        super(name);
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public Object plainValue() {
        return "\"" + value + "\"";
    }
}

// Stand-in for the FRO side's unsigned integer parameter.
package se.elnolia.cello.maofro.framework;

public class UnsignedIntParameter extends SignedIntParameter {
    public UnsignedIntParameter(String name, int value) {
        super(name, value);
    }
}

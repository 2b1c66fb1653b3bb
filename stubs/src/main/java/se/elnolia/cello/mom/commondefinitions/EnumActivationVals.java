// Stand-in for the node's common MOM definition of feature activation.
package se.elnolia.cello.mom.commondefinitions;

public final class EnumActivationVals {
    public static final int DEACTIVATED = 0;
    public static final int ACTIVATED = 1;
    public static final int[] VALUES_ARRAY = {DEACTIVATED, ACTIVATED};

    private EnumActivationVals() {
    }
}

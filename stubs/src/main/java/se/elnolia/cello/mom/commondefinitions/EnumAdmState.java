// Stand-in for the node's common MOM definition of the administrative state.
package se.elnolia.cello.mom.commondefinitions;

public final class EnumAdmState {
    public static final int LOCKED = 0;
    public static final int UNLOCKED = 1;
    public static final int SHUTTING_DOWN = 2;
    public static final int[] VALUES_ARRAY = {LOCKED, UNLOCKED, SHUTTING_DOWN};

    private EnumAdmState() {
    }
}

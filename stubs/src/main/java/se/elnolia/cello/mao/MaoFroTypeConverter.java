// Stand-in for the node framework's conversions between MO booleans and FRO integers.
package se.elnolia.cello.mao;

public final class MaoFroTypeConverter {
    private MaoFroTypeConverter() {
    }

    public static boolean int2boolean(int value) {
        return value != 0;
    }

    public static int boolean2int(boolean value) {
        return value ? 1 : 0;
    }
}

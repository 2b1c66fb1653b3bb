// Stand-in for the node's utility library.
package se.elnolia.cello.util.library;

public final class Lib {
    private Lib() {
    }

    /** The text without surrounding blanks; null becomes the empty string. */
    public static String optimize(String text) {
        return text == null ? "" : text.trim();
    }
}

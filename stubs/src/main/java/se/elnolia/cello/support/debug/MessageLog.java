// Stand-in for the node's message log: written to standard error.
package se.elnolia.cello.support.debug;

public final class MessageLog {
    private MessageLog() {
    }

    public static void trace(int level, Class source, String text) {
        System.err.println("TRACE" + level + " " + source.getSimpleName() + ": " + text);
    }

    public static void info(Class source, String text) {
        System.err.println("INFO " + source.getSimpleName() + ": " + text);
    }

    public static void traceError(Class source, String text) {
        System.err.println("ERROR " + source.getSimpleName() + ": " + text);
    }

    public static void traceError(Class source, String text, Throwable cause) {
        System.err.println("ERROR " + source.getSimpleName() + ": " + text + ": " + cause);
    }
}

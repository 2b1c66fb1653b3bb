// Stand-in for the node framework's upgrade trace: written to the node log.
package se.elnolia.cello.mao;

import se.elnolia.cello.support.debug.MessageLog;

public final class UpgradeTrace {
    private UpgradeTrace() {
    }

    public static void debug(Class source, int level, String text) {
        MessageLog.trace(level, source, text);
    }
}

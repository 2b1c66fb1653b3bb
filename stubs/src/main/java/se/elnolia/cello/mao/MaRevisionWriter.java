// Stand-in for the node framework's writer of a plug-in's revision to the node log.
package se.elnolia.cello.mao;

import se.elnolia.cello.support.debug.MessageLog;

public final class MaRevisionWriter {
    private MaRevisionWriter() {
    }

    public static void writeRevision(Object mopplet) {
        MessageLog.info(mopplet.getClass(), "started " + mopplet.getClass().getName());
    }
}

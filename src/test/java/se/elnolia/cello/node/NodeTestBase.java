/*
 * Starts one node per test class on a fresh database before any test, and gives helpers that feed
 * it command lines and check the printed text. The node is static, so every test of a class sees
 * the MOs the others left.
 */
package se.elnolia.cello.node;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;

import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoRepository;

/** Starts the node example with the plug-in once per test class (each class runs in its own JVM). */
public abstract class NodeTestBase {
    protected static Node node;

    @BeforeClass
    public static void startNode() throws Exception {
        // Only the unique path is kept: the file is deleted so the node starts without a database,
        // and deleteOnExit removes the one it writes.
        File db = File.createTempFile("node", ".db");
        db.delete();
        db.deleteOnExit();
        node = new Node(db);
        node.start();
    }

    /** Runs the commands as the node reads them and answers what they printed. */
    protected static String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            for (String line : lines) {
                // The "> " echo lets assertions anchor on where a command starts, as in "\n> set".
                System.out.println("> " + line);
                node.run(line);
            }
        } finally {
            System.setOut(out);
        }
        out.print(buf);
        return buf.toString();
    }

    protected static void has(String out, String... parts) {
        for (String part : parts) {
            assertTrue(part + " in\n" + out, out.contains(part));
        }
    }

    protected static int count(String out, String part) {
        // The limit -1 keeps trailing empty pieces, so a match at the very end still counts:
        // "aXbX" split on "X" gives 3 pieces, which is 2 matches.
        return out.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    protected static int froId(String ldn) throws MoAccessException {
        return ((CelloMao) MoRepository.instance().lookup(ldn)).getFroId(null);
    }
}

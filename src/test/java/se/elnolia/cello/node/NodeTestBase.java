package se.elnolia.cello.node;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.BeforeClass;

/** Starts the node example with the plug-in once per test class (each class runs in its own JVM). */
public abstract class NodeTestBase {
    protected static Node node;

    @BeforeClass
    public static void startNode() throws Exception {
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
                System.out.println("> " + line);
                node.run(line);
            }
        } finally {
            System.setOut(out);
        }
        out.print(buf);
        return buf.toString();
    }
}

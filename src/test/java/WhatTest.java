/*
 * Captures what What.main prints and checks it is exactly three lines, each starting with "@(#)".
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class WhatTest {

    @Test
    public void mainPrintsTheIdentificationLines() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            What.main(new String[0]);
        } finally {
            // Restoring System.out in finally keeps later tests printing normally even when main
            // throws.
            System.setOut(out);
        }
        // split drops trailing empty strings, so a final newline does not count as a fourth line.
        String[] lines = buf.toString().split("\n");
        assertTrue(lines.length == 3);
        for (String line : lines) {
            assertTrue(line, line.startsWith("@(#)"));
        }
    }
}

/*
 * Checks that the command-line helpers' output round-trips through ParamsHelper. T prints a single
 * line that decrypts to a fixed user JSON, and ParamsHelper's own main prints a ciphertext and its
 * plaintext, which gen must turn back into that same ciphertext.
 */
package com.dalnorex.ard.helper;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Job 18: the command-line helpers' encryption goes back with ParamsHelper's decryption. */
public class ParamsHelperTest {

    /**
     * Captures whatever main prints by swapping System.out, restores the stream even if main
     * throws, and splits the capture on any line break.
     */
    private static String[] run(Runnable main) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8).split("\\R");
    }

    @Test
    public void encryptThenDecryptGivesTheInputBack() {
        String[] t = run(() -> T.main(new String[0]));
        assertEquals(1, t.length);
        assertEquals("{\"userId\":1000046}",
                ParamsHelper.Inner.decrypt(t[0], 1747151292968603648L, 1000046L));

        String[] helper = run(() -> ParamsHelper.main(new String[0]));
        assertEquals(2, helper.length);
        assertEquals("{\"userId\":1000000, \"reborn\":true}", helper[1]);
        // helper[0] is the ciphertext and helper[1] the plaintext; gen with the same two numbers
        // must reproduce the ciphertext exactly.
        assertEquals(helper[0], ParamsHelper.gen(helper[1], 1746931176133758976L, 1000000L));
    }
}

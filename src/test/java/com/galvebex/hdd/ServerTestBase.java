package com.galvebex.hdd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;

import server.AnswerServer;

/**
 * Starts the replacement server once and points the app at it before any test touches
 * ConterDatas, which reads the address once.
 */
public abstract class ServerTestBase {

    protected static AnswerServer server;

    static {
        server = AnswerServer.start(0);
        System.setProperty("answer.server", "http://127.0.0.1:" + server.getPort());
    }

    /**
     * Robolectric makes the application (which loads ConterDatas) before it makes the test, but
     * after it runs @BeforeClass; running this first is what sets the address in time.
     */
    @BeforeClass
    public static void serverFirst() {
    }

    /** Runs the main looper until the condition holds; answers from the server arrive there. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

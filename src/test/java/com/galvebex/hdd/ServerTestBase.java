package com.galvebex.hdd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.daldetix.answer.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;

import server.AnswerServer;

/**
 * Starts the replacement server once, at the address the build gives the tests before any of them
 * starts the app (ConterDatas reads it once), or else at a free port.
 */
public abstract class ServerTestBase {

    protected static AnswerServer server;

    static {
        String address = System.getProperty("answer.server");
        server = AnswerServer.start(address == null ? 0 : URI.create(address).getPort());
        System.setProperty("answer.server", "http://127.0.0.1:" + server.getPort());
    }

    /**
     * Lets the requests a test started finish, so that their answers are cleared with this test's
     * main looper instead of reaching the next test's screens.
     */
    @After
    public void finishRequests() {
        long end = System.currentTimeMillis() + 60000;
        while (requestsPending() && System.currentTimeMillis() < end) {
            sleep();
        }
    }

    /** Whether a request the app sent is still queued or running. */
    public static boolean requestsPending() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
    }

    /**
     * Waits like waitUntil, but moves the clock a frame (16 ms) each round, so that layout passes
     * and animations run on screens whose frames the test has paused.
     */
    public static void await(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    /**
     * A tab of the main screen's bar, found in the bar itself: the pages' own views may share the
     * tab's id (task, exchange).
     */
    public static View tab(MainActivity main, int id) {
        return ((View) main.findViewById(R.id.answer).getParent()).findViewById(id);
    }

    /** Runs the main looper until the condition holds; answers from the server arrive there. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Calls the server as the user with this usn, as the app would; returns the answer's result,
     * or null when it holds no object.
     */
    public static JsonObject post(String path, String body, String usn) {
        JsonElement result = envelope(path, body, usn).get("result");
        return result.isJsonObject() ? result.getAsJsonObject() : null;
    }

    /**
     * The app's next call to this address gets this body instead of the server's answer, as a
     * backend that leaves something out would answer.
     */
    public static void answerNext(String url, String body) throws ReflectiveOperationException {
        Field field = OkGo.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(OkGo.getInstance());
        AtomicBoolean used = new AtomicBoolean();
        field.set(OkGo.getInstance(), client.newBuilder().addInterceptor(chain ->
                chain.request().url().toString().equals(url) && used.compareAndSet(false, true)
                        ? new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build()
                        : chain.proceed(chain.request())).build());
    }

    /** Calls the server as post does; returns the whole answer, code and message included. */
    public static JsonObject envelope(String path, String body, String usn) {
        Request request = new Request.Builder().url(System.getProperty("answer.server") + path).header("usn", usn)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

package com.bradatia.www.zhiguo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the server stand-in once per JVM (port 8443 binds once) and waits for replies on the main
 * looper.
 */
public final class StandIn {

    public static void start() throws Exception {
        synchronized (System.class) {
            if (System.getProperties().get("stub.questions") == null) {
                StubServer server = new StubServer("stubs/server/data.json");
                server.start();
                System.getProperties().put("stub.questions", server.questions());
            }
        }
    }

    /** The questions the stand-in has kept, as JSON. */
    public static String questions() {
        return System.getProperties().get("stub.questions").toString();
    }

    /** Pulls to refresh: what a user's drag does once it passes the trigger. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Waits for the condition while the main looper runs, ten milliseconds of its clock a turn. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no reply in time");
            }
            Thread.sleep(10);
        }
    }
}

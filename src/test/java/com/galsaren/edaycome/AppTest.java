package com.galsaren.edaycome;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubs.server.ServerStub;

/** What the tests share: one server stand-in for the JVM (the app keeps its Retrofit), and waiting. */
public abstract class AppTest {
    public static final ServerStub server = ServerStub.start(0);

    static {
        System.setProperty("edaycome.server", server.url());
    }

    /** Lets the main looper and the rx threads run until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }
}

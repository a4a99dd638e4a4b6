/*
 * JUnit rule that starts a local backend server from a data file before each test. It points
 * SyncHelper at that server through the system property and saves the user's token where
 * SyncHelper reads it. After the test it stops the server and clears the property.
 */
package com.mibelix.lqdz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mibelix.lqdz.server.SyncHelper;
import com.mibelix.lqdz.tools.CacheUtil;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in on its data file for one test, points SyncHelper at it and saves the
 * token of the data file's first user (the login part of the app is not in this project).
 */
public class Backend extends ExternalResource {
    public static final String TOKEN = "token-13800000001";

    public BackendServer server;

    @Override
    protected void before() throws Exception {
        server = new BackendServer("stubs/data/backend.json");
        System.setProperty(SyncHelper.SERVER_URL_PROPERTY, server.getUrl());
        CacheUtil.putString("token", TOKEN);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(SyncHelper.SERVER_URL_PROPERTY);
    }

    /**
     * Runs the main looper until the condition holds: SyncHelper's answers arrive there from its thread.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. Each round first idles the main looper so
        // that posted handler messages get delivered.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}

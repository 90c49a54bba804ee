/*
 * Static helpers for every test and the start command. One starts a local curriculum server and
 * saves its URL under server_url in default preferences. The other pumps the main looper until a
 * condition holds.
 */
package com.belnevia.course;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.belnevia.course.server.CurriculumServer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests and the start command: runs the curriculum server stand-in and idles the
 * main looper while background requests complete.
 */
public final class Harness {

    private Harness() {
    }

    /**
     * Starts the server stand-in on a free port of 127.0.0.1 and points the app's server setting
     * at it.
     */
    public static CurriculumServer startServer() {
        // Port 0 lets the system pick a free port, so each call can yield a new URL.
        CurriculumServer server = new CurriculumServer().start(0);
        pointAt(server.getUrl());
        return server;
    }

    public static void pointAt(String url) {
        // commit writes synchronously, so the setting is in place before the caller launches
        // anything.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("server_url", url).commit();
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds, for at
     * most ten seconds; returns whether it came to hold.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Each round runs work due within 10 ms of looper time before checking, so even a
            // condition already true costs one round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
                // The real sleep gives background threads time to finish requests whose callbacks
                // the next round runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports failure rather than keep waiting.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}

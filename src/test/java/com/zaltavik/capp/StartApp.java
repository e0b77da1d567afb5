package com.zaltavik.capp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zaltavik.capp.ui.main.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.BackendServer;

/**
 * The app's start: `mvn -q test -Dtest=StartApp`. Starts the backend stand-in, launches the launcher
 * activity with the real App, follows the screens the app opens until one waits for the user, and
 * writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = Host.startServer();
        try {
            Activity current = Host.launch(WelcomeActivity.class);
            // The welcome screen waits a moment before it goes on; follow each screen the app asks for.
            long quietSince = System.currentTimeMillis();
            // Stops once 3 seconds pass with no new screen started; each new screen restarts the
            // count, so the welcome delay has time to run out.
            while (System.currentTimeMillis() - quietSince < 3000) {
                Host.idle();
                Intent next = Host.nextStarted();
                // Intents without a component can't be launched by class, so they are passed over.
                if (next != null && next.getComponent() != null) {
                    current = Host.launch(next);
                    quietSince = System.currentTimeMillis();
                }
                // Lets real time pass between checks instead of spinning.
                Thread.sleep(50);
            }
            File picture = Host.screenshot(current, "target/start.png");
            System.out.println("First screen: " + current.getClass().getSimpleName() + " -> " + picture.getPath());
            // A non-empty file shows the picture was written.
            assertTrue(picture.length() > 0);
        } finally {
            server.stop();
        }
    }
}

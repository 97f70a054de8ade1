package com.twitter.app.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HttpApiOperation;

@RunWith(RobolectricTestRunner.class)
public class SafetyModeSettingsTest {
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** An API stand-in on the loopback address that refuses every request. */
    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            calls.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = "{\"errors\":[{\"code\":131,\"message\":\"Internal error\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(500, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(HttpApiOperation.API_URL_PROPERTY, "http://localhost:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(HttpApiOperation.API_URL_PROPERTY);
    }

    /** Safety mode switched on is saved through its mutation; when the save fails, the switch goes back off. */
    @Test
    public void aSwitchThatIsNotSavedGoesBackOff() throws InterruptedException {
        SafetyModeSettingsActivity activity = Robolectric.buildActivity(SafetyModeSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SafetyModeSettingsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        TwoStatePreference safetyMode = settings.findPreference("safety_mode_enabled");

        safetyMode.performClick();
        assertTrue(safetyMode.isChecked());
        for (int i = 0; i < 200 && safetyMode.isChecked(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(safetyMode.isChecked());
        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.contains("safety_mode_settings_put")
                && call.contains("\"enabled\":true")));
    }
}

package com.twitter.app.settings.accounttaxonomy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.HttpApiOperation;

@RunWith(RobolectricTestRunner.class)
public class AccountAutomationSettingsTest {
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** An API stand-in on the loopback address: the account carries an automated label managed by "manager". */
    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String call = exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            calls.add(call);
            String body = call.contains("user_account_label")
                    ? "{\"data\":{\"user_result\":{\"result\":{\"account_label\":{\"managed_label\":"
                            + "{\"label_type\":\"automated_label\",\"owner_screen_name\":\"manager\"}}}}}}"
                    : "{\"data\":{}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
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

    /** An automated account shows its managing account; confirming the opt-out sends the label's removal. */
    @Test
    public void anAutomatedAccountOptsOut() throws InterruptedException {
        AccountAutomationActivity activity = Robolectric.buildActivity(AccountAutomationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountAutomationActivity.class)).setup().get();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        Preference managing = settings.findPreference("managing_account");
        Preference connect = settings.findPreference("connect_managing_account");
        await(() -> !connect.isVisible());
        assertTrue(managing.isVisible());
        assertTrue(String.valueOf(managing.getSummary()), String.valueOf(managing.getSummary()).contains("manager"));

        settings.findPreference("automation_opt_out").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> calls.stream().anyMatch(call -> call.contains("disable_user_account_label")));

        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.contains("disable_user_account_label")));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

package com.twitter.aeromod.explore.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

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

import unnamed.HttpApiOperation;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class ExploreLocationsTest {
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** An API stand-in on the loopback address that finds Paris. */
    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            calls.add(exchange.getRequestURI().toString());
            byte[] bytes = "[{\"name\":\"Paris\",\"country\":\"France\"}]".getBytes(StandardCharsets.UTF_8);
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

    /** The letters typed go out as the request's prefix, and the locations that it answers fill the list. */
    @Test
    public void typedLettersLookUpLocations() throws InterruptedException {
        ExploreLocationsActivity screen = Robolectric.buildActivity(ExploreLocationsActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.explore_locations_input)).setText("Par");
        ListView list = screen.findViewById(R.id.explore_locations_list);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(calls.toString(), calls.stream().anyMatch(call ->
                call.startsWith("/2/guide/explore_locations_with_auto_complete.json") && call.contains("prefix=Par")));
        assertEquals("Paris", list.getAdapter().getItem(0));
    }
}

package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.rules.ExternalResource;

/**
 * An API stand-in on the loopback address for each test of a class (a rule): the app's API address
 * ({@link HttpApiOperation#API_URL_PROPERTY}) points at it while the test runs and is put back after. Each request is
 * answered as JSON by the test's Answers, on a thread of its own, so a slow answer holds up no other.
 */
public final class ApiStandIn extends ExternalResource {
    /** Answers one request from its method, address (path and query) and body. */
    public interface Answers {
        Reply answer(String method, URI uri, String body);
    }

    public record Reply(int status, String body) {
    }

    private final Answers answers;
    private final ExecutorService threads = Executors.newCachedThreadPool();
    private String apiUrl;
    private HttpServer server;

    public ApiStandIn(Answers answers) {
        this.answers = answers;
    }

    @Override
    protected void before() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(threads);
        server.createContext("/", exchange -> {
            Reply reply = answers.answer(exchange.getRequestMethod(), exchange.getRequestURI(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(reply.status(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        apiUrl = System.getProperty(HttpApiOperation.API_URL_PROPERTY);
        System.setProperty(HttpApiOperation.API_URL_PROPERTY, "http://localhost:" + server.getAddress().getPort());
    }

    @Override
    protected void after() {
        server.stop(0);
        threads.shutdown();
        System.setProperty(HttpApiOperation.API_URL_PROPERTY, apiUrl);
    }
}

/*
 * Runs a loopback proxy server for the tests' HTTP and HTTPS traffic. The constructor installs it
 * as the JVM's proxy through system properties and, when hosts are given, builds a certificate for
 * them and makes it the default trust for HttpsURLConnection. An accept thread hands each
 * connection to its own thread. serve parses the request line and unwraps CONNECT into TLS where
 * needed, and reply asks the current Answers for a status and body. close must be called to clear
 * the proxy properties and restore the previous socket factory, since both are JVM-wide and would
 * otherwise carry into later tests.
 */
package com.torvonex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * A stand-in for the servers that the app reaches, on this machine's loopback only. It is set as
 * the JVM's HTTP and HTTPS proxy, so the code's URLs stay as they are: plain requests come to it
 * whole, HTTPS ones through CONNECT, answered with a certificate made for the hosts given (which
 * the JVM is told to trust). Each request is answered by the Answers that the test gives it.
 */
final class StandInServer implements AutoCloseable {

    /** Answers one request, from the data that the test holds. */
    interface Answers {
        /**
         * Receives the host without its port and the path with its query. If it throws, that
         * connection closes with no reply.
         */
        Reply answer(String host, String path) throws Exception;
    }

    static final class Reply {
        final int status;
        final byte[] body;

        Reply(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }

        static Reply of(int status, String body) {
            return new Reply(status, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Incremented before Answers runs, so a request whose answer throws still counts; tests read
     * it to tell whether a call went out.
     */
    final AtomicInteger requests = new AtomicInteger();
    /**
     * Volatile so a replacement set by the test thread is visible to the serving threads.
     */
    volatile Answers answers;
    private final ServerSocket server;
    private final SSLContext tls;
    /**
     * Field initializers run before the constructor body, so this captures the default before
     * tlsFor replaces it, and close can put it back.
     */
    private final SSLSocketFactory trustedBefore = HttpsURLConnection.getDefaultSSLSocketFactory();

    StandInServer(Answers answers, String... tlsHosts) throws Exception {
        this.answers = answers;
        // With no hosts, no TLS context is made, so only plain HTTP requests can be answered.
        this.tls = tlsHosts.length == 0 ? null : tlsFor(tlsHosts);
        // Port 0 lets the system choose a free port. Binding to loopback keeps the server
        // reachable only from this machine.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        for (String scheme : new String[]{"http", "https"}) {
            // Both schemes point at this socket, so code that relies on the JVM's default proxy
            // settings sends its requests here with its URLs unchanged.
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.getLocalPort()));
        }
        // accept throws once close shuts the socket, which ends this loop. Each connection gets
        // its own thread, so a slow one does not hold up the next.
        Thread loop = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (IOException closed) {
                    return;
                }
            }
        });
        // A daemon thread, so an unclosed server does not keep the JVM alive.
        loop.setDaemon(true);
        loop.start();
    }

    /** A key and certificate for the hosts, made by the JDK's keytool; the JVM trusts it. */
    private static SSLContext tlsFor(String[] hosts) throws Exception {
        File store = Files.createTempFile("standin", ".p12").toFile();
        // Only the unique name is kept; keytool creates the store file itself.
        store.delete();
        StringBuilder names = new StringBuilder();
        for (String host : hosts) {
            // For hosts a and b this yields "SAN=dns:a,dns:b", and the first host also becomes the
            // certificate's CN.
            names.append(names.length() == 0 ? "SAN=" : ",").append("dns:").append(host);
        }
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=" + hosts[0], "-ext", names.toString(),
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "standin")
                .redirectErrorStream(true).start();
        // Draining keytool's merged output keeps it from blocking on a full pipe before waitFor.
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "standin".toCharArray());
        Certificate certificate = keys.getCertificate("standin");
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        // The trust store holds only this certificate, so while it is installed, HTTPS through the
        // default factory accepts this server and no other.
        trusted.setCertificateEntry("standin", certificate);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        // Installed here as a side effect of building the context; close restores trustedBefore.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        return context;
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String head = readHead(in);
            if (head == null) {
                return; // a connection opened with no request on it
            }
            String[] request = head.split(" ");
            OutputStream out = s.getOutputStream();
            if (request[0].equals("CONNECT")) {
                // CONNECT names host:port. The port is dropped, so Answers sees only the host.
                String host = request[1].substring(0, request[1].indexOf(':'));
                // After this 200, the client starts TLS on the same socket.
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                // Wraps the existing socket as the TLS server side. autoClose is true, so closing
                // secure also closes s.
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true);
                secure.setUseClientMode(false);
                // Only the first request inside the tunnel is answered, and the reply tells the
                // client to close the connection.
                String[] inner = readHead(secure.getInputStream()).split(" ");
                reply(secure.getOutputStream(), host, inner[1]);
                secure.close();
            } else {
                String address = request[1].substring(request[1].indexOf("://") + 3);
                int slash = address.indexOf('/');
                reply(out, slash < 0 ? address : address.substring(0, slash), slash < 0 ? "/" : address.substring(slash));
            }
        } catch (Exception e) {
            // Any failure, including one thrown by Answers, is printed, and the connection closes
            // without a response.
            e.printStackTrace();
        }
    }

    /** The request line; the headers after it are read and dropped, and nothing past them. */
    private static String readHead(InputStream in) throws IOException {
        String first = null;
        StringBuilder line = new StringBuilder();
        // Reads one byte at a time so nothing past the blank line is consumed. Trimming removes
        // the CR of each CRLF. The result is null only if the stream ends before the first
        // newline.
        for (int c; (c = in.read()) >= 0; ) {
            if (c != '\n') {
                line.append((char) c);
                continue;
            }
            String text = line.toString().trim();
            line.setLength(0);
            if (first == null) {
                first = text;
            } else if (text.isEmpty()) {
                break;
            }
        }
        return first;
    }

    private void reply(OutputStream out, String host, String path) throws Exception {
        requests.incrementAndGet();
        Reply reply = answers.answer(host, path);
        // Content-Length and Connection: close tell the client where the body ends and that the
        // socket will not be reused.
        out.write(("HTTP/1.1 " + reply.status + " Stand-in\r\nContent-Length: " + reply.body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(reply.body);
        out.flush();
    }

    @Override
    public void close() throws IOException {
        for (String scheme : new String[]{"http", "https"}) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
        // Undoes the JVM-wide trust change, so later tests connect with the previous default
        // factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(trustedBefore);
        server.close();
    }
}

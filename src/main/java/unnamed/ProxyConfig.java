/*
 * Parses proxy settings into a host, a port and an enabled flag, and turns them into a
 * java.net.Proxy.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyConfig
{
    public final boolean enabled;
    public final String host;
    public final int port;

    /**
     * The proxy is enabled only if requested, the trimmed host is non-blank and the port parses.
     * For example, (true, " ", "8080") gives host null, port 8080 and disabled; (true, "h", "x")
     * gives port -1 and disabled.
     */
    public ProxyConfig(boolean enabled, String host, String port)
    {
        String trimmedHost = host.trim();
        boolean isEnabled = false;
        if (trimmedHost.isEmpty()) {
            this.host = null;
            enabled = false;
        } else {
            this.host = trimmedHost;
        }

        int parsedPort = -1;

        try {
            parsedPort = Integer.parseInt(port);
            isEnabled = enabled;
        } catch (NumberFormatException e) {
            // an invalid port leaves the proxy disabled
        }

        this.port = parsedPort;
        this.enabled = isEnabled;
    }

    public Proxy toProxy()
    {
        // Returns an HTTP proxy at the stored host and port when enabled, otherwise a direct
        // connection.
        if (this.enabled) {
            InetSocketAddress address = new InetSocketAddress(this.host, this.port);
            return new Proxy(Proxy.Type.HTTP, address);
        }

        return Proxy.NO_PROXY;
    }
}

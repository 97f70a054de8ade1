package unnamed;

import java.security.Provider;

import javax.net.ssl.SSLSocketFactory;

/** The TLS setup that device info reports: the socket factory (null when there is none) and its security provider. */
public interface SslInfo {
    SSLSocketFactory getSocketFactory();

    Provider getProvider();

    String getProviderDetails();
}

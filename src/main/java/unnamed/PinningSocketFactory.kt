/*
 * Builds two SSL socket factories from one provider and protocol and chooses between them for
 * every socket it creates. The pinning factory's context holds a PinningTrustManager made from the
 * key store, pins and pin creation time. The system factory's context holds the X509 trust
 * managers that a TrustManagerFactory loads from the same key store. Each createSocket overload
 * looks the host name up in a synchronized set of pinned hosts, maps port -1 to 443, and runs the
 * resulting SSLSocket through SslSocketConfigurator before returning it. Hosts can be added to the
 * set after construction, and cipher suite queries are answered by the system factory.
 */
package unnamed

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.Provider
import java.util.Collections
import java.util.HashSet
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class PinningSocketFactory : SSLSocketFactory {
    /**
     * Lookups use exact string equality, so a host is pinned only if it is spelled here exactly as
     * the caller or the reverse lookup spells it.
     */
    private val pinnedHostSet = Collections.synchronizedSet(HashSet<String>())
    /**
     * Holds the single X509 trust manager from the system factory, so callers can reach it through
     * getDefaultTrustManager.
     */
    private val defaultTrustManager: X509TrustManager
    private val pinningSocketFactory: SSLSocketFactory
    private val systemSocketFactory: SSLSocketFactory

    constructor(
        provider: Provider,
        protocol: String,
        keyStore: KeyStoreHolder,
        pins: Array<String>,
        pinCreationTimeMillis: Long,
        pinnedHosts: Array<String>
    ) {
        val pinningTrustManagers =
            buildPinningTrustManagers(keyStore, pins, pinCreationTimeMillis)
        val systemTrustManagers = loadSystemTrustManagers(keyStore)

        // Construction fails unless the factory returns exactly one trust manager and that one is
        // X509, and the cast two lines below relies on this check.
        if (systemTrustManagers.size != 1 || systemTrustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers:${systemTrustManagers.contentToString()}")
        }

        defaultTrustManager = systemTrustManagers[0] as X509TrustManager
        // Separate contexts keep each socket factory bound to its own trust managers; passing null
        // key managers and a null random source lets the provider choose its defaults.
        val pinningContext = SSLContext.getInstance(protocol, provider)
        val systemContext = SSLContext.getInstance(protocol, provider)

        pinningContext.init(null, pinningTrustManagers, null)
        systemContext.init(null, systemTrustManagers, null)

        pinningSocketFactory = pinningContext.socketFactory
        systemSocketFactory = systemContext.socketFactory
        // Seeds the set with the hosts given at construction; addPinnedHost can extend it later.
        Collections.addAll(pinnedHostSet, *pinnedHosts)
    }

    fun addPinnedHost(host: String) {
        pinnedHostSet.add(host)
    }

    // Pinned hosts use the pinning trust manager, all others the system one.
    private fun socketFactoryFor(host: String): SSLSocketFactory {
        return if (pinnedHostSet.contains(host)) pinningSocketFactory else systemSocketFactory
    }

    fun getDefaultTrustManager(): X509TrustManager {
        return defaultTrustManager
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return systemSocketFactory.supportedCipherSuites
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return systemSocketFactory.defaultCipherSuites
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        // hostName may do a reverse lookup; if it yields an IP literal or another name than the
        // one that was pinned, the system factory is used.
        val hostFromAddress = address.hostName
        val socket = socketFactoryFor(hostFromAddress).createSocket(
            address,
            resolvePortValue(port),
            localAddress,
            localPort
        ) as SSLSocket
        return configureSocket(socket)
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket {
        val socket = socketFactoryFor(host).createSocket(host, resolvePortValue(port)) as SSLSocket
        return configureSocket(socket)
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        val socket = socketFactoryFor(host).createSocket(
            host,
            resolvePortValue(port),
            localHost,
            localPort
        ) as SSLSocket
        return configureSocket(socket)
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        val hostFromAddress = host.hostName
        val socket = socketFactoryFor(hostFromAddress).createSocket(
            host,
            resolvePortValue(port)
        ) as SSLSocket
        return configureSocket(socket)
    }

    @Throws(IOException::class)
    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        // Layers TLS over an already connected socket, and autoClose decides whether closing the
        // TLS socket also closes that socket.
        val layeredSocket = socketFactoryFor(host).createSocket(
            socket,
            host,
            resolvePortValue(port),
            autoClose
        ) as SSLSocket
        return configureSocket(layeredSocket)
    }

    companion object {
        private fun buildPinningTrustManagers(
            keyStore: KeyStoreHolder,
            pins: Array<String>,
            pinCreationTimeMillis: Long
        ): Array<TrustManager> {
            val pinningTrustManager = PinningTrustManager(keyStore, pins, pinCreationTimeMillis)

            return arrayOf(pinningTrustManager)
        }

        private fun loadSystemTrustManagers(keyStore: KeyStoreHolder): Array<TrustManager> {
            // Builds the system trust managers from the same key store holder that the pinning
            // trust manager receives.
            val trustManagerFactory = TrustManagerFactory.getInstance("X509")
            trustManagerFactory.init(keyStore.keyStore)
            return trustManagerFactory.trustManagers
        }

        private fun configureSocket(socket: SSLSocket): Socket {
            SslSocketConfigurator.configure(socket)

            return socket
        }

        // -1 means no port was given; fall back to the HTTPS default.
        private fun resolvePortValue(port: Int): Int {
            // For example, port 8443 passes through unchanged, while -1 becomes 443.
            return if (port != -1) port else 443
        }
    }
}

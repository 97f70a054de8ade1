/*
 * Scores a security provider service on one aspect per subclass, exposed as an integer versionRank
 * where 0 stands for an unknown or unsupported case. The provider class check ranks known provider
 * implementations, and the algorithm check ranks the service's protocol name. The ALPN check
 * records whether the provider's socket class has a public setAlpnProtocols method. Subclasses
 * read the service passed to the base constructor.
 */
package unnamed

import java.lang.reflect.Method
import java.security.Provider

abstract class TlsProviderCheck(private val name: String, protected val service: Provider.Service) {
    abstract val versionRank: Int

    class ProviderClassCheck(service: Provider.Service) : TlsProviderCheck("ProviderClass", service) {
        val providerClassName: String

        init {
            providerClassName = this.service.provider.javaClass.name
        }

        /**
         * Unlisted provider classes rank 0; the four listed ones rank 1 to 4.
         */
        override val versionRank: Int
            get() = PROVIDER_CLASSES.get(providerClassName) ?: 0

        companion object {
            private val PROVIDER_CLASSES = mapOf(
                Pair("com.google.android.gms.org.conscrypt.OpenSSLProvider", 4),
                Pair("com.google.android.org.conscrypt.OpenSSLProvider", 3),
                Pair("com.android.org.conscrypt.OpenSSLProvider", 2),
                Pair("org.apache.harmony.xnet.provider.jsse.OpenSSLProvider", 1)
            )
        }
    }

    internal class AlgorithmCheck(service: Provider.Service) : TlsProviderCheck("Algorithm", service) {
        val algorithm: String

        init {
            algorithm = this.service.algorithm
        }

        override val versionRank: Int
            get() {
                // The rank is the index of the first protocol name that matches the algorithm, so
                // TLSv1.2 gives 3. No match gives 0, the same as SSLv3 at index 0.
                return PROTOCOL_VERSIONS.indexOfFirst { endsWithIgnoreCase(it, algorithm) }.takeIf { it >= 0 }
                    ?: 0
            }

        companion object {
            private val PROTOCOL_VERSIONS =
                arrayOf<String?>("SSLv3", "TLSv1", "TLSv1.1", "TLSv1.2", "TLSv1.3")
        }
    }

    internal class AlpnCheck(service: Provider.Service) :
        TlsProviderCheck("AlpnMethodsSupported", service) {
        private val alpnSupportedString: String
        private val alpnSupportedFlag: Int

        /**
         * The ALPN result is computed once here and stays fixed for the life of this check.
         */
        init {
            alpnSupportedString = isAlpnSupported().toString()
            alpnSupportedFlag = if (isAlpnSupported()) 1 else 0
        }

        fun isAlpnSupported(): Boolean {
            return findSetAlpnMethod() != null
        }

        override val versionRank: Int
            get() = alpnSupportedFlag

        /**
         * Only providers listed in SOCKET_IMPL_CLASSES are probed; all others get null without any
         * reflection.
         */
        private fun findSetAlpnMethod(): Method? {
            var result: Method? = null
            val socketImplClassName = SOCKET_IMPL_CLASSES.get(service.provider.javaClass.name)
            if (socketImplClassName != null) {
                try {
                    var loader: ClassLoader? =
                        service.provider.javaClass.classLoader
                    // A null class loader means the provider class came from the bootstrap loader,
                    // so the system loader is used instead.
                    if (loader == null) {
                        loader = ClassLoader.getSystemClassLoader()
                    }
                    val socketClass =
                        Class.forName(socketImplClassName, true, loader)
                    // A missing class or method raises a ReflectiveOperationException, which is
                    // caught below, so the result stays null.
                    result = socketClass.getMethod("setAlpnProtocols", ByteArray::class.java)
                } catch (ex: ReflectiveOperationException) {
                }
                // ignore, we just won't return the method
            }
            return result
        }

        companion object {
            private val SOCKET_IMPL_CLASSES = mapOf(
                Pair(
                    "com.google.android.gms.org.conscrypt.OpenSSLProvider",
                    "com.google.android.gms.org.conscrypt.OpenSSLSocketImpl"
                ),
                Pair(
                    "com.google.android.org.conscrypt.OpenSSLProvider",
                    "com.google.android.org.conscrypt.OpenSSLSocketImpl"
                ),
                Pair(
                    "com.android.org.conscrypt.OpenSSLProvider",
                    "com.android.org.conscrypt.OpenSSLSocketImpl"
                ),
                Pair(
                    "org.apache.harmony.xnet.provider.jsse.OpenSSLProvider",
                    "org.apache.harmony.xnet.provider.jsse.OpenSSLSocketImpl"
                )
            )
        }
    }
}

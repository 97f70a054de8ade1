package unnamed

import java.security.cert.X509Certificate

/** The trusted certificates that a chain is checked against. */
interface SystemKeyStore {

    /** The trusted certificate that issued [cert], or null when none did. */
    fun findTrustAnchor(cert: X509Certificate?): X509Certificate?

    /** True when [cert] itself is one of the trusted certificates. */
    fun isTrusted(cert: X509Certificate): Boolean
}

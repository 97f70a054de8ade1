/*
 * Trims a presented certificate chain to its leading run in which each certificate signed the one
 * before it, then appends a trust anchor looked up in the system key store for the last kept
 * certificate. It throws if no anchor is found and no kept certificate is itself trusted by the
 * store.
 */
package unnamed

import java.security.GeneralSecurityException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

/** Trims a certificate chain to the certificates that sign each other and requires a trust anchor. */
object CertificateChainCleaner {

    @JvmStatic
    @Throws(CertificateException::class)
    fun clean(chain: Array<X509Certificate>, systemKeyStore: SystemKeyStore): Array<X509Certificate> {
        val result = mutableListOf<X509Certificate>()
        for ((index, cert) in chain.withIndex()) {
            if (index == 0) {
                result.add(cert)
                continue
            }

            val previousCert = chain[index - 1]
            // The first certificate that did not sign its predecessor ends the scan, so it and
            // every later certificate are dropped, even ones that would link further on.
            if (!isSignedBy(cert, previousCert)) {
                break
            }

            result.add(cert)
        }

        val root = systemKeyStore.findTrustAnchor(result.lastOrNull())
        if (root != null) {
            result.add(root)
        }

        val trusted = root != null || result.any { systemKeyStore.isTrusted(it) }
        if (!trusted) {
            throw CertificateException("Didn't find a trust anchor in chain cleanup!")
        }

        return result.toTypedArray()
    }

    private fun isSignedBy(parent: X509Certificate, child: X509Certificate): Boolean {
        if (parent.getSubjectX500Principal() != child.getIssuerX500Principal()) {
            return false
        }
        return try {
            child.verify(parent.publicKey)
            true
        } catch (_: GeneralSecurityException) {
            false
        }
    }
}

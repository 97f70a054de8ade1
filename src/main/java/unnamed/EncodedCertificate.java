/*
 * Wraps an X509Certificate but reports the byte array given at construction as its encoding,
 * returning that same array on every call.
 */
package unnamed;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

final class EncodedCertificate extends CertificateWrapper {

	public EncodedCertificate(X509Certificate wrapped,
			byte[] encoded) {
		super(wrapped);
		this.encoded = encoded;
	}

	@Override
	public final byte[] getEncoded() throws CertificateEncodingException {
		return encoded;
	}

	private final byte[] encoded;
}

/*
 * Declares operations that attach a certificate and that check or put string entries by key.
 */
package unnamed;

public interface KeyStoreAccess {
	void setCertificate(org.spongycastle.asn1.g name, KeyStoreCertificate cert);
	boolean containsEntry(final String key, final String valueToCheck);
	void putEntry(final String key, final String newValue);
}

/*
 * Builds ASN.1 sequences from an AlgorithmIdentifier and a source, then DER-encodes them. The
 * certificate path wraps the source's getAsn1Object() result in a CertificateSequence. The
 * private-key path wraps the source itself in a PairSequence. Every method catches any exception
 * and returns null instead, so callers must check for null.
 */
package unnamed;

public class DerEncoder {

    public static byte[] encodeCertificate(AlgorithmIdentifier id, Asn1Source asn1Container) {
        // Stays null if either building the sequence or encoding it throws.
        byte[] encoded = null;
        try {
            CertificateSequence algoIdSequence = new CertificateSequence(id, asn1Container.getAsn1Object());
            encoded = encode(algoIdSequence);
        } catch (Exception ignored) {
        }
        return encoded;
    }

    public static byte[] encode(CertificateSequence asn1Sequence2) {
        byte[] encoded = null;
        try {
            encoded = asn1Sequence2.getEncoded("DER");
        } catch (Exception ignored) {
        }
        return encoded;
    }

    public static byte[] encodePrivateKeyInfo(AlgorithmIdentifier id, Asn1Source asn1Container) {
        byte[] encoded = null;
        try {
            PairSequence algoIdSequence = new PairSequence(id, asn1Container);
            encoded = encodeContent(algoIdSequence);
        } catch (Exception ignored) {
        }
        return encoded;
    }

    public static byte[] encodeContent(PairSequence asn1Sequence2) {
        byte[] encoded = null;
        try {
            encoded = asn1Sequence2.getEncoded("DER");
        } catch (Exception ignored) {
        }
        return encoded;
    }
}

/*
 * Declares one accessor that yields an org.spongycastle.asn1.j object.
 */
package unnamed;

public interface Asn1Source {
    org.spongycastle.asn1.j getAsn1Object();
}

/*
 * Holds the integers of an RSA private key (version, modulus, both exponents, two primes, two
 * prime exponents and the coefficient) plus optional extra prime data, and converts between that
 * form and an ASN.1 encodable object. getInstance returns existing instances as they are, hands
 * other non-null objects through org.spongycastle.asn1.k.m to the private parsing constructor, and
 * returns null for null. toAsn1Object writes the same fields back in the same order.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

import org.spongycastle.asn1.o0;

public class RsaPrivateKey
        extends EncodableObject
{
    private BigInteger modulus;
    private BigInteger publicExponent;
    private BigInteger privateExponent;
    private BigInteger prime1;
    private BigInteger prime2;
    private BigInteger primeExponentP;
    private BigInteger primeExponentQ;
    private BigInteger coefficient;

    private BigInteger version;

    /**
     * Stays null unless the parsed input carried an element after the coefficient, and only then
     * is it written back out.
     */
    private org.spongycastle.asn1.k otherPrimeInfos = null;

    public static RsaPrivateKey getInstance(
            Object  obj)
    {
        if (obj instanceof RsaPrivateKey)
        {
            return (RsaPrivateKey)obj;
        }

        if (obj != null)
        {
            return new RsaPrivateKey(org.spongycastle.asn1.k.m(obj));
        }

        return null;
    }

    public RsaPrivateKey(
            BigInteger modulus,
            BigInteger publicExponent,
            BigInteger privateExponent,
            BigInteger prime1,
            BigInteger prime2,
            BigInteger exponent1,
            BigInteger exponent2,
            BigInteger coefficient)
    {
        // Keys built from components always get version 0.
        this.version = BigInteger.valueOf(0);

        this.modulus = modulus;
        this.publicExponent = publicExponent;
        this.privateExponent = privateExponent;
        this.prime1 = prime1;
        this.prime2 = prime2;
        this.primeExponentP = exponent1;
        this.primeExponentQ = exponent2;
        this.coefficient = coefficient;
    }

    private RsaPrivateKey(
            org.spongycastle.asn1.k    seq)
    {
        // Elements are consumed strictly in order, so each value's position in the input decides
        // which field it becomes.
        Enumeration             e = seq.p();

        BigInteger v = ((org.spongycastle.asn1.e)e.nextElement()).o();
        // Only versions 0 and 1 are accepted; any other value, for example 2, throws before any
        // key field is set.
        if (v.intValue() != 0 && v.intValue() != 1)
        {
            throw new IllegalArgumentException("wrong version for RSA private key");
        }
        this.version = v;

        this.modulus = ((org.spongycastle.asn1.e)e.nextElement()).o();
        this.publicExponent = ((org.spongycastle.asn1.e)e.nextElement()).o();
        this.privateExponent = ((org.spongycastle.asn1.e)e.nextElement()).o();
        this.prime1 = ((org.spongycastle.asn1.e)e.nextElement()).o();
        this.prime2 = ((org.spongycastle.asn1.e)e.nextElement()).o();
        this.primeExponentP = ((org.spongycastle.asn1.e)e.nextElement()).o();
        this.primeExponentQ = ((org.spongycastle.asn1.e)e.nextElement()).o();
        this.coefficient = ((org.spongycastle.asn1.e)e.nextElement()).o();

        // One element after the coefficient is kept as extra prime data, and nothing beyond it is
        // read.
        if (e.hasMoreElements())
        {
            this.otherPrimeInfos = (org.spongycastle.asn1.k)e.nextElement();
        }
    }

    @Override
    public org.spongycastle.asn1.j toAsn1Object()
    {
        EncodableVector v = new EncodableVector();

        // Written in the same order the parsing constructor reads, starting with the stored
        // version rather than a fixed one.
        v.add(new org.spongycastle.asn1.e(version));
        v.add(new org.spongycastle.asn1.e(getModulus()));
        v.add(new org.spongycastle.asn1.e(getPublicExponent()));
        v.add(new org.spongycastle.asn1.e(getPrivateExponent()));
        v.add(new org.spongycastle.asn1.e(getPrime1()));
        v.add(new org.spongycastle.asn1.e(getPrime2()));
        v.add(new org.spongycastle.asn1.e(getPrimeExponentP()));
        v.add(new org.spongycastle.asn1.e(getPrimeExponentQ()));
        v.add(new org.spongycastle.asn1.e(getCoefficient()));

        // Extra prime data is appended only if present, so a key without it encodes as nine
        // elements.
        if (otherPrimeInfos != null)
        {
            v.add(otherPrimeInfos);
        }

        return new o0(v);
    }

    public BigInteger getCoefficient() {
        return coefficient;
    }

    public BigInteger getPrimeExponentQ() {
        return primeExponentQ;
    }

    public BigInteger getPrimeExponentP() {
        return primeExponentP;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    public BigInteger getPrivateExponent() {
        return privateExponent;
    }

    public BigInteger getPrime1() {
        return prime1;
    }

    public BigInteger getPrime2() {
        return prime2;
    }
}

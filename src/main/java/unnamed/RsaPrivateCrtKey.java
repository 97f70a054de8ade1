/*
 * RSA private key parameters in Chinese Remainder Theorem form. The parent class holds the modulus
 * and the private exponent with the private flag set. This class adds the public exponent, the
 * primes p and q, the exponents dP and dQ and the coefficient qInv, each returned unchanged by its
 * getter.
 */
package unnamed;

import java.math.BigInteger;

import org.spongycastle.crypto.params.RSAKeyParameters;

public class RsaPrivateCrtKey  extends RSAKeyParameters {
    private BigInteger publicExponent;
    private BigInteger p;
    private BigInteger q;
    private BigInteger dP;
    private BigInteger dQ;
    private BigInteger qInv;

    public RsaPrivateCrtKey(
            BigInteger modulus,
            BigInteger publicExponent,
            BigInteger privateExponent,
            BigInteger p,
            BigInteger q,
            BigInteger dP,
            BigInteger dQ,
            BigInteger qInv) {
        // Passing true marks these RSAKeyParameters as private, so the exponent the parent stores
        // is the private exponent and not the public one.
        super(true, modulus, privateExponent);

        this.publicExponent = publicExponent;
        this.p = p;
        this.q = q;
        this.dP = dP;
        this.dQ = dQ;
        this.qInv = qInv;
    }

    public BigInteger getDP() {
        return dP;
    }

    public BigInteger getDQ() {
        return dQ;
    }

    public BigInteger getP() {
        return p;
    }

    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    public BigInteger getQ() {
        return q;
    }

    public BigInteger getQInv() {
        return qInv;
    }
}

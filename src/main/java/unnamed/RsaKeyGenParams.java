package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.spongycastle.crypto.KeyGenerationParameters;

public class RsaKeyGenParams
    extends KeyGenerationParameters
{
    private BigInteger publicExponent;
    private int certainty;

    /**
     * Parameters for an RSA key pair.
     *
     * @param publicExponent the public exponent for the RSA algorithm - must be odd.
     * @param random a source of randomness.
     * @param strength strength (size) of key to be generated - must be at least 12 bits.
     * @param certainty the certainty value returned by {@link #getCertainty()}.
     */
    public RsaKeyGenParams(BigInteger publicExponent, SecureRandom random, int strength, int certainty)
    {
        super(random, strength);
        // Checked only after the superclass constructor has already run; strengths below 12 bits
        // are rejected.
        if (strength < 12)
        {
            throw new IllegalArgumentException("key strength too small");
        }
        // testBit(0) reads the low bit: 65537 passes, 4 fails. A null exponent throws
        // NullPointerException.
        if (!publicExponent.testBit(0))
        {
            throw new IllegalArgumentException("public exponent cannot be even");
        }
        this.publicExponent = publicExponent;
        // certainty is stored unchecked and returned as given.
        this.certainty = certainty;
    }

    public int getCertainty()
    {
        return certainty;
    }

    public BigInteger getPublicExponent() {
        return publicExponent;
    }
}

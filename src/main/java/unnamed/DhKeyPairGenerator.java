/*
 * Generates Diffie-Hellman key pairs from parameters supplied through init, which must be called
 * before generateKeyPair. Private values are drawn at random until their NAF weight is high
 * enough, and the public value is derived by modular exponentiation.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class DhKeyPairGenerator implements AsymmetricKeyPairGenerator {

    public static final BigInteger ONE;
    public DhGenerationParameters params;

    @Override
    public final KeyPairHolder generateKeyPair() {
        DhGenerationParameters param = this.params;
        DhParameters dhParams = param.parameters;
        BigInteger P = dhParams.upperBound;
        BigInteger bigInteger;
        SecureRandom secureRandom = param.random;
        // For a 2048-bit upperBound the shift gives 2048 >>> 2 = 512, so candidates with NAF
        // weight below 512 are redrawn.
        int minWeight = P.bitLength() >>> 2;
        do {
            // Draws in the range from 1 to upperBound minus 1, with the bounds inclusive or
            // exclusive as randomInRange defines them.
            bigInteger = BigIntegerUtil.randomInRange(ONE, P.subtract(ONE), secureRandom);
        } while (NafUtil.nafWeight(bigInteger) < minWeight);

        // Public value Y = generator^x mod q, where x is the accepted private value.
        BigInteger Y = dhParams.generator.modPow(bigInteger, dhParams.q);
        return new KeyPairHolder(new DhPublicKey(Y, dhParams), 5, new DhPrivateKey(bigInteger, dhParams));
    }

    @Override
    public final void init(KeyGenerationParameters generationParams) {
        this.params = (DhGenerationParameters) generationParams;
        BigInteger P = this.params.parameters.q;
        // validatePrime is run on q before the purpose check and the registry constraint check.
        DhUtil.validatePrime(P);
        if ((Object) this.params.parameters instanceof ServicePurpose) {
            throw new IllegalArgumentException("params should not be CryptoServicePurpose");
        }
        CryptoRegistry.current.get().checkConstraints();
    }

    static {
        ONE = BigInteger.valueOf(1L);
    }
}

/*
 * Performs raw RSA on a single block. init picks the key and the direction, convertInput turns
 * bytes into a number below the modulus, processBlock raises it to the key's exponent, using the
 * CRT form when the key carries p and q, and convertOutput turns the result back into bytes of the
 * expected width. Block sizes come from the modulus bit length and the direction, so init must run
 * before any other method.
 */
package unnamed;

import java.math.BigInteger;

import org.spongycastle.crypto.DataLengthException;

class RsaCoreEngine {
    private boolean forEncryption;
    private RsaKey key;

    public BigInteger convertInput(byte[] inBytes, int inOff, int inLen) {
        // Both directions end up accepting at most k bytes, k being the modulus length in bytes:
        // encryption's block is k-1, so k passes here, while decryption's block is k and k+1 is
        // rejected below.
        if (inLen > getInputBlockSize() + 1) {
            throw new DataLengthException("input too large for RSA cipher.");
        } else if (inLen == getInputBlockSize() + 1 && !forEncryption) {
            throw new DataLengthException("input too large for RSA cipher.");
        } else {
            if (inOff != 0 || inLen != inBytes.length) {
                byte[] block = new byte[inLen];
                System.arraycopy(inBytes, inOff, block, 0, inLen);
                inBytes = block;
            }
            // Signum 1 reads the bytes as unsigned big-endian, so a leading 0xFF byte is not
            // treated as negative.
            BigInteger res = new BigInteger(1, inBytes);
            if (res.compareTo(key.getModulus()) >= 0) {
                throw new DataLengthException("input too large for RSA cipher.");
            }
            return res;
        }
    }

    public byte[] convertOutput(BigInteger result) {
        // toByteArray may add a sign byte or drop leading zeros; with a 2048-bit modulus (k=256),
        // encryption output is trimmed from 257 or left-padded up to exactly 256 bytes.
        byte[] output = result.toByteArray();
        if (forEncryption) {
            if (output[0] == 0 && output.length > getOutputBlockSize()) {
                byte[] tmp = new byte[(output.length - 1)];
                System.arraycopy(output, 1, tmp, 0, tmp.length);
                return tmp;
            } else if (output.length < getOutputBlockSize()) {
                byte[] tmp = new byte[getOutputBlockSize()];
                System.arraycopy(output, 0, tmp, tmp.length - output.length, output.length);
                return tmp;
            }
        } else if (output[0] == 0) {
            byte[] tmp = new byte[(output.length - 1)];
            System.arraycopy(output, 1, tmp, 0, tmp.length);
            return tmp;
        }
        return output;
    }

    public int getInputBlockSize() {
        int bitSize = key.getModulus().bitLength();
        if (forEncryption) {
            // A 1024-bit modulus gives (1024+7)/8 = 128 bytes, so encryption input is limited to
            // 127.
            return ((bitSize + 7) / 8) - 1;
        }
        return (bitSize + 7) / 8;
    }

    public int getOutputBlockSize() {
        int bitSize = key.getModulus().bitLength();
        if (forEncryption) {
            return (bitSize + 7) / 8;
        }
        return ((bitSize + 7) / 8) - 1;
    }

    public void init(boolean encrypt, CipherParams param) {
        if (param instanceof ParamsWithRandom) {
            key = (RsaKey) ((ParamsWithRandom) param).getParameters();
        } else {
            key = (RsaKey) param;
        }
        forEncryption = encrypt;
    }

    public BigInteger processBlock(BigInteger input) {
        if (key instanceof RsaPrivateCrtKey) {
            RsaPrivateCrtKey k = (RsaPrivateCrtKey) key;
            BigInteger p = k.getP();
            BigInteger q = k.getQ();
            BigInteger dP = k.getDP();
            BigInteger dQ = k.getDQ();
            BigInteger qInv = k.getQInv();

            BigInteger mP = input.remainder(p).modPow(dP, p);
            BigInteger mQ = input.remainder(q).modPow(dQ, q);
            // Garner recombination: h = (mP - mQ)·qInv mod p, then h·q + mQ equals input^d mod pq.
            BigInteger h = mP.subtract(mQ).multiply(qInv).mod(p);
            return h.multiply(q).add(mQ);
        } else {
            return input.modPow(key.getExponent(), key.getModulus());
        }
    }
}

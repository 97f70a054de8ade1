/*
 * Defines a block cipher contract using SpongyCastle parameters: init sets the direction and
 * parameters, then processBlock handles slices of input.
 */
package unnamed;

import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.InvalidCipherTextException;

public interface CipherEngine {
    int getBlockSize();

    void init(boolean encrypting, CipherParameters params);

    int getOutputSize();

    byte[] processBlock(byte[] input, int offset, int length) throws InvalidCipherTextException;
}

/*
 * Streaming AEAD cipher whose per-stream encryptor is a DefaultStreamEncryptor built from the key
 * material and a starting counter.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class KeyedCipher extends StreamingAeadCipher {

    public KeyedCipher(byte[] ikm) throws InvalidKeyException {

        super(ikm);
    }

    @Override
    public final StreamEncryptor createCipher(
            byte[] ikm,
            int initialCounter
    ) throws InvalidKeyException {

        return new DefaultStreamEncryptor(ikm, initialCounter);
    }
}

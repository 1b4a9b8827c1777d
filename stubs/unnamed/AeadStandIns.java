package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.ChaCha20ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// Stand-ins for the pieces of a crypto library that the AEAD classes use. The ChaCha20 work is
// handed to the JDK's cipher.

interface Aead {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}

interface StreamEncryptor {
    int getNonceSize();

    /** Writes a fresh nonce, then the plaintext encrypted from the initial counter. */
    void encrypt(ByteBuffer output, byte[] plaintext) throws GeneralSecurityException;

    /** The 64-byte keystream block at the given counter. */
    ByteBuffer getKeyStreamBlock(byte[] nonce, int counter) throws GeneralSecurityException;
}

/** IETF ChaCha20: 32-byte key, 12-byte nonce, 64-byte blocks. */
final class DefaultStreamEncryptor implements StreamEncryptor {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final SecretKeySpec key;
    private final int initialCounter;

    DefaultStreamEncryptor(byte[] key, int initialCounter) throws InvalidKeyException {
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.key = new SecretKeySpec(key, "ChaCha20");
        this.initialCounter = initialCounter;
    }

    @Override
    public int getNonceSize() {
        return 12;
    }

    @Override
    public void encrypt(ByteBuffer output, byte[] plaintext) throws GeneralSecurityException {
        byte[] nonce = new byte[getNonceSize()];
        RANDOM.nextBytes(nonce);
        output.put(nonce);
        output.put(process(nonce, initialCounter, plaintext));
    }

    @Override
    public ByteBuffer getKeyStreamBlock(byte[] nonce, int counter) throws GeneralSecurityException {
        return ByteBuffer.wrap(process(nonce, counter, new byte[64]));
    }

    private byte[] process(byte[] nonce, int counter, byte[] input) throws GeneralSecurityException {
        // The JDK's provider by name: Robolectric puts Conscrypt first, whose ChaCha20 output differs.
        Cipher cipher = Cipher.getInstance("ChaCha20", "SunJCE");
        cipher.init(Cipher.ENCRYPT_MODE, key, new ChaCha20ParameterSpec(nonce, counter));
        return cipher.doFinal(input);
    }
}

final class ImmutableBytes {
    private final byte[] data;

    private ImmutableBytes(byte[] data) {
        this.data = data;
    }

    static ImmutableBytes copyOf(byte[] data) {
        return data == null ? null : new ImmutableBytes(Arrays.copyOf(data, data.length));
    }

    byte[] toByteArray() {
        return Arrays.copyOf(data, data.length);
    }
}

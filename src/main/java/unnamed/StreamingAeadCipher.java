package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public abstract class StreamingAeadCipher implements Aead {
    public abstract StreamEncryptor createCipher(byte[] key, int initialCounter) throws InvalidKeyException;

    public final StreamEncryptor streamCipher;
    public final StreamEncryptor macKeyDeriver;

    public StreamingAeadCipher(byte[] keyBytes) throws InvalidKeyException {
        // The second argument is 1 here and 0 for macKeyDeriver. The MAC key below is taken from
        // macKeyDeriver's keystream block 0.
        streamCipher = createCipher(keyBytes, 1);
        macKeyDeriver = createCipher(keyBytes, 0);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // Compute ciphertext using the stream cipher.
        if (plaintext.length > Integer.MAX_VALUE - streamCipher.getNonceSize() - 16) {
            throw new GeneralSecurityException("plaintext too long");
        }
        ByteBuffer output = ByteBuffer.allocate(plaintext.length + streamCipher.getNonceSize() + 16);
        if (output.remaining() < plaintext.length + streamCipher.getNonceSize() + 16) {
            throw new IllegalArgumentException("Given ByteBuffer output is too small");
        }
        int position = output.position();
        streamCipher.encrypt(output, plaintext);

        // Split the buffer into three parts: nonce, ciphertext and tag. Copy the nonce
        // into a new buffer.
        ((Buffer) output).position(position);
        byte[] nonce = new byte[streamCipher.getNonceSize()];
        output.get(nonce);
        ((Buffer) output).limit(output.limit() - 16);

        // Compute MAC over associatedData and ciphertext.
        if (associatedData == null) {
            // A null associated data is treated as empty.
            associatedData = new byte[0];
        }
        ByteBuffer macKeyStreamBuffer = macKeyDeriver.getKeyStreamBlock(nonce, 0);
        byte[] macKey = new byte[32];
        macKeyStreamBuffer.get(macKey);
        // Create a single byte[] consisting of:
        // - associated data:  appending zero-padding to a multiple of 16 bytes
        // - ciphertext:  appending zero-padding to a multiple of 16 bytes
        // - encoding of the respective byte lengths of the above two: 8-byte little endian.
        int aadPaddedLen = associatedData.length % 16 == 0 ? associatedData.length :
                associatedData.length + (16 - associatedData.length % 16);
        int cipherLen = output.remaining();
        int cipherPaddedLen = cipherLen % 16 == 0 ? cipherLen : cipherLen + (16 - cipherLen % 16);
        // Fresh buffers are zero-filled, so moving the position supplies the padding. Example: aad
        // 5 and ciphertext 20 give 16 + 32 + 16 = 64 bytes.
        ByteBuffer macInput = ByteBuffer.allocate(aadPaddedLen + cipherPaddedLen + 16)
                .order(ByteOrder.LITTLE_ENDIAN);
        macInput.put(associatedData);
        ((Buffer) macInput).position(aadPaddedLen);
        // Reading moves output's position to its limit, which is where the tag goes.
        macInput.put(output);
        ((Buffer) macInput).position(aadPaddedLen + cipherPaddedLen);
        macInput.putLong(associatedData.length);
        macInput.putLong(cipherLen);
        // Compute tag.
        byte[] tag = Poly1305.poly1305Mac(macKey, macInput.array());

        // Output ciphertext
        ((Buffer) output).limit(output.limit() + 16);
        output.put(tag);
        // The array is nonce, ciphertext, then tag.
        return output.array();
    }

}

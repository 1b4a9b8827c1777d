/*
 * Computes a Poly1305 authenticator. The first 16 key bytes give the multiplier r and the last 16
 * the pad s; each message block is added to an accumulator h, which is then multiplied by r modulo
 * 2^130 - 5. Values are held as five 26-bit limbs in longs so the limb products and their sums
 * fit. The helpers convert between little-endian bytes and limbs, and the 16-byte tag is (h mod p)
 * + s mod 2^128.
 */
package unnamed;

import java.util.Arrays;

public final class Poly1305{
    /**
     * Reads four bytes little-endian. The top byte can make the int negative, and the final mask
     * removes that sign, so the result is always in 0 to 2^32 - 1.
     */
    public static long load32(byte[] in, int offset) {
        int result = in[offset] & 255;
        result |= (in[offset + 1] & 255) << 8;
        result |= (in[offset + 2] & 255) << 16;
        result |= (in[offset + 3] & 255) << 24;
        return ((long)result) & 4294967295L;
    }

    /**
     * Offsets 0, 3, 6, 9, 12 with shifts 0, 2, 4, 6, 8 start the limbs at bits 0, 26, 52, 78, 104;
     * the mask keeps 26 bits.
     */
    public static long loadLimb(byte[] in, int offset, int shift) {
        return (load32(in, offset) >> shift) & 67108863;
    }

    /**
     * Writes the low 32 bits of src little-endian; higher bits are dropped.
     */
    public static void store32(byte[] dest, long src, int offset) {
        for (int i = 0; i < 4; i++) {
            dest[offset + i] = (byte)(255 & src);
            src >>= 8;
        }
    }

    /**
     * Any message length works. An empty message leaves h at zero, so the tag equals the pad s. A
     * key that is not exactly 32 bytes throws.
     */
    public static byte[] poly1305Mac(byte[] keyBytes, byte[] message) {
        if (keyBytes.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        } else {
            // The extra masks clear the bits that Poly1305 requires to be zero in r.
            long r0 = loadLimb(keyBytes, 0, 0) & 67108863;
            long r1 = loadLimb(keyBytes, 3, 2) & 67108611;
            long r2 = loadLimb(keyBytes, 6, 4) & 67092735;
            long r3 = loadLimb(keyBytes, 9, 6) & 66076671;
            long r4 = loadLimb(keyBytes, 12, 8) & 1048575;
            // Multiplying by 5 folds products that pass 2^130 back in, since 2^130 is congruent to
            // 5 modulo 2^130 - 5.
            long s1 = r1 * 5;
            long s2 = r2 * 5;
            long s3 = r3 * 5;
            long s4 = r4 * 5;
            long h0 = 0;
            long h1 = 0;
            long h2 = 0;
            long h3 = 0;
            long h4 = 0;
            // One byte longer than a block, so the appended 1 of a full block lands in msg[16].
            byte[] msg = new byte[17];
            int remaining = message.length;
            int offset = 0;

            // Example with a 5-byte message: j=5, msg[5]=1, j becomes 6, bytes 6 to 16 are zeroed,
            // remaining becomes -1 and the loop ends.
            for (int j = 16; remaining > 0; remaining -= j) {
                j = Math.min(16, remaining);
                System.arraycopy(message, offset, msg, 0, j);
                msg[j] = 1;
                if (j != 16) {
                    ++j;
                    Arrays.fill(msg, j, 17, (byte) 0);
                }

                h0 += loadLimb(msg, 0, 0);
                h1 += loadLimb(msg, 3, 2);
                h2 += loadLimb(msg, 6, 4);
                h3 += loadLimb(msg, 9, 6);
                // For a full block, msg[16]=1 shifted by 24 adds bit 128 to the limb that starts
                // at bit 104. For a partial block msg[16] is zero and the 1 sits inside the first
                // 16 bytes.
                h4 += loadLimb(msg, 12, 8) | (msg[16] << 24);
                // Schoolbook product of h and r; each row also takes the bits above 26 carried
                // from the row before.
                long h0r0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1;
                long h1r1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2 + (h0r0 >> 26);
                long h2r2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3 + (h1r1 >> 26);
                long h3r3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4 + (h2r2 >> 26);
                long h4r4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + (h3r3 >> 26);
                // The carry out of the top limb re-enters the bottom limb times 5. h1 may still
                // exceed 26 bits and is carried again after the loop.
                long h0reduced = (h0r0 & 67108863) + (h4r4 >> 26) * 5;
                h1 = (h1r1 & 67108863) + (h0reduced >> 26);
                offset += 16;
                h2 = h2r2 & 67108863;
                h3 = h3r3 & 67108863;
                h4 = h4r4 & 67108863;
                h0 = h0reduced & 67108863;
            }

            // Full carry chain after the last block, wrapping once more into h0 times 5.
            long h2carry = h2 + (h1 >> 26);
            h2 = h2carry & 67108863;
            long h3overflow = h3 + (h2carry >> 26);
            h3 = h3overflow & 67108863;
            long h4carry = h4 + (h3overflow >> 26);
            h4 = h4carry & 67108863;
            long h0carry = h0 + (h4carry >> 26) * 5;
            h0 = h0carry & 67108863;
            h1 = (h1 & 67108863) + (h0carry >> 26);
            // Computes h + 5 - 2^130, which is h - p; its sign selects h or h - p without a
            // branch.
            long h0plus5 = h0 + 5;
            long h1plus1 = h1 + (h0plus5 >> 26);
            long h2plus1 = h2 + (h1plus1 >> 26);
            long h3plus1 = h3 + (h2plus1 >> 26);
            long h4plus1 = h4 + (h3plus1 >> 26) - 67108864L;
            // all ones when h + 5 stays below 2^130, so h itself is kept
            long useh = h4plus1 >> 63;
            long notuseh = ~useh;
            h0 = (h0 & useh) | (h0plus5 & 67108863L & notuseh);
            h1 = (h1plus1 & 67108863L & notuseh) | (h1 & useh);
            h2 = (h2plus1 & 67108863L & notuseh) | (h2 & useh);
            h3 = (h3plus1 & 67108863L & notuseh) | (h3 & useh);
            h4 = (h4plus1 & notuseh) | (h4 & useh);
            // Repacks the five 26-bit limbs into four 32-bit words, dropping bits past 128.
            long h0full = (h0 | (h1 << 26)) & 4294967295L;
            long h1full = ((h1 >> 6) | (h2 << 20)) & 4294967295L;
            long h2full = ((h2 >> 12) | (h3 << 14)) & 4294967295L;
            long h3full = ((h3 >> 18) | (h4 << 8)) & 4294967295L;
            // Adds the pad s word by word, passing carries upward; the masks that follow reduce
            // the sum mod 2^128.
            long finalh0 = h0full + load32(keyBytes, 16);
            long finalh1 = h1full + load32(keyBytes, 20) + (finalh0 >> 32);
            long finalh2 = h2full + load32(keyBytes, 24) + (finalh1 >> 32);
            long finalh3 = h3full + load32(keyBytes, 28) + (finalh2 >> 32);
            finalh0 &= 4294967295L;
            finalh1 &= 4294967295L;
            finalh2 &= 4294967295L;
            finalh3 &= 4294967295L;
            byte[] tag = new byte[16];
            store32(tag, finalh0, 0);
            store32(tag, finalh1, 4);
            store32(tag, finalh2, 8);
            store32(tag, finalh3, 12);
            return tag;
        }
    }
}

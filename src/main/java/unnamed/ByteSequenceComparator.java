/*
 * Orders e33 sequences lexicographically: bytes are compared pairwise through e33.b, and the first
 * difference decides the result.
 */
package unnamed;

import java.util.Comparator;

public final class ByteSequenceComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        e33 leftByteSeq = (e33) left;
        e33 rightByteSeq = (e33) right;
        n33 leftIterator = leftByteSeq.iterator();
        n33 rightIterator = rightByteSeq.iterator();
        while(leftIterator.hasNext() && rightIterator.hasNext()) {
            int result = Integer.compare(e33.b(leftIterator.nextByte()), e33.b(rightIterator.nextByte()));
            if (result != 0) {
                return result;
            }
        }
        // Reached only when one sequence is a prefix of the other, so the shorter sorts first; for
        // example [1,2] comes before [1,2,3].
        return Integer.compare(leftByteSeq.size(), rightByteSeq.size());
    }
}

/*
 * Compares e34 sequences element by element through e34.a and returns the first nonzero result; if
 * one runs out first, the tie is broken by comparing each sequence's a() value.
 */
package unnamed;

import java.util.Comparator;

public final class IntSequenceComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        e34 leftSeq = (e34) left;
        e34 rightSeq = (e34) right;
        j34 leftIterator = leftSeq.iterator();
        j34 rightIterator = rightSeq.iterator();
        while (leftIterator.hasNext() && rightIterator.hasNext()) {
            int res = Integer.compare(e34.a(leftIterator.a()), e34.a(rightIterator.a()));
            if (res != 0) {
                return res;
            }
        }
        return Integer.compare(leftSeq.a(), rightSeq.a());
    }
}

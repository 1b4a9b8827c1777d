package unnamed;

import java.util.Comparator;

/**
 * Compares element by element after mapping each int through e34.a. Ties are broken by each
 * sequence's a() value.
 */
public final class IntSequenceComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        e34 leftAdder = (e34) left;
        e34 rightAdder = (e34) right;
        j34 leftInt = (j34) leftAdder.iterator();
        j34 rightInt = (j34) rightAdder.iterator();
        while (leftInt.hasNext() && rightInt.hasNext()) {
            int res = Integer.compare(e34.a(leftInt.a()), e34.a(rightInt.a()));
            if (res != 0) {
                return res;
            }
        }
        return Integer.compare(leftAdder.a(), rightAdder.a());
    }
}

/*
 * Picks, from a collection, the descriptor whose visibility ranks highest under pairwise
 * comparison of visibilities, scanning once and keeping the best so far.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class DescriptorVisibilityUtils {

    /**
     * Given a collection of descriptors, returns the "most visible" one according to
     * the comparison of their visibilities.
     */
    public static final Descriptor findMostVisible(Collection<? extends Descriptor> descriptors) {
        qkk.g(descriptors, "descriptors");

        descriptors.isEmpty();
        Descriptor result = null;
        Iterator<? extends Descriptor> it = descriptors.iterator();
        while (true) {
            if (it.hasNext()) {
                Descriptor next = it.next();
                // The first descriptor seeds the result without any comparison.
                if (result == null) {
                    result = next;
                } else {
                    Integer compare = c0e.d(result.getVisibility(), next.getVisibility());
                    // Replaces only on a strictly negative comparison, so ties and null
                    // comparisons keep the earlier descriptor.
                    if (compare != null && compare.intValue() < 0) {
                        result = next;
                    }
                }
            } else {
                qkk.e(result);
                break;
            }
        }
        return result;
    }
}

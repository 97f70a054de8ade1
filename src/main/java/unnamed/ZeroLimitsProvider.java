/*
 * Supplies a new ImageRequest on each call, built from zeros and Integer.MAX_VALUE.
 */
package unnamed;

import com.facebook.common.internal.Supplier;

public class ZeroLimitsProvider implements Supplier<ImageRequest> {

    @Override
    public ImageRequest get() {
        return new ImageRequest(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE, 0);
    }
}

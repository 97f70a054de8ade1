/*
 * A plain Handler bound to the given Looper, with no overrides.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler3 extends Handler {

    public LooperHandler3(Looper looper) {
        super(looper);
    }
}

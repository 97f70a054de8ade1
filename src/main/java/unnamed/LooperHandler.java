package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Messages posted to this handler run on the thread that owns the given looper.
 */
public final class LooperHandler extends Handler {

    /**
     * Constructor
     * @param looper the looper of this handler
     */
    public LooperHandler(Looper looper) {
        super(looper);
    }
}

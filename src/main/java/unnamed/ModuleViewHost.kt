package unnamed

import android.content.Context
import android.view.View

/**
 * Hosts a module: creates its view, binds it and releases it.
 */
public interface ModuleViewHost {
    public fun createView(context: Context): View

    /**
     * The listener may be null.
     */
    public fun setActionListener(listener: (() -> UnitValue)?)

    public fun bind(nudge: NudgeViewModel)

    public fun release()
}

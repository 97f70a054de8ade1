package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager

/**
 * ViewHolder whose view hosts a Fragment.
 */
class FragmentViewHolder(
    inflater: LayoutInflater,
    fm: FragmentManager,
    fragmentProvider: FragmentProvider,
    fragmentArgs: FragmentArgs,
    savedState: Bundle?
) : ComposeResult {

    /**
     * Inflated with a null parent, so no root layout params are applied.
     */
    private val heldView = inflater.inflate(R.layout.fragment_host, null)

    init {
        // Add the fragment on first creation, or when it was not restored from saved state.
        if (savedState == null || fm.findFragmentById(R.id.container) == null) {
            // The tag is the class's canonical name; anonymous or local fragment classes yield a
            // null tag.
            val fragment = fragmentProvider.create(fragmentArgs)
            fm.beginTransaction()
                .add(R.id.container, fragment, fragment::class.java.canonicalName)
                .commit()
        }
    }

    override fun getView(): View = heldView
}

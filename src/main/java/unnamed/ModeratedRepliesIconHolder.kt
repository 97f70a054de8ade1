/*
 * Wraps an image button so callers can toggle its visibility and observe its clicks. Instances
 * come only from the CREATOR mapper, because the constructor and create are private.
 */
package unnamed

import android.view.View
import com.twitter.ui.widget.TintableImageButton
import io.reactivex.Observable

class ModeratedRepliesIconHolder private constructor(
    private val icon: TintableImageButton
) : ViewHost2<TintableImageButton> {

    fun setVisible(visible: Boolean) {
        // GONE rather than INVISIBLE frees the button's layout space while it is hidden.
        icon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    val clicks: Observable<Unit>
        get() = icon.clicks

    companion object {
        private fun create(icon: TintableImageButton): ModeratedRepliesIconHolder {
            return ModeratedRepliesIconHolder(icon)
        }

        @JvmField
        val CREATOR: Mapper2<TintableImageButton, ModeratedRepliesIconHolder> =
            Mapper2 { obj: TintableImageButton ->
                create(obj)
            }
    }
}

package unnamed

import android.view.View

object ViewTags {
    /** The key under which a dialog's result is kept on its view. */
    val dialogResult: Int = R.id.dialog_result

    @JvmStatic
    fun setViewTag(view: View, tag: String) {
        // The keyed tag leaves the view's default getTag() value untouched.
        view.setTag(R.id.view_tag, tag)
    }
}

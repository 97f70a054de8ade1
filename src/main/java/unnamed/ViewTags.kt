package unnamed

import android.view.View

object ViewTags {
    @JvmStatic
    fun setViewTag(view: View, tag: String) {
        // The keyed tag leaves the view's default getTag() value untouched.
        view.setTag(R.id.view_tag, tag)
    }
}

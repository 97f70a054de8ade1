/*
 * Abstracts building a CallInStatusView from a view and image loader; default always returns the
 * same shared instance, which simply calls the CallInStatusView constructor.
 */
package unnamed

import android.view.View

interface AvatarViewHolderFactory {

    fun create(view: View, avatarUrlLoader: ImageUrlLoader): CallInStatusView

    companion object {

        private val DEFAULT: AvatarViewHolderFactory = object : AvatarViewHolderFactory {
            override fun create(view: View, avatarUrlLoader: ImageUrlLoader): CallInStatusView {
                return CallInStatusView(view, avatarUrlLoader)
            }
        }

        val default: AvatarViewHolderFactory
            get() = DEFAULT
    }
}

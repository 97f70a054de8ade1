/*
 * Handles an activity result with request code 3 that carries a data URI by loading that URI as an
 * image MediaFile. The resolved file, or null when empty, goes to the view provider's crop step,
 * and the provider holds the subscription.
 */
package unnamed

import android.content.Context
import android.content.Intent

import com.twitter.onboarding.ocf.media.SelectAvatarSubtaskViewProvider

class AvatarPickerResultHandler(
    private val viewProvider: SelectAvatarSubtaskViewProvider, private val context: Context
) {
    private fun onMediaResolved(result: NullableOptional<MediaFile>) {
        viewProvider.launchCrop(result.orElse(null))
    }

    fun onActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode == 3 && data != null) {
            data.data?.let {
                val subscription = MediaFile.loadFromUri(context, it, AttachmentType.IMAGE)
                    .subscribe(::onMediaResolved)
                viewProvider.addSubscription(subscription)
            }
        }
    }
}

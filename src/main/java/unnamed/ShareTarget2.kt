package unnamed

import android.content.Intent
import android.os.Bundle

/**
 * Captures the destination and styling of a share to a given category of destination
 */
sealed class ShareTarget2(val packageNames: List<String>, val category: ShareCategory) {

    /**
     * Returns the destination's preferred share variant for both share chooser sublists and the
     * external share sheet
     */
    abstract fun getShareVariant(forShareChooser: Boolean): ShareTarget

    /**
     * Builds the intent for a specific share target.
     *
     * @property sharedItemContent The content to share
     * @property sessionToken A unique token to identify the share destination
     * @property forExternalShareSheet If true, this will return a config tailored to the external share sheet
     */
    fun buildShareBundle(
        sharedItemContent: ShareContent,
        sessionToken: String,
        forExternalShareSheet: Boolean
    ): Bundle {
        // getShareVariant receives the forExternalShareSheet flag as its forShareChooser argument.
        val variantHolder =
            sharedItemContent.forTarget(getShareVariant(forExternalShareSheet), sessionToken)
        val shareBundle = Bundle()
        // Email gets a body and subject, messaging gets text only, and every other category
        // returns an empty bundle.
        when (category) {
            ShareCategory.EMAIL -> {
                shareBundle.putString(Intent.EXTRA_TEXT, variantHolder.emailContent().text())
                shareBundle.putString(Intent.EXTRA_SUBJECT, variantHolder.emailContent().subject())
            }
            ShareCategory.MESSAGING -> {
                shareBundle.putString(Intent.EXTRA_TEXT, variantHolder.text())
            }
            else -> {
                // Other categories get no extras.
            }
        }
        return shareBundle
    }
}

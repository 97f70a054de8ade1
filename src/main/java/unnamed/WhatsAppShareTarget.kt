/*
 * Share target for one messaging-app package. When the screenshot switch is on and the item is a
 * ShareCallback, it attaches a cached screenshot found by the content id. toBundle and
 * applyToIntent repeat the same lookup.
 */
package unnamed

import android.content.Intent
import android.os.Bundle

/**
 * Whatsapp ShareTarget
 *
 */
internal class WhatsAppShareTarget(
    private val shareImageCache: BitmapFileStore
) : ShareTarget2(listOfSingle<String>("com.whatsapp"), ShareCategory.MESSAGING, null), SharedItemIntentProvider {

    /**
     * The switch is read on every call.
     */
    private fun isScreenshotEnabled(): Boolean = FeatureSwitches.get().getBoolean("android_generate_screenshot_for_share", false)

    override fun toBundle(sharedItem: ShareableItem): Bundle {
        val bundle = Bundle()
        if (sharedItem is ShareCallback && isScreenshotEnabled()) {
            val photoUri = shareImageCache.findFileUri(sharedItem.content().id().toString())
            if (photoUri != null) {
                // When no cached file matches, nothing is added and the bundle stays empty.
                bundle.putParcelable(Intent.EXTRA_STREAM, photoUri.component1())
            }
        }
        return bundle
    }

    override fun applyToIntent(sharedItem: ShareableItem, intent: Intent) {
        if (sharedItem is ShareCallback && isScreenshotEnabled()) {
            val photoUri = shareImageCache.findFileUri(sharedItem.content().id().toString())
            if (photoUri != null) {
                // The first component is the file Uri and the second is used as its MIME type; the
                // read grant lets the receiving app open the Uri.
                intent.setDataAndType(photoUri.component1(), photoUri.component2())
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_STREAM, photoUri.component1())
                intent.action = Intent.ACTION_SEND
            }
        }
    }

    /**
     * The chooser always gets WHATSAPP; a direct share gets treatment or control only when the
     * experiment flag is on.
     */
    override fun getShareVariant(forShareChooser: Boolean): ShareTarget {
        var variant = ShareTarget.WHATSAPP
        if (!forShareChooser) {
            if (FeatureSwitches.get().getExperimentBoolean("android_generate_screenshot_in_experiment", false)) {
                variant = if (FeatureSwitches.get().isEnabled("android_generate_screenshot_s_param")) {
                    ShareTarget.WHATSAPP_EXP_TREATMENT
                } else {
                    ShareTarget.WHATSAPP_EXP_CONTROL
                }
            }
        }
        return variant
    }
}

/*
 * Fills a notification builder with two RemoteViews layouts, an expanded one and a contracted one,
 * from NotificationInfo plus optional avatar and media bitmaps. The expanded view gets title,
 * subtitle, time, media, preview text and a type icon; the contracted view gets preview, mention,
 * subtitle, media and a blurred, color-filtered avatar.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.widget.RemoteViews

class NotificationBlurRenderer(
    private val resources: Resources,
    private val blurHandlerImpl: BitmapBlurrer
) : NotificationRenderer {
    override fun render(
        builder: Notifications.Builder,
        info: NotificationInfo,
        avatarBitmap: Bitmap?,
        mediaBitmap: Bitmap?
    ) {
        val bigView = RemoteViews(
            ApiHostProvider.packageName(),
            NotificationLayouts.bigView
        )
        val bigContractedView = RemoteViews(
            ApiHostProvider.packageName(),
            NotificationLayouts.bigContractedView
        )

        with(bigView) {
            // Title, subtext, avatar and time.
            if (info.title.isNullOrEmpty()) {
                setTextViewText(
                    NotificationViewIds.title,
                    resources.getText(PositiveLabelRes.defaultTitle)
                )
            } else {
                setTextViewText(NotificationViewIds.title, info.title)
            }

            setTextViewText(NotificationViewIds.subtitle, info.subtitle)
            // RemoteViews calls setTime on the target view by name with the timestamp.
            setLong(NotificationViewIds.time, "setTime", info.timestamp)
            setImageViewBitmap(NotificationViewIds.image, mediaBitmap)

            setTextViewText(NotificationViewIds.previewText, info.previewText)

            val avatarDrawable = info.typeName
            // Without a type name, the type icon view is not touched.
            if (avatarDrawable != null) {
                val resId = fromTypeName(avatarDrawable)
                setImageViewResource(NotificationViewIds.typeIcon, resId)
            }

            builder.setBigView(this)
        }

        builder.setBigContractedView(bigContractedView)

        with(bigContractedView) {
            // Set text views.
            setTextViewText(NotificationViewIds.previewText, info.previewText)
            setTextViewText(NotificationViewIds.mention, MentionFormatter.Default.format(info.mention()))
            setTextViewText(NotificationViewIds.contractedSubtitle, info.subtitle)

            // Add blended image view.
            val blendedImageId = NotificationViewIds.blendedImage
            // Calls setColorFilter on the blended image view by name, whether or not an avatar is
            // present.
            setInt(blendedImageId, "setColorFilter", NotificationColors.blendFilter)
            if (avatarBitmap != null) {
                // With no avatar, no blurred bitmap is set here.
                val blurred = blurHandlerImpl.blur(avatarBitmap, 10)
                setImageViewBitmap(blendedImageId, blurred)
            }

            setImageViewBitmap(NotificationViewIds.image, mediaBitmap)
        }
    }
}

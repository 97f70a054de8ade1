/*
 * Fills a notification's custom compact and expanded RemoteViews from NotificationInfo and hands
 * both to the builder. buildNotification picks each layout by flag through createCompactViews and
 * createExpandedViews. It then sets text, the media bitmap, an optional type icon and engagement
 * counts on them. Both views share one formatted body text and the same media bitmap.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews

/**
 * Renders the notification layout options
 */
class NotificationLayoutRenderer(private val resources: Resources) : NotificationRenderer {
    override fun buildNotification(
        builder: Notifications.NotificationBuilder,
        notificationInfo: NotificationInfo,
        largeIcon: Bitmap?,
        mediaBitmap: Bitmap?
    ) {
        val compactLayout = createCompactViews(notificationInfo)
        val expandedLayout = createExpandedViews(notificationInfo)

        // Null or empty text falls back to the default notification string resource.
        if (notificationInfo.text.isNullOrEmpty()) {
            compactLayout.setTextViewText(
                R.id.notification_text,
                resources.getText(PositiveLabelRes.notification_default_text)
            )
        } else {
            compactLayout.setTextViewText(R.id.notification_text, notificationInfo.text)
        }

        // Formatted once and reused as the body of both the compact and the expanded view.
        val formattedText = NotificationTextFormatter.format(notificationInfo)
        compactLayout.setTextViewText(R.id.notification_body, formattedText)
        compactLayout.setImageViewBitmap(R.id.notification_media, mediaBitmap)

        // The type icon is set only when the flags report an image and a type name is present;
        // otherwise the layout keeps its own icon.
        if (NotificationFlags.hasImage(notificationInfo.flags)) {
            notificationInfo.typeName?.let {
                compactLayout.setImageViewResource(
                    R.id.notification_type_icon,
                    NotificationTypeMapper.fromTypeName(it)
                )
            }
        }

        builder.setCustomContentView(compactLayout)

        expandedLayout.setTextViewText(R.id.notification_title, notificationInfo.title)
        expandedLayout.setTextViewText(
            R.id.notification_display_name,
            HtmlTextUtils.Instance.formatMention(notificationInfo.displayName())
        )
        expandedLayout.setTextViewText(R.id.notification_body, formattedText)
        expandedLayout.setImageViewBitmap(R.id.notification_media, mediaBitmap)

        val engagementCount = notificationInfo.tweet?.engagementCount
        // With engagement data, the counts row is shown and the body is capped at 7 lines through
        // the setMaxLines call. Without it, the row is set to GONE so it takes no space.
        if (engagementCount != null) {
            expandedLayout.setViewVisibility(R.id.engagement_container, View.VISIBLE)
            expandedLayout.setInt(R.id.notification_body, "setMaxLines", 7)
            expandedLayout.setTextViewText(
                R.id.reply_count,
                TextFormatter3.formatCount(resources, engagementCount.replyCount)
            )
            expandedLayout.setTextViewText(
                R.id.retweet_count,
                TextFormatter3.formatCount(resources, engagementCount.retweetCount)
            )
            expandedLayout.setTextViewText(
                R.id.favorite_count,
                TextFormatter3.formatCount(resources, engagementCount.favoriteCount)
            )
        } else {
            expandedLayout.setViewVisibility(R.id.engagement_container, View.GONE)
        }

        builder.setCustomBigContentView(expandedLayout)
    }

    fun createCompactViews(notificationInfo: NotificationInfo): RemoteViews {
        // The compact flag picks the smaller collapsed layout; any other flags get the standard
        // one.
        return if (NotificationFlags.isCompact(notificationInfo.flags)) {
            RemoteViews(ApiHostProvider.packageName(), R.layout.notification_collapsed_compact)
        } else {
            RemoteViews(ApiHostProvider.packageName(), R.layout.notification_collapsed)
        }
    }

    fun createExpandedViews(notificationInfo: NotificationInfo): RemoteViews {
        // Checks run in order, so a notification flagged both image-only and video gets the image
        // layout; with none of the three flags, the plain expanded layout is used.
        return when {
            NotificationFlags.isImageOnly(notificationInfo.flags) ->
                RemoteViews(ApiHostProvider.packageName(), R.layout.notification_expanded_image)
            NotificationFlags.isVideo(notificationInfo.flags) ->
                RemoteViews(ApiHostProvider.packageName(), R.layout.notification_expanded_video)
            NotificationFlags.isQuoted(notificationInfo.flags) ->
                RemoteViews(ApiHostProvider.packageName(), R.layout.notification_expanded_quoted)
            else -> RemoteViews(ApiHostProvider.packageName(), R.layout.notification_expanded)
        }
    }

    companion object
}

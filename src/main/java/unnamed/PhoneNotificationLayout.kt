/*
 * Builds a notification's custom content view with RemoteViews. populate picks a layout family
 * from the device manufacturer and a variant from a percentage derived from the user identifier.
 * It then fills in the title, body, timestamp and icon, and sets the views on the builder.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews

/**
 * Phone Notification Layout Renderer.
 */
class PhoneNotificationLayout(private val resources: Resources) : NotificationRenderer {

    /**
     * Only 25 and 33 have their own layouts. Any other value, such as 50 or 0, falls back to the
     * family's base layout, and the same rule applies in the three functions below.
     */
    private fun createDefaultViews(percentage: Int): RemoteViews = when (percentage) {
        25 -> RemoteViews(ApiHostProvider.packageName(), NotificationLayouts.notificationDefault25)
        33 -> RemoteViews(ApiHostProvider.packageName(), NotificationLayouts.notificationDefault33)
        else -> RemoteViews(ApiHostProvider.packageName(), NotificationLayouts.notificationDefault)
    }

    private fun createLegacyViews(percentage: Int): RemoteViews = when (percentage) {
        25 -> RemoteViews(ApiHostProvider.packageName(), NotificationLayouts.notificationLegacy25)
        33 -> RemoteViews(ApiHostProvider.packageName(), NotificationLayouts.notificationLegacy33)
        else -> RemoteViews(ApiHostProvider.packageName(), NotificationLayouts.notificationLegacy)
    }

    private fun createAlternateViews(percentage: Int): RemoteViews = when (percentage) {
        25 -> RemoteViews(ApiHostProvider.packageName(), NotificationLayouts.notificationAlternate25)
        33 -> RemoteViews(ApiHostProvider.packageName(), NotificationLayouts.notificationAlternate33)
        else -> RemoteViews(ApiHostProvider.packageName(), NotificationLayouts.notificationAlternate)
    }

    private fun createOtherViews(percentage: Int): RemoteViews = when (percentage) {
        25 -> RemoteViews(ApiHostProvider.packageName(), NotificationLayouts.notificationOther25)
        33 -> RemoteViews(ApiHostProvider.packageName(), NotificationLayouts.notificationOther33)
        else -> RemoteViews(ApiHostProvider.packageName(), NotificationLayouts.notificationOther)
    }

    /**
     * Because this when is used as an expression, it must stay exhaustive, so a new manufacturer
     * value needs its own branch here.
     */
    private fun selectViews(manufacturer: NotificationRenderer.PhoneManufacturer, percentage: Int) = when (manufacturer) {
        NotificationRenderer.PhoneManufacturer.Default -> createDefaultViews(percentage)
        NotificationRenderer.PhoneManufacturer.Alternate -> createAlternateViews(percentage)
        NotificationRenderer.PhoneManufacturer.Other -> createOtherViews(percentage)
        NotificationRenderer.PhoneManufacturer.Legacy -> createLegacyViews(percentage)
    }

    override fun populate(
        builder: NotificationBuilder,
        info: NotificationInfo,
        largeIcon: Bitmap?,
        animatedLargeIcon: Bitmap?,
    ) {
        // The percentage only chooses among the 25, 33 and base layouts; it is not applied to the
        // views in any other way.
        val percentage = NotificationFlags.fillPercentage(info.userIdentifier)
        val views = selectViews(getManufacturer(Build.MANUFACTURER), percentage)
        // A null or empty title is replaced by the default title string from resources, so the
        // notification does not show an empty title.
        if (info.title.isNullOrEmpty()) {
            views.setTextViewText(NotificationIds.title, resources.getText(PositiveLabelRes.defaultTitle))
        } else {
            views.setTextViewText(NotificationIds.title, info.title)
        }
        views.setTextViewText(NotificationIds.body, info.body)
        // RemoteViews calls setTime by reflection on the timestamp view, so that view must have a
        // public setTime(long) method that RemoteViews is allowed to call.
        views.setLong(NotificationIds.timestamp, "setTime", info.timestamp)
        views.setImageViewBitmap(NotificationIds.icon, largeIcon)
        builder.setCustomContentView(views)
    }
}

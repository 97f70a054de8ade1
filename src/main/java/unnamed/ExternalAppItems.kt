/*
 * Models the entries of a chooser list as one sealed hierarchy: external app targets, tweet action
 * entries, carousels that nest further entries, group or user list rows, and an audio space entry.
 * App and action entries can be built straight from their source records, and each can be turned
 * into an Identifier through toItem.
 */
package unnamed

import android.graphics.drawable.Drawable

sealed class ExternalAppItems {

    data class ExternalAppViewData(
        val title: String,
        val icon: Drawable,
        val shareIntentFactory: ShareIntentProvider,
        val appName: String,
        val packageName: String,
        val activityName: String
    ) : ExternalAppItems() {
        /**
         * Copies each SharePackageInfo field one to one; only intentFactory is renamed, to
         * shareIntentFactory.
         */
        constructor(sharePackageInfo: SharePackageInfo) : this(
            title = sharePackageInfo.title,
            icon = sharePackageInfo.icon,
            shareIntentFactory = sharePackageInfo.intentFactory,
            appName = sharePackageInfo.appName,
            packageName = sharePackageInfo.packageName,
            activityName = sharePackageInfo.activityName
        )

        /**
         * Wraps this whole entry, not just its package or activity name, in an
         * ExternalActivityIdentifier.
         */
        fun toItem(): Identifier {
            return ExternalActivityIdentifier(this)
        }
    }

    data class ActionItemViewData(
        val actionType: TweetActionType,
        val title: String,
        val iconRes: Int
    ) : ExternalAppItems() {
        /**
         * fromIndex gives None when actionId is no TweetActionType ordinal.
         */
        constructor(actionSheetItem: ActionSheetItem2) : this(
            actionType = TweetActionType.fromIndex(actionSheetItem.actionId),
            title = actionSheetItem.title,
            iconRes = actionSheetItem.drawableRes
        )

        /**
         * Follows the same pattern as ExternalAppViewData.toItem, wrapping this entry in an
         * ActionItemIdentifier.
         */
        fun toItem(): Identifier {
            return ActionItemIdentifier(this)
        }
    }

    /**
     * Holds any ExternalAppItems subtype, so a carousel can also contain other carousels;
     * hasDivider stays false unless it is passed.
     */
    data class CarouselViewData(
        val items : List<ExternalAppItems>,
        val hasDivider : Boolean = false
    ) : ExternalAppItems()

    /**
     * Nested sealed group, so code can match list rows apart from the other entries.
     */
    sealed class ListItemViewData : ExternalAppItems() {
        data class GroupItem(
            val inboxItem: InboxItem2,
            val title: String
        ) : ListItemViewData()

        data class UserItem(
            val user: TwitterUser
        ) : ListItemViewData()
    }

    data class AudioSpaceViewData(val title: String) : ExternalAppItems()
}

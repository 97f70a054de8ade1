package unnamed

/**
 * Diff callback for app icon options. areItemsTheSame decides whether two items are the same entry by key only,
 * while areContentsTheSame compares every field that is shown for that entry.
 */
internal class ItemDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<AppIconOption>() {
    override fun areContentsTheSame(oldItem: AppIconOption, newItem: AppIconOption): Boolean {
        // Options of different subtypes never match. This check is what keeps the casts of newItem
        // below from throwing ClassCastException.
        if (oldItem::class != newItem::class) return false

        // This when has no else branch, so a new AppIconOption subtype will not compile until it
        // gets a branch here and in areItemsTheSame.
        return when (oldItem) {
            is AppIconOption.Description -> oldItem.descriptionResId == (newItem as AppIconOption.Description).descriptionResId
            is AppIconOption.Section ->
                oldItem.sectionTitleResId == (newItem as AppIconOption.Section).sectionTitleResId &&
                    oldItem.sectionSubTitleResId == newItem.sectionSubTitleResId
            is AppIconOption.PermanentIcon ->
                oldItem.appIconId == (newItem as AppIconOption.PermanentIcon).appIconId &&
                    oldItem.appIconActivityName == newItem.appIconActivityName &&
                    oldItem.enabled == newItem.enabled &&
                    oldItem.isSelected == newItem.isSelected
            is AppIconOption.SeasonalIcon ->
                oldItem.appIconId == (newItem as AppIconOption.SeasonalIcon).appIconId &&
                    oldItem.appIconActivityName == newItem.appIconActivityName &&
                    oldItem.contentDescriptionResId == newItem.contentDescriptionResId &&
                    oldItem.validUntilMillis == newItem.validUntilMillis &&
                    oldItem.isSelected == newItem.isSelected
        }
    }

    /**
     * Only the key counts here: descriptionResId, sectionTitleResId or appIconId. A changed
     * isSelected therefore still counts as the same entry.
     */
    override fun areItemsTheSame(oldItem: AppIconOption, newItem: AppIconOption): Boolean {
        if (oldItem::class != newItem::class) return false

        return when (oldItem) {
            is AppIconOption.Description -> oldItem.descriptionResId == (newItem as AppIconOption.Description).descriptionResId
            is AppIconOption.Section -> oldItem.sectionTitleResId == (newItem as AppIconOption.Section).sectionTitleResId
            is AppIconOption.PermanentIcon -> oldItem.appIconId == (newItem as AppIconOption.PermanentIcon).appIconId
            is AppIconOption.SeasonalIcon -> oldItem.appIconId == (newItem as AppIconOption.SeasonalIcon).appIconId
        }
    }
}

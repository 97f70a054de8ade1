/*
 * Builds the query for an inbox conversation list. create() picks a WHERE clause from the
 * requested timeline type and orders rows by conversations_sort_event_id descending. Every clause
 * requires a nonzero sort event id and then tests the trusted flag. The untrusted variants add
 * low-quality and NSFW conditions from the filter args, and NSFW filtering needs both the feature
 * switch and the user filter on.
 */
package unnamed

object InboxQueryBuilder : BindingFactory<FilterArgs> {

    private fun buildTrustedSelection(): String {
        return Columns.and(
            "conversations_sort_event_id!=0",
            Columns.equals("conversations_trusted", true)
        )
    }

    /**
     * Low-quality rows are excluded only when the quality filter is on. With all three flags off,
     * the clause is just a nonzero sort id AND trusted = false.
     */
    private fun buildUntrustedSelection(
        isQualityFilterEnabled: Boolean,
        isNsfwFeatureSwitchEnabled: Boolean,
        isNsfwUserFilterEnabled: Boolean
    ): String {
        val selections = mutableListOf(
            Columns.equals("conversations_trusted", false)
        )
        if (isQualityFilterEnabled) {
            selections.add(Columns.equals("conversations_low_quality", false))
        }
        // Both NSFW flags must be true; the feature switch alone, or the user filter alone, adds
        // nothing.
        if (isNsfwFeatureSwitchEnabled && isNsfwUserFilterEnabled) {
            selections.add(Columns.equals("conversations_contains_nsfw_content", false))
        }
        return Columns.and("conversations_sort_event_id!=0", *selections.toTypedArray())
    }

    /**
     * Unlike the plain untrusted case, low-quality rows are excluded here regardless of the
     * quality filter, so that flag is not a parameter.
     */
    private fun buildUntrustedHighQualitySelection(isNsfwFeatureSwitchEnabled: Boolean, isNsfwUserFilterEnabled: Boolean): String {
        val selections = mutableListOf(
            Columns.equals("conversations_trusted", false),
            Columns.equals("conversations_low_quality", false))

        if (isNsfwFeatureSwitchEnabled && isNsfwUserFilterEnabled) {
            selections.add(Columns.equals("conversations_contains_nsfw_content", false))
        }
        return Columns.and("conversations_sort_event_id!=0", *selections.toTypedArray())
    }

    /**
     * Matches untrusted rows that meet any enabled condition. For example, with only the quality
     * filter on, it keeps untrusted rows where conversations_low_quality = true.
     */
    private fun buildUntrustedLowQualitySelection(
        isQualityFilterEnabled: Boolean,
        isNsfwFeatureSwitchEnabled: Boolean,
        isNsfwUserFilterEnabled: Boolean
    ): String {
        val selectionOfUntrusted = mutableListOf<String>()
        if (isQualityFilterEnabled) {
            selectionOfUntrusted.add(Columns.equals("conversations_low_quality", true))
        }
        if (isNsfwFeatureSwitchEnabled && isNsfwUserFilterEnabled) {
            selectionOfUntrusted.add(Columns.equals("conversations_contains_nsfw_content", true))
        }

        // The nonzero sort id check appears in both the outer and inner and, which selects the
        // same rows as writing it once.
        val selection = Columns.and(
            "conversations_sort_event_id!=0",
            Columns.and(
                "conversations_sort_event_id!=0",
                Columns.equals("conversations_trusted", false),
                Columns.or(*selectionOfUntrusted.toTypedArray()))
        )
        return selection
    }

    /**
     * The when has no else and its value is assigned, so these four branches must cover every
     * TimelineRequestType, and a new type needs a branch here.
     */
    private fun buildSelection(args: FilterArgs): String {
        val type = args.type
        val isQualityFilterEnabled = args.isQualityFilterEnabled
        val isNsfwFeatureSwitchEnabled = args.isNsfwFeatureSwitchEnabled
        val isNsfwUserFilterEnabled = args.isNsfwUserFilterEnabled

        val selection = when (type) {
            TimelineRequestType.TRUSTED -> {
                buildTrustedSelection()
            }
            TimelineRequestType.UNTRUSTED -> {
                buildUntrustedSelection(isQualityFilterEnabled, isNsfwFeatureSwitchEnabled, isNsfwUserFilterEnabled)
            }
            TimelineRequestType.UNTRUSTED_HIGH_QUALITY -> {
                buildUntrustedHighQualitySelection(isNsfwFeatureSwitchEnabled,isNsfwUserFilterEnabled)
            }
            TimelineRequestType.UNTRUSTED_LOW_QUALITY -> {
                buildUntrustedLowQualitySelection(isQualityFilterEnabled,isNsfwFeatureSwitchEnabled,isNsfwUserFilterEnabled)
            }
        }
        return selection
    }

    /**
     * Returns an unbuilt builder with the where clause and the order already set; DESC puts the
     * highest sort event id first.
     */
    override fun create(args: FilterArgs): QueryArgs.Builder {
        val selection = buildSelection(args)
        return QueryArgs.Builder()
            .where(selection)
            .orderBy("conversations_sort_event_id DESC")
    }
}

package unnamed

internal object ReactionMetadataUpdater {
    fun isAnimationSupported(): Boolean {
        // Animations are off while a screen reader is on, and they need the device year to reach
        // the feature switch value (2014 by default).
        return accessibilityUtils.isScreenReaderEnabled.not()
            && ComponentFactory.createComponent().deviceYear >= featureSwitches.getInt(
            "reactions_android_device_year_animations",
            2014
        )
    }

    /**
     * Checks if there is a reaction change.
     *
     * This check identifies a change when the previous reaction type and the new reaction type are different.
     *
     * @param newReactionType The new reaction type to compare
     * @param previousMetadata The current metadata in the state
     * @return true if there is a change in the reaction metadata
     */
    fun isReactionChanged(
        newReactionType: ReactionType,
        previousMetadata: ReactionState
    ): Boolean {
        // This is an identity comparison. A null previous type counts as changed against any
        // non-null new type.
        return previousMetadata.reactionType !== newReactionType
    }

    /**
     * Updates the reaction state based on the incoming reaction type.
     *
     * The incoming reaction type can be null if the previous reaction is cleared during the event.
     *
     * @param newReactionType The incoming reaction type
     * @param previousMetadata The old metadata in current state
     * @return The new reaction state with UI metadata required to display
     */
    fun updateMetadata(
        newReactionType: ReactionType?,
        previousMetadata: ReactionState
    ): ReactionState {
        return when (newReactionType) {
            // Unknown leaves the type and the counts as they were.
            ReactionType.Unknown -> previousMetadata.copy()
            null -> {
                val newReactionStats = previousMetadata.reactionType?.let { previousPerspectiveName ->
                    val newReactionCounts = previousMetadata.counts.toMutableMap()
                    val previousPerspectiveCount =
                        (newReactionCounts[previousPerspectiveName] ?: 0) - 1

                    // Counts never drop below zero, so clearing a missing or zero entry stores 0,
                    // not -1.
                    newReactionCounts[previousPerspectiveName] = previousPerspectiveCount.coerceAtLeast(0)
                    ReactionState(null, newReactionCounts)
                }

                // Clearing needs a previous type to decrement; without one this throws
                // InternalError.
                newReactionStats ?: throw InternalError("Destroying a reaction but reactionPerspective is null.")
            }
            else -> {
                val newReactionCounts = previousMetadata.counts.toMutableMap()
                previousMetadata.reactionType?.let {
                    val previousPerspectiveCount = (newReactionCounts[it] ?: 0) - 1
                    newReactionCounts[it] = previousPerspectiveCount.coerceAtLeast(0)
                }

                // Example: previous Like with {Like: 3} and new Love gives {Like: 2, Love: 1}.
                // Picking the same type again nets out if its count was at least 1.
                newReactionCounts[newReactionType] = (newReactionCounts[newReactionType] ?: 0) + 1

                ReactionState(newReactionType, newReactionCounts)
            }
        }
    }
}

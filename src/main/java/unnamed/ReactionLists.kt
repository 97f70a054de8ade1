/*
 * Extension helpers that rebuild a DM message entry with an edited reaction list. Each one returns
 * either the receiver itself or a copy built through withReactions, which replaces the list inside
 * the entry's data.
 */
package unnamed

fun DmMessageEntry.removeReactionEntry(reactionEntry: ReactionEntry): DmMessageEntry {
    // Drops every reaction with the same request id and appends the given one at the end, so for
    // that request id the list ends up holding just this entry.
    val existingReactions = (this.getReactions()
        .filterNot { value -> value.getRequestId() == reactionEntry.getRequestId() } + reactionEntry)
    return this.withReactions(existingReactions)
}

fun DmMessageEntry.replaceSenderReaction(reactionEntry: ReactionEntry): DmMessageEntry {
    // Takes the highest-timestamp reaction sharing the new one's getCreatedAt. If that is already
    // stored, the entry is returned unchanged; otherwise all reactions sharing that value are
    // replaced by the new one.
    val latestSenderReaction = sequenceOf(*this.getReactions().toTypedArray(), reactionEntry)
        .filter { iterator -> iterator.getCreatedAt() == reactionEntry.getCreatedAt() }
        .sortedWith { first, second ->
            compareValues(second.getTimestamp(), first.getTimestamp())
        }
        .firstOrNull()

    // sortedWith is stable and the new entry comes last in the sequence, so on a timestamp tie the
    // stored reaction wins and the entry is returned unchanged. For example, stored 5 against new
    // 5 keeps the entry, while new 7 replaces it.
    return if (latestSenderReaction in this.getReactions()) {
        this
    } else {
        this.withReactions(
            reactions = (this.getReactions()
                .filterNot { value -> value.getCreatedAt() == reactionEntry.getCreatedAt() } + reactionEntry)
        )
    }
}

fun DmMessageEntry.removeReactionByRequestId(requestId: String): DmMessageEntry {
    return this.withReactions(
        reactions = (this.getReactions()
            .filterNot { value -> value.getRequestId() == requestId })
    )
}

/**
 * Removes every reaction whose getCreatedAt equals the given id.
 */
fun DmMessageEntry.removeReactionsBySender(senderId: Long): DmMessageEntry {
    return this.withReactions(
        reactions = (this.getReactions()
            .filterNot { value -> value.getCreatedAt() == senderId })
    )
}

fun DmMessageEntry.withReactions(reactions : List<ReactionEntry>) : DmMessageEntry =
    this.copy(data = this.getData().copy(reactions = reactions))

/*
 * Models one direct-message entry in a conversation and keeps its displayed text consistent with
 * its attachment. Metadata.createMessage builds the payload. normalizeAttachment either keeps,
 * rebuilds or drops the attachment, and edits the text to match: it appends a card URL with
 * appendCardUrl, clears sticker text, or cuts out a matched URL using findUrlEntity and removeUrl,
 * then formats the result. withoutCardAttachment runs the reverse path: it puts the card URL back
 * into the processed content and renormalizes with no attachment. Changed entries are made through
 * copy and Metadata.copy, and equality covers all eight constructor fields, including partial.
 */
package unnamed

class DmMessageEntry(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    override val data: Metadata,
    override val linkedEntryId: Long = 0L,
    override val senderId: Long,
    override val sortId: Long = -1L,
    private val partial: Boolean = false
) : ConversationEntry<DmMessageEntry.Metadata> {

    /**
     * Per-instance reference to the shared metadata serializer that getSerializer returns;
     * SERIALIZER in the companion handles whole entries instead.
     */
    private val serializer: Serializer2<Metadata> = EntryCodec.MetadataCodec.SERIALIZER

    /**
     * Returns this same instance unless hiding is requested and a card attachment exists, so
     * hideCardAttachment=false never allocates.
     */
    override fun withCardHidden(hideCardAttachment: Boolean) =
        if (hideCardAttachment && this.hasCardAttachment()) withoutCardAttachment() else this

    /**
     * Hand-written because the class is not a data class; it is the only way to carry the private
     * partial flag into a changed entry.
     */
    fun copy(
        id: Long = this.id,
        conversationId: String = this.conversationId,
        date: Long = this.date,
        data: Metadata = this.data,
        linkedEntryId: Long = this.linkedEntryId,
        senderId: Long = this.senderId,
        sortId: Long = this.sortId,
        partial: Boolean = this.partial
    ): DmMessageEntry = DmMessageEntry(
        id,
        conversationId,
        date,
        data,
        linkedEntryId,
        senderId,
        sortId,
        partial
    )

    override fun isUnread(): Boolean = false

    /**
     * Delegates to hasAttachmentType with CARD; cardData and withCardHidden both branch on this.
     */
    override fun hasCardAttachment(): Boolean = hasAttachmentType(CardType.CARD)

    @Suppress("EqualsNullCall") override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so only another DmMessageEntry can be equal.
        if (other == null || javaClass != other.javaClass) return false
        val entry = other as DmMessageEntry
        // Metadata is a data class, so data is compared field by field.
        return if (id != entry.id || conversationId != entry.conversationId || date != entry.date || data != entry.data || linkedEntryId != entry.linkedEntryId || senderId != entry.senderId || sortId != entry.sortId || partial != entry.partial) false
        else true
    }

    override fun hashCode(): Int {
        // Folds the same eight fields as equals with multiplier 31, so equal entries hash equally;
        // partial adds 1 or 0.
        var result = id.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + linkedEntryId.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + sortId.hashCode()
        result = 31 * result + (if (partial) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DMMessageEntry(id=$id, conversationId=$conversationId, date=$date, data=$data, linkedEntryId=$linkedEntryId, senderId=$senderId, sortId=$sortId, isPartial=$partial)"
    }

    // Partial entries report type 19, complete ones type 0.
    override val type: Int = if (partial) 19 else 0

    val createdDate: Long get() = data.agentProfileId

    val broadcast: Long get() = data.broadcastId

    val cardData: CardData?
        get() {
            return if (hasCardAttachment()) {
                // Assumes every CARD-type attachment is a DMCardAttachment; any other class here
                // fails the cast.
                val dmCardAttachment = getAttachment() as DMCardAttachment
                dmCardAttachment.cardData
            } else null
        }


    val entityList: List<CallToAction>
        get() {
            return data.ctas
        }

    /**
     * True when the metadata carries at least one call to action.
     */
    val hasCtas: Boolean
        get() = entityList.isNotEmpty()

    // Moves the card URL back into the message text and drops the card attachment.
    fun withoutCardAttachment(): DmMessageEntry {
        // appendCardUrl yields null when the attachment has no URL entity, and the entry is then
        // returned unchanged.
        val tweetContent = appendCardUrl(getAttachment(), getProcessedContent()) ?: return this
        val text = tweetContent.text
        val tweetEntities = tweetContent.tweetEntities
        // With a null attachment, normalization only formats the text, and the attachment it
        // returns is null.
        val (processedContent, attachment) = Metadata.normalizeAttachment(null, text, tweetEntities)
        // rawContent also takes the appended text, so raw and processed content both show the URL.
        return copy(
            data = data.copy(
                rawContent = AttributeMap(text, tweetEntities),
                processedContent = processedContent,
                attachment = attachment
            )
        )
    }


    override fun getSerializer(): Serializer2<Metadata> = serializer

    companion object {
        const val DEFAULT_ID: Long = 0L

        /**
         * Serializer for whole entries, registered for this class over
         * EntryCodec.ENTRY_SERIALIZER.
         */
        @JvmField
        val SERIALIZER: Serializer2<DmMessageEntry> = DisplayTypeSerializer.getBaseClassSerializer(
            RegistryEntryFactory.create(
                DmMessageEntry::class.java, EntryCodec.ENTRY_SERIALIZER
            )
        )

        fun appendCardUrl(
            attachment: TrackSpec?, content: AttributeMap?
        ): AttributeMap? {
            val entity = attachment?.urlEntity ?: return null
            val text = content?.text ?: ""
            val start = text.length + 1
            val end = start + entity.url.length
            val newUrlEntity = ButtonEntity.Builder(entity).setStart(start).setEnd(end).build()
            val aw = EntityMetadata.Builder(content!!.tweetEntities).add(newUrlEntity).build()
            // Copies the existing protected ranges and adds the new entity's span.
            val map = mutableMapOf<SpanEntity, Range2>().apply {
                putAll(content.immutableRanges)
                put(newUrlEntity, Range2(newUrlEntity.start, newUrlEntity.end))
            }

            return AttributeMap("$text ${entity.url}", aw, map)
        }
    }

    val quickReplyConfig: QuickReplyConfig?
        get() = this.data.quickReplyConfig

    /**
     * Data-class equality covers the constructor fields only; the lazy values below take no part
     * in it.
     */
    data class Metadata(
        override val rawContent: AttributeMap,
        override val messageId: Long,
        override val isSpam: Boolean,
        override val isAbuse: Boolean,
        override val reactions: List<ReactionEntry> = emptyList(),
        override val requestId: String? = null,
        override val processedContent: AttributeMap = AttributeMap.EMPTY,
        override val attachment: TrackSpec? = null,
        val agentProfileId: Long,
        val broadcastId: Long,
        val quickReplyConfig: QuickReplyConfig? = null,
        val ctas: List<CallToAction> = emptyList(),
        val senderDeviceId: String? = null
    ) : ConversationEntry.EntryData {


        /**
         * True only for non-empty processed text of at most 20 characters that
         * EmojiUtils.isValidText accepts; it is computed once per instance.
         */
        override fun isEmojiOnly(): Boolean = spamCheck

        private val spamCheck: Boolean by lazy {
            val text = processedContent.text
            if (StringUtils.isNotEmpty(text) && text.length <= 20) EmojiUtils.isValidText(text) else false
        }

        /**
         * Weighted length of the processed (not raw) text, computed on first access.
         */
        override val textLength: Int by lazy { EmojiUtils.weightedLength(processedContent.text) }

        companion object {
            fun createMessage(
                messageId: Long,
                isSpam: Boolean,
                isAbuse: Boolean,
                agentProfileId: Long,
                broadcastId: Long,
                reactions: List<ReactionEntry>,
                quickReplyConfig: QuickReplyConfig?,
                attachment: TrackSpec?,
                requestId: String?,
                ctas: List<CallToAction>,
                senderDeviceId: String?,
                rawText: String?,
                rawEntities: EntityMetadata?
            ): Metadata {
                // rawContent keeps the unedited text and entities, while processedContent and
                // attachment come from normalization.
                val (attributes, updatedAttachment) = normalizeAttachment(
                    attachment, rawText, rawEntities
                )

                val desc = AttributeMap(rawText, rawEntities)

                return Metadata(
                    desc,
                    messageId,
                    isSpam,
                    isAbuse,
                    reactions,
                    requestId,
                    attributes,
                    updatedAttachment,
                    agentProfileId,
                    broadcastId,
                    quickReplyConfig,
                    ctas,
                    senderDeviceId
                )
            }

            /**
             * Returns the display content and the attachment to keep. An UNKNOWN attachment that
             * has a URL and does not ask for it to be appended is dropped. Otherwise it is dropped
             * only if its URL was appended to the text. Other URL-bearing attachments lose their URL from the text when a matching
             * entity is found.
             */
            fun normalizeAttachment(
                inputAttachment: TrackSpec?, rawText: String?, rawEntities: EntityMetadata?
            ): TwoTuple<AttributeMap, TrackSpec?> {
                var attachment = inputAttachment
                var content = AttributeMap(rawText, rawEntities)

                if (attachment != null) {
                    // For an UNKNOWN attachment without a URL that does not ask for appending,
                    // both the attachment and the text pass through unchanged.
                    if (CardType.UNKNOWN == attachment.type) {
                        if (attachment.hasUrl() && !attachment.shouldAppendUrl()) {
                            attachment = null
                        } else {
                            if (attachment.shouldAppendUrl()) {
                                val newContent = DmMessageEntry.appendCardUrl(attachment, content)
                                // If appending fails, the attachment is kept.
                                if (newContent != null) {
                                    content = newContent
                                    attachment = null
                                }
                            }
                        }
                    } else if (isStickerAttachment(attachment)) {
                        // The sticker's URL entity moves onto the attachment and the text is cleared.
                        Assertions.assertTrue(content.tweetEntities.hasUrls())
                        val urlEntity = content.tweetEntities.urls.get(0) as ButtonEntity
                        // Only StickerAttachment instances are rebuilt with the entity's URLs;
                        // other sticker-type attachments are kept as they are.
                        if (attachment is StickerAttachment) {
                            val stickerAttachment: StickerAttachment = ObjectUtils.cast(attachment)
                            attachment = StickerAttachment.StickerBuilder().setSticker(
                                    stickerAttachment.sticker
                                ).setStickerSet(stickerAttachment.stickerSet).setUrl(urlEntity.url).setDisplayUrl(urlEntity.displayUrl)
                                .setExpandedUrl(urlEntity.expandedUrl).build()
                        }
                        // Only the text is emptied; the entities and protected ranges are kept.
                        content = AttributeMap("", content.tweetEntities, content.immutableRanges)
                    } else if (attachment.hasUrl()) {
                        val urlEntity = findUrlEntity(content, attachment)
                        if (urlEntity != null) {
                            // A poll keeps its own url but takes its display and expanded URLs
                            // from the matched entity.
                            if (attachment is PollAttachment) {
                                val pollAttachment: PollAttachment = ObjectUtils.cast(attachment)
                                attachment = PollAttachment.Builder().setPollData(pollAttachment.pollData).setUrl(pollAttachment.url)
                                    .setDisplayUrl(urlEntity.displayUrl).setExpandedUrl(urlEntity.expandedUrl).setVoteState(pollAttachment.voteState)
                                    .create()
                            }
                            content = removeUrl(content, urlEntity)
                        }
                    }
                }
                // Every branch, including a null attachment, goes through the same formatting
                // before returning.
                val formatted = StringUtilsKt.formatText(content, null, true, true)
                return Pair(formatted, attachment)
            }

            fun findUrlEntity(tweetContent: AttributeMap, attachment: TrackSpec?): ButtonEntity? {
                val text = tweetContent.text
                // Returns null for empty text, a null attachment, or an attachment with neither a
                // range nor CARD type.
                return if (text.isEmpty() || attachment == null || !hasAttachmentRange(attachment)) {
                    null
                } else {
                    tweetContent.tweetEntities.urls.firstOrNull { urlEntity ->
                        val range = tweetContent.getRange(urlEntity)!!
                        matchesUrlRange(attachment, urlEntity, range, text)
                    }
                }
            }

            private fun matchesUrlRange(
                attachment: TrackSpec,
                urlEntity: ButtonEntity,
                range: Range2,
                messageText: String
            ): Boolean {
                // Example: an attachment spanning 6..20 matches an entity ranged 6..20 even when
                // the URLs differ, as long as the entity's URL occurs in the text.
                val isMatchingRange =
                    range.start == attachment.start && range.end == attachment.end
                val isCardMatch =
                    isCardAttachment(attachment) && StringUtils.equals(attachment.url, urlEntity.url)
                return (isMatchingRange || isCardMatch) && messageText.contains(urlEntity.url)
            }

            private fun hasAttachmentRange(attachment: TrackSpec): Boolean {
                // -1 marks an unset bound; cards pass without a range because they can match by
                // URL alone.
                return (attachment.start != -1 && attachment.end != -1) || isCardAttachment(
                    attachment
                )
            }


            private fun isCardAttachment(attachment: TrackSpec): Boolean {
                return attachment.type == CardType.CARD
            }

            private fun isStickerAttachment(attachment: TrackSpec): Boolean {
                return attachment.type == CardType.STICKER
            }

            // Cuts the URL out of the text where it last occurs and drops the URL entity.
            fun removeUrl(
                tweetContent: AttributeMap, urlEntity: ButtonEntity
            ): AttributeMap {
                val text = tweetContent.text
                val length = text.length
                val urlStart = text.lastIndexOf(urlEntity.url).takeIf { it >= 0 } ?: (length - urlEntity.url.length)
                // The trim strips control characters and spaces from both ends.
                val newText = text.removeRange(urlStart, urlStart + urlEntity.url.length).toString().trim { it <= ' ' }
                val metadata = EntityMetadata.Builder(tweetContent.tweetEntities).remove(urlEntity).build()
                // Removes the entity's entry from the range map by key.
                val updatedEntities = tweetContent.immutableRanges - urlEntity
                return AttributeMap(newText, metadata, updatedEntities)
            }


        }
    }
}

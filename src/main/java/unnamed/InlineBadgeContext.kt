/*
 * Models inline badge data as a closed set of two immutable variants: a general badge and a topic
 * badge. The topic badge adds a topic id, button text, a functionality type and optional banner
 * and link entity maps. Each variant keeps its own copies of the text, badge resource id, colour
 * and content description and serves them through the abstract getters. The base class also
 * receives these values but keeps them private. Both variants hand-write equals, hashCode and
 * toString over all their fields, so two instances are equal only when every field matches.
 */
package unnamed

/**
 * The private constructor limits subclasses to the variants nested inside this class.
 */
sealed class InlineBadgeContext private constructor(
    private val text: CharSequence,
    private val badgeResId: Int,
    private val badgeColor: Int,
    private val contentDescription: String
) {
    abstract fun getBadgeColor(): Int

    abstract fun getBadgeResId(): Int

    abstract fun getText(): CharSequence

    class GeneralBadgeContext(
        private val text2: CharSequence,
        private val badgeResId2: Int,
        private val badgeColor2: Int,
        private val contentDescription2: String
    ) :
        InlineBadgeContext(text2, badgeResId2, badgeColor2, contentDescription2) {
        /**
         * Declared as a property on the variant rather than as an abstract getter, so code holding
         * only an InlineBadgeContext cannot read the description.
         */
        val contentDescription: String
            get() = contentDescription2

        override fun getBadgeResId(): Int {
            return badgeResId2
        }

        override fun getBadgeColor(): Int {
            return badgeColor2
        }

        override fun getText(): CharSequence {
            return text2
        }

        /**
         * Requires the same variant: a GeneralBadgeContext never equals a TopicBadgeContext, even
         * when the shared fields all match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GeneralBadgeContext) return false

            if (getText() != other.getText()) return false
            if (getBadgeResId() != other.getBadgeResId()) return false
            if (getBadgeColor() != other.getBadgeColor()) return false
            if (contentDescription != other.contentDescription) return false

            return true
        }

        /**
         * Mixes the same fields that equals compares, using the 31-multiplier scheme, so equal
         * badges always produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = getText().hashCode()
            result = 31 * result + getBadgeResId()
            result = 31 * result + getBadgeColor()
            result = 31 * result + contentDescription.hashCode()
            return result
        }

        override fun toString(): String {
            return "GeneralContext(text=" + getText() + ", badgeResId=" + getBadgeResId() + ", badgeColor=" + getBadgeColor() + ", contentDescription=" + contentDescription + ")"
        }
    }

    class TopicBadgeContext(
        val topicId: String,
        private val text3: CharSequence,
        val buttonText: Int,
        private val badgeResId3: Int,
        private val badgeColor3: Int,
        val functionalityType: Int,
        val bannerText: BaseEntityMap<*>?,
        val linkText: BaseEntityMap<*>?,
        private val contentDescription3: String
    ) : InlineBadgeContext(text3, badgeResId3, badgeColor3, contentDescription3) {
        val contentDescription: String
            get() = contentDescription3

        override fun getBadgeResId(): Int {
            return badgeResId3
        }

        override fun getBadgeColor(): Int {
            return badgeColor3
        }

        override fun getText(): CharSequence {
            return text3
        }

        /**
         * True only when the banner map exists and its text is non-null and non-empty; a map whose
         * text is empty counts as no banner.
         */
        fun hasBannerText(): Boolean {
            val banner: CharSequence? = bannerText?.text
            return !(banner == null || banner.length == 0)
        }

        /**
         * Same rule as hasBannerText, applied to linkText.
         */
        fun hasLinkText(): Boolean {
            val link: CharSequence? = linkText?.text
            return !(link == null || link.length == 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopicBadgeContext) return false

            if (topicId != other.topicId) return false
            if (getText() != other.getText()) return false
            if (buttonText != other.buttonText) return false
            if (getBadgeResId() != other.getBadgeResId()) return false
            if (getBadgeColor() != other.getBadgeColor()) return false
            if (functionalityType != other.functionalityType) return false
            // The entity maps are compared with their own equals, and two nulls count as a match.
            if (bannerText != other.bannerText) return false
            if (linkText != other.linkText) return false
            if (contentDescription != other.contentDescription) return false

            return true
        }

        override fun hashCode(): Int {
            var result = topicId.hashCode()
            result = 31 * result + getText().hashCode()
            result = 31 * result + buttonText
            result = 31 * result + getBadgeResId()
            result = 31 * result + getBadgeColor()
            result = 31 * result + functionalityType
            // A null entity map contributes 0, which keeps hashCode consistent with equals
            // treating two nulls as equal.
            result = 31 * result + (bannerText?.hashCode() ?: 0)
            result = 31 * result + (linkText?.hashCode() ?: 0)
            result = 31 * result + contentDescription.hashCode()
            return result
        }

        override fun toString(): String {
            return "TopicContext" +
                    "(topicId=" + topicId +
                    ", text=" + getText() +
                    ", buttonText=" + buttonText +
                    ", badgeResId=" + getBadgeResId() +
                    ", badgeColor=" + getBadgeColor() +
                    ", functionalityType=" + functionalityType +
                    ", bannerText=" + bannerText +
                    ", linkText=" + linkText +
                    ", contentDescription=" + contentDescription +
                    ')'
        }
    }

    companion object
}

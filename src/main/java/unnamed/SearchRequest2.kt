/*
 * Models search request parameters as a sealed hierarchy of four data subclasses, each fixing
 * which result kinds are requested. Each subclass passes its own query and highlighting or
 * attachment flags up to the private base constructor. It also hard-codes the people, groups and
 * messages flags. Callers can therefore read every option through the includes methods, whether
 * they hold the base type or a subclass.
 */
package unnamed

/**
 * The search request params for message search.
 */
sealed class SearchRequest2 private constructor(
    open val query: String,
    private val includeAttachments: Boolean,
    private val includeMessageHighlighting: Boolean,
    private val includeConvoHighlighting: Boolean,
    private val includePeople: Boolean,
    private val includeGroups: Boolean,
    private val includeMessages: Boolean
) {
    /**
     * Subclasses that carry their own includeAttachments override this, returning the same value
     * they passed to the base constructor.
     */
    open fun includesAttachments(): Boolean = includeAttachments

    open fun includesConvoHighlighting(): Boolean = includeConvoHighlighting

    fun includesGroups(): Boolean = includeGroups

    open fun includesMessageHighlighting(): Boolean = includeMessageHighlighting

    fun includesMessages(): Boolean = includeMessages

    fun includesPeople(): Boolean = includePeople

    /**
     * Requests people and groups unconditionally, and messages only when messageResultsEnabled is
     * true. Data-class equality, hashCode and copy cover only these constructor properties; the
     * base flags are derived from them and so stay consistent.
     */
    data class All(
        override val query: String,
        private val includeAttachments: Boolean,
        private val includeMessageHighlighting: Boolean,
        private val includeConvoHighlighting: Boolean,
        val peopleResults: Int,
        val groupResults: Int,
        val messageResults: Int,
        private val messageResultsEnabled: Boolean
    ) : SearchRequest2(
        query, includeAttachments, includeMessageHighlighting, includeConvoHighlighting,
        true, true, messageResultsEnabled
    ) {

        override fun includesAttachments(): Boolean = includeAttachments

        override fun includesConvoHighlighting(): Boolean = includeConvoHighlighting

        override fun includesMessageHighlighting(): Boolean = includeMessageHighlighting
    }

    /**
     * Requests only messages, with conversation highlighting always off; cursor and resultsPerPage
     * default to null.
     */
    data class Messages(
        override val query: String,
        private val includeAttachments: Boolean,
        private val includeMessageHighlighting: Boolean,
        val cursor: String? = null,
        private val resultsPerPage: Int? = null
    ) : SearchRequest2(
        query, includeAttachments, includeMessageHighlighting, false, false, false, true
    ) {
        override fun includesAttachments(): Boolean = includeAttachments

        override fun includesMessageHighlighting(): Boolean = includeMessageHighlighting
    }

    /**
     * Requests only groups; attachments and message highlighting are always false.
     */
    data class Groups(
        override val query: String,
        private val includeConvoHighlighting: Boolean,
        val cursor: String? = null,
        private val resultsPerPage: Int? = null
    ) : SearchRequest2(
        query, false, false, includeConvoHighlighting, false, true, false
    ) {
        override fun includesConvoHighlighting(): Boolean = includeConvoHighlighting
    }

    /**
     * Requests only people; attachments and message highlighting are always false.
     */
    data class People(
        override val query: String,
        private val includeConvoHighlighting: Boolean,
        val cursor: String? = null,
        private val resultsPerPage: Int? = null
    ) : SearchRequest2(
        query, false, false, includeConvoHighlighting, true, false, false
    ) {
        override fun includesConvoHighlighting(): Boolean = includeConvoHighlighting
    }
}

/*
 * Holds a choice selection's search settings (a focus flag, optional no-results text and an
 * optional hint) as an immutable value assembled through a builder. The nested serializer writes
 * the three fields in a fixed order and reads them back into a fresh builder. The builder then
 * creates the instance from its own fields.
 */
package unnamed

class ChoiceSelectionSearch(builder: ChoiceSelectionSearchBuilder) {
    val hintText: String?
    val isFocused: Boolean
    val noResultsText: BoundedRange?

    init {
        isFocused = builder.focused
        noResultsText = builder.noResultsText
        hintText = builder.hintText
    }

    class ChoiceSelectionSearchSerializer : SerializerBase<ChoiceSelectionSearch, ChoiceSelectionSearchBuilder>() {
        protected override fun createBuilder(): ChoiceSelectionSearchBuilder {
            return ChoiceSelectionSearchBuilder()
        }

        /**
         * Reads must follow the order serializeObject writes: focus flag, nullable no-results
         * range, nullable hint. Reordering either side shifts every later field. The int argument
         * is not used.
         */
        protected override fun deserializeToBuilder(input: Input, builder: ChoiceSelectionSearchBuilder, i: Int) {
            builder.setFocused(input.readBoolean())
            builder.setNoResultsText(input.readNullableObject(BoundedRange.SERIALIZER))
            builder.setHintText(input.readNullableString())
        }

        protected override fun serializeObject(output: ObjectOutput2<*>, choiceSelectionSearch: ChoiceSelectionSearch) {
            output.writeBoolean(choiceSelectionSearch.isFocused)
            output.writeNullableObject(choiceSelectionSearch.noResultsText, BoundedRange.SERIALIZER)
            output.writeNullableString(choiceSelectionSearch.hintText)
        }
    }

    class ChoiceSelectionSearchBuilder : ObjectBuilder<ChoiceSelectionSearch>() {
        var hintText: String? = null
            private set
        /**
         * Defaults to false, so a builder that never calls setFocused yields an unfocused search.
         */
        var focused: Boolean = false
            private set
        var noResultsText: BoundedRange? = null
            private set

        protected override fun createInstance(): ChoiceSelectionSearch {
            return ChoiceSelectionSearch(this)
        }

        fun setFocused(isFocused: Boolean): ChoiceSelectionSearchBuilder {
            this.focused = isFocused
            return this
        }

        fun setNoResultsText(noResultsText: BoundedRange?): ChoiceSelectionSearchBuilder {
            this.noResultsText = noResultsText
            return this
        }

        fun setHintText(hintText: String?): ChoiceSelectionSearchBuilder {
            this.hintText = hintText
            return this
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: SerializerBase<ChoiceSelectionSearch, ChoiceSelectionSearchBuilder> = ChoiceSelectionSearchSerializer()
    }
}

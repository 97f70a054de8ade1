/*
 * Defines a list item with a required primary BoundedRange text and an optional secondary one. It
 * is built through a chainable builder, whose build() hands itself to the item constructor, which
 * copies both fields. The nested serializer handles the base item's fields first, then the primary
 * text, then the secondary text, so reading and writing must keep that same order.
 */
package unnamed

public class ActionListItem(builder: ActionListItemBuilder) :
    BaseItem(ObjectUtils.cast(builder)) {
    val text: BoundedRange = builder.text
    val secondaryText: BoundedRange? = builder.secondaryText

    class ActionListItemBuilder() :
        BaseItemBuilder<ActionListItem, ActionListItemBuilder>() {
        /**
         * lateinit, so calling build() before setText makes the item constructor throw
         * UninitializedPropertyAccessException when it reads this property.
         */
        lateinit var text: BoundedRange
            private set
        var secondaryText: BoundedRange? = null
            private set

        fun setText(text: BoundedRange): ActionListItemBuilder {
            this.text = text
            return this
        }

        fun setSecondaryText(text: BoundedRange?): ActionListItemBuilder {
            this.secondaryText = text
            return this
        }

        override fun build(): ActionListItem {
            return ActionListItem(this)
        }

    }

    class ActionListItemSerializer : BaseItemSerializer<ActionListItem, ActionListItemBuilder>() {
        override fun readFields(input: Input, builder: ActionListItemBuilder, version: Int) {
            super.readFields(input, builder, version)
            val serializer: Serializer<BoundedRange, BoundedRange.BoundedRangeBuilder> = BoundedRange.SERIALIZER
            // The primary text uses the non-null reader and the secondary the nullable one,
            // matching the property types; this order must mirror writeFields.
            builder.setText(input.readNotNullObject(serializer))
            builder.setSecondaryText(input.readObject(serializer))
        }

        override fun writeFields(output: Output<*>, actionListItem: ActionListItem) {
            super.writeFields(output, actionListItem)
            val serializer: Serializer<BoundedRange, BoundedRange.BoundedRangeBuilder> = BoundedRange.SERIALIZER
            output.writeObject(actionListItem.text, serializer)
            output.writeObject(actionListItem.secondaryText, serializer)
        }

        override fun createBuilder(): ActionListItemBuilder {
            return ActionListItemBuilder()
        }
    }
}

/*
 * Extends the base subtask model with a list of action items and a display style. Instances are
 * created through Builder. Serializer reads and writes these two fields after the base class's
 * fields, so reading and writing must keep the same order.
 */
package unnamed

import java.io.IOException

class SubtaskProperties(builder: Builder) :
    SubtaskModel(builder) {

    /**
     * Reading builder.actionListItems throws if the builder never set it, because that field is
     * lateinit.
     */
    val actionListItems: List<ActionListItem> = builder.actionListItems
    val style: SubtaskStyle = builder.style

    enum class SubtaskStyle {
        Default, BulletList
    }

    override fun findEntity(subtaskId: String): ConfigEntry2 {
        return ConfigEntry2(subtaskId, this)
    }

    class Builder : SubtaskModel.Builder<SubtaskProperties, Builder>() {
        lateinit var actionListItems: List<ActionListItem>
            private set
        /**
         * Stays Default when setStyle is never called, so style is never uninitialized, unlike
         * actionListItems.
         */
        var style = SubtaskStyle.Default
            private set

        override fun createInstance(): SubtaskProperties {
            return SubtaskProperties(this)
        }

        fun setActionListItems(actionListItems: List<ActionListItem>): Builder {
            this.actionListItems = actionListItems
            return this
        }

        fun setStyle(style: SubtaskStyle): Builder {
            this.style = style
            return this
        }
    }

    class Serializer : SubtaskModel.Serializer<SubtaskProperties, Builder>() {

        override fun createBuilder(): Builder {
            return Builder()
        }

        /**
         * Reads the base fields first, then the items, then the style name. valueOf throws
         * IllegalArgumentException for a name that matches no SubtaskStyle constant.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readFields(input: Input, builder: Builder, i: Int) {
            super.readFields(input, builder, i)
            builder.setActionListItems(
                input.readNotNullObject(CollectionSerializers.listSerializer(ActionListItem.SERIALIZER))
            )
            builder.setStyle(
                SubtaskStyle.valueOf(input.readNotNullString())
            )
        }

        /**
         * The style is stored by constant name, so renaming a constant stops previously written
         * data from reading back.
         */
        @Throws(IOException::class)
        override fun writeFields(output: Output<*>, properties: SubtaskProperties) {
            super.writeFields(output, properties)
            output.writeNotNullObject(
                properties.actionListItems,
                CollectionSerializers.listSerializer(ActionListItem.SERIALIZER)
            )
            output.writeNotNullString(properties.style.name)
        }
    }
}

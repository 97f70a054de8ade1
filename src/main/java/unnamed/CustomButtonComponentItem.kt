/*
 * Describes a call-to-action button that carries its own text and an alignment flag, together with
 * a builder that gathers the fields and a serializer for storage. Writing emits the item's seven
 * values in a fixed order. Reading takes them back in that same order into a fresh Builder from
 * createBuilder, whose build() then creates the item.
 */
package unnamed

import java.io.IOException

/**
 * Represents a button with custom text content.
 */
data class CustomButtonComponentItem(
    val content: String,
    val isRtl: Boolean, //Rtl - right to left content alignment (rather than ltr - left to right)
    override val style: CtaAction.Style,
    override val iconType: CtaAction.IconType,
    override val type: CtaAction.ActionType,
    val useDominantColor: Boolean,
    override val destination: SectionDestination?
) : CtaAction {

    /**
     * Only content and isRtl live here. Style, icon type, action type, useDominantColor and
     * destination come from the CtaActionBuilder base, and each setter returns the builder so
     * calls can be chained.
     */
    class Builder(
        private var content: String? = null,
        private var isRtl: Boolean = false
    ) : CtaAction.CtaActionBuilder<CustomButtonComponentItem, Builder>() {

        override fun build(): CustomButtonComponentItem {
            // content!! throws if setContent was never called or was given null. isValid reports
            // false in exactly that case.
            return CustomButtonComponentItem(content!!, isRtl, style, iconType, type, useDominantColor, destination)
        }

        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun setRtl(rtl: Boolean): Builder {
            isRtl = rtl
            return this
        }

        /**
         * Adds the content requirement on top of whatever the base builder already checks.
         */
        override val isValid: Boolean
            get() = super.isValid && content != null
    }

    object Serializer : SerializerBase<CustomButtonComponentItem, Builder>() {
        override fun createBuilder(): Builder {
            return Builder()
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun populate(input: Input, builder: Builder, version: Int) {
            // Reads must mirror write() exactly: string, boolean, icon type, nullable destination,
            // action type, boolean, style. Reordering one side alone misreads stored items.
            builder.setContent(input.readString())
                .setRtl(input.readBoolean())
                .setIconType(input.readNotNullObject(Serializers.enumSerializer(CtaAction.IconType::class.java)))
                .setIcon(input.readNullableObject(SectionDestination.serializer))
                .setType(input.readNotNullObject(Serializers.enumSerializer(CtaAction.ActionType::class.java)))
                .setUseDominantColor(input.readBoolean())
                .setStyle(input.readNotNullObject(Serializers.enumSerializer(CtaAction.Style::class.java)))
        }

        @Throws(IOException::class)
        override fun write(output: Output<*>, button: CustomButtonComponentItem) {
            // Only destination is written as nullable. The three enums use non-null writes,
            // matching readNotNullObject on the read side.
            output.writeString(button.content)
                .writeBoolean(button.isRtl)
                .writeObject(button.iconType, Serializers.enumSerializer(CtaAction.IconType::class.java))
                .writeObject(button.destination, SectionDestination.serializer)
                .writeObject(button.type, Serializers.enumSerializer(CtaAction.ActionType::class.java))
                .writeBoolean(button.useDominantColor)
                .writeObject(button.style, Serializers.enumSerializer(CtaAction.Style::class.java))
        }
    }
}

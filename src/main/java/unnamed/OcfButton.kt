/*
 * Immutable button model built by OcfButtonBuilder and read from or written to a stream by
 * OcfButtonSerializer. The builder gathers values, isValidBase adds the need for a navigation
 * link, and createInstance hands the builder to the constructor, which copies its fields. The
 * serializer reads and writes the fields in one fixed order: link, separator, style, icon.
 */
package unnamed

class OcfButton constructor(builder: OcfButtonBuilder) {
    /**
     * The !! throws NullPointerException if the builder's link is still null.
     */
    val navigationLink: UiLink = builder.navigationLink!!
    val separator: Separator? = builder.separator
    val style: Int = builder.style
    val horizonIcon: HorizonIcon = builder.horizonIcon
    class OcfButtonBuilder : Builder<OcfButton>() {
        var navigationLink: UiLink? = null
            private set
        var separator: Separator? = null
            private set
        var style: Int = 0
            private set
        var horizonIcon: HorizonIcon = HorizonIcon.NONE

        /**
         * Keeps whatever the base Builder checks and also needs a non-null navigation link.
         */
        override fun isValidBase(): Boolean =
            super.isValidBase() && navigationLink != null

        override fun createInstance(): OcfButton = OcfButton(builder = this)

        /**
         * A null argument is ignored, so the icon already set, or NONE, stays in place; this lets
         * deserialization pass a nullable read straight in.
         */
        fun withHorizonIcon(horizonIcon: HorizonIcon?) = this.apply {
            if (horizonIcon != null) {
                this.horizonIcon = horizonIcon
            }
        }

        fun withNavigationLink(navigationLink: UiLink) = this.apply { this.navigationLink = navigationLink }

        fun withSeparator(separator: Separator?) = this.apply { this.separator = separator }

        fun withStyle(style: Int) = this.apply { this.style = style }
    }

    object OcfButtonSerializer : Serializer<OcfButton, OcfButtonBuilder>() {

        override fun newBuilder(): OcfButtonBuilder = OcfButtonBuilder()

        /**
         * The reads must stay in the same order as the writes in serializeValue, or each field
         * would get another field's bytes.
         */
        override fun deserializeValue(input: Input, builder: OcfButtonBuilder, i: Int) {
            builder.withNavigationLink(input.readNotNullObject(UiLink.SERIALIZER))
            builder.withSeparator(input.readNullableObject(Separator.SeparatorSerializer))
            builder.withStyle(input.readInt())
            builder.withHorizonIcon(input.readNullableObject(HorizonIcon.serializer))
        }

        override fun serializeValue(output: Output<*>, ocfButton: OcfButton) {
            output.writeObject(ocfButton.navigationLink, UiLink.SERIALIZER)
            output.writeObject(ocfButton.separator,Separator.SeparatorSerializer )
            output.writeInt(ocfButton.style)
            output.writeObject(ocfButton.horizonIcon, HorizonIcon.serializer)
        }
    }
}

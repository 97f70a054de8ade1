/*
 * Describes a details component with a title, a subtitle and two display flags, built through its
 * Builder and persisted by DetailsComponentSerializer. The serializer writes destination, title
 * and subtitle, then the dominant-color flag before the ad-free flag. Deserialization reads them
 * back into a fresh Builder in that same order, so both methods must change together. buildObject
 * asserts that title and subtitle are set, which isValid checks.
 */
package unnamed

import java.io.IOException

data class DetailsComponent private constructor(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val showsAdFreeLabel: Boolean,
    @JvmField val useDominantColor: Boolean,
    override val destination: SerializableBase?,
    override val name: ComponentType = ComponentType.DETAILS,
) : Component {
    class Builder(
        private var title: String? = null,
        private var subtitle: String? = null,
        private var showsAdFreeLabel: Boolean = false,
        private var useDominantColor: Boolean = false,
    ) : Component.Builder<DetailsComponent, Builder>() {

        fun setTitle(title: String): Builder = apply {
            this.title = title
        }

        fun setSubtitle(subtitle: String): Builder = apply {
            this.subtitle = subtitle
        }

        fun setShowsAdFreeLabel(isVisible: Boolean): Builder = apply {
            this.showsAdFreeLabel = isVisible
        }

        fun setUseDominantColor(useDominantColor: Boolean): Builder = apply {
            this.useDominantColor = useDominantColor
        }

        /**
         * Adds the title and subtitle requirements to the base builder's checks, so a builder with
         * either one unset is invalid.
         */
        override fun isValid(): Boolean = super.isValid() && title != null && subtitle != null

        /**
         * Throws NullPointerException if title or subtitle was never set, so this relies on
         * isValid having passed.
         */
        override fun buildObject(): DetailsComponent {
            return DetailsComponent(
                title = title!!,
                subtitle = subtitle!!,
                showsAdFreeLabel = showsAdFreeLabel,
                useDominantColor = useDominantColor,
                destination = getDestination()
            )
        }
    }

    object DetailsComponentSerializer : Serializer<DetailsComponent, Builder>(1) {
        @Throws(IOException::class)
        override fun serializeObject(output: Output<*>, detailsComponent: DetailsComponent) {
            output.writeNullable(detailsComponent.destination, SerializableBase.baseSerializer)
            output.writeNotNullString(detailsComponent.title)
            output.writeNotNullString(detailsComponent.subtitle)
            // The dominant-color flag goes before the ad-free flag, and the reader depends on that
            // order.
            output.writeBoolean(detailsComponent.useDominantColor)
            output.writeBoolean(detailsComponent.showsAdFreeLabel)
        }

        override fun createBuilder(): Builder {
            return Builder()
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserializeToBuilder(input: Input, builder: Builder, version: Int) {
            builder.setDestination(input.readNullable(SerializableBase.baseSerializer))
            builder.setTitle(input.readNotNullString())
            builder.setSubtitle(input.readNotNullString())
            // Data written before version 1 holds one extra entry after the subtitle. Version 0
            // skips that entry so the two flags line up, while version 1 reads the flags directly.
            if (version < 1) {
                input.skip()
            }
            builder.setUseDominantColor(input.readBoolean())
            builder.setShowsAdFreeLabel(input.readBoolean())
        }
    }

    companion object
}

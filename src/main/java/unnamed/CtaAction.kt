/*
 * Describes a call-to-action by its icon, action type and style. It also defines a fluent builder
 * whose setters return the concrete builder type so calls can be chained. The companion serializer
 * handles the two registered kinds: custom buttons and CTA buttons.
 */
package unnamed

interface CtaAction {

    enum class IconType {
        INVALID,
        NONE,
        LINK,
        TWEET_COMPOSER,
        DIRECT_MESSAGE,
        INSTALL,
        PLAY_GAME,
    }

    enum class ActionType {
        INVALID,
        CUSTOM,
        CTA,
    }

    enum class ActionStyle {
        DEFAULT,
        PRIMARY,
        SECONDARY,
        ON_MEDIA,
    }

    val iconType: IconType

    val type: ActionType

    val style: ActionStyle

    val icon: SerializableBase?

    abstract class CtaActionBuilder<E, B : CtaActionBuilder<E, B>>(
        protected  var iconType: IconType = IconType.NONE,
        protected var type: ActionType = ActionType.INVALID,
        protected var useDominantColor: Boolean = false,
        protected var style: ActionStyle = ActionStyle.DEFAULT,
    ) : DestinationBuilder<E, B>() {
        // A builder that keeps its default type of INVALID, or is given an INVALID icon type,
        // fails validation even when the parent builder's checks pass.
        override fun isValid(): Boolean {
            return super.isValid() && iconType != IconType.INVALID && type != ActionType.INVALID
        }

        fun withType(type: ActionType): B {
            this.type = type
            // The unchecked cast holds only because B is bound to the subclass itself by the
            // recursive type parameter.
            return this as B
        }

        fun withIconType(iconType: IconType): B {
            this.iconType = iconType
            return this as B
        }

        // Unlike the other setters, this one returns the base builder type, so chaining a
        // subclass-specific call right after it needs a cast.
        fun withStyle(style: ActionStyle): CtaActionBuilder<E, B> {
            this.style = style
            return this
        }

        fun withDominantColor(useDominantColor: Boolean): B {
            this.useDominantColor = useDominantColor
            return this as B
        }
    }

    companion object {

        @JvmField
        val serializer : Serializer2<CtaAction> = ClassRefs.getBaseClassSerializer(
            RegistryEntryFactory.create(CustomButtonComponentItem::class.java, CustomButtonComponentItem.Serializer),
            RegistryEntryFactory.create(
                CtaButtonComponentItem::class.java,
                CtaButtonComponentItem.Serializer
            ),
        )

    }

}

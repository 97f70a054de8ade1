/*
 * Describes a group of call-to-action buttons plus a dominant-colour flag, created through its
 * builder and serialized through its nested serializer. The serializer asks for a fresh builder,
 * fills it from the stream and leaves validation and build to the base machinery. The stream holds
 * only the button list and the boolean; destination and name are not written or read. build
 * expects isValid to have passed first, because it unwraps buttons with !!.
 */
package unnamed

data class ButtonGroupComponent private constructor(
    @JvmField val buttons: List<CtaAction>,
    @JvmField val useDominantColor: Boolean,
    override val destination: SerializableBase?,
    override val name: ComponentType = ComponentType.BUTTON_GROUP
) : Component {

    class ButtonGroupComponentBuilder(
        private var buttons: List<CtaAction>? = null,
        private var useDominantColor: Boolean = false
    ) : Component.Builder<ButtonGroupComponent, ButtonGroupComponentBuilder>() {

        override fun isValid(): Boolean {
            // Rejects a null or empty button list on top of the base checks, which is what keeps
            // the !! in build from throwing.
            return super.isValid() && !CollectionUtils.isNullOrEmpty(buttons)
        }

        override fun build(): ButtonGroupComponent {
            return ButtonGroupComponent(buttons!!, useDominantColor, destination)
        }

        fun setButtons(buttons: List<CtaAction>): ButtonGroupComponentBuilder {
            this.buttons = buttons
            return this
        }

        fun setUseDominantColor(useDominantColor: Boolean): ButtonGroupComponentBuilder {
            this.useDominantColor = useDominantColor
            return this
        }
    }

    object ButtonGroupComponentSerializer : Serializer<ButtonGroupComponent, ButtonGroupComponentBuilder>() {

        override fun createBuilder(): ButtonGroupComponentBuilder {
            return ButtonGroupComponentBuilder()
        }

        override fun read(
            input: Input,
            builder: ButtonGroupComponentBuilder,
            version: Int
        ) {
            // Reads the list first and the boolean second, mirroring write; changing either order
            // alone breaks round trips.
            builder.setButtons(input.readNotNullObject(CollectionSerializers.listSerializer(CtaAction.serializer)))
                .setUseDominantColor(input.readBoolean())
        }

        override fun write(output: Output<*>, buttonGroupComponent: ButtonGroupComponent) {
            output.writeNotNullObject(buttonGroupComponent.buttons, CollectionSerializers.listSerializer(CtaAction.serializer)).writeBoolean(buttonGroupComponent.useDominantColor)
        }
    }

}

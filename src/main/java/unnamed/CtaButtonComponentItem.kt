/*
 * Holds an immutable call-to-action button: an action kind plus the style, icon, type,
 * dominant-color flag and optional destination that CtaAction requires. Instances come from the
 * nested Builder, which rejects placeholder actions. The nested serializer writes and reads them,
 * and it must keep the field order the same on both sides.
 */
package unnamed

data class CtaButtonComponentItem(
    private val action: Action,
    private val style: CtaAction.ActionStyle,
    private val iconType: CtaAction.IconType,
    private val type: CtaAction.ActionType,
    private val useDominantColor: Boolean,
    private val destination: SerializableBase?,
) : CtaAction {

    override fun getStyle(): CtaAction.ActionStyle {
        return style
    }

    override fun getIconType(): CtaAction.IconType {
        return iconType
    }

    override fun getType(): CtaAction.ActionType {
        return type
    }

    override fun getDestination(): SerializableBase? {
        return destination
    }

    fun getAction(): Action {
        return action
    }

    fun isUseDominantColor(): Boolean {
        return useDominantColor
    }

    /**
     * The builder rejects exactly two of these values, INVALID and NONE.
     */
    enum class Action {
        INVALID,
        NONE,
        INSTALL,
        GET_THE_APP,
        PLAY,
        PLAYDEMO,
        SHOP,
        BOOK,
        CONNECT,
        ORDER,
        OPEN,
        LEARN_MORE;
    }

    /**
     * Starts from NONE, so a builder stays invalid until setAction picks a real action and the
     * base checks also pass.
     */
    class Builder(action: Action = Action.NONE) :
        CtaActionBuilder<CtaButtonComponentItem, Builder>() {

        private var action: Action

        init {
            this.action = action
        }

        fun setAction(action: Action): Builder {
            this.action = action
            return this
        }

        public override fun isValid(): Boolean {
            // Example: when the base checks pass, Action.SHOP is valid, while NONE or INVALID make
            // the whole builder invalid.
            val valid = super.isValid() && (action != Action.INVALID && action != Action.NONE)
            return valid
        }

        /**
         * Copies the action and the base builder's current style, icon, type, color flag and
         * destination into a new item.
         */
        override fun buildObject(): CtaButtonComponentItem {
            return CtaButtonComponentItem(
                action = action,
                style = getStyle(),
                iconType = getIconType(),
                type = getType(),
                useDominantColor = getUseDominantColor(),
                destination = getDestination(),
            )
        }
    }

    object CtaButtonComponentItemSerializer :
        SerializerBase<CtaButtonComponentItem, Builder>() {

        override fun createBuilder(): Builder {
            return Builder()
        }

        /**
         * Fields are read in the same order serializeObject writes them: icon, destination, type,
         * action, color flag, style. Reordering either side would pair values with the wrong
         * fields when stored data is read.
         */
        protected override fun deserializeToBuilder(
            input: SerializerInput, builder: Builder, version: Int
        ) {
            // Each setter returns the builder and each read runs before its setter, so the reads
            // consume the input strictly left to right along the chain.
            builder.setIconType(
                input.readNotNullObject(ClassRefs.enumSerializer(CtaAction.IconType::class.java))
            ).setDestination(
                input.readNullableObject(
                    SerializableBase.SERIALIZER
                )
            ).setType(
                input.readNotNullObject(ClassRefs.enumSerializer(CtaAction.ActionType::class.java))
            ).setAction(
                input.readNotNullObject(ClassRefs.enumSerializer(Action::class.java))
            ).setUseDominantColor(
                input.readBoolean()
            ).setStyle(
                input.readNotNullObject(ClassRefs.enumSerializer(CtaAction.ActionStyle::class.java))
            )
        }

        override fun serializeObject(
            output: SerializerOutput<*>, button: CtaButtonComponentItem
        ) {
            // Only the destination may be null; it is paired with readNullableObject on the read
            // side, while the other objects are read back with readNotNullObject.
            output.writeObject(button.getIconType(), ClassRefs.enumSerializer(CtaAction.IconType::class.java))
                .writeObject(button.getDestination(), SerializableBase.SERIALIZER)
                .writeObject(button.getType(), ClassRefs.enumSerializer(CtaAction.ActionType::class.java))
                .writeObject(button.getAction(), ClassRefs.enumSerializer(Action::class.java))
                .writeBoolean(button.isUseDominantColor())
                .writeObject(button.getStyle(), ClassRefs.enumSerializer(CtaAction.ActionStyle::class.java))
        }
    }

}

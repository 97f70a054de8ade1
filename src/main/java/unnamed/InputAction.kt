/*
 * Pairs a UI link with optional typed input data and writes or reads both through the nested
 * serializer exposed as SERIALIZER.
 */
package unnamed

class InputAction @JvmOverloads constructor(
    @JvmField val uiLink: UiLink,
    @JvmField val inputData: TypeRegistry? = null
) {
    object InputActionSerializer : ObjectSerializer2<InputAction>() {

        /**
         * Reads the fields in the same order serializeObject writes them; the link must be
         * present, while the input data may come back null.
         */
        override fun deserializeObject(input: Input, versionNumber: Int): InputAction {
            val uiLink = input.readNotNullObject(UiLink.SERIALIZER) as UiLink
            val inputData = input.readObject(TypeRegistry.ADAPTERS)

            return InputAction(uiLink, inputData)
        }

        override fun serializeObject(output: Output<*>, inputAction: InputAction) {
            output.writeObject(inputAction.uiLink, UiLink.SERIALIZER)
            output.writeObject(inputAction.inputData, TypeRegistry.ADAPTERS)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputAction) return false

        if (uiLink != other.uiLink) return false
        if (inputData != other.inputData) return false

        return true
    }

    /**
     * Only uiLink feeds the hash, so actions that differ only in inputData share a hash yet still
     * compare unequal in equals.
     */
    override fun hashCode(): Int {
        var result = ObjectUtils.hashCode(uiLink)
        return result
    }

    override fun toString(): String {
        return "InputAction(uiLink=$uiLink, inputData=$inputData)"
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<InputAction> = InputActionSerializer

    }
}

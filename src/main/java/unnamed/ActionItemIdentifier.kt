package unnamed

/**
 * Equality and hashing rest on the action type name. Both secondary constructors use the enum
 * name.
 */
data class ActionItemIdentifier(private val actionType: String) : Identifier() {

    constructor(actionType: TweetActionType) : this(actionType.name)

    constructor(viewData: ActionItemViewData) : this(viewData.actionType.name)

    object ActionItemIdentifierSerializer : xpq<ActionItemIdentifier>() {
        // versionNumber is ignored. Reads back the single string that f writes.
        override fun d(input: Input, versionNumber: Int): ActionItemIdentifier {
            val actionType = input.readNotNullString()
            return ActionItemIdentifier(actionType)
        }

        override fun f(output: Output<*>, identifier: ActionItemIdentifier) {
            output.writeNotNullString(identifier.actionType)
        }
    }
}

/*
 * Identifies an action item by the name of its action type, so two identifiers with the same name
 * are equal as data class values. The nested Serializer writes and reads that one name string.
 */
package unnamed

import unnamed.ExternalAppItems.ActionItemViewData

data class ActionItemIdentifier(private val actionType: String) : Identifier() {

    /**
     * Both secondary constructors keep only the enum constant's name, so an identifier built from
     * a TweetActionType matches one built from view data with the same action type.
     */
    constructor(actionType: TweetActionType) : this(actionType.name)

    constructor(viewData: ActionItemViewData) : this(viewData.actionType.name)

    object Serializer : ObjectSerializer2<ActionItemIdentifier>() {
        // versionNumber is ignored. Reads back the single string that serialize writes.
        override fun deserialize(input: Input, versionNumber: Int): ActionItemIdentifier {
            val actionType = input.readNotNullString()
            return ActionItemIdentifier(actionType)
        }

        override fun serialize(output: Output<*>, identifier: ActionItemIdentifier) {
            output.writeNotNullString(identifier.actionType)
        }
    }
}

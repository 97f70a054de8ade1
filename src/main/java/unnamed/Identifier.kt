/*
 * Identifier is a sealed type whose serializer writes a string tag ahead of each subtype's own
 * serialized body and reads that tag back to choose the matching subtype serializer.
 */
package unnamed

sealed class Identifier {
    companion object {
        val unknownIdentifier: ExternalAppIdentifier = ExternalAppIdentifier("")
    }
    object IdentifierSerializer: ObjectSerializer2<Identifier>() {
        override fun deserialize(input: Input, versionNumber: Int): Identifier {
            // The tag is read first, and an unrecognised tag returns unknownIdentifier without
            // reading anything more, so any body written after that tag is left unread in the
            // input.
            return when (input.readString()) {
                "action_item" -> input.readNotNullObject(ActionItemIdentifier.Serializer)
                "external_activity" -> input.readNotNullObject(ExternalActivityIdentifier.Serializer)
                "external_app" -> input.readNotNullObject(ExternalAppIdentifier.Serializer)
                else -> unknownIdentifier
            }
        }

        /**
         * Each tag written here must match the string that deserialize checks for that subtype.
         */
        override fun serialize(output: Output<out Output<*>>, identifier: Identifier) {
             when (identifier) {
                is ActionItemIdentifier -> {
                    output.writeString("action_item")
                    output.writeNotNullObject(identifier, ActionItemIdentifier.Serializer)
                }
                is ExternalActivityIdentifier -> {
                    output.writeString("external_activity")
                    output.writeNotNullObject(identifier, ExternalActivityIdentifier.Serializer)
                }
                is ExternalAppIdentifier -> {
                    output.writeString("external_app")
                    output.writeNotNullObject(identifier, ExternalAppIdentifier.Serializer)
                }
            }.exhaustive
        }
    }
}

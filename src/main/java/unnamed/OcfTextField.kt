package unnamed

import java.io.IOException

/**
 * OCF UI object representing a text field for user input
 *
 * @property contentType A value specifying the content type the field requires to work correctly
 * @property hintText Hint-text displayed when field is empty
 * @property detailText The details of the text field
 * @property validationMessages A list of validation
 */
data class OcfTextField(
    val contentType: ContentType,
    val hintText: String?,
    val detailText: BoundedRange,
    val validationMessages : List<ValidationMessage>
) {
    /**
     * The write order in serialize must match the read order in deserialize, or stored data is
     * misread. versionNumber is not used.
     */
    companion object SERIALIZER : ObjectSerializer2<OcfTextField>() {
        @Throws(IOException::class)
        override fun serialize(output: Output<out Output<*>>, textField: OcfTextField) {
            // The content type is stored as its value and restored through ContentType.fromValue.
            output.writeString(textField.contentType.value)
            // hintText may be null; it is the only field read back with the nullable readString.
            output.writeString(textField.hintText)
            output.writeNotNullObject(textField.detailText, BoundedRange.SERIALIZER)
            output.writeNotNullObject(textField.validationMessages, CollectionSerializers.list(ValidationMessage.Serializer))
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserialize(input: Input, versionNumber: Int): OcfTextField = OcfTextField(
            ContentType.fromValue(input.readNotNullString()),
            input.readString(),
            input.readNotNullObject(BoundedRange.SERIALIZER) as BoundedRange,
            input.readNotNullObject(CollectionSerializers.list(ValidationMessage.Serializer)) as List<ValidationMessage>
        )
    }
}

package unnamed

/**
 * A link of the sign-up flow: what following it does ([link]), the id that the server knows it by
 * ([linkId], sent back with the inputs), the text that it shows, and whether following it is
 * scribed ([scribeElement] names the element of the click event).
 */
class UiLink @JvmOverloads constructor(
    @JvmField val link: NavigationLink,
    @JvmField val linkId: String,
    @JvmField val text: String? = null,
    @JvmField val scribeElement: String? = null,
    @JvmField val scribeDisabled: Boolean = false,
    /** The callbacks that following the link reports (CLICK ones; OcfEventReporter). */
    @JvmField val callbacks: List<ScribeCallback>? = null
) {
    /** The text that the link shows, under the name that some screens read. */
    @JvmField
    val label: String? = text

    override fun equals(other: Any?): Boolean =
        other is UiLink && link == other.link && linkId == other.linkId && text == other.text &&
            scribeElement == other.scribeElement && scribeDisabled == other.scribeDisabled

    override fun hashCode(): Int = ObjectUtils.hash(link, linkId, text, scribeElement, scribeDisabled)

    override fun toString(): String = "UiLink(link=$link, linkId=$linkId, text=$text)"

    companion object {
        private val CALLBACKS = CollectionSerializers.listSerializer(ScribeCallback.ScribeCallbackSerializer)

        @JvmField
        val SERIALIZER: Serializer2<UiLink> = object : ObjectSerializer2<UiLink>() {
            override fun deserialize(input: Input, versionNumber: Int): UiLink =
                UiLink(
                    input.readNotNullObject(NavigationLink.SERIALIZER),
                    input.readNotNullString(),
                    input.readString(),
                    input.readString(),
                    input.readBoolean(),
                    input.readNullableObject(CALLBACKS)
                )

            override fun serialize(output: Output<*>, data: UiLink) {
                output.writeNotNullObject(data.link, NavigationLink.SERIALIZER)
                output.writeString(data.linkId)
                output.writeString(data.text)
                output.writeString(data.scribeElement)
                output.writeBoolean(data.scribeDisabled)
                output.writeNullableObject(data.callbacks, CALLBACKS)
            }
        }
    }
}

package unnamed

/**
 * The input data of the banner picker subtask (SelectBannerSubtaskViewHost): the banner image
 * picked, or null when none was.
 */
class BannerInputData(@JvmField val value: EditableImage?) : TypeRegistry {

    override fun equals(other: Any?): Boolean = other is BannerInputData && value == other.value

    override fun hashCode(): Int = ObjectUtils.hashOf(value)

    object BannerInputDataSerializer : ObjectSerializer2<BannerInputData>() {
        override fun serialize(output: Output<*>, value: BannerInputData) {
            output.writeNullable(value.value, EditableImage.SERIALIZER)
        }

        override fun deserialize(input: Input, version: Int): BannerInputData =
            BannerInputData(input.readNullable(EditableImage.SERIALIZER))
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<BannerInputData> = BannerInputDataSerializer
    }
}

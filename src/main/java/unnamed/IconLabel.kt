/*
 * Pairs an icon with entity-bearing text, and serializes it by writing the icon's name and then
 * the text, reading both back in that order.
 */
package unnamed

data class IconLabel(
    val icon: IconType2,
    val text: BaseEntityMap<RangedEntity>
) {
    companion object {
        @JvmField val serializer: ObjectSerializer2<IconLabel> = IconLabelSerializer()
    }

    class IconLabelSerializer : ObjectSerializer2<IconLabel>() {
        protected override fun serialize(output: Output<out Output<*>>, label: IconLabel) {
            output.writeString(label.icon.name)
            output.writeNotNullObject(label.text, BaseEntityMap.SERIALIZER)
        }

        /**
         * The version number is ignored, and the icon is parsed back from its stored name.
         */
        protected override fun deserialize(input: Input, versionNumber: Int) = IconLabel(
            IconType2.parse(input.readNotNullString()), input.readNotNullObject(BaseEntityMap.SERIALIZER)
        )
    }
}

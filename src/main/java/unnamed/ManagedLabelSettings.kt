/*
 * Value class pairing an optional label type with an optional owner screen name, built through
 * Builder and written or read by ManagedLabelSerializer, which the companion exposes as
 * serializer. Equality, hashing and toString all cover both fields.
 */
package unnamed

import java.io.IOException

public class ManagedLabelSettings(
    val labelType: LabelType?,
    val ownerScreenName: String?
) {
    public class Builder : ObjectBuilder<ManagedLabelSettings>() {
        private var labelType: LabelType? = null
        private var ownerScreenName: String? = null

        override fun createInstance(): ManagedLabelSettings {
            return ManagedLabelSettings(labelType, ownerScreenName)
        }

        /**
         * Setters return the same builder so calls can be chained before createInstance copies the
         * current fields.
         */
        public fun setLabelType(labelType: LabelType?): Builder {
            this.labelType = labelType
            return this
        }

        public fun setOwnerScreenName(ownerScreenName: String?): Builder {
            this.ownerScreenName = ownerScreenName
            return this
        }
    }

    object ManagedLabelSerializer : Serializer<ManagedLabelSettings, Builder>() {
        override fun createBuilder(): Builder {
            return Builder()
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserialize(input: Input, builder: Builder, version: Int) {
            // Fields are read in the same order serialize writes them, label type first then
            // screen name; changing the order on only one side would misread stored data.
            builder.setLabelType(input.readNullable(DisplayTypeSerializer.enumSerializer(LabelType::class.java)))
            builder.setOwnerScreenName(input.readNullableString())
        }

        @Throws(IOException::class)
        override fun serialize(output: Output<out Output<*>>, managedLabel: ManagedLabelSettings) {
            output.writeNullable(managedLabel.labelType, DisplayTypeSerializer.enumSerializer(LabelType::class.java))
            output.writeNullableString(managedLabel.ownerScreenName)
        }
    }

    public companion object {
        val serializer: Serializer2<ManagedLabelSettings> = ManagedLabelSerializer
    }

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManagedLabelSettings) return false

        if (labelType != other.labelType) return false
        if (ownerScreenName != other.ownerScreenName) return false

        return true
    }

    override public fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so settings with both fields
        // null hash to 31 * 0 + 0 = 0.
        var result = labelType.hashCode()
        result = 31 * result + ownerScreenName.hashCode()
        return result
    }

    override public fun toString(): String {
        return "ManagedLabelSettings(labelType=$labelType, ownerScreenName=$ownerScreenName)"
    }
}

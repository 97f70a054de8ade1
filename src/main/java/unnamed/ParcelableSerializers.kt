package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Fallback [KSerializer] for a [Parcelable] type, written and read through its [Parcelable.Creator].
 */
fun <T : Parcelable> parcelableSerializer(creator: Parcelable.Creator<T>): KSerializer<T> = ParcelableSerializer(creator)

/**
 * [KSerializer] for polymorphic [Parcelable] data types. If possible use [parcelableSerializer]
 * for better space efficiency.
 */
fun <T : Parcelable> polymorphicParcelSerializer(): KSerializer<T> = PolymorphicParcelSerializer()

//region Shorthand/Convenience Methods for Serializing Entire Bundles
/**
 * Encodes this [T] to a [Bundle] with the provided key.
 * If no serializer is found for this object's class type, this method returns null.
 */
fun <T : Any> T.putSerializableToBundle(
    key: String,
    output: Bundle = Bundle(),
    json: Json = Json.Default
): Bundle? =
    this.let {
        // The serializer is looked up by the runtime class, so a subtype is matched as itself.
        // When none is found this returns null and leaves output untouched.
        PayloadSerializers.findSerializer(it.javaClass)?.cast<T>()?.let { serializer ->
            output.putString(key, json.encodeToString(serializer = serializer, value = it))
            output
        }
    }

/**
 * Decodes a [String] encoded value from [this] bundle with the [key] to the recreated data
 * class T or null, if the string item is null or no serializer is found for [clazz].
 */
fun <T : Any> Bundle?.getSerializableFromBundle(clazz: Class<T>, key: String, json: Json): T? =
    this?.getString(key)?.let {
        // The lookup uses clazz, not the stored string. A missing key or missing serializer gives
        // null, but malformed JSON still throws from decodeFromString.
        PayloadSerializers.findSerializer(clazz).cast<T>()?.let { serializer ->
            json.decodeFromString(
                deserializer = serializer,
                string = it
            )
        }
    }
//endregion

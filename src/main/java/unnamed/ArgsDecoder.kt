package unnamed

import android.os.Bundle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Puts a screen's arguments or result (a serializable class) into a Bundle and reads them back, so that
 * they travel in an Intent's extras or a fragment's arguments. A Bundle that holds no arguments, or
 * arguments that don't read as the asked-for class, reads as null.
 */
object ArgsDecoder {

    private const val KEY = "content_view_args"
    private val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun toBundle(args: Any?): Bundle? {
        if (args == null) return null
        return Bundle().apply { putString(KEY, json.encodeToString(serializerOf(args.javaClass), args)) }
    }

    @JvmStatic
    fun <T : Any> decode(bundle: Bundle?, type: Class<T>): T? {
        val encoded = bundle?.getString(KEY) ?: return null
        return try {
            type.cast(json.decodeFromString(serializerOf(type), encoded))
        } catch (e: SerializationException) {
            null
        } catch (e: ClassCastException) {
            null
        }
    }

    @JvmStatic
    fun <T : Any> decode(bundle: Bundle?, type: Class<T>, defaultArgs: T): T = decode(bundle, type) ?: defaultArgs

    @JvmStatic
    fun <T : Any> decodeOrDefault(bundle: Bundle?, type: Class<T>, defaultArgs: T): T = decode(bundle, type, defaultArgs)

    @JvmStatic
    fun <T : Any> fromBundleOrDefault(bundle: Bundle?, type: Class<T>, defaultArgs: T): T = decode(bundle, type, defaultArgs)

    @JvmStatic
    fun <T : Any> fromBundle(bundle: Bundle?, type: Class<T>): T? = decode(bundle, type)

    @JvmStatic
    fun <T : Any> decodeArgs(bundle: Bundle?, type: Class<T>): T? = decode(bundle, type)

    @JvmStatic
    fun <T : Any> decodeOrNull(bundle: Bundle?, type: Class<T>): T? = decode(bundle, type)

    @JvmStatic
    fun <T : Any> decodeBundle(bundle: Bundle?, type: Class<T>): T? = decode(bundle, type)

    @Suppress("UNCHECKED_CAST")
    private fun <T> serializerOf(type: Class<T>): KSerializer<T> = serializer(type) as KSerializer<T>
}

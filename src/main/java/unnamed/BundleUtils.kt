/*
 * Hands every argument read to ArgsDecoder, so fromBundle, decode, read, readArgs and
 * readContentViewArgs give the same result for the same Bundle and type. The overloads that take a
 * default pass it to the decoder's three-argument decode, whose declared result is non-null. Flags
 * skip the decoder and go straight to the Bundle.
 */
package unnamed

import android.content.Intent
import android.os.Bundle

/**
 * Reads and writes the values that screens keep in Bundles: their arguments (through [ArgsDecoder]) and
 * plain flags. A missing Bundle reads as empty.
 */
object BundleUtils {

    /**
     * The reverse of the reads below: it turns an arguments object into a Bundle through the same
     * decoder.
     */
    @JvmStatic
    fun toBundle(args: Any?): Bundle? = ArgsDecoder.toBundle(args)

    @JvmStatic
    fun <T : Any> fromBundle(bundle: Bundle?, type: Class<T>): T? = ArgsDecoder.decode(bundle, type)

    @JvmStatic
    fun <T : Any> decode(bundle: Bundle?, type: Class<T>): T? = ArgsDecoder.decode(bundle, type)

    @JvmStatic
    fun <T : Any> read(bundle: Bundle?, type: Class<T>): T? = ArgsDecoder.decode(bundle, type)

    @JvmStatic
    fun <T : Any> readArgs(bundle: Bundle?, type: Class<T>): T? = ArgsDecoder.decode(bundle, type)

    @JvmStatic
    fun <T : Any> readArgs(bundle: Bundle?, type: Class<T>, defaultArgs: T): T = ArgsDecoder.decode(bundle, type, defaultArgs)

    @JvmStatic
    fun <T : Any> readContentViewArgs(bundle: Bundle?, type: Class<T>): T? = ArgsDecoder.decode(bundle, type)

    @JvmStatic
    fun <T : Any> getOrDefault(bundle: Bundle?, type: Class<T>, defaultArgs: T): T = ArgsDecoder.decode(bundle, type, defaultArgs)

    /** The arguments in an Intent's extras. */
    @JvmStatic
    fun <T : Any> getArgs(intent: Intent?, type: Class<T>): T? = ArgsDecoder.decode(intent?.extras, type)

    /**
     * A null Bundle and a missing key both read as false, because Bundle.getBoolean defaults to
     * false.
     */
    @JvmStatic
    fun getBoolean(bundle: Bundle?, key: String): Boolean = bundle?.getBoolean(key) ?: false

    /**
     * The Bundle must be non-null, so the caller creates it first; writing the same key again
     * replaces the earlier flag.
     */
    @JvmStatic
    fun putBoolean(bundle: Bundle, key: String, value: Boolean) {
        bundle.putBoolean(key, value)
    }
}

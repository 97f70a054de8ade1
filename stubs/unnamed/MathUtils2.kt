// Kotlin's kotlin.ranges coerceIn under the restored name that the app's files give it.
package unnamed

object MathUtils2 {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

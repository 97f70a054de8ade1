/*
 * Abstract base for a color space identified by a name, an id and a packed Long. Subclasses supply
 * component ranges and conversion to and from XYZ, while equality, hashing and text are all built
 * from those three fields.
 */
package unnamed

abstract class ColorSpace2(val name: String, val packedValue: Long, val id: Int) {
    init {
        require(!name.isEmpty()) { "The name of a color space cannot be null and must contain at least " +
                "1 character" }
        // Both checks run during construction, so an empty name or an id outside -1..63, such as
        // 64, throws IllegalArgumentException before any subclass code runs.
        require(id >= -1 && id <= 63) { "The id must be between -1 and 63" }
    }

    open fun isWideGamut(): Boolean = false
    val componentCount: Int
        get() = ev5.f(packedValue)

    abstract fun getMinValue(component: Int): Float
    abstract fun getMaxValue(component: Int): Float

    abstract fun toXyz(v: FloatArray): FloatArray
    abstract fun fromXyz(v: FloatArray): FloatArray

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of different subclasses never compare equal, even when every field matches.
        if (other == null || this::class != other::class) return false
        val that = other as ColorSpace2
        if (id != that.id) return false
        return if (name != that.name) false else ev5.e(packedValue, that.packedValue)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + ev5.g(packedValue)
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "$name (id=$id, model=${ev5.h(packedValue)})"
    }

    companion object
}

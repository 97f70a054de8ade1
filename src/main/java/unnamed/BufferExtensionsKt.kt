/*
 * Extension helpers for FloatBuffer subtypes; copies go index by index and rely on newInstance
 * returning the receiver's own type.
 */
package unnamed

fun floatBufferOf(v1: Float): SingleFloatBuffer = SingleFloatBuffer(v1)

inline fun <T : FloatBuffer> T.toMutableCopy(): T =  createEmptyCopy().also {
    var index = 0
    loop@while(index < it.size) {
        it.setValue(index, getValue(index))
        index++
    }
}

/**
 * Reads source up to this buffer's size, so source must be at least as large.
 */
fun <T : FloatBuffer> T.copyInto(source: T) {
    var index = 0
    loop@while(index < size) {
        setValue(index, source.getValue(index))
        index++
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : FloatBuffer> T.createEmptyCopy(): T = newInstance() as T

/*
 * Prepares animation inputs: play time is shifted by the spec's delay and clamped to its duration,
 * and keyframes come either one per velocity dimension or as one shared keyframe. Public functions
 * wrap private helpers, and the vector extension turns milliseconds into nanoseconds by
 * multiplying by 1,000,000.
 */
package unnamed

fun getClampedPlayTime (
    animation: AnimationSpec<*>,
    playTimeMillis: Long
) = clampToDuration(animation, playTimeMillis)

fun createKeyframes(
    initialVelocity: FloatBuffer2?,
    valueFrom: Float,
    valueTo: Float
): KeyframeSequence = buildKeyframes(initialVelocity, valueFrom, valueTo)

private fun clampToDuration(animation: AnimationSpec<*>, playTimeMillis: Long): Long {
    // With delay 100 and duration 300, play time 50 gives -50, which is clamped to 0, and play
    // time 500 gives 400, which is clamped to 300.
    return (playTimeMillis - animation.delayMillis).coerceIn(0L, animation.durationMillis)
}

private fun <V : FloatBuffer2> buildKeyframes(
    initialVelocity: V?,
    valueFrom: Float,
    valueTo: Float
): KeyframeSequence {

    if (initialVelocity != null) {
        val keyframes: MutableList<Keyframe2> = ArrayList(initialVelocity.size)
        for (i in 0 until initialVelocity.size) {
            keyframes.add(
                Keyframe2(
                    valueFrom,
                    valueTo,
                    initialVelocity.getValue(i)
                )
            )
        }
        return object : KeyframeSequence {
            override fun get(modVal: Int): Keyframe2 {
                return keyframes[modVal]
            }
        }
    }
    val keyframe = Keyframe2(valueFrom, valueTo)

    // Without a velocity, every index returns the same keyframe, so no index range is enforced.
    return object : KeyframeSequence {
        override fun get(modVal: Int): Keyframe2 {
            return keyframe
        }
    }
}

// Play time is converted from milliseconds to nanoseconds
fun <V : FloatBuffer2> VectorizedAnimation<V>.interpolate(
    playTimeMillis: Long,
    start: V,
    end: V,
    startVelocity: V
) = getVelocityFromNanos(playTimeMillis * 1000000, start, end, startVelocity)

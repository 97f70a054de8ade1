package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableStateOf

/**
 * Drives a set of [AnimatedValue]s from frame callbacks while [runInComposition] is composed.
 */
class AnimationClock {

    private val animations: MutableVector<AnimatedValue<*, *>> = mutableVectorOf()

    /**
     * Whether we need to wake up the frame clock to start new animations
     */
    private val isPlayRequested: Boolean get() = playRequested.value
    private val playRequested = mutableStateOf(false)

    /**
     * Long.MIN_VALUE means no frame has been seen yet. The first frame sets startTime, so the
     * clock's playTime starts at 0.
     */
    private var startTime: Long = Long.MIN_VALUE
    private val running: MutableState<Boolean> = mutableStateOf(true)
    private val isRunning: Boolean get() = running.value

    /**
     * Enqueue [animation] to be animated.
     *
     * When enqueued, the value of an animation will be changed by the [AnimationClock].
     */
    fun addAnimation(animation: AnimatedValue<*, *>) {
        // Requesting play lets a clock that stopped when all its animations finished compose its
        // frame loop again.
        animations.add(animation)
        setPlayRequested(true)
    }

    /** Drop [animation] from the enqueued animations. */
    fun removeAnimation(animation: AnimatedValue<*, *>) {
        animations.remove(animation)
    }

    @Composable
    fun runInComposition() {
        // running starts true, so the first composition launches the loop. Once every animation
        // finishes, running turns false and a recomposition drops the effect, which cancels the
        // loop until play is requested again.
        if (isRunning || isPlayRequested) {
            // Drive the animations on every frame while this effect is active.
            LaunchedEffect(this) {
                while (true) {
                    awaitFrame(::onFrame)
                }
            }
        }
    }

    private fun setPlayRequested(value: Boolean) {
        this.playRequested.value = value
    }

    /**
     * Drives one animation step; called for each frame from the [runInComposition] coroutine.
     */
    private fun onFrame(frameTime: Long) {
        if (startTime == Long.MIN_VALUE) {
            startTime = frameTime
        }
        // This is relative to the clock's first frame. For example, with a start at 1000 and a
        // frame at 1500, every animation receives 500.
        val playTime = frameTime - startTime
        var allFinished = true
        if (animations.isNotEmpty()) {
            val size = animations.size
            for (i in 0 until size) {
                val a = animations[i]
                if (!a.isFinished) {
                    a.updateFrame(playTime)
                }

                // This is re-checked after the update, so an animation that ends on this frame no
                // longer keeps the clock running. With no animations, allFinished stays true and
                // running becomes false.
                if (!a.isFinished) {
                    allFinished = false
                }
            }
        }
        setRunning(!allFinished)
    }

    private fun setRunning(value: Boolean) {
        this.running.value = value
    }

    /**
     * A value animated by [AnimationClock].
     */
    inner class AnimatedValue<T, V : FloatBuffer2> constructor(
        initialValue: T,
        targetValue: T,
        typeConverter: BidirectionalConverter<T, V>,
        animationSpec: ViewTransformer<T>
    ) : Single2<T> {

        private var animation: TargetBasedAnimation<T, V>
        private val valueState: MutableState<T>

        // Animated value holder.
        override val value: T get() = valueState.value

        private var startPending = true

        // Whether the animation has reached its end
        private var finished: Boolean = false
        val isFinished: Boolean get() = finished
        var initialValue: T = initialValue
            private set
        var targetValue: T = targetValue
            private set
        private val typeConverter: BidirectionalConverter<T, V>
        private var animationSpec: ViewTransformer<T>
        /**
         * This is set on the first frame after creation or a restart, so each value counts its
         * playTime from its own start.
         */
        private var startTime = 0L

        /**
         * Updates the value for [frameTime] and whether the animation has finished.
         */
        fun updateFrame(frameTime: Long) {
            // An animation is being stepped, so the loop is active and the pending play request
            // has been served.
            setPlayRequested(false)
            // After a restart, the first frame that follows becomes this animation's own zero. For
            // example, a restart followed by a clock playTime of 500 gives a local playTime of 0.
            if (startPending) {
                startPending = false
                startTime = frameTime
            }
            val playTime = frameTime - startTime
            setCurrentValue(animation.valueAt(playTime))
            finished = animation.isFinishedAt(playTime)
        }

        /**
         * Sets the current animated value.
         */
        fun setCurrentValue(currentValue: T) {
            valueState.value = currentValue
        }

        fun restart(initialValue: T, targetValue: T, animationSpec: ViewTransformer<T>) {
            this.initialValue = initialValue
            this.targetValue = targetValue
            this.animationSpec = animationSpec
            animation = TargetBasedAnimation(
                animationSpec = animationSpec,
                convertor = typeConverter,
                initialValue = initialValue,
                targetValue = targetValue
            )
            // Clearing finished and requesting play makes the clock step this value again and
            // bring its loop back if it had stopped.
            setPlayRequested(true)
            finished = false
            startPending = true
        }

        init {
            valueState = mutableStateOf(initialValue)
            this.animationSpec = animationSpec
            this.typeConverter = typeConverter
            animation = TargetBasedAnimation(
                animationSpec = animationSpec,
                convertor = typeConverter,
                initialValue = initialValue,
                targetValue = targetValue
            )
        }
    }
}

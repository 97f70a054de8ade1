/*
 * Defines the bind, detach and dispose lifecycle for attaching a video target; noop returns one
 * shared implementation whose three methods do nothing.
 */
package unnamed

internal interface HydraVideoBinding {
    fun bind(target: HydraVideoTarget)
    fun detach()
    fun dispose()

    companion object {
        val noop: HydraVideoBinding
            get() = NOOP

        private val NOOP: HydraVideoBinding

        init {
            NOOP = object : HydraVideoBinding{
                override fun bind(hydraVideoTarget: HydraVideoTarget) {}

                override fun detach() {}

                override fun dispose() {}
            }
        }
    }
}

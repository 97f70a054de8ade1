package unnamed

/**
 * The animations of an activity restarted for a theme change: it fades out and its new instance in.
 */
object RestartAnimations {
    @JvmField
    val enter = android.R.anim.fade_in

    @JvmField
    val exit = android.R.anim.fade_out
}

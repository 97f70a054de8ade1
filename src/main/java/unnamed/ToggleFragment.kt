package unnamed

internal class ToggleFragment : lg(ToggleFragmentKey) {

    /**
     * Starts disabled.
     */
    var enabled: Boolean = false

    /**
     * The companion is the key passed to lg and identifies this fragment type.
     */
    companion object ToggleFragmentKey : mq7.c<ToggleFragment>
}

package unnamed

/**
 * A fragment that adds nothing to BaseFragment beyond its own type.
 */
class PlaceholderView : BaseFragment()

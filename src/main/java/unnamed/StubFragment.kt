package unnamed

/**
 * A no-op implementation of [BaseFragment].
 */
class StubFragment : BaseFragment()

package unnamed

/**
 * Adds nothing of its own; all behaviour comes from AbstractDialogFragment.
 */
class EmptyDialogFragment : AbstractDialogFragment()

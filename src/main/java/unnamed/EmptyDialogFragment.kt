package unnamed

/**
 * Adds nothing of its own; all behaviour comes from BaseDialogFragment3.
 */
class EmptyDialogFragment : BaseDialogFragment3()

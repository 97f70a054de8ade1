package unnamed

/**
 * What a `Factory3` creates its object from; declares no members, as no caller reads one.
 */
interface CreateParams

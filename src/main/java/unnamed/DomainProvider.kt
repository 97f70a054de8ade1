package unnamed

/** A timeline list's chrome domain part; the list keeps a view stub for it when one is given. */
interface DomainProvider

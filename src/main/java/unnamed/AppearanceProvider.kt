package unnamed

/** A timeline list's appearance part; the list keeps a view stub for it when one is given. */
interface AppearanceProvider

package unnamed

/** A timeline list's configuration, which its list controller keeps. */
interface ListConfig

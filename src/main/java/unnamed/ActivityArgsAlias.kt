package unnamed

/** The arguments that start an activity, under the name that files of this package use without an import. */
typealias ActivityArgs = com.twitter.app.common.base.ActivityArgs

package unnamed

/** A domain whose articles open under another domain for one user; no file names one, so there are none. */
enum class UserDomainOverride(val domain: String, val userId: Long, val overrideDomain: String)

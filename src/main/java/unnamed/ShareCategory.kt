package unnamed

/** The kind of app that a share target is: the share bundle carries a subject only to e-mail. */
enum class ShareCategory {
    EMAIL,
    MESSAGING
}

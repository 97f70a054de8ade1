package unnamed

/**
 * The content that a `ContentCallback` is handed; declares no members, as no caller reads one.
 */
interface ContentPayload

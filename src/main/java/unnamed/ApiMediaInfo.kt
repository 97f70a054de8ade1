package unnamed

/** A media item's type-specific info as the API gives it: an image's, a video's or a GIF's. */
interface ApiMediaInfo

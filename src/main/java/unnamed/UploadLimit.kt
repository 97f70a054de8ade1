/*
 * Upload capability levels: none, long video uploads, or 1080p quality uploads.
 */
package unnamed

enum class UploadLimit {
    NONE,
    LONG_VIDEO_UPLOAD,
    QUALITY_1080P_UPLOAD
}

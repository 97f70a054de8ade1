/*
 * Closed set of transcription view events: denied, granted, or a permission request carrying the
 * current grant flag.
 */
package unnamed

sealed class TranscriptionAction : ViewEvent() {
    object Denied : TranscriptionAction()
    object Granted : TranscriptionAction()
    data class RequestTranscriptionPermission(val isTranscriptionPermissionGranted: Boolean) : TranscriptionAction()
}

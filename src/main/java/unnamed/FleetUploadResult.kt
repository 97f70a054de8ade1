/*
 * Models upload state as a sealed set; only Failure carries data, which is its send response.
 */
package unnamed

internal sealed class FleetUploadResult {
    object Uploading : FleetUploadResult()
    object Idle : FleetUploadResult()
    class Success : FleetUploadResult()
    data class Failure(val response: FleetSendResponse) : FleetUploadResult()
}

/*
 * Lists four approval states: accepted, pending, rejected and unknown.
 */
package unnamed

enum class ApprovalStatus {
    Accepted,
    Pending,
    Rejected,
    Unknown
}

/*
 * Lists five states an inbox open can report, from started to aborted.
 */
package unnamed

enum class InboxOpenEvent {
    INBOX_OPEN_STARTED, INBOX_OPEN_COMPLETED, INBOX_OPEN_FAILED, INBOX_OPEN_CANCELED, INBOX_OPEN_ABORTED
}

/*
 * Lists ten application states; declaration order fixes each one's ordinal.
 */
package unnamed

enum class ApplicationState {
    Profile,
    Submitted,
    Declined,
    Waitlist,
    PayoutOnboard,
    PayoutPending,
    PayoutIncomplete,
    Done,
    Approved,
    Empty,
}

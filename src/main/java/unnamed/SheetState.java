/*
 * Seven sheet states, declared from READY through SHOWING, SHOWN, TOUCHED, SETTLING and DISMISSING
 * to DISMISSED.
 */
package unnamed;

public enum SheetState {
    READY,
    SHOWING,
    SHOWN,
    TOUCHED,
    SETTLING,
    DISMISSING,
    DISMISSED
}

/*
 * Lists six named event kinds that carry no data of their own.
 */
package unnamed;

public enum TextFlowEvent {
    OVERFLOW,
    SUPER_HEART_SHORTCUT,
    SHARE_SHORTCUT,
    SKIP_TO_LIVE,
    HYDRA_CALL_IN,
    HYDRA_INVITE_GUEST
}

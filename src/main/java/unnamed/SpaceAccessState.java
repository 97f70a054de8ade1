/*
 * Lists ten plain access states, from None to UpsellCta, with no data on any constant.
 */
package unnamed;

public enum SpaceAccessState {
    None,
    Connecting,
    Connected,
    TooFull,
    Limited,
    Disabled,
    Punished,
    Error,
    Forbidden,
    UpsellCta;
}

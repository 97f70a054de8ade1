/*
 * Carries one app-wide event as a Type2 kind plus an optional payload of the generic type. The
 * payload is null when the one-argument constructor is used, and neither field changes after
 * construction.
 */
package tv.periscope.android.event;

public class AppEvent<ExtraType> {
    public final Type2 type;
    public final ExtraType extra;

    public enum Type2 {
        OnNormalLogout,
        OnUnauthorizedLogout,
        OnBannedUserLogout,
        OnBannedCopyrightUserLogout,
        OnBannedRectifiableUserLogout,
        OnDeactivateAccount,
        OnLoggedIn,
        OnAppNotification,
        OnActionRequired,
        OnCopyrightViolationBan
    }

    public AppEvent(Type2 type2) {
        this(type2, null);
    }

    public AppEvent(Type2 type2, ExtraType extratype) {
        this.type = type2;
        this.extra = extratype;
    }
}

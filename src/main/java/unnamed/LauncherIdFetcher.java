/*
 * Creates a per-user count loader whose source depends on a feature flag. With the launcher flag
 * on, the source reads the user's "launcher" setting from the repository and maps it to its
 * integer value; otherwise the injected fallback source is used.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class LauncherIdFetcher implements UserScopedProvider5 {
    private final SettingsRepository repository;

    private final FallbackCountSource fallbackFetcher;

    public LauncherIdFetcher(SettingsRepository repository2, FallbackCountSource fallbackFetcher2) {
        repository = repository2;
        fallbackFetcher = fallbackFetcher2;
    }

    private static Integer extractId(Setting settingsResponse) throws Exception {
        return settingsResponse.intValue;
    }

    private io.reactivex.Observable fetchLauncherId(UserIdentifier identifier) {
        io.reactivex.Observable<Setting> result = repository.getSetting(identifier, "launcher");
        return result.map(response -> extractId(response));
    }

    @Override
    public IdentifierCountLoader create(UserIdentifier identifier, ScopeProvider provider) {
        // The flag is read on each create call, so a change affects only loaders created
        // afterwards.
        if (NotificationFlags.isLauncherEnabled()) {
            LauncherIdFetcher outerThis = this;
            // The lambda captures this fetcher, so each lookup goes through the repository at the
            // time the loader calls it.
            IdentifierCountSource launcherIdSource = userIdentifier -> outerThis.fetchLauncherId(userIdentifier);
            return new IdentifierCountLoader(launcherIdSource, identifier, provider);
        } else {
            return new IdentifierCountLoader(fallbackFetcher, identifier, provider);
        }
    }

}

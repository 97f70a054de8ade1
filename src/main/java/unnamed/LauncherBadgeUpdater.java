/*
 * Updates the app icon badge through a launcher-specific badger. The badger is looked up by the
 * package of the current home launcher. A badge is applied only when four checks pass. The badge
 * owner must be the signed-in user, and the badger must be enabled for that owner. The user's
 * "launcher_icon_badge_enabled" preference, which defaults to true, must be on, and the count must
 * pass the feature-switch gate. Each outcome is logged as a client event; when a check fails, a
 * "disabled" event is logged against the owner instead.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public class LauncherBadgeUpdater implements BadgeUpdater {

    private final BadgerRegistry badgeRegistry;
    private final PackageManager packageManager;
    private final CurrentUserProvider sessionProvider;
    private final UserScopedProvider<Preferences> preferences;

    public LauncherBadgeUpdater(BadgerRegistry badgeRegistry, PackageManager packageManager, CurrentUserProvider sessionProvider, UserScopedProvider<Preferences> preferences) {
        this.packageManager = packageManager;
        this.badgeRegistry = badgeRegistry;
        this.sessionProvider = sessionProvider;
        this.preferences = preferences;
    }

    @Override
    public String getName() {
        return "launcher";
    }

    /**
     * A zero count always passes, so clearing a badge is never gated. Any nonzero count passes
     * only while the named feature switch is enabled.
     */
    private static boolean shouldShowBadge(int badgeCount) {
        if (badgeCount == 0) {
            return true;
        }

        return FeatureSwitches.getCurrent().isEnabled("android_badging_holdback_8613");
    }

    /**
     * Resolves the default HOME activity. It returns null when none resolves, and that null is
     * then passed to getBadger.
     */
    private String getLauncherPackageName() {
        Intent intent = new Intent("android.intent.action.MAIN")
                .addCategory("android.intent.category.HOME");
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {
            return resolveInfo.activityInfo.packageName;
        }
        return null;
    }

    /**
     * The && chain short-circuits in order, so the preference is read only after the user and
     * badger checks pass.
     */
    private boolean canUpdateBadge(BadgeInfo badgeInfo, Badger badger) {
        return sessionProvider.getCurrentUser().equals(badgeInfo.owner) &&
                badger.isEnabledFor(badgeInfo.owner) &&
                preferences.get(sessionProvider.getCurrentUser()).getBoolean("launcher_icon_badge_enabled", true) &&
                shouldShowBadge(badgeInfo.count);
    }

    @Override
    public void updateBadge(BadgeInfo badgeInfo) {
        String launcherPackageName = getLauncherPackageName();
        Badger badger = badgeRegistry.getBadger(launcherPackageName);
        if (canUpdateBadge(badgeInfo, badger)) {
            BadgeResult result = badger.applyBadge(badgeInfo);

            if (result == BadgeResult.SUCCESS) {
                ClientEventLog.log(
                        new ClientEventBuilder("app:badge:update:" + badger.getName() + ":success").build());

                // A second, aggregate success event records only whether the count was nonzero or
                // zero.
                ClientEventLog.log(
                        new ClientEventBuilder("app:badge:update:all", badgeInfo.count > 0 ? "nonzero" : "zero").build());
            } else if (result == BadgeResult.FAILURE) {
                ClientEventLog.log(
                        new ClientEventBuilder("app:badge:update:" + badger.getName() + ":failure").build());

                ClientEventLog.log(
                        new ClientEventBuilder("app:badge:update:all:failure").build());
            } else {
                ClientEventLog.log(
                        new ClientEventBuilder("app:badge:update:" + badger.getName() + ":unavailable").build());
            }
        } else {
            AbstractLogHandler.getInstance().log(badgeInfo.owner,
                    new ClientEventBuilder("app:badge:update::disabled").build());
        }
    }
}

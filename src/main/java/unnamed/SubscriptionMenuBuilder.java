/*
 * Builds a list of callbacks, each tied to one menu item id. When an item is passed in, its
 * callback decides whether the item is visible and sometimes sets its icon. The decisions read
 * feature switches, subscription status, session preferences and the dark mode setting, all from
 * fields injected through the constructor. While subscription is not forced, at most one of the
 * subscribe and subscribed items can be visible. For a given dark mode setting, exactly one of the
 * auto dark mode and dark mode items is shown. The badge item instead hands its badge view to the
 * subscription store.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import com.twitter.ui.widget.FullBadgeView;

import java.util.List;

/**
 * Builds the callbacks that configure the items of the menu.
 */
public class SubscriptionMenuBuilder {

    /**
     * Base class for each item callback; it stores the menu item id the callback answers for. The
     * anonymous subclasses below supply onItemSelected. As an inner class, each instance can read
     * the outer builder's fields.
     */
    abstract class Builder implements MenuItemBinder.ItemCallback {

        private final int itemId;

        Builder(int menuId) {
            this.itemId = menuId;
        }

        @Override
        public int getItemId() {
            return itemId;
        }
    }

    /**
     * Context used to build tinted drawables.
     */
    private final Activity activity;
    /**
     * Its prefs decide the badge item, and SubscriptionUtils checks it for the session feature
     * item.
     */
    private final Session navigator;
    /**
     * The mode read from these preferences decides which of the two dark mode items is shown.
     */
    private final DarkModeStatePreferences autoSettings;
    private final SubscriptionFeatures subscriptions;
    /**
     * Receives a BadgeAction for the badge view when the badge item is selected with badges on.
     */
    private final SubscriptionStore subscriptionStore;
    /**
     * Used to ask whether the system is in dark mode.
     */
    private final Resources resources;

    public SubscriptionMenuBuilder(final Activity activity,
                                   final Resources resources,
                                   final Session navigator,
                                   final DarkModeStatePreferences autoSettings,
                                   final SubscriptionStore subscriptionStore,
                                   final SubscriptionFeatures subscriptions) {

        this.activity = activity;
        this.resources = resources;
        this.navigator = navigator;
        this.autoSettings = autoSettings;
        this.subscriptionStore = subscriptionStore;
        this.subscriptions = subscriptions;
    }

    /**
     * True only when both subscription switches are on and the user is not subscribed; the
     * subscribe item uses this.
     */
    private static boolean isSubscriptionsDashEnabled() {
        return FeatureSwitches.getCurrent().isEnabled("subscriptions_enabled")
                && FeatureSwitches.getCurrent().isEnabled("subscriptions_dash_item_enabled")
                && !SubscriptionFeatures.isSubscribed();
    }

    /**
     * Because && binds tighter than ||, this is true when subscription is forced, or when both
     * switches are on and the user is subscribed. Example: with forcing off, both switches on and
     * subscribed false, this gives false and the method above gives true.
     */
    private static boolean isSubscriptionsDashEnabledOrLegacy() {
        return SubscriptionFeatures.Companion.isSubscriptionForced()
                || FeatureSwitches.getCurrent().isEnabled("subscriptions_enabled")
                && FeatureSwitches.getCurrent().isEnabled("subscriptions_dash_item_enabled")
                && SubscriptionFeatures.isSubscribed();
    }

    /**
     * Picks the blue logo or the default logo by feature switch; the same tint applies either way.
     */
    private void setBlueLogo(lpe item) {
        item.setIcon(DrawableFactory.create(activity,
                FeatureSwitches.getCurrent().isEnabled("subscriptions_twitter_blue_logo_enabled")
                        ? IconIds.blueLogo
                        : IconIds.defaultLogo, ActionStringIds.logoTint));
    }

    /**
     * The raw List cast lets the built list be returned as a list of item callbacks. Each entry
     * only acts when its onItemSelected is given the item.
     */
    public List<MenuItemBinder.ItemCallback> buildMenuItems() {
        return (List)
                ActionList.create()
                .add(
                        new Builder(TabIconIds.badgedItem) {
                            @Override
                            public void onItemSelected(lpe item) {
                                // If badges are off in the session prefs, the item is hidden and
                                // nothing is attached to the store.
                                if (navigator.getPrefs().badgeEnabled) {

                                    // Both the action view and the badge view found inside it must
                                    // be non-null, or this throws before anything is attached.
                                    FullBadgeView badgeView = Preconditions2.checkNotNull(
                                            (FullBadgeView)Preconditions2.checkNotNull(item.getActionView())
                                                    .findViewById(TabIconIds.badge));

                                    // Each selection attaches a new BadgeAction that wraps this
                                    // badge view.
                                    subscriptionStore.attach(new BadgeAction(badgeView));
                                } else {
                                    item.setVisible(false);
                                }
                            }
                        })
                .add(
                        new Builder(TabIconIds.subscribeItem) {
                            @Override
                            public void onItemSelected(lpe item) {
                                setBlueLogo(item);
                                // Shown only to non-subscribers, and only when both switches allow
                                // it.
                                item.setVisible(isSubscriptionsDashEnabled());
                            }
                        })
                .add(
                        new Builder(TabIconIds.subscribedItem) {
                            @Override
                            public void onItemSelected(lpe item) {
                                setBlueLogo(item);
                                // Shown when subscription is forced, or to subscribers when both
                                // switches are on.
                                item.setVisible(isSubscriptionsDashEnabledOrLegacy());
                            }
                        })
                .add(
                        new Builder(TabIconIds.sessionFeatureItem) {
                            @Override
                            public void onItemSelected(lpe item) {
                                // Visibility depends only on the session, as judged by
                                // SubscriptionUtils.
                                item.setVisible(SubscriptionUtils.isEnabledFor(navigator));
                            }
                        })
                .add(
                        new Builder(TabIconIds.autoDarkModeItem) {
                            @Override
                            public void onItemSelected(lpe item) {
                                // The dark icon is set only under system dark mode; otherwise the
                                // item keeps whatever icon it already has.
                                if (DarkModeManager.isSystemDarkMode(resources)) {
                                    item.setIcon(DrawableFactory.create(activity,
                                            BlueLogoIds.darkModeIcon, ActionStringIds.darkModeTint));
                                }
                                // Visible in AUTO mode only; hidden in every other mode.
                                if (autoSettings.getMode()
                                        == DarkModeStatePreferences.Mode.AUTO) {
                                    item.setVisible(true);
                                } else {
                                    item.setVisible(false);
                                }
                            }
                        })
                .add(
                        new Builder(TabIconIds.darkModeItem) {
                            @Override
                            public void onItemSelected(lpe item) {
                                // Mirror of the previous item: hidden in AUTO mode and shown
                                // otherwise.
                                if (autoSettings.getMode()
                                        == DarkModeStatePreferences.Mode.AUTO) {
                                    item.setVisible(false);
                                } else {
                                    item.setVisible(true);
                                    // The icon changes only while the item is visible and the
                                    // system is in dark mode.
                                    if (DarkModeManager.isSystemDarkMode(resources)) {
                                        item.setIcon(DrawableFactory.create(activity,
                                                BlueLogoIds.darkModeIcon, ActionStringIds.darkModeTint));
                                    }
                                }
                            }
                        })
                .add(
                        new Builder(TabIconIds.topicsItem) {
                            @Override
                            public void onItemSelected(lpe item) {
                                // Reads the default feature switch set, while the other items read
                                // the current one.
                                if (FeatureSwitches.getDefault()
                                        .isEnabled("topics_dash_item_enabled")) {
                                    item.setVisible(true);
                                } else {
                                    item.setVisible(false);
                                }
                            }
                        })
                .add(
                        new Builder(TabIconIds.customIconItem) {
                            @Override
                            public void onItemSelected(lpe item) {
                                // Always visible, with a fixed icon resource.
                                item.setIconResource(MenuIcons.itemIcon);
                                item.setVisible(true);
                            }
                        })
                .add(
                        new Builder(TabIconIds.birdwatchItem) {
                            @Override
                            public void onItemSelected(lpe item) {
                                // Visibility follows the switch directly.
                                item.setVisible(FeatureSwitches.getCurrent()
                                        .isEnabled("birdwatch_consumption_enabled"));
                            }
                        })
                .add(
                        new Builder(TabIconIds.monetizationItem) {
                            @Override
                            public void onItemSelected(lpe item) {
                                // Visibility follows the switch directly.
                                item.setVisible(FeatureSwitches.getCurrent()
                                        .isEnabled("creator_monetization_dashboard_enabled"));
                            }
                        })
                .add(
                        new Builder(TabIconIds.subscriptionDashItem) {
                            @Override
                            public void onItemSelected(lpe item) {
                                // Uses the injected SubscriptionFeatures instance rather than a
                                // static check.
                                item.setVisible(subscriptions.isDashItemEnabled());
                            }
                        })
                .add(
                        new Builder(TabIconIds.brandedLikeItem) {
                            @Override
                            public void onItemSelected(lpe item) {
                                item.setVisible(BrandedLikeFeatures.isBrandedLikePreviewEnabled());
                            }
                        })
                .build();
    }
}

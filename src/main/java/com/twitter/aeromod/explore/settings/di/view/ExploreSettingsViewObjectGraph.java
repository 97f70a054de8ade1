package com.twitter.aeromod.explore.settings.di.view;

import unnamed.ExploreSettingsViewDelegate;
import unnamed.ViewBinder7;
import unnamed.ViewDelegateKtKt;

/**
 * A part of a screen's object graph that graph interfaces join: the explore settings' binding.
 */
public interface ExploreSettingsViewObjectGraph {

    interface BinderModule {
        /** The binding that the settings fragment names "explore_settings_binder": its view delegate on its view. */
        default ViewBinder7<?, ?> provideExploreSettingsBinder() {
            return ViewDelegateKtKt.createViewDelegateBinder(ExploreSettingsViewDelegate::new);
        }
    }
}

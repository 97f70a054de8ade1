/*
 * Creates a LocalizedString from the Resources its provider supplies, with a new one built on each
 * get() call.
 */
package com.twitter.app.di.app.internal;

import android.content.res.Resources;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LocalizedString;

public final class TwitterSsoConfig_Factory implements InstanceFactory<LocalizedString> {
    private InstanceProvider<Resources> resourcesProvider;

    /**
     * Wraps the given Resources directly, and get() routes through here.
     */
    public static LocalizedString newInstance(Resources resources) {
        return new LocalizedString(resources);
    }

    @Override
    public LocalizedString get() {
        return newInstance(this.resourcesProvider.get());
    }
}

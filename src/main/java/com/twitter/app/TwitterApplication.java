package com.twitter.app;

import android.app.Application;
import android.content.Context;

import com.torvonex.AeroWitterBaslat;

import unnamed.ApplicationLifecycle;
import unnamed.DeviceTierResolver;
import unnamed.FeatureComponent;
import unnamed.ServiceLocator8;

public class TwitterApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // The app-wide component that image requests read the device's year class from.
        ServiceLocator8.get().register(FeatureComponent.class, () -> DeviceTierResolver.getTier(this));
        // The app's foreground/background state, from its activities' starts and stops.
        ServiceLocator8.get().register(ApplicationLifecycle.class, new ApplicationLifecycle(this));
        AeroWitterBaslat.setInit(this);
    }
}

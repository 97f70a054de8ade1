package com.twitter.app;

import android.content.Context;

import com.torvonex.AeroWitterBaslat;
import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import unnamed.ApplicationLifecycle;
import unnamed.DeviceTierResolver;
import unnamed.FeatureComponent;
import unnamed.FrescoInitializer;
import unnamed.FrescoInitializerProvider;
import unnamed.ObjectGraphApplication;
import unnamed.ServiceLocator8;

public class TwitterApplication extends ObjectGraphApplication {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Set first: the app's own application marks the app's run (DeviceUtils.isUnitTest), which the
        // steps of the start ask about from here on.
        appContext = this;
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The app-wide component that image requests read the device's year class from.
        ServiceLocator8.get().register(FeatureComponent.class, () -> DeviceTierResolver.getTier(this));
        // The app's foreground/background state, from its activities' starts and stops.
        ServiceLocator8.get().register(ApplicationLifecycle.class, new ApplicationLifecycle(this));
        // The image library, set up once as the app starts.
        final FrescoInitializer fresco = new FrescoInitializer(this, ImagePipelineConfig::new, DraweeConfig::new);
        ServiceLocator8.get().register(FrescoInitializerProvider.class, () -> fresco);
        AeroWitterBaslat.setInit(this);
    }
}

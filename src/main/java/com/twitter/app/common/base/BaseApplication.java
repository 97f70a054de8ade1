/*
 * Base Android application that prepares process-wide services before app components run.
 * attachBaseContext enables assertions, which do not throw in production builds, then loads native
 * libraries and installs multidex. onCreate is skipped in unit tests. Otherwise it lets the
 * subclass set up through setupApp, initializes logging prefs, checks resources, runs startup
 * tasks in the main process, applies the runtime config and runs the registered initializers.
 */
package com.twitter.app.common.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.facebook.soloader.SoLoader;

import unnamed.AndroidUtils;
import unnamed.AppConfig2;
import unnamed.AppResources;
import unnamed.Assertions;
import unnamed.DeviceUtils;
import unnamed.ErrorReporter;
import unnamed.ExecutorProvider;
import unnamed.InitializerRunner;
import unnamed.Initializers;
import unnamed.MultiDexHelper;
import javax.inject.Provider;
import unnamed.RuntimeSetup;
import unnamed.StartupTasks;

public abstract class BaseApplication extends Application {
    AppConfig2 runtimeConfig;
    ExecutorProvider startupManager;
    InitializerRunner lifecycleDispatcher;
    Initializers contextProvider;
    Provider<InitializerRunner.InitializerObserver> initializerProvider;

    private void initSoLoader() {
        if (!DeviceUtils.isUnitTest()) {
            try {
                // A SoLoader failure is reported rather than thrown, so startup goes on.
                SoLoader.init(this, false);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    private static void initLogging() {
        ErrorReporter.getInstance().getUserPrefs().initialize();
    }

    private void verifyResources() {
        // Builds that are neither debug nor internal refuse to start when a test build is
        // detected.
        if (!runtimeConfig.isDebugBuild() && !runtimeConfig.isInternalBuild() && DeviceUtils.isTestBuild()) {
            throw new IllegalStateException("Failed to start application for test.");
        }
        try {
            getDrawable(AppResources.DEFAULT_DRAWABLE);
        } catch (Resources.NotFoundException ex) {
            throw new IllegalStateException("Missing resources for the current device configuration.\n" +
                    "This error is most likely caused by a faulty sideload of the APK and can be safely ignored. " +
                    "We want to crash the app early to isolate this error and detect the occurrence.");
        }
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        super.attachBaseContext(baseContext);
        Assertions.setEnabled(true);
        if (AndroidUtils.isProductionBuild(this)) {
            Assertions.setThrowOnFailure(false);
        }

        initSoLoader();
        MultiDexHelper.install(this);
    }

    protected abstract void setupApp();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reruns the configuration initializers with the new configuration. It relies on fields
        // that setupApp provides.
        lifecycleDispatcher.initializeAll(contextProvider.getConfigurationInitializers(), newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!DeviceUtils.isUnitTest()) {
            // setupApp must run first: this class never assigns runtimeConfig, startupManager,
            // lifecycleDispatcher, contextProvider or initializerProvider, yet the steps below
            // read them.
            setupApp();
            initLogging();
            verifyResources();
            // Other processes skip the startup tasks.
            if (AndroidUtils.isMainProcess(this)) {
                StartupTasks.run(startupManager);
            }
            RuntimeSetup.apply(runtimeConfig);
            // The initializers run last, watched by an observer taken fresh from the provider.
            lifecycleDispatcher.initializeAllObserved(contextProvider.getInitializers(), null, initializerProvider.get());
        }
    }
}

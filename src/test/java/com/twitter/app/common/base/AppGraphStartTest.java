package com.twitter.app.common.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.twitter.app.TwitterApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig2;
import unnamed.ExecutorProvider;
import unnamed.ServiceLocator8;
import unnamed.SetupGraphProvider;

/** The application's start builds the app graph and sets the application up from it. */
@RunWith(RobolectricTestRunner.class)
public class AppGraphStartTest {

    @Test
    public void startBuildsTheAppGraphAndRunsSetupApp() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TwitterApplication);
        // The app graph, held where the code looks its parts up, was built with this application.
        assertSame(app, SetupGraphProvider.get().getApplication());
        // setupApp gave BaseApplication what its steps read; the graph holds one executor set.
        assertSame(ExecutorProvider.getInstance(), app.startupManager);
        assertNotNull(app.lifecycleDispatcher);
        assertNotNull(app.contextProvider.getInitializers());
        assertNotNull(app.initializerProvider.get());
        // The runtime setup ran with the config that setupApp gave.
        assertSame(app.runtimeConfig, ServiceLocator8.get().getSubgraph(AppConfig2.class));
    }
}

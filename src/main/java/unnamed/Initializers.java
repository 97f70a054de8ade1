package unnamed;

import android.content.res.Configuration;

import java.util.Collections;
import java.util.List;

/**
 * The app's initializers: those that run once at the start and those that run again on each
 * configuration change. Each decides for itself whether it runs ({@code shouldInitialize}).
 */
public class Initializers {

    public Iterable<AppComponent<Void>> getInitializers() {
        return List.of(new StrictModeInitializer(), new WorkInitializer());
    }

    public Iterable<AppComponent<Configuration>> getConfigurationInitializers() {
        return Collections.emptyList();
    }
}

package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassFactory implements InstanceFactory<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        // The class from ActivityClasses is checked with Preconditions.checkNotNull before it is
        // returned.
        return (Class<? extends Activity>) ((Class) Preconditions.checkNotNull(ActivityClasses.provide()));
    }
}

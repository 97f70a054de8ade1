package unnamed;

import android.app.Activity;

public final class ActivityClassFactory implements InstanceFactory<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        // The class from ActivityClasses is checked with ProvisionChecks.nonNull before it is
        // returned.
        return (Class<? extends Activity>) ((Class) ProvisionChecks.nonNull(ActivityClasses.provide()));
    }
}

/*
 * Binder interface for IObjectWrapper; asInterface returns null for a null binder, the local
 * object when queryLocalInterface yields an ObjectWrapper, and otherwise wraps the binder in lv90.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    static abstract class ObjectWrapperStub
            extends fu90
            implements ObjectWrapper {

        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface(
                    "com.google.android.gms.dynamic.IObjectWrapper");
            if (iface instanceof ObjectWrapper) {
                return (ObjectWrapper) iface;
            } else {
                return new lv90(binder);
            }
        }
    }
}

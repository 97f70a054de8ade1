/*
 * Turns a binder into a SessionService: null gives null, an in-process object registered under the
 * recognizer creator descriptor is returned directly, and any other binder is wrapped in a
 * TextRecognizerCreatorProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class TextRecognizerCreatorStub extends ServiceBinder implements SessionService {
    public static SessionService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator");
        if (queryLocalInterface instanceof SessionService) {
            return (SessionService) queryLocalInterface;
        }
        return new TextRecognizerCreatorProxy(iBinder);
    }
}

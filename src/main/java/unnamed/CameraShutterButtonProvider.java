/*
 * Supplies the camera shutter button bound to a given view through CameraShutterBinder;
 * checkNotNull throws NullPointerException if the binder returns null.
 */
package unnamed;

import android.view.View;

import com.twitter.camera.view.shutter.CameraShutterButton;
import dagger.internal.Preconditions;

public final class CameraShutterButtonProvider implements Provider3<CameraShutterButton> {
    public static CameraShutterButton provideCameraShutterButton(View view) {
        return Preconditions.checkNotNull(CameraShutterBinder.provideShutterButton(view));
    }

    @Override
    public CameraShutterButton get() {
        throw null;
    }
}

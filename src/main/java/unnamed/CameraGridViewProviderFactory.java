package unnamed;

import android.view.View;

import com.twitter.camera.view.capture.CameraGridView;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CameraGridViewProviderFactory implements Factory<ViewSlot<CameraGridView>> {

    public static ViewSlot<CameraGridView> provideCameraGridView(View $self) {
        // Delegates to CameraGridViewModule with the view, and the result passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(CameraGridViewModule
                .provideCameraGridView($self));
    }

}

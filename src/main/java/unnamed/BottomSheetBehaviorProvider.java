package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BottomSheetBehaviorProvider implements Factory<BottomSheetBehavior> {
    public static BottomSheetBehavior provide(View view) {
        // Finds the behavior from the given view and returns it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ViewFinders.findBottomSheetBehavior(view));
    }
}

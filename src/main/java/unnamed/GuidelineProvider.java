package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import dagger.internal.Preconditions;

public final class GuidelineProvider implements Provider3<Guideline> {
  public static Guideline provide(View layout) {
    // Looks up the guideline in layout, then passes it through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ViewAccessors.findGuideline(layout));
  }
}

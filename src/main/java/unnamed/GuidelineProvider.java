package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

public final class GuidelineProvider implements Provider3<Guideline> {
  public static Guideline provide(View layout) {
    // Looks up the guideline in layout, then passes it through ProviderUtils3.checkProvided.
    return ProviderUtils3.checkProvided(ViewAccessors.findGuideline(layout));
  }
}

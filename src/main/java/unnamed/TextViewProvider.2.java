package unnamed;

import android.view.View;
import android.widget.TextView;

// 文字视图
public final class TextViewProvider implements ProviderFactory<TextView> {

  public static TextView provideTextView(View view) {
    // TextViewFinder locates the TextView inside the given view.
    return ProvisionChecks.checkNotNull(TextViewFinder.findTextView(view));
  }
}

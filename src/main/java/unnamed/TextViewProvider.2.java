/*
 * Provides the text view the finder gets from a given view; checkNotNull throws rather than
 * injecting null when the finder returns null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import dagger.internal.Preconditions;

// 文字视图
public final class TextViewProvider implements ProviderFactory<TextView> {

  public static TextView provideTextView(View view) {
    return Preconditions.checkNotNull(TextViewFinder.findTextView(view));
  }
}

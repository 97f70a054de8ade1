/*
 * Declares five ways to style a TextView: default, link and bold, plus one variant that takes
 * Resources and a Context and another that takes only a Context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

public interface TextStyler {
    void applyDefaultStyle(TextView textView);

    void applyLinkStyle(TextView textView);

    void applyBoldStyle(TextView textView);

    void applyStyleWithResources(TextView textView, Resources resources, Context context);

    void applyStyleWithContext(TextView textView, Context context);
}

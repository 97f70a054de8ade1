// Stand-in for AndroidX preference (androidx.preference:preference): PreferenceViewHolder; its work is in g, its short name.
package androidx.preference;

import android.view.View;

public class PreferenceViewHolder extends g {
    PreferenceViewHolder(View itemView) {
        super(itemView);
    }
}

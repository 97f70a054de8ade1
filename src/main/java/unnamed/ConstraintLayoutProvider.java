package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutProvider implements Provider3<ViewReference<ConstraintLayout>> {
    public static ViewReference<ConstraintLayout> create(View view) {
        // Stateless static entry point that only wraps the lookup.
        return ProviderUtils3.checkNotNull(ViewAccessors.findConstraintLayout(view));
    }
}

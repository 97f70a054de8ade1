package unnamed;

import android.view.View;

public final class ParentViewFactory implements ProvisionFactory<View> {
    /**
     * Static provision method that finds the parent of rootView and checks the result before
     * returning it.
     */
    public static View provideView(View rootView) {
        return ProvisionChecks.checkProvided(ViewAccessors.findParentView(rootView));
    }
}

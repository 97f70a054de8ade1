/*
 * One-argument callback that builds the card toolbar when it is invoked, ignoring the ViewEvent it
 * is given. It inflates the toolbar layout into the host's toolbar container. If that container is
 * itself a Toolbar, it gets an inset back-arrow navigation icon. It then signals the listener,
 * whether or not any view was found.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Inflates the card toolbar into the host's container and sets its navigation icon.
 */
public final class ToolbarSetupAction extends Lambda implements Function1 {
    public final SetupListener listener;

    public final ToolbarScreen host;

    public final Resources resources;

    public ToolbarSetupAction(SetupListener listener, ToolbarScreen host, Resources resources) {
        super(1);
        this.listener = listener;
        this.host = host;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object state) {
        ViewEvent state2 = (ViewEvent) state;
        BaseScreen host = this.host;
        ViewGroup group = host.getToolbarContainer();
        if (group != null) {
            // attachToRoot is true, so the inflated views are added straight into the container.
            LayoutInflater.from(group.getContext()).inflate(R.layout.card_toolbar, group, true);
        }
        ViewGroup group2 = host.getToolbarContainer();
        // The container is fetched again and used only when it is a Toolbar itself; any other
        // ViewGroup skips the icon setup.
        Toolbar toolbar = (Toolbar) (group2 instanceof Toolbar ? group2 : null);
        if (toolbar != null) {
            // Zero start inset puts the title right beside the navigation icon.
            toolbar.setContentInsetStartWithNavigation(0);
            Drawable icon = ResourceProvider.Companion.from(toolbar).getDrawable(R.drawable.ic_vector_arrow_left_circle_solid);
            int inset = this.resources.getDimensionPixelSize(R.dimen.spacing_double);
            InsetDrawable insetSource = null;
            if (icon != null) {
                // The same inset in pixels pads all four sides of the icon.
                insetSource = new InsetDrawable(icon, inset);
            }
            // A missing drawable passes null, which clears any navigation icon already set.
            toolbar.setNavigationIcon(insetSource);
        }
        // Always reached, so listeners are notified even when no container or toolbar exists.
        listener.onReady();
        return Unit.INSTANCE;
    }
}

/*
 * Holds the views of an intersections row: the view it was built from, an avatar strip, a
 * description and an empty-state description. It also keeps a list of users that starts empty.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.periscope.android.api.PsUser;
import tv.periscope.android.view.avatars.AvatarsView;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class IntersectionsViewHolder {

    @NonNull
    public static final Companion Companion = new Companion();

    @NonNull
    public final View view;

    @NonNull
    public final AvatarsView avatarsView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView emptyDescriptionView;

    @NonNull
    public List<? extends PsUser> users;

    /**
     * Each lookup is checked right away, so a layout missing any of the three ids fails during
     * construction rather than on first use.
     */
    public IntersectionsViewHolder(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        View viewById = view.findViewById(R.id.intersections_avatars);
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.intersections_avatars)");
        // The cast throws ClassCastException if the view with that id is not an AvatarsView.
        this.avatarsView = (AvatarsView) viewById;
        View viewById2 = view.findViewById(R.id.intersections_description);
        Intrinsics.checkNotNullExpressionValue(viewById2, "view.findViewById(R.id.intersections_description)");
        this.descriptionView = (TextView) viewById2;
        View viewById3 = view.findViewById(R.id.empty_description);
        Intrinsics.checkNotNullExpressionValue(viewById3, "view.findViewById(R.id.empty_description)");
        this.emptyDescriptionView = (TextView) viewById3;
        // Starts as an empty mutable list with room for four users. Callers replace or fill it.
        this.users = new ArrayList<>(4);
    }

    public static final class Companion {
    }
}

/*
 * Renders a group of related trends into a container view. The constructor looks up a text view
 * and a second container by id, and create builds the text builder and the accessibility dialog
 * factory from shared dependencies. bind fills both views: it shows the linked text, registers an
 * accessibility action tied to a dialog for the whole group, and writes a spoken summary of the
 * trend titles onto the second container.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class GroupedTrendsView {

    @NonNull
    public static final Companion Companion = new Companion();
    public final TextView trendsTextView;
    public final View tvContainer;

    @NonNull
    public final GroupedTrendsAccessibilityDialogFactory accessibilityDialogFactory;

    @NonNull
    public final View container;

    @NonNull
    public final TrendsHeroTextBuilder descriptionFormatter;

    public static final class Companion {
    }

    public GroupedTrendsView(@NonNull View mainContentView, @NonNull TrendsHeroTextBuilder textBuilder, @NonNull GroupedTrendsAccessibilityDialogFactory dialogFactory) {
        Intrinsics.checkNotNullParameter(mainContentView, "mainContentView");
        this.container = mainContentView;
        this.descriptionFormatter = textBuilder;
        this.accessibilityDialogFactory = dialogFactory;
        // Both lookups happen only here and bind reuses the found views, so the container must
        // already hold both ids.
        this.trendsTextView = (TextView) mainContentView.findViewById(2131429078);
        this.tvContainer = mainContentView.findViewById(2131429079);
    }

    @NonNull
    public static final GroupedTrendsView create(@NonNull View view, @NonNull UrlLauncher urlLauncher, @NonNull Context context, @NonNull androidx.fragment.app.FragmentManager fragmentManager) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(view, "container");
        Intrinsics.checkNotNullParameter(urlLauncher, "urlLauncher");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // The same urlLauncher is handed to both the dialog factory and the text builder.
        GroupedTrendsAccessibilityDialogFactory dialogFactory = new GroupedTrendsAccessibilityDialogFactory(urlLauncher, fragmentManager);
        TrendsHeroTextBuilder textBuilder = new TrendsHeroTextBuilder(urlLauncher, context);
        return new GroupedTrendsView(view, textBuilder, dialogFactory);
    }

    public final void bind(@NonNull List<? extends GroupedTrend> groupedTrends, boolean enabled) {
        Intrinsics.checkNotNullParameter(groupedTrends, "groupedTrends");
        GroupedTrendsAccessibilityDialogFactory dialogFactory = this.accessibilityDialogFactory;
        Intrinsics.checkNotNullParameter(dialogFactory, "groupedTrendsAccessibilityDialogFactory");
        CharSequence description = this.descriptionFormatter.build(groupedTrends, enabled);
        TextView textView = this.trendsTextView;
        // LinkMovementMethod lets clickable spans in the built text respond to touches; without
        // it, links render but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(description);
        // 0 is View.VISIBLE.
        textView.setVisibility(0);
        TextViewHelper.configure(textView);
        View view = this.container;
        Intrinsics.checkNotNullParameter(view, "container");
        p4w.l(view, -1);
        p4w.h(view, 0);
        AccessibilityDialog dialog = dialogFactory.create(groupedTrends);
        String string = view.getContext().getResources().getString(2131956098);
        Intrinsics.checkNotNullExpressionValue(string, "container.context.resour\u2026(R.string.related_trends)");
        // The action is labelled with the same related-trends string used in the content
        // description, and its callback receives the dialog built from the full trend list.
        p4w.a(view, string, new AccessibilityActionCallback(10, dialog));
        View tvContainer = this.tvContainer;
        Intrinsics.checkNotNullExpressionValue(tvContainer, "groupedTrendsTvContainer");
        GroupedTrendsContentDescription.Companion companion = GroupedTrendsContentDescription.Companion;
        List trends = (List) groupedTrends;
        Resources resources = tvContainer.getContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "container.context.resources");
        companion.getClass();
        // Only the titles are collected, in list order.
        ArrayList titles = new ArrayList(xx4.Q(trends, 10));
        Iterator it = trends.iterator();
        while (it.hasNext()) {
            titles.add(((GroupedTrend) it.next()).title);
        }
        String relatedTrends = resources.getString(2131956098);
        Intrinsics.checkNotNullExpressionValue(relatedTrends, "resources.getString(R.string.related_trends)");
        String separator = resources.getString(2131952410);
        Intrinsics.checkNotNullExpressionValue(separator, "resources.getString(R.string.comma_separator)");
        // The description is the related-trends label, a space, then the titles joined by
        // TextJoinUtil with the comma-separator string.
        tvContainer.setContentDescription(relatedTrends + " " + TextJoinUtil.join(separator, titles));
    }
}

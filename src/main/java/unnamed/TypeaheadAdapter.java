/*
 * Binds typeahead rows. Items failing FlagUtils.isFlag400 are shown dimmed, disabled and marked
 * unavailable. Other items are enabled, and those whose id is in the highlighted set also get a
 * highlight colour and a selected indicator. Internal builds can show each item's source when a
 * debug preference is on.
 */
package unnamed;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.util.Set;

public final class TypeaheadAdapter extends ClickableAdapter {

    public TypeaheadAdapter(Context context) {
        super(context, TypeaheadLayouts.item);
    }

    /**
     * Requires both an internal build and the debug_typeahead_source preference, which defaults to
     * false.
     */
    public static boolean isTypeaheadDebugEnabled(Context context) {
        return ApplicationConfig.get().isInternalBuild()
                && PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("debug_typeahead_source", false);
    }

    @Override
    public void bindView(View view, Context context, TypeaheadItem itemState) {
        super.bindView(view, context, itemState);
        TypeaheadRowViews views = (TypeaheadRowViews) view.getTag();
        // Reset on every bind because a highlighted row sets a background colour below, and a
        // reused row would otherwise keep that colour.
        view.setBackgroundResource(TypeaheadDrawables.row_background);

        if (!FlagUtils.isFlag400(itemState.flags)) {
            view.setEnabled(false);
            view.setAlpha(0.3f);
            views.getUnavailableView().setVisibility(VISIBLE);
            views.getSelectedIndicator().setVisibility(GONE);
        } else {
            view.setEnabled(true);
            view.setAlpha(1f);
            views.getUnavailableView().setVisibility(GONE);

            long userId = itemState.id;
            // A null set, the state before setHighlightedIds is called, highlights nothing.
            if (highlightedIds != null && highlightedIds.contains(userId)) {
                view.setBackgroundColor(ThemeColors.resolveColor(context, ColorRes.highlight));
                views.getSelectedIndicator().setVisibility(VISIBLE);
            } else {
                views.getSelectedIndicator().setVisibility(GONE);
            }
        }

        TextView debugView = views.getDebugSourceView();
        // Shared preferences are read on every bind; an item whose source is the literal undefined
        // shows no debug label.
        if (isTypeaheadDebugEnabled(getContext()) && !"undefined".equals(itemState.source)) {
            debugView.setVisibility(VISIBLE);
            debugView.setText(itemState.source);
        } else {
            debugView.setVisibility(GONE);
        }
    }

    public void setHighlightedIds(Set<Long> set) {
        highlightedIds = set;
        // Rebinds all rows so that highlight and indicator changes appear at once.
        notifyDataSetChanged();
    }

    private Set<Long> highlightedIds;
}

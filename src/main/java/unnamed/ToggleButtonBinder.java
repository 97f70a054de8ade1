/*
 * Binds a topic entry to a pill toggle: bind sets its label, sends clicks to the store as select
 * or deselect, and subscribes to the store's selection set so the checked state follows it. Each
 * bind adds one subscription to a shared CompositeDisposable and unbind clears them all, so unbind
 * has to run before the holder is bound again or the earlier subscription keeps setting the same
 * toggle.
 */
package unnamed;

import android.view.View;

import com.twitter.ui.widget.PillToggleButton;

import java.util.Set;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A {@link TopicViewHolder} which manages the toggle button (Select, De-Select) for a single
 * {@link TopicItem}.
 */
public class ToggleButtonBinder implements TopicViewHolder<TopicItem.Entry> {

    private final TopicToggleViewHolder holder;
    private final OnboardingInterestsStore actions;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ToggleButtonBinder(TopicToggleViewHolder holder, OnboardingInterestsStore actions) {
        this.holder = holder;
        this.actions = actions;
    }

    private void onToggleClicked(PillToggleButton toggle, String id, View source) {
        // The toggle's checked state at click time picks select or deselect for this topic id.
        if (toggle.isChecked()) {
            actions.select(id);
        } else {
            actions.deselect(id);
        }
    }

    @Override
    public View getItemView() {
        return holder.getHeldView();
    }

    @Override
    public void bind(TopicItem.Entry item) {
        final PillToggleButton toggle = holder.toggleButton;

        String topicId = item.topic.id;
        toggle.setText(item.topic.name);

        // Captures the toggle and topic id of this bind, replacing any listener from an earlier
        // bind.
        toggle.setOnClickListener(source -> onToggleClicked(toggle, topicId, source));

        disposables.add(actions.observeSelections().subscribe(ids -> updateChecked(toggle, item, ids)));
    }

    private static void updateChecked(PillToggleButton toggle, TopicItem.Entry item, Set<String> ids
    ) throws Exception {
        // Checked exactly when the emitted id set contains this entry's topic id.
        toggle.setChecked(ids.contains(item.topic.id));
    }

    @Override
    public void unbind() {
        disposables.clear();
    }
}

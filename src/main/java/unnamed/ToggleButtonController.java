/*
 * Drives a toggle button and its icon inside a view group. A state code tracks which icon is
 * shown, and each click switches state and emits the new flag on a subject. State starts at 1, and
 * clicks do nothing until setExpanded moves it to 2 or 3. setExpanded changes the icon and state
 * but emits nothing, and show, hide and resizeIcon act only on views.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import io.reactivex.subjects.BehaviorSubject;

public class ToggleButtonController implements ak1 {
    private final View button;
    private final ImageView icon;
    /**
     * Starts empty, so subscribers get no value until the first click changes state; after that,
     * new subscribers get the latest value.
     */
    private final BehaviorSubject<Boolean> stateSubject = BehaviorSubject.create();

    /**
     * 1 is the initial state, 2 is set by applyCollapsedState and 3 by applyExpandedState.
     */
    int state = 1;

    public ToggleButtonController(ViewGroup viewGroup) {
        this.button = viewGroup.findViewById(IdRes2.toggle_button);
        this.icon = (ImageView) viewGroup.findViewById(IdRes2.toggle_icon);
        this.button.setOnClickListener(v -> this.onClick(v));
    }

    private void toggle() {
        // From 2 a click moves to 3 and emits false; from 3 it moves to 2 and emits true.
        if (this.state == 2) {
            this.applyExpandedState();
            this.stateSubject.onNext(Boolean.FALSE);
        } else if (this.state == 3) {
            this.applyCollapsedState();
            this.stateSubject.onNext(Boolean.TRUE);
        }
    }

    private void onClick(View v) {
        this.toggle();
    }

    /**
     * Sets state 2 and shows the on icon with its matching accessibility description.
     */
    private void applyCollapsedState() {
        Resources res = this.icon.getResources();
        this.state = 2;
        this.icon.setImageResource(ActionStringIds.ic_toggle_on);
        this.icon.setContentDescription(res.getString(StringRes2.toggle_on_description));
    }

    /**
     * Sets state 3 and shows the off icon with its matching accessibility description.
     */
    private void applyExpandedState() {
        Resources res = this.icon.getResources();
        this.state = 3;
        this.icon.setImageResource(ActionStringIds.ic_toggle_off);
        this.icon.setContentDescription(res.getString(StringRes2.toggle_off_description));
    }

    @Override
    public void setExpanded(boolean expanded) {
        // True selects state 2 and false selects state 3, without emitting on the stream.
        if (expanded) {
            this.applyCollapsedState();
        } else {
            this.applyExpandedState();
        }
    }

    @Override
    public void show() {
        // Uses 300 ms unless an override is active, in which case the override duration is used.
        int duration = AnimationDurations.isOverridden() ? AnimationDurations.getOverride() : 300;
        ViewUtils2.showAnimated(this.button, duration);
    }

    @Override
    public void hide() {
        int duration = AnimationDurations.isOverridden() ? AnimationDurations.getOverride() : 300;
        ViewUtils2.hideAnimated(this.button, duration);
    }

    @Override
    public void resizeIcon() {
        // Sets the width and height from the same dimension resource, so the icon comes out
        // square.
        ViewGroup.LayoutParams layoutParams = this.icon.getLayoutParams();
        Resources resources = this.icon.getContext().getResources();
        int sizeId = DimenRes2.toggle_icon_size;
        layoutParams.width = (int) resources.getDimension(sizeId);
        this.icon.getLayoutParams().height = (int) this.icon.getContext().getResources().getDimension(sizeId);
    }

    @Override
    public io.reactivex.Observable<Boolean> getStateStream() {
        return this.stateSubject;
    }
}

/*
 * Inflates a layout once at construction and keeps it alongside the owning activity. launchIntent
 * starts another activity with a custom enter and exit transition, then finishes the current one.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

public class ActivityViewHolder implements ViewProvider {
    private final Activity activity;
    private final View view;

    public ActivityViewHolder(Activity activity, LayoutInflater layoutInflater) {
        this.activity = activity;
        // Inflated with a null root, so the view is not attached to any parent.
        this.view = layoutInflater.inflate(LayoutResources.activityView, null);
    }

    public void launchIntent(Intent intent) {
        Activity activity = this.activity;
        ContextCompat.startActivity(activity, intent, ActivityOptions.makeCustomAnimation(activity, TransitionAnimationIds.enter, TransitionAnimationIds.exit).toBundle());
        // Calling finish() after starting the new activity replaces the current screen rather than
        // leaving it underneath.
        this.activity.finish();
    }

    @Override
    public View getView() {
        return this.view;
    }
}

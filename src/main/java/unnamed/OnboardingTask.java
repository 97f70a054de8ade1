/*
 * Timeline fragment arguments for an onboarding subtask, read from a Bundle that must carry the
 * subtask_id and flow_token strings. fromBundle builds instances through the Builder. The Builder
 * sets the timeline tag and then wraps the same bundle. The overrides fix the page size at 37, use
 * the default request mode, need no login, and name the page and section.
 */
package unnamed;

import android.os.Bundle;

public class OnboardingTask extends TimelineFragmentArgs {
    protected final String subtaskId;
    protected final String flowToken;

    protected OnboardingTask(Bundle bundle) {
        super(bundle);

        // super(bundle) runs first, so the base class reads its own arguments before these two
        // required keys are checked.
        this.subtaskId = Preconditions2.checkNotNull(bundle.getString("subtask_id"));
        this.flowToken = Preconditions2.checkNotNull(bundle.getString("flow_token"));
    }

    public static OnboardingTask fromBundle(Bundle args) {
        return (new OnboardingTask.Builder(args)).build();
    }

    @Override
    public int getPageSize() {
        return 37;
    }

    @Override
    public RequestParams getRequestMode() {
        return RequestParams.DEFAULT;
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public String getPageName() {
        return "onboarding";
    }

    @Override
    public String getSection() {
        return "user_recommendations";
    }

    public static final class Builder extends TimelineFragmentArgs.Builder<OnboardingTask, OnboardingTask.Builder> {
        protected Builder(Bundle bundle) {
            super(bundle);
            // The tag is the fixed prefix followed by the value Clock3.now() returns when the
            // builder is created.
            this.setTimelineTag("ocf_user_recommendations_tag" + Clock3.now());
        }

        @Override
        public OnboardingTask build() {
            return new OnboardingTask(bundle);
        }
    }
}

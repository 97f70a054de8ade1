package unnamed;

import android.content.Intent;

import com.twitter.app.common.base.ActivityArgs;

/**
 * The arguments of the onboarding flow's placeholder activity (OcfModalPlaceholderActivity): the
 * destination that it launches, or the request to finish with the flow's result; the single-instance
 * flag makes a second instance during a redirect only post the result.
 */
public class OcfArgsBundle extends ActivityArgs {
    private static final String EXTRA_DESTINATION_INTENT = "extra_destination_intent";
    private static final String EXTRA_SHOULD_FINISH = "extra_should_finish";
    private static final String EXTRA_SINGLE_INSTANCE = "extra_single_instance";
    private static final String EXTRA_POWERED_SPLASH = "extra_powered_splash";

    public OcfArgsBundle(Intent intent) {
        super(intent);
    }

    /** Marks a placeholder's intent so that the activity finishes with the result instead of launching. */
    public static void prepare(Intent intent) {
        intent.putExtra(EXTRA_SHOULD_FINISH, true);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder forIntent(Intent destinationIntent) {
        return new Builder().setDestinationIntent(destinationIntent);
    }

    public Intent getDestinationIntent() {
        return mIntent.getParcelableExtra(EXTRA_DESTINATION_INTENT);
    }

    public boolean isFinishRequested() {
        return mIntent.getBooleanExtra(EXTRA_SHOULD_FINISH, false);
    }

    public boolean shouldFinish() {
        return mIntent.getBooleanExtra(EXTRA_SINGLE_INSTANCE, false);
    }

    public boolean isPoweredSplashRequested() {
        return mIntent.getBooleanExtra(EXTRA_POWERED_SPLASH, false);
    }

    public static final class Builder extends ActivityArgs.Builder<OcfArgsBundle, Builder> {
        public Builder setDestinationIntent(Intent destinationIntent) {
            mIntent.putExtra(EXTRA_DESTINATION_INTENT, destinationIntent);
            return this;
        }

        public Builder setEnabled(boolean singleInstance) {
            mIntent.putExtra(EXTRA_SINGLE_INSTANCE, singleInstance);
            return this;
        }

        @Override
        public OcfArgsBundle build() {
            return super.build();
        }

        @Override
        protected OcfArgsBundle createInstance() {
            return new OcfArgsBundle(mIntent);
        }
    }
}

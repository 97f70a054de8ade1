/*
 * Builds the OCF arguments and the start intent for a share flow from values collected by the
 * nested builder. The builder holds the context, session, target intent, request code and enabled
 * flag. createInstance passes the builder to the private constructor, which copies each value
 * through the static accessors. Both public methods rebuild the arguments through buildResult, so
 * each call creates new intents.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the OCF arguments and intent for a share flow.
 */
public class ShareIntentFactory {

    private final Context context;
    private final Intent intent;
    private final boolean enabled;
    private final int requestCode;
    private final FlowRequest session;

    private ShareIntentFactory(ShareIntentFactory.ShareIntentBuilder builder) {
        context = ShareIntentBuilder.getContext(builder);
        // The session is required here, which matches isValidBase: the builder counts as valid
        // only once a session is set.
        session = Preconditions2.checkNotNull(ShareIntentBuilder.getSession(builder));
        intent = ShareIntentBuilder.getIntent(builder);
        requestCode = ShareIntentBuilder.getRequestCode(builder);
        enabled = ShareIntentBuilder.isEnabled(builder);
    }

    private OcfArgsBundle buildResult() {
        // An empty argument bundle yields the base intent, which is passed with the session to the
        // start-flow arguments alongside the target intent.
        OcfArgsBundle emptyArgs = OcfArgsBundle.newBuilder().build();
        Intent baseIntent = ActivityArgsIntentFactory.get()
                .createIntent(context, emptyArgs);
        OcfStartFlowArgs shareArgs = OcfStartFlowArgs.builder(session, baseIntent)
                .setTargetIntent(intent)
                .setRequestCode(requestCode)
                .build();

        // The start-flow arguments are turned into their own intent, and that intent together with
        // the enabled flag forms the returned bundle.
        return OcfArgsBundle
                .forIntent(ActivityArgsIntentFactory.get().createIntent(context, shareArgs))
                .setEnabled(enabled)
                .build();
    }


    /**
     * @return the OCF arguments for the share flow.
     */
    public OcfArgsBundle getResult() {
        return buildResult();
    }


    /**
     * Returns an intent that starts the share flow.
     */
    public Intent createIntent() {
        final OcfArgsBundle result = buildResult();
        // Wraps the bundle once more, so the returned intent carries the start-flow intent inside
        // its arguments.
        return ActivityArgsIntentFactory.get().createIntent(context, result);
    }


    public static final class ShareIntentBuilder extends Builder<ShareIntentFactory> {
        private final Context context;
        private Intent intent;
        private boolean enabled;
        /**
         * -1 stays in place when setRequestCode is never called.
         */
        private int requestCode = -1;
        private FlowRequest session;


        public ShareIntentBuilder(Context context) {
            this.context = context;
        }

        /**
         * These static accessors let the outer constructor read the builder's private fields.
         */
        static Context getContext(ShareIntentBuilder builder) {
            return builder.context;
        }

        static Intent getIntent(ShareIntentBuilder builder) {
            return builder.intent;
        }

        static boolean isEnabled(ShareIntentBuilder builder) {
            return builder.enabled;
        }

        static int getRequestCode(ShareIntentBuilder builder) {
            return builder.requestCode;
        }

        static FlowRequest getSession(ShareIntentBuilder builder) {
            return builder.session;
        }

        @Override
        public boolean isValidBase() {
            return session != null;
        }

        @Override
        public ShareIntentFactory createInstance() {
            return new ShareIntentFactory(this);
        }

        public ShareIntentFactory.ShareIntentBuilder setIntent(Intent shareWithIntent) {
            intent = shareWithIntent;
            return this;
        }

        public ShareIntentFactory.ShareIntentBuilder setEnabled(boolean shareEnabled) {
            enabled = shareEnabled;
            return this;
        }

        public ShareIntentFactory.ShareIntentBuilder setRequestCode(int stableRequestCode) {
            requestCode = stableRequestCode;
            return this;
        }

        public ShareIntentBuilder setSession(FlowRequest session) {
            this.session = session;
            return this;
        }

    }

}

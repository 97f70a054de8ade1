package unnamed;

import android.content.Intent;

import com.twitter.app.common.base.ActivityArgs;

/**
 * The arguments of the flow's start activity (OcfStartFlowActivity): the flow to request or a task
 * already fetched, and the intent to return to when the flow ends ("extra_original_intent", which
 * OcfStartFlowActivityArgs reads). ShareIntentFactory builds them as its share args.
 */
public class OcfStartFlowArgs extends ActivityArgs {
    private static final String EXTRA_FLOW_REQUEST = "extra_flow_request";
    private static final String EXTRA_FLOW_RESULT = "extra_flow_result";
    private static final String EXTRA_ORIGINAL_INTENT = "extra_original_intent";
    private static final String EXTRA_TARGET_INTENT = "extra_target_intent";
    private static final String EXTRA_REQUEST_CODE = "extra_request_code";

    public OcfStartFlowArgs(Intent intent) {
        super(intent);
    }

    public static Builder builder(FlowRequest request, Intent originalIntent) {
        return new Builder(request, originalIntent);
    }

    public FlowRequest getFlowRequest() {
        return ByteSerializer.deserialize(mIntent.getByteArrayExtra(EXTRA_FLOW_REQUEST), FlowRequest.SERIALIZER);
    }

    public Task3 getFlowResult() {
        return ByteSerializer.deserialize(mIntent.getByteArrayExtra(EXTRA_FLOW_RESULT), Task3.SERIALIZER);
    }

    /** The intent opened where the flow's request gives no task (the share builder's intent), or null. */
    public Intent getFlowData() {
        return mIntent.getParcelableExtra(EXTRA_TARGET_INTENT);
    }

    /** The seconds that the flow's request may take, none where 0 or less (the share builder's request code; inferred). */
    public int getFlowOptions() {
        return mIntent.getIntExtra(EXTRA_REQUEST_CODE, -1);
    }

    public static final class Builder extends ActivityArgs.Builder<OcfStartFlowArgs, Builder> {
        Builder(FlowRequest request, Intent originalIntent) {
            mIntent.putExtra(EXTRA_FLOW_REQUEST, ByteSerializer.serialize(request, FlowRequest.SERIALIZER));
            mIntent.putExtra(EXTRA_ORIGINAL_INTENT, originalIntent);
        }

        public Builder setTargetIntent(Intent targetIntent) {
            mIntent.putExtra(EXTRA_TARGET_INTENT, targetIntent);
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            mIntent.putExtra(EXTRA_REQUEST_CODE, requestCode);
            return this;
        }

        @Override
        public OcfStartFlowArgs build() {
            return super.build();
        }

        @Override
        protected OcfStartFlowArgs createInstance() {
            return new OcfStartFlowArgs(mIntent);
        }
    }
}

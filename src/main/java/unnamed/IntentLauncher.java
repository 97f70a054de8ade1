package unnamed;

import android.content.Context;
import android.content.Intent;

public class IntentLauncher {

    /** Creates and returns an {@code Intent} for the given request options. */
    public static Intent launchIntent(Context context, ImageRequestOptions options) {
        // Options are wrapped in ViewerArgs before the intent is created.
        return DvProvider.getDv().createIntent(context, new ViewerArgs(options));
    }

    /**
     * Builds a {@link ViewerArgs} object with the given {@link ScribeAssociation2} object.
     */
    public static ViewerArgs buildRequest(
            boolean isHLSRequired, ScribeAssociation2 association) {
        // Video and live content are always disallowed. Only the HLS flag comes from the caller.
        RequestContext context =
                new RequestContext.Builder()
                        .setVideoAllowed(VideoAllowed.No.INSTANCE)
                        .setLiveAllowed(LiveAllowed.No.instance)
                        .setHlsRequired(isHLSRequired)
                        .build();
        ImageRequestOptions requestOptions =
                new ImageRequestOptions.Builder().setRequestContext(context).setScribeAssociation(association).build();
        return new ViewerArgs(requestOptions);
    }
}

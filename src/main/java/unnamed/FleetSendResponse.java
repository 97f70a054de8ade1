package unnamed;

import android.graphics.Bitmap;

/**
 * The result of an image request: the decoded bitmap (null when the fetch failed), where it came
 * from and how the fetch ended.
 */
public class FleetSendResponse extends FetchResult4<ImageRequest, Bitmap> {

    public FleetSendResponse(ImageRequest request, Bitmap bitmap, FetchSource source, FetchOutcome outcome) {
        super(request, bitmap, source, outcome);
    }

    public Bitmap getBitmap() {
        return getResponse();
    }
}

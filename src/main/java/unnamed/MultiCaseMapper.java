/*
 * One class that serves as both a MapFunction and a LoadRequest.Listener, where caseId picks the
 * behavior and payload holds the object that behavior needs. apply and onLoaded each switch on
 * caseId and cast payload and the argument to that case's types. caseId and payload must therefore
 * be created as a matching pair, or the casts throw ClassCastException. apply has three distinct
 * cases, 0 to 2, and every other value loads timelines; onLoaded has case 0 and one default.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.twitter.media.ui.image.ImageWidget;
import com.twitter.model.notification.EmailNotificationSettingsResponse;

import java.util.Collection;
import java.util.Objects;

public final class MultiCaseMapper implements LoadRequest.Listener, MapFunction {
    public final int caseId;
    public final Object payload;

    public MultiCaseMapper(int i, Object obj) {
        this.caseId = i;
        this.payload = obj;
    }

    @Override
    public Object apply(Object obj) {
        int i = this.caseId;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                {
                    StreamHost streamHost = (StreamHost) obj2;
                    Long value = (Long) obj;
                    StreamSource source = streamHost.source;
                    EventStream stream = EventStream.create(source.new OnSubscribe());
                    StreamResource resource = source.resource;
                    Objects.requireNonNull(resource);
                    // Builds a stream from the host's source, releases the source's resource
                    // through DisposeAction when the stream is disposed, and applies retry(2L).
                    // The resource null check runs before anything subscribes, so a missing
                    // resource fails at mapping time.
                    return stream.doOnDispose(new DisposeAction(0, resource)).retry(2L);
                }
            case 1:
                {
                    Dimensions dimensions = (Dimensions) obj2;
                    Drawable drawable = (Drawable) obj;
                    TraceSection.endSection();
                    // Renders the drawable into a new ARGB_8888 bitmap sized by dimensions. When
                    // creation returns null, drawing is skipped and the null is still wrapped in
                    // Optional2.
                    Bitmap createBitmap = BitmapFactoryHelper.createBitmap(dimensions, Bitmap.Config.ARGB_8888);
                    if (createBitmap != null) {
                        Canvas canvas = new Canvas(createBitmap);
                        drawable.draw(canvas);
                    }
                    return Optional2.of(createBitmap);
                }
            case 2:
                {
                    EmailNotificationRepository emailNotificationRepository = (EmailNotificationRepository) obj2;
                    EmailNotificationRepository.Response response = (EmailNotificationRepository.Response) obj;
                    Objects.requireNonNull(emailNotificationRepository);
                    // The response code is mapped to an index, and only index 0 counts as success.
                    // Any other index, or a success with no body, throws a RuntimeException that
                    // carries errorMessage.
                    int code = ModeUtils.toIndex(response.code);
                    String errorMessage = response.errorMessage;
                    if (code != 0) {
                        throw new RuntimeException(errorMessage);
                    }
                    Object body = response.body;
                    if (body == null) {
                        throw new RuntimeException(errorMessage);
                    }
                    return emailNotificationRepository.converter.convert((EmailNotificationSettingsResponse) body);
                }
            default:
                {
                    TimelineLoader timelineLoader = (TimelineLoader) obj2;
                    Collection collection = (Collection) obj;
                    // Passes the collection through CollectionUtils.copyOf to the repository's
                    // load and converts the result with toSingle.
                    return timelineLoader.repository.load(CollectionUtils.copyOf(collection)).toSingle();
                }
        }
    }

    @Override
    public void onLoaded(LoadResult result) {
        int i = this.caseId;
        Object obj = this.payload;
        switch (i) {
            case 0:
                {
                    ImageWidget imageWidget = (ImageWidget) obj;
                    ImageLoadResult imageLoadResult = (ImageLoadResult) result;
                    // A failed load makes no call, so the widget is left untouched. A successful
                    // result is set with the second argument false.
                    if (imageLoadResult.isSuccessful()) {
                        imageWidget.setResult(imageLoadResult, false);
                    }
                    return;
                }
            default:
                {
                    BitmapRequest.Callback callback = (BitmapRequest.Callback) obj;
                    Object resource = ((ImageLoadResult) result).resource;
                    // Branches on the resource alone: a non-null resource goes to onSuccess as a
                    // Bitmap, and a null resource calls onFailure.
                    if (resource != null) {
                        callback.onSuccess((Bitmap) resource);
                    } else {
                        callback.onFailure();
                    }
                    return;
                }
        }
    }
}

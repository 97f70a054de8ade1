/*
 * Base for upload requests that parse the reply into an UploadResponse, keep its body and pass it
 * to an optional Listener when the request finishes. processResponse stores response.body in a
 * field, and onComplete later runs the superclass completion and then hands that stored body,
 * together with the observer, to the listener. The listener therefore gets whatever body
 * processResponse last saw, or null if it never ran.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.twitter.api.upload.request.internal.BaseUploadRequest;
import com.twitter.util.user.UserIdentifier;

import java.util.List;

/**
 * Base class for media upload requests.
 */
public abstract class BaseMediaUploadRequest extends BaseUploadRequest<UploadResponse> {

    /**
     * Set by subclasses at construction; this class only stores it.
     */
    protected final boolean resumable;
    private UploadResponse response;
    private Listener listener;

    protected BaseMediaUploadRequest(Context context, UserIdentifier userIdentifier,
                                     Uri source, FileType fileType,
                                     List<UploadLimit> extraLimits, boolean resumable) {
        super(userIdentifier, source, fileType, extraLimits);
        this.resumable = resumable;
        // Every instance is tagged as a network upload operation.
        setOperationType(Operation.Type.NETWORK_UPLOAD);
    }

    protected BaseMediaUploadRequest(Context context, UserIdentifier userIdentifier,
                                     MediaFile data, List<UploadLimit> extraLimits, boolean resumable) {
        // Unpacks the MediaFile into its Uri and mediaType and defers to the main constructor.
        this(context, userIdentifier, data.getUri(), data.mediaType, extraLimits, resumable);
    }

    @Override
    protected GraphQlEndpointConfig<UploadResponse, EntityList> createResponseReader() {
        return ResponseReaders.forClass(UploadResponse.class);
    }

    @Override
    protected ApiResponse<UploadResponse, EntityList> processResponse(ApiResponse<UploadResponse, EntityList> response) {
        this.response = response.body;
        return response;
    }

    @Override
    public void onComplete(RequestOperation<ApiResponse<UploadResponse, EntityList>> observer) {
        // The superclass completion runs before the listener is told.
        super.onComplete(observer);
        if (this.listener != null) {
            listener.onResponse(this.response, observer);
        }
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null turns
     * notification off.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the parsed response once the request completes.
     */
    public interface Listener {
        void onResponse(UploadResponse mediaResponse,
                        RequestOperation<ApiResponse<UploadResponse, EntityList>> observer);
    }
}

package com.twitter.api.upload.request.internal;

import android.net.Uri;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

import unnamed.FileType;
import unnamed.EntityList;
import unnamed.ApiResponse;
import unnamed.GraphQlEndpointConfig2;
import unnamed.RequestStateListener;
import unnamed.MediaUploadListener;
import unnamed.HostConfigs;
import unnamed.HttpEndpointBuilder;
import unnamed.HttpMethod;
import unnamed.UploadLimit;
import unnamed.RequestCheckListener;
import unnamed.UserHttpOperation;

/**
 * Base class for media upload requests.
 */
public abstract class BaseUploadRequest<OBJECT> extends UserHttpOperation {

    protected final Uri mediaUri;
    protected final FileType mediaType;
    protected List<UploadLimit> uploadFeatures;
    /**
     * Assigned only in execute(). createRequest() builds from it, so it must be set before
     * super.execute() runs.
     */
    private GraphQlEndpointConfig2.Builder requestBuilder;

    /**
     * Exception type intended to be thrown from {@link #configureBuilder(GraphQlEndpointConfig2.Builder)} implementations
     * when an issue occurs during their execution.
     */
    public static class BuilderInitException extends Exception {
        /**
         * Passed through as the error code of the ApiResponse that execute() returns.
         */
        private final int errorCode;

        public BuilderInitException(final int errorCode, final Exception e) {
            super(e);
            this.errorCode = errorCode;
        }

        @Override
        public Exception getCause() {
            // The cast holds because the only constructor takes an Exception as the cause.
            return (Exception) super.getCause();
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    /**
     * Creates a new base upload request.
     *
     * @param owner          The user context for this request.
     * @param mediaUri       The media to upload.
     * @param mediaType      The type of the media.
     * @param uploadFeatures Upload features for this request, may be null.
     */
    protected BaseUploadRequest(final UserIdentifier owner, final Uri mediaUri, final FileType mediaType, final List<UploadLimit> uploadFeatures) {
        super(owner);
        this.mediaUri = mediaUri;
        this.mediaType = mediaType;
        this.uploadFeatures = uploadFeatures;
        initDefaults();
        addListener(new RequestStateListener<>());
        addListener(new RequestCheckListener<>());
        addListener(new MediaUploadListener<>());
        setHost(HostConfigs.getDefault());
    }

    //Upload2 http request
    private static GraphQlEndpointConfig2.Builder createUpload2Builder() {
        return ((HttpEndpointBuilder) new HttpEndpointBuilder().setMethod(HttpMethod.CallBuilder.POST)).setPath("/1.1/media/upload2.json");
    }
    //Upload http request
    private static GraphQlEndpointConfig2.Builder createUploadBuilder() {
        return ((HttpEndpointBuilder) new HttpEndpointBuilder().setMethod(HttpMethod.CallBuilder.POST)).setPath("/1.1/media/upload.json");
    }

    private GraphQlEndpointConfig2.Builder selectEndpointBuilder() {
        // upload2 is used only for video with a long-video or 1080p feature. Null features, audio
        // and other types go to upload.json.
        boolean useUpload2 = (mediaType == FileType.VIDEO) &&
                (uploadFeatures != null &&
                        (uploadFeatures.contains(UploadLimit.LONG_VIDEO_UPLOAD) || uploadFeatures.contains(UploadLimit.QUALITY_1080P_UPLOAD)));

        return useUpload2 ? createUpload2Builder() : createUploadBuilder();
    }
    /**
     * Sets up the request body and parameters on the selected endpoint builder.
     *
     * @param builder The {@link GraphQlEndpointConfig2.Builder} instance to configure.
     * @throws BuilderInitException if the request body can't be prepared.
     */
    protected abstract void configureBuilder(final GraphQlEndpointConfig2.Builder builder) throws BuilderInitException;


    /**
     * Builds this request from the builder configured in {@link #execute()}.
     *
     * @return The request used during the current upload.
     */
    @Override
    protected final GraphQlEndpointConfig2 createRequest() {
        return requestBuilder.build();
    }

    // Picks the upload endpoint, lets the subclass configure it, then runs the request.
    @Override
    public ApiResponse<OBJECT, EntityList> execute() {
        // A new builder is made on each call, so the endpoint follows the current uploadFeatures.
        GraphQlEndpointConfig2.Builder builder = selectEndpointBuilder();
        // Audio also gets the video/mp4 header, not an audio type.
        if (mediaType == FileType.VIDEO || mediaType == FileType.AUDIO) {
            builder.addHeader("X-Media-Type", "video/mp4");
        }

        try {
            configureBuilder(builder);
        } catch (BuilderInitException b) {
            return ApiResponse.error(b.getErrorCode(), b.getCause());
        }

        // Assigned only after configureBuilder succeeds, so createRequest() never builds a
        // half-configured request.
        requestBuilder = builder;
        return super.execute();
    }
}

/*
 * Uploads one media file in a single multipart POST and keeps the media id the server returns. The
 * constructor stores the file and options and marks the request info as an unsegmented upload.
 * When the inherited execute runs, it picks the endpoint and then calls configureBuilder, which
 * streams the content URI into the body and adds the upload parameters. onResponse then reads the
 * parsed result from the same reader that getResponseReader returns.
 */
package com.twitter.api.upload.request.internal;

import android.content.Context;

import com.twitter.model.json.media.JsonMediaResponse;
import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.List;

import unnamed.EntityList;
import unnamed.ApiResponse;
import unnamed.MediaResponse;
import unnamed.GraphQlEndpointConfig;
import unnamed.MediaUploadPerformanceLogger;
import unnamed.ResponseReaders;
import unnamed.GraphQlEndpointConfig2;
import unnamed.MediaUploadParams;
import unnamed.MediaFile;
import unnamed.RequestInfo;
import unnamed.RequestType;
import unnamed.UploadDefaults;
import unnamed.StringUtilsKt;
import unnamed.MultipartBody;
import unnamed.MediaTypeMapper;
import unnamed.ContentUriInputStreamSource;
import unnamed.UploadLimit;
import unnamed.MediaSource3;

public class UnsegmentedMediaUploadRequest extends BaseUploadRequest<MediaResponse> {

    private final Context context;
    private final String mediaCategory;
    private final MediaSource3 mediaOptions;
    private final MediaUploadPerformanceLogger uploadCallback;
    private final GraphQlEndpointConfig<MediaResponse, EntityList> responseParser;
    /**
     * Stays -1 until a successful response with a non-null parsed result arrives, so getMediaId
     * returns -1 before that and after failures.
     */
    private long mediaId = -1;
    public UnsegmentedMediaUploadRequest(final Context context, final UserIdentifier owner, final MediaFile mediaFile, final MediaSource3 mediaOptions, final List<UploadLimit> uploadFeatures, final MediaUploadPerformanceLogger uploadCallback) {
        super(owner, mediaFile.getUri(), mediaFile.mediaType, uploadFeatures);
        responseParser = ResponseReaders.create(JsonMediaResponse.class);
        this.context = context;
        this.mediaCategory = mediaFile.getAltText();
        this.mediaOptions = mediaOptions;
        this.uploadCallback = uploadCallback;

        final RequestInfo<MediaResponse, EntityList> builder = getRequestInfo();
        builder.setRequestType(RequestType.UNSEGMENTED_MEDIA_UPLOAD);
        MediaTypeMapper.applyMedia(builder.getAttributes(), mediaFile);
    }

    @Override
    protected GraphQlEndpointConfig<MediaResponse, EntityList> getResponseReader() {
        return responseParser;
    }

    @Override
    public void onResponse(final ApiResponse<MediaResponse, EntityList> response) {
        // Base handling runs first, and the media id is then taken from the reader's result, not
        // from the response object.
        super.onResponse(response);
        if (response.success) {
            final MediaResponse mediaResponse = getResponseReader().getResult();
            if (mediaResponse != null) {
                mediaId = mediaResponse.getMediaId();
            }
        }
    }

    @Override
    protected void configureBuilder(final GraphQlEndpointConfig2.Builder fullBuilder) throws BuilderInitException {
        final MultipartBody multiPartBody = new MultipartBody(null);

        try {
            final ContentUriInputStreamSource source = new ContentUriInputStreamSource(context, mediaUri);
            // The part is named "media", its filename is a random 8-character string, and its
            // declared length comes from the content source.
            multiPartBody.addPart("media", StringUtilsKt.randomString(8), source, source.getContentLength(), UploadDefaults.PART_OPTION);
            multiPartBody.finish();
        } catch (final IOException e) {
            // If the content cannot be opened or read, code 1008 is raised, and execute returns it
            // as an error response without sending the request.
            throw new BuilderInitException(1008, e);
        }
        fullBuilder.setBody(multiPartBody);

        MediaUploadParams.addTo(fullBuilder, mediaOptions, mediaCategory, uploadCallback);
    }

    public long getMediaId() {
        return mediaId;
    }
}

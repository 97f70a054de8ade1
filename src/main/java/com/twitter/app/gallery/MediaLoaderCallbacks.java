/*
 * Loads the tweets behind a media gallery through a LoaderManager cursor and flattens them into
 * TimelineItem pages. configure stores the source status and image and puts the query URI and
 * projection into queryArgs. initLoader hands those args to the LoaderManager, and onCreateLoader
 * reads them back into a MediaCursorLoader. That loader maps each cursor row to a tweet in the
 * background and keeps the resulting items; onLoadFinished passes them to the MediaLoadListener,
 * while an empty cursor instead queues a TweetDetailFetch for the source status.
 */
package com.twitter.app.gallery;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractMapper;
import unnamed.ActionEntity;
import unnamed.ActionEntityUtil;
import unnamed.ActionList;
import unnamed.CursorUtils;
import unnamed.DatabaseHelper2;
import unnamed.ImageInfo2;
import unnamed.ImageMapper;
import unnamed.ImageRequest;
import unnamed.MapperFactory;
import unnamed.MediaConfig;
import unnamed.MediaItem;
import unnamed.OperationQueue;
import unnamed.PromotedTweet;
import unnamed.PromotedTweetMapper;
import unnamed.StatusMapper;
import unnamed.StatusProjection;
import unnamed.StringUtilsKt;
import unnamed.TimelineEvent2;
import unnamed.TimelineItem;
import unnamed.TimelineItemController;
import unnamed.TweetDetailFetch;
import unnamed.Tweet2;
import unnamed.VideoPlayerHelper;

public class MediaLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    private final Context context;
    private final MediaLoadListener callbacks;
    private final MediaConfig mediaConfig;
    private final OperationQueue<TweetDetailFetch> errorReporter;
    private final DatabaseHelper2 tweetSource;

    /**
     * Read by onCreateLoader. configure must run before initLoader, or the loader is created
     * without a uri or projection.
     */
    private final Bundle queryArgs = new Bundle();
    private boolean argsSet = false;

    /**
     * Captured when the loader is created, so calling configure after that does not reach an
     * existing loader.
     */
    private ImageInfo2 sourceMedia;
    private long sourceStatusId;

    public MediaLoaderCallbacks(Context context, MediaLoadListener callbacks,
                                MediaConfig promotedInfo,
                                DatabaseHelper2 tweetSource,
                                OperationQueue<TweetDetailFetch> errorReporter) {
        this.context = context;
        this.callbacks = callbacks;
        this.mediaConfig = promotedInfo;
        this.tweetSource = tweetSource;
        this.errorReporter = errorReporter;
    }

    public void configure(long sourceStatusId,
                          ImageInfo2 sourceImageInfo,
                          UserIdentifier userIdentifier) {
        this.sourceStatusId = sourceStatusId;
        sourceMedia = sourceImageInfo;
        queryArgs.putStringArray("projection", StatusProjection.projectionColumns);
        queryArgs.putParcelable("uri", TimelineEvent2.buildUri(sourceStatusId, userIdentifier));
        argsSet = true;
    }

    @Override
    public void onLoadFinished(
            Loader<Cursor> loader,
            Cursor data) {
        // A cursor whose moveToFirst fails is empty; that case falls through to the fetch below.
        if(data == null || data.moveToFirst()) {
            MediaCursorLoader mediaLoader = (MediaCursorLoader) loader;
            List<TimelineItem> items = mediaLoader.getItems();
            callbacks.onMediaLoaded(items);
        } else {
            // Uses the status id stored by configure, not the optional sourceStatusId query arg.
            errorReporter.enqueue(new TweetDetailFetch(context, UserIdentifier.getCurrent(),
                    sourceStatusId, tweetSource));
        }
    }

    public void setSourceStatusId(long sourceStatusId) {
        // Stored only in the args and read by onCreateLoader with a default of -1, so it must be
        // set before initLoader; -1 makes addMediaItems take every entity of a promoted tweet.
        queryArgs.putLong("sourceStatusId", sourceStatusId);
    }

    public void initLoader(androidx.fragment.app.FragmentActivity fragment) {
        // Always loader id 0; LoaderManager reuses an existing loader with that id and ignores the
        // new args.
        fragment.getSupportLoaderManager().initLoader(0, queryArgs, this);
    }

    @Override
    public void onLoaderReset(
            Loader<Cursor> loader) {
        callbacks.onLoadReset();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri uri = args.getParcelable("uri");
        String[] projection = args.getStringArray("projection");
        // This class never puts selection, selectionArgs or orderBy, so they arrive null and the
        // loader falls back to its default sort order.
        String selection = args.getString("selection");
        String[] selectionArgs = args.getStringArray("selectionArgs");
        String orderBy = args.getString("orderBy");
        long sourceStatusId = args.getLong("sourceStatusId", -1);

        return new MediaCursorLoader(
                context, uri, projection, selection, selectionArgs, orderBy,
                sourceStatusId, mediaConfig, sourceMedia);
    }

    static class MediaCursorLoader extends CursorLoader {
        private final MediaConfig mediaConfig;
        private final long sourceStatusId;
        private final ImageInfo2 sourceMedia;

        private List<TimelineItem> items;

        private MediaCursorLoader(
                Context context,
                Uri uri, String[] projection, String selection, String[] selectionArgs,
                String sortOrder, long sourceStatusId, MediaConfig mediaConfig, ImageInfo2 sourceMedia) {
            // A null or empty sort order becomes "status_groups_type DESC".
            super(context, uri, projection, selection, selectionArgs,
                    StringUtilsKt.isNullOrEmpty(sortOrder)
                            ? "status_groups_type DESC" : sortOrder);
            this.sourceStatusId = sourceStatusId;
            this.mediaConfig = mediaConfig;
            this.sourceMedia = sourceMedia;
        }

        /**
         * Adds pages for one tweet through three branches that exclude each other. A given
         * imageInfo gives one MediaItem for the tweet; otherwise a video-enabled tweet gives one
         * controller item when its video request exists; otherwise a promoted tweet gives one
         * MediaItem per entity. Any other tweet adds nothing. Example: with sourceMedia set and
         * three accepted rows, the list gets three items that all show that image.
         */
        static void addMediaItems(List<TimelineItem> items, Tweet2 tweet, long sourceStatusId, ImageInfo2 imageInfo) {
            if (imageInfo != null) {
                MediaItem mediaItem = new MediaItem(
                        tweet,
                        null,
                        ImageMapper.fromImageInfo(imageInfo),
                        imageInfo.altText);

                items.add(mediaItem);
            } else if (VideoPlayerHelper.isEnabled(tweet)) {
                 ImageRequest.Builder requestBuilder = VideoPlayerHelper.getVideoInfo(tweet);
                 ActionEntity entry = ActionEntityUtil.first(tweet.getEntries());
                 if (requestBuilder != null) {
                     items.add(new TimelineItemController(tweet, entry, requestBuilder));
                 }
            } else if (tweet.isPromoted()) {
                // -1 is the default onCreateLoader uses when no source status id was put in the
                // args.
                Iterable<ActionEntity> entries = sourceStatusId == -1
                        ? ActionEntityUtil.getAll(tweet)
                        : ActionEntityUtil.getAllForSource(tweet, sourceStatusId);
                for (ActionEntity entry : entries) {
                    ImageRequest.Builder requestBuilder = ImageMapper
                            .mapWithOptions(entry, false, true);

                    items.add(new MediaItem(tweet, entry, requestBuilder, entry.extraData));
                }
            }
        }

        @Override
        public Cursor loadInBackground() {
            Cursor c = super.loadInBackground();

            if (c != null && c.moveToFirst()) {
                ArrayList<TimelineItem> items = new ArrayList<>();

                AbstractMapper mapper;
                // The schema is checked once per cursor; the mapper picked here is cast to the
                // matching concrete type inside the loop.
                boolean newSchema = CursorUtils.isNewSchema(c);
                if(newSchema) {
                    mapper = MapperFactory.getInstance().getPromotedMapper();
                } else {
                    mapper = MapperFactory.getInstance().getLegacyMapper();
                }

                do {
                    // Rows the mapper does not accept are skipped without producing any item.
                    if(mapper.accepts(c)) {
                        Tweet2 tweet;
                        if(newSchema) {
                            PromotedTweet promotedTweet = ((PromotedTweetMapper)mapper).transform(c);
                            tweet = promotedTweet.tweet;
                        } else {
                            tweet = ((StatusMapper)mapper).transform(c);
                        }

                        // Every mapped tweet carries the shared mediaConfig as its promotion
                        // before items are built from it.
                        tweet.promotion = mediaConfig;
                        addMediaItems(items, tweet, sourceStatusId, sourceMedia);
                    }
                } while (c.moveToNext());

                // Kept for onLoadFinished, which reads it through getItems. The loop leaves the
                // cursor past its last row, and onLoadFinished moves it back to the first.
                this.items = items;
            } else {
                // A null or empty cursor gives an empty list, so getItems is not null once a load
                // has run.
                items = ActionList.empty();
            }

            return c;
        }

        public List<TimelineItem> getItems() {
            return items;
        }
    }

    public interface MediaLoadListener {
        void onMediaLoaded(List<TimelineItem> items);
        void onLoadReset();
    }
}

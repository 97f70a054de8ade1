/*
 * Base for one gallery page. The constructor builds the page's root view through the subclass's
 * createView and tags it with the holder, so adapter code can get from a view back to its holder
 * and its fixed position. Subclasses supply binding, unbinding, recycling and primary-page
 * handling.
 */
package com.twitter.app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.twitter.media.ui.fresco.FrescoMediaImageView;

import java.util.List;

import unnamed.MediaOptions;
import unnamed.PullToDismissTouchHandler;
import unnamed.ScribeAssociation2;
import unnamed.TimelineItem;
import unnamed.Tweet2;

public abstract class MediaPageHolder {
    protected final Context context;
    /**
     * Fixed at creation. When the adapter's list changes, only rebinding updates the content,
     * never the position.
     */
    public final int position;
    public final MediaOptions mediaOptions;
    public final ScribeAssociation2 scribeConfig;
    protected final List<FrescoMediaImageView> recycledViews;
    /**
     * Item last passed to bind; getTweet returns null before the first bind.
     */
    protected TimelineItem setPrimary;
    public final ViewGroup view;

    public abstract void bind(TimelineItem item,
                              PullToDismissTouchHandler.DismissListener touchListener,
                              GalleryPagerAdapter.PhotoSelectionListener pageListener);

    public abstract void unbind();

    public abstract void recycle();

    public Tweet2 getTweet() {
        return setPrimary != null ? setPrimary.tweet : null;
    }

    public ViewGroup getView() {
        return view;
    }

    MediaPageHolder(Context context,
                    ViewGroup parent,
                    int position,
                    MediaOptions options,
                    ScribeAssociation2 scribeConfig,
                    List<FrescoMediaImageView> recycledImageViews) {
        this(context, parent, position, options, scribeConfig, recycledImageViews,
                LayoutInflater.from(context));
    }

    MediaPageHolder(Context context,
                    ViewGroup parent,
                    int position,
                    MediaOptions options,
                    ScribeAssociation2 scribeConfig,
                    List<FrescoMediaImageView> recycledImageViews,
                    LayoutInflater inflater) {

        // Assigned before createView because a subclass's createView may take views from this
        // pool; fields that a subclass assigns in its own constructor are not yet set while
        // createView runs.
        this.recycledViews = recycledImageViews;
        this.context = context;
        this.view = createView(inflater, context, parent);
        // GalleryPagerAdapter.getItemPosition reads this tag to find the holder's position.
        this.view.setTag(this);
        this.position = position;
        this.mediaOptions = options;
        this.scribeConfig = scribeConfig;
    }

    protected abstract ViewGroup createView(LayoutInflater inflater, Context context,
                                            ViewGroup parent);

    public abstract void setPrimary(boolean setPrimary);
}

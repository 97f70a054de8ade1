/*
 * Backs a ViewPager of media pages. Each page is a MediaPageHolder that the injected factory
 * builds for one TimelineItem; it is bound to the current touch and page listeners and tracked in
 * activeHolders under its adapter position. setItems swaps the list and calls
 * notifyDataSetChanged, after which getItemPosition drops holders whose position now lies past the
 * end. recycledViews is passed to the factory for every new holder, so image views that
 * destroyItem releases through recycle can be reused by later pages.
 */
package com.twitter.app.gallery;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.twitter.media.ui.fresco.FrescoMediaImageView;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionEntity;
import unnamed.ActionList;
import unnamed.ImageMapper;
import unnamed.ImageRequest;
import unnamed.MediaItem;
import unnamed.MediaOptions;
import unnamed.MediaPageHolderFactory;
import unnamed.PullToDismissTouchHandler;
import unnamed.ScribeAssociation2;
import unnamed.TimelineItem;

public class GalleryPagerAdapter extends PagerAdapter {

    private final Context context;
    private final UserIdentifier userIdentifier;
    private final MediaOptions mediaOptions;
    private final ScribeAssociation2 scribeConfig;
    private final MediaPageHolderFactory holderFactory;
    private final PhotoSelectionListener pageListener;

    /**
     * Null until setItems is called; getCount, getItems and getItem all treat null as an empty
     * list.
     */
    private List<TimelineItem> items;
    private PullToDismissTouchHandler.DismissListener touchListener;

    /**
     * Entries are added in instantiateItem and removed only in destroyItem, so recycleAll and
     * unbindAll act on holders but leave them registered.
     */
    private final SparseArray<MediaPageHolder> activeHolders;
    private final List<FrescoMediaImageView> recycledViews;

    public GalleryPagerAdapter(Context context, UserIdentifier userIdentifier,
                               MediaOptions options, ScribeAssociation2 scribeConfig,
                               MediaPageHolderFactory holderFactory,
                               PhotoSelectionListener pageListener) {
        super();

        this.context = context;
        this.userIdentifier = userIdentifier;
        this.mediaOptions = options;
        this.scribeConfig = scribeConfig;
        this.holderFactory = holderFactory;
        this.pageListener = pageListener;

        // Keep track of media image views so they can be re-used
        this.activeHolders = new SparseArray<>();
        this.recycledViews = new ArrayList<>();
    }

    /**
     * instantiateItem and refreshHolders share this path, so both pass the current touchListener;
     * a listener set after a page was bound reaches that page only when refreshHolders runs.
     */
    private void bindItem(TimelineItem item, MediaPageHolder holder) {
        holder.bind(item, touchListener, pageListener);
    }

    @Override
    public int getItemPosition(Object object) {
        // The tag is the holder itself, set in the MediaPageHolder constructor. Example: the list
        // shrinks from 5 to 3 items; the holder at position 4 gets POSITION_NONE and is destroyed,
        // while the holder at 1 is kept as is and not rebound.
        MediaPageHolder holder = (MediaPageHolder) ((View) object).getTag();
        // If the new index is out of bounds, set the position to none to remove this view.
        // Otherwise notify the Pager Adapter that the view position has not changed.
        return holder.position < getCount() ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TimelineItem item = items.get(position);
        MediaPageHolder holder = holderFactory.create(
                context, item, container, position, mediaOptions, scribeConfig, recycledViews);

        bindItem(item, holder);

        ViewGroup view = holder.getView();
        // The view is added here and also returned as the page key, which is why isViewFromObject
        // can compare by identity.
        container.addView(view);
        activeHolders.append(position, holder);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    public void recycleAll() {
        SparseArray<MediaPageHolder> activeHolders = this.activeHolders;
        for (int i = 0; i < activeHolders.size(); i++) {
           activeHolders.valueAt(i).recycle();
        }
    }

    public MediaPageHolder getHolder(int position) {
        return activeHolders.get(position);
    }

    public List<TimelineItem> getItems() {
        return items == null ? ActionList.empty() : items;
    }

    public TimelineItem getItem(int position) {
        // Negative or out-of-range positions give null rather than an exception; refreshHolders
        // relies on this to skip stale holders.
        return items != null && position >= 0 && items.size() > position
                ? items.get(position)
                : null;
    }

    public void unbindAll() {
        SparseArray<MediaPageHolder> activeHolders = this.activeHolders;
        for (int i = 0; i < activeHolders.size(); i++) {
            activeHolders.valueAt(i).unbind();
        }
    }

    public void refreshHolders() {
        SparseArray<MediaPageHolder> activeHolders = this.activeHolders;
        for (int i = 0; i < activeHolders.size(); i++) {
            MediaPageHolder holder = activeHolders.valueAt(i);
            // A holder whose position has no item after a list change is skipped and keeps its old
            // content until destroyItem removes it.
            TimelineItem item = getItem(holder.position);
            if (item != null) {
                bindItem(item, holder);
            }
        }
    }

    public void setItems(List<TimelineItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setMediaFromTweet(ActionEntity entity, boolean sensitive) {
        ImageRequest.Builder mediaImage = ImageMapper
                .map(entity)
                .setUser(userIdentifier)
                .setSensitive(sensitive);
        // Produces a one-page list whose item has no tweet; the request carries the user and the
        // sensitive flag.
        this.setItems(ActionList.of(new MediaItem(null, entity, mediaImage, entity.extraData)));
    }

    public void setTouchListener(PullToDismissTouchHandler.DismissListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final View view = (View) object;
        // The holder is found by position, not by the passed object; when no holder is registered
        // there, the view is not removed either.
        final MediaPageHolder holder = activeHolders.get(position);
        if (holder != null) {
            // recycle runs before removeView so the holder can hand its image view back to the
            // shared pool.
            holder.recycle();
            container.removeView(view);
            activeHolders.remove(position);
        }
    }

    public interface PhotoSelectionListener {
        void onPhotoSelected(int pos);
    }
}

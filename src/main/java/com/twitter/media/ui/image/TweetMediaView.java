package com.twitter.media.ui.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.twitter.media.ui.fresco.FrescoMediaImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionEntity;
import unnamed.CardData3;
import unnamed.ImageRequest;
import unnamed.MediaItem3;

/**
 * A post's media in one view: up to four items laid out as a grid (one fills the view, two stand side
 * by side, three are one on the left and two stacked on the right, four are two rows of two), with an
 * optional button over them (such as one that hides sensitive media). Clicks on the items and the
 * button go to the media click listener.
 */
public class TweetMediaView extends ViewGroup {
    /** The most items that the grid shows. */
    public static final int MAX_MEDIA_COUNT = 4;
    /** Media modes: the items shown as they are, or only as a placeholder behind the button. */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_HIDDEN = 1;

    /** Told of clicks on the view's media, its button and its card. */
    public interface OnMediaClickListener {
        void onMediaClick(MediaItem3<?> media);

        void onEntityClick(ActionEntity entity, FrescoMediaImageView view);

        void onButtonClick();

        void onEntityAction(ActionEntity entity, FrescoMediaImageView view);

        void onCardClick(CardData3 card);
    }

    /** Handed on to the players of the view's videos, which report their playback through it. */
    public interface MediaListener {
    }

    /** One item of the grid: a post's media entity or an editable media item. */
    public static final class MediaItem {
        public final Object source;

        public MediaItem(Object source) {
            this.source = source;
        }
    }

    protected ViewGroup[] mMediaViews;
    protected int mMediaCount;
    protected float mCornerRadius;
    protected MediaListener mMediaListener;
    private final boolean compact;
    private final int dividerSize;
    private final TextView button;
    private OnMediaClickListener mediaClickListener;
    private int mediaMode = MODE_DEFAULT;

    public TweetMediaView(Context context) {
        this(context, null, 0, false);
    }

    public TweetMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, false);
    }

    /** A compact view is half as high as it is wide; the others are 16:9. */
    public TweetMediaView(Context context, AttributeSet attrs, int defStyle, boolean compact) {
        super(context, attrs, defStyle);
        this.compact = compact;
        dividerSize = Math.round(2 * context.getResources().getDisplayMetrics().density);
        button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setVisibility(GONE);
        button.setOnClickListener(v -> {
            if (mediaClickListener != null) {
                mediaClickListener.onButtonClick();
            }
        });
        addView(button);
    }

    public void setOnMediaClickListener(OnMediaClickListener listener) {
        mediaClickListener = listener;
    }

    /** In {@link #MODE_HIDDEN} the items stay bound but are not shown. */
    public void setMediaMode(int mode) {
        mediaMode = mode;
        for (int i = 0; i < mMediaCount && mMediaViews != null; i++) {
            if (mMediaViews[i] != null) {
                mMediaViews[i].setVisibility(mode == MODE_HIDDEN ? INVISIBLE : VISIBLE);
            }
        }
    }

    /** The button's text; none hides the button. */
    public void setButtonText(CharSequence text) {
        button.setText(text);
        button.setVisibility(text == null ? GONE : VISIBLE);
        button.bringToFront();
    }

    public void setButtonText(int textRes) {
        setButtonText(getContext().getText(textRes));
    }

    /** Shows editable media (such as those of a draft), the first four of them. */
    public void setEditableMedia(List<? extends MediaItem3<?>> media) {
        unbindMediaViews();
        List<MediaItem> items = new ArrayList<>();
        for (Object source : media) {
            if (items.size() == MAX_MEDIA_COUNT) {
                break;
            }
            items.add(new MediaItem(source));
        }
        bindMediaItems(items.size(), items);
        requestLayout();
    }

    /** Binds the first count items, each into its slot; a filled slot is reused. */
    protected void bindMediaItems(int count, List<MediaItem> items) {
        mMediaCount = count;
        if (count == 0) {
            return;
        }
        if (mMediaViews == null) {
            mMediaViews = new ViewGroup[MAX_MEDIA_COUNT];
        }
        for (int i = 0; i < count; i++) {
            if (mMediaViews[i] == null) {
                addView(createImageMediaView(items.get(i), i), i);
            } else {
                bindImage((FrescoMediaImageView) mMediaViews[i], items.get(i));
            }
            mMediaViews[i].setVisibility(mediaMode == MODE_HIDDEN ? INVISIBLE : VISIBLE);
        }
    }

    /** Hides every slot; the views stay for the next bind. */
    protected void unbindMediaViews() {
        if (mMediaViews != null) {
            for (ViewGroup view : mMediaViews) {
                if (view != null) {
                    view.setVisibility(GONE);
                }
            }
        }
        mMediaCount = 0;
    }

    /** An image view for the item in the given slot, which clicks on it reach the listener from. */
    protected FrescoMediaImageView createImageMediaView(MediaItem item, int index) {
        FrescoMediaImageView view = new FrescoMediaImageView(getContext());
        bindImage(view, item);
        mMediaViews[index] = view;
        return view;
    }

    private void bindImage(FrescoMediaImageView view, MediaItem item) {
        Object source = item.source;
        if (source instanceof ActionEntity) {
            ActionEntity entity = (ActionEntity) source;
            view.loadImage(ImageRequest.fromUrl(entity.url));
            view.setOnClickListener(v -> {
                if (mediaClickListener != null) {
                    mediaClickListener.onEntityClick(entity, view);
                }
            });
            view.setOnLongClickListener(v -> {
                if (mediaClickListener != null) {
                    mediaClickListener.onEntityAction(entity, view);
                }
                return mediaClickListener != null;
            });
        } else if (source instanceof MediaItem3) {
            MediaItem3<?> media = (MediaItem3<?>) source;
            view.loadImage(ImageRequest.fromFile(media.file));
            view.setOnClickListener(v -> {
                if (mediaClickListener != null) {
                    mediaClickListener.onMediaClick(media);
                }
            });
            view.setOnLongClickListener(null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = compact ? width / 2 : width * 9 / 16;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
        button.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        for (int i = 0; i < mMediaCount; i++) {
            int[] cell = cellOf(i, width, height);
            mMediaViews[i].measure(MeasureSpec.makeMeasureSpec(cell[2] - cell[0], MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell[3] - cell[1], MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < mMediaCount; i++) {
            int[] cell = cellOf(i, width, height);
            layoutMediaView(mMediaViews[i], cell[0], cell[1], cell[2], cell[3]);
        }
        int left = (width - button.getMeasuredWidth()) / 2;
        int top = (height - button.getMeasuredHeight()) / 2;
        button.layout(left, top, left + button.getMeasuredWidth(), top + button.getMeasuredHeight());
    }

    protected void layoutMediaView(View mediaView, int left, int top, int right, int bottom) {
        mediaView.layout(left, top, right, bottom);
    }

    /** The left, top, right and bottom of the item's cell in the grid of {@link #mMediaCount} items. */
    private int[] cellOf(int index, int width, int height) {
        int half = dividerSize / 2;
        int midX = width / 2;
        int midY = height / 2;
        switch (mMediaCount) {
            case 1:
                return new int[] {0, 0, width, height};
            case 2:
                return index == 0 ? new int[] {0, 0, midX - half, height} : new int[] {midX + half, 0, width, height};
            case 3:
                if (index == 0) {
                    return new int[] {0, 0, midX - half, height};
                }
                return index == 1 ? new int[] {midX + half, 0, width, midY - half}
                        : new int[] {midX + half, midY + half, width, height};
            default:
                int left = index % 2 == 0 ? 0 : midX + half;
                int top = index < 2 ? 0 : midY + half;
                return new int[] {left, top, index % 2 == 0 ? midX - half : width, index < 2 ? midY - half : height};
        }
    }
}

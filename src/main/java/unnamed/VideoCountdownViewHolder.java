/*
 * Binds a countdown label and a media image inside a clickable card. The constructor looks up the
 * views, rounds the media container's corners, records a base time and creates a CountdownBinder.
 * bind computes the seconds to display and lets the binder update the rest. A tap on the click
 * target calls mute on whichever SurfaceController was last set.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.twitter.media.ui.fresco.FrescoMediaImageView;

import java.util.concurrent.TimeUnit;

/**
 * Holds the views of a countdown with a media image.
 */
public class VideoCountdownViewHolder implements ViewContainer
{
    private final View rootView;
    private final long baseTime;
    private final TextView countdownText;
    private final FrescoMediaImageView mediaImage;
    private final CountdownBinder binder;

    private SurfaceController actionHandler;

    public VideoCountdownViewHolder(View view)
    {
        rootView = view;

        View holder = view.findViewById(CountdownViewIds.clickTarget);
        View mediaContainer = view.findViewById(CountdownViewIds.mediaContainer);

        countdownText = mediaContainer.findViewById(CountdownViewIds.countdownText);
        mediaImage = mediaContainer.findViewById(CountdownViewIds.mediaImage);
        // 1.91 is only the starting ratio; bindMedia replaces it with the entity's own ratio.
        mediaImage.setAspectRatio(1.91f);

        Resources resources = rootView.getResources();
        CornerRadiusApplier radiusHelper = new CornerRadiusApplier(
                resources.getDimension(CornerDimens.radius)
        );

        radiusHelper.apply(mediaContainer);

        baseTime = CountdownClock.getBaseTime();

        binder = new CountdownBinder(CountdownClock.getNow(), holder, mediaContainer);

        holder.setOnClickListener(this::onRootClicked);
    }

    private void onRootClicked(View view)
    {
        SurfaceController actionHandler = this.actionHandler;
        if (actionHandler != null) {
            actionHandler.mute();
        }
    }

    public void bind(CountdownInfo info)
    {
        updateCountdown(info, binder);
    }

    void updateCountdown(CountdownInfo info, CountdownBinder b) {
        // The time left runs to whichever is earlier, the base time plus the target's sub-second
        // part or one second before the target. It is clamped at zero, one second is added, and
        // the result is truncated to whole seconds. Example: base 10000, target 25300 and now 5000
        // give min(10300, 24300) - 5000 = 5300, then 6300, shown as 6. Once now passes that point,
        // the label stays at 1.
        final long secondOffset = info.targetTime % 1000;
        long remainingMillis = Math.min(baseTime + secondOffset, info.targetTime - 1000)
                - info.currentTime;

        remainingMillis = remainingMillis <= 0 ? 0 : remainingMillis;
        remainingMillis += 1000;

        String countdownTextValue = Long.toString(
                TimeUnit.MILLISECONDS.toSeconds(remainingMillis));

        countdownText.setText(countdownTextValue);
        b.bind(info);
    }

    public void setActionHandler(SurfaceController handler)
    {
        this.actionHandler = handler;
    }

    @Override
    public View getView()
    {
        return rootView;
    }

    public void bindMedia(MediaEntity entity) {
        if (entity != null) {
            final float aspectRatio = MediaSizes.aspectRatio(entity.getSize().getDimensions());
            mediaImage.setAspectRatio(aspectRatio);

            // A ratio of exactly 1.0 also gets a fixed height from the square media dimension.
            if (aspectRatio == 1.0F) {
                float height = getView().getResources().getDimension(ViewDimens.squareMediaHeight);
                mediaImage.getLayoutParams().height = (int) height;
            }
            ImageLoadRequest imageLoadRequest = ImageRequests.get()
                    .load(entity.getMediaUrl(), entity.getSize())
                    .setCenterCrop(true);

            mediaImage.load(imageLoadRequest);
        }
    }
}

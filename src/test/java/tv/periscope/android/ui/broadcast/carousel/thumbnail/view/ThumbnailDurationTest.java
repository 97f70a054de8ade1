package tv.periscope.android.ui.broadcast.carousel.thumbnail.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ViewIds3;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailDurationTest {

    private static View child(View view, int id) {
        view.setId(id);
        return view;
    }

    @Test
    public void aThumbnailShowsItsLengthOnTheClockWithHoursOnlyFromAnHourOn() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout item = new FrameLayout(context);
        TextView duration = new TextView(context);
        item.addView(child(new ImageView(context), ViewIds3.thumbnailImage));
        item.addView(child(duration, ViewIds3.durationText));
        item.addView(child(new ProgressBar(context), ViewIds3.progressBar));
        item.addView(child(new ImageView(context), ViewIds3.vodIcon));
        ThumbnailViewHolder holder = new ThumbnailViewHolder(item, view -> { }, null);

        holder.setDuration(65.9);
        assertEquals("1:05", duration.getText().toString());
        holder.setDuration(3723);
        assertEquals("1:02:03", duration.getText().toString());
    }
}

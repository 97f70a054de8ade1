// Stand-in for ExoPlayer 2's SubtitleView (media engine UI, AAR only): a plain frame that keeps its cues, style and text size; it draws no captions.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.Collections;
import java.util.List;

public class SubtitleView extends FrameLayout {
    private List<?> cues = Collections.emptyList();
    private CaptionStyleCompat style;
    private float fractionalTextSize = 0.0533f;

    public SubtitleView(Context context) { super(context); }

    public SubtitleView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Sets the cues to show; null shows none. */
    public void setCues(List<?> cues) { this.cues = cues == null ? Collections.emptyList() : cues; }

    public void setStyle(CaptionStyleCompat style) { this.style = style; }

    /** Sets the text size as a fraction of the view's height. */
    public void setFractionalTextSize(float fractionOfHeight) { fractionalTextSize = fractionOfHeight; }
}

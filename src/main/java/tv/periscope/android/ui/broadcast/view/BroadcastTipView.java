/*
 * Shows a tip whose text arrives as an HTML string, next to a close button that callers can show
 * or hide. The constructor inflates the tip layout into this view and looks up both children, so
 * both exist before any setter runs.
 */
package tv.periscope.android.ui.broadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observable;

import unnamed.ConstantFunction;
import unnamed.HtmlTextUtils;
import unnamed.LayoutIds19;
import unnamed.ViewEventsKt;
import unnamed.ViewIds3;

public class BroadcastTipView extends RelativeLayout {
    private final TextView tipText;
    private final View closeButton;
    private final Observable<ConstantFunction> closeClicks;


    public BroadcastTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BroadcastTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes this RelativeLayout the parent of the layout's
        // root, so the findViewById calls below search the inflated tree.
        LayoutInflater.from(getContext()).inflate(LayoutIds19.broadcast_tip_view, this, true);
        tipText = (TextView) findViewById(ViewIds3.tip_text);
        closeButton = findViewById(ViewIds3.tip_close_button);
        closeClicks = ViewEventsKt.clicks(closeButton).map(ConstantFunction.asMapper());
    }

    /**
     * Takes a View visibility constant and applies it only to the close button; the tip text stays
     * as it is.
     */
    public void setCloseBtnVisibility(int visibility) {
        closeButton.setVisibility(visibility);
    }

    public void setHtmlText(String text) {
        tipText.setText(HtmlTextUtils.fromHtmlText(text));
    }
}

/*
 * Shows a text label followed by three dots that pulse in a loop while the view is shown. show()
 * creates the dots on first use and starts a round in which each dot fades in after a staggered
 * delay and then fades back. When the last dot's fade-out ends, the next round starts, as long as
 * mIsAnimating is still set and the view is visible. hide() clears that flag and fades the whole
 * view out, then resets it to GONE at full alpha and runs an optional callback. Text colour,
 * style, size and text, plus the dot tint, come from the view's styled XML attributes.
 */
package tv.periscope.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LightingColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.twitter.ui.components.text.legacy.TypefacesTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ButtonResources;
import unnamed.DimenIds;
import unnamed.ErrorReporter;
import unnamed.LayoutIds19;
import unnamed.DrawableIds4;
import unnamed.StyleableIds;
import unnamed.ViewIds3;

public class WaitingTextView extends RelativeLayout {

    private LinearLayout mDotsContainer;
    private TypefacesTextView mTextView;
    private Drawable mDotDrawable;
    /**
     * Mirrors the children of mDotsContainer, filled once by ensureDots.
     */
    private List<View> mDots = new ArrayList<>();
    /**
     * Cleared by stopAnimating; the dot loop checks it before each new round.
     */
    private boolean mIsAnimating = false;
    private int mDotSpacing = 0;
    private Context mContext;

    public WaitingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must run before the attribute block, which writes to mTextView.
        initView(context);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.WaitingTextView, 0, 0);
        // Any failure is reported and the remaining attributes are skipped; if it happens before
        // mDotDrawable is set, the dots get no background. finally always recycles the TypedArray.
        try {
            int textIntColor = attributes.getColor(StyleableIds.WaitingTextView_textColor, 0);
            mTextView.setTextColor(textIntColor);
            mTextView.setTypeface(null, attributes.getInt(StyleableIds.WaitingTextView_textStyle, Typeface.NORMAL));
            String text = attributes.getString(StyleableIds.WaitingTextView_text);
            mTextView.setText(text);
            int dimension = attributes.getDimensionPixelSize(StyleableIds.WaitingTextView_textSize, 0);
            // The size is applied in raw pixels and is 0 when the attribute is missing.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            int dotColor = attributes.getColor(StyleableIds.WaitingTextView_dotColor, 0);
            mDotDrawable = Objects.requireNonNull(ContextCompat.getDrawable(context, DrawableIds4.waitingDot));
            // The lighting filter uses dotColor as both the multiply and the add colour, which
            // tints the dot drawable toward that colour.
            mDotDrawable.setColorFilter(new LightingColorFilter(dotColor, dotColor));
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        } finally {
            attributes.recycle();
        }
    }

    private void animateDots() {
        // The loop stops once stopAnimating has run or the view is no longer visible.
        if (mIsAnimating && getVisibility() == View.VISIBLE) {
            for (int i = 0; i < mDots.size(); ++i) {
                boolean isLastDot = (i == mDots.size() - 1);
                // Start delays are 0, 100 and 200 ms for the three dots, and each fades to full
                // alpha over 200 ms.
                int startDelay = i * 100;
                final View dot = mDots.get(i);
                dot.animate().setDuration(200).setStartDelay(startDelay).alpha(1.f).setInterpolator(new AccelerateInterpolator())
                        .withEndAction(() -> fadeDot(dot, isLastDot)).start();
            }
        }
    }

    private void initView(Context context) {
        mContext = context;
        mDots = new ArrayList();
        View view = LayoutInflater.from(context).inflate(LayoutIds19.waitingTextLayout, this);
        mTextView = (TypefacesTextView) view.findViewById(ViewIds3.waitingText);
        mDotsContainer = (LinearLayout) view.findViewById(ViewIds3.waitingDots);
        // The view stays hidden until show() is called.
        setVisibility(View.GONE);
        mDotSpacing = getResources().getDimensionPixelOffset(DimenIds.waitingDotSpacing);
    }

    private LinearLayout ensureDots() {
        // The dots are built once; later show calls reuse the same views.
        if (mDotsContainer.getChildCount() > 0)
            return mDotsContainer;

        Context context = mContext;
        int size = context.getResources().getDimensionPixelSize(ButtonResources.waitingDotSize);
        // Builds three bottom-aligned square dots, each with the resource size and a right margin
        // of mDotSpacing.
        for (int i = 0; i < 3; i++) {
            View dot = new View(context);
            // All three dots share one Drawable instance and therefore one tint.
            dot.setBackgroundDrawable(mDotDrawable);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.setMargins(0, 0, mDotSpacing, 0);
            layoutParams.gravity = Gravity.BOTTOM;
            dot.setLayoutParams(layoutParams);

            mDots.add(dot);
            mDotsContainer.addView(dot);
        }
        return mDotsContainer;
    }

    private void restartAnimation(boolean isLastDot) {
        // Only the last dot restarts the loop. With the numbers above, its fade-in runs from 200
        // to 400 ms and its fade-out until 700 ms, when the next round begins.
        if (isLastDot) {
            animateDots();
        }
    }

    private void fadeDot(final View dot, final boolean isLastDot) {
        // Dots fade back to 0.3 alpha over 300 ms, not to fully transparent.
        dot.animate().setDuration(300).alpha(0.3f)
                .withEndAction(() -> restartAnimation(isLastDot)).start();
    }

    private void finishHide(final Runnable end) {
        setVisibility(View.GONE);
        // Resets alpha to full so the next show starts opaque after the fade-out.
        setAlpha(1.f);
        mDotsContainer.invalidate();
        mDotsContainer.requestLayout();
        if (end != null)
            end.run();
    }

    public void hide() {
        hideWithEndAction(null);
    }

    public void hideWithEndAction(final Runnable runnable) {
        // The flag is cleared first so the current round does not restart; dots already animating
        // finish their fades.
        stopAnimating();
        animate().alpha(0.f).setDuration(300).withEndAction(() -> finishHide(runnable)).start();
    }

    public void show() {
        // The flag must be set before animateDots, which checks it. cancel() drops a running hide
        // fade without running its end action, so finishHide cannot hide the view again
        // afterwards.
        mIsAnimating = true;
        animate().cancel();
        setAlpha(1.f);
        setVisibility(VISIBLE);
        ensureDots();
        animateDots();
    }

    public void stopAnimating() {
        mIsAnimating = false;
    }

}

/*
 * A ViewGroup that holds one TextLayoutView, taken from the constructor or found by id after
 * inflation. It forwards text, enabled state and click listeners to that child. It measures the
 * child within its padding, centers it vertically and aligns it left, or right under RTL. It
 * starts hidden outside edit mode, and text set here also becomes the child's content description
 * and the accessibility string.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.ui.widget.TextLayoutView;

public class TextLayoutContainer extends ViewGroup implements TextContainer.Target {
    private TextLayoutView textLayout;
    private String contextDescription;

    public TextLayoutContainer(Context context, AttributeSet attrs, int defStyleAttr,
                               TextLayoutView textLayout) {
        super(context, attrs, defStyleAttr);

        // A null child here means onFinishInflate must find it by id.
        if (textLayout != null) {
            this.textLayout = textLayout;
            addView(this.textLayout);
        }

        // At runtime the view starts GONE until setVisibility(true) is called; in the layout
        // editor it stays visible.
        if (!isInEditMode()) {
            this.setVisibility(GONE);
        }
    }


    public String getAdditionalContextAccessibilityString() {
        // Returns the text last passed to setText, or else the child's current text through
        // toStringOrEmpty. The fallback argument is evaluated even when the description is set, so
        // the child must already exist.
        return Preconditions2.defaultIfNull(this.contextDescription,
                Preconditions2.toStringOrEmpty(this.textLayout.getText()).toString());
    }

    /**
     * An UNSPECIFIED parent spec yields 0, which is itself an UNSPECIFIED spec of size 0. Any
     * other spec becomes AT_MOST the size minus padding, so EXACTLY 300 with padding 20 gives
     * AT_MOST 280.
     */
    private static int getChildMeasureSpec(int spec, int padding) {
        if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED) {
            return 0;
        }
        return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec) - padding, MeasureSpec.AT_MOST);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The id lookup runs only when no child came through the constructor.
        if (this.textLayout == null) {
            this.textLayout =
                    (TextLayoutView) ObjectUtils.cast(this.findViewById(ProfileViewIds.text_layout));
        }

        // From here on the child is required; the layout, measure and setter methods use
        // textLayout without null checks.
        Preconditions2.checkNotNull(this.textLayout);

        final TypefaceProvider provider = TypefaceProvider.getInstance(this.getContext());
        // The regular typeface is applied after inflation, whichever way the child was obtained.
        this.textLayout.setTypeface(provider.regular);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child is centered in the height inside the padding. For example, a measured height
        // of 100, top padding 10, bottom padding 6 and a child of 40 give (100−10−6−40)/2+10 = 32.
        final int top = (this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom()
                - this.textLayout.getMeasuredHeight()) / 2
                + this.getPaddingTop();
        final int left;
        // Horizontal padding is not used for placement. Under RTL the child is right-aligned
        // against the full width, so a width of 300 and a child of 120 give a left edge of 180.
        if(LocaleUtils.isRtl()) {
            left = getWidth() - textLayout.getMeasuredWidth();
        } else {
            left = 0;
        }

        this.textLayout.layout(left, top, left +
                this.textLayout.getMeasuredWidth(), top + this.textLayout.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int horizontalPadding = this.getPaddingLeft() + this.getPaddingRight();
        final int verticalPadding = this.getPaddingTop() + this.getPaddingBottom();
        // The width spec is reduced by no padding, so the child may take the full parent width,
        // yet horizontal padding is still added to the container's own width below.
        final int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0);
        final int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, verticalPadding);

        // If either child spec's size reads as negative, the container reports 1 << 24 for both
        // sides and does not measure the child.
        if (MeasureSpec.getSize(childWidthSpec) < 0 || MeasureSpec.getSize(childHeightSpec) < 0) {
            this.setMeasuredDimension(1 << 24, 1 << 24);
            return;
        }

        this.textLayout.measure(childWidthSpec, childHeightSpec);

        // resolveSize clamps the child size plus padding to the parent spec. A child 200 wide with
        // padding 16 gives 180 under AT_MOST 180, 300 under EXACTLY 300, and 216 under
        // UNSPECIFIED.
        final int width = ViewGroup.resolveSize(
                this.textLayout.getMeasuredWidth() + horizontalPadding, widthMeasureSpec);
        final int height = ViewGroup.resolveSize(
                this.textLayout.getMeasuredHeight() + verticalPadding, heightMeasureSpec);
        this.setMeasuredDimension(width, height);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the child is enabled or disabled, because super.setEnabled is not called.
        this.textLayout.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.textLayout.setOnClickListener(listener);
        // The child becomes clickable only while a listener is set; passing null turns clicking
        // off.
        this.textLayout.setClickable(listener != null);
    }

    /**
     * Pressed-state changes sent to the container are dropped.
     */
    @Override
    public void setPressed(boolean pressed) {
    }

    @Override
    public void setText(String text) {
        this.textLayout.setText(text);
        // The same text also becomes the child's content description and the value returned by
        // getAdditionalContextAccessibilityString.
        this.textLayout.setContentDescription(text);
        this.contextDescription = text;
    }

    @Override
    public void setVisibility(boolean displayed) {
        // This boolean overload maps true to VISIBLE and false to GONE, so the view never becomes
        // INVISIBLE through it.
        this.setVisibility(displayed ? VISIBLE : GONE);
    }
}

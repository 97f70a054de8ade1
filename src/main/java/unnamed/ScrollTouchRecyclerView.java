package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that supports overriding how fling and onTouch events are handled.
 */
public class ScrollTouchRecyclerView extends RecyclerView {
    /**
     * Null means every override falls through to the default RecyclerView handling.
     */
    private OnScrollTouchListener onScrollTouchListener;

    public ScrollTouchRecyclerView(Context context) {
        this(context, null);
    }

    public ScrollTouchRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTouchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The listener is asked only when at least one axis is within the velocity bounds. Returning
     * true skips the superclass call entirely.
     */
    @Override
    public boolean fling( int velocityX, int velocityY) {
        if (onScrollTouchListener != null
                && isFlingVelocityInRange(velocityX, velocityY)
                && onScrollTouchListener.onFling(this,velocityX, velocityY)) {
            return true;
        }
        return super.fling(velocityX, velocityY);
    }

    /**
     * The superclass always handles the event first. The listener can only turn the result into
     * true; it can never prevent the default handling.
     */
    @Override
    public boolean onTouchEvent( MotionEvent e) {
        boolean result = super.onTouchEvent(e);
        if (onScrollTouchListener != null && onScrollTouchListener.onInterceptTouch(this, e))
            return true;
        return result;
    }

    public void setOnScrollTouchListener(OnScrollTouchListener onScrollTouchListener) {
        this.onScrollTouchListener = onScrollTouchListener;
    }

    /**
     * Absolute values make direction irrelevant, and one axis in range is enough. With bounds 50
     * and 8000, (20, -3000) passes on the Y axis.
     */
    private boolean isFlingVelocityInRange(int velocityX, int velocityY) {
        velocityX = Math.abs(velocityX);
        velocityY = Math.abs(velocityY);

        boolean xin = velocityX >= getMinFlingVelocity() && velocityX <= getMaxFlingVelocity();
        boolean yin = velocityY >= getMinFlingVelocity() && velocityY <= getMaxFlingVelocity();

        return xin || yin;
    }

    public interface OnScrollTouchListener {
        /**
         * Notifies the view that a fling event happened
         *
         * @return True if the fling was handled and the default fling should be skipped, otherwise false
         */
        boolean onFling(RecyclerView scrollTouchRecyclerView,int velocityX, int velocityY);

        /**
         * Called from the recyclerView.onTouchEvent after the default handling.
         *
         * @return Whether the motion event should be reported as handled
         */
        boolean onInterceptTouch(RecyclerView scrollTouchRecyclerView,MotionEvent event);
    }
}

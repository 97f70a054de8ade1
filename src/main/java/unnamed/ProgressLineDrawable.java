/*
 * Draws a horizontal line along the bottom of its bounds that reaches from a center x toward both
 * edges by the fraction held in progress. start and hide run a 150 ms ValueAnimator from the
 * current progress to 1 or 0, and each frame stores the animated value and redraws. When an
 * animation ends, an optional listener is told the last target. Color and stroke width live in a
 * DrawableState shared by drawables built from it until mutate copies it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class ProgressLineDrawable extends Drawable implements Animatable {

	/**
	 * Called whenever the animator ends, including after a cancel or stop, with the last requested
	 * target.
	 */
	public interface EndListener {
		public void onEnd(ProgressLineDrawable progressLine, boolean targetState);
	}

	private class AnimationCallbacks implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

		public AnimationCallbacks() {
		}

		public void onAnimationCancel(Animator animator) {
		}

		public void onAnimationEnd(Animator animator) {
			EndListener listener = ProgressLineDrawable.this.getListener();
			if (listener != null) {
				listener.onEnd(ProgressLineDrawable.this, ProgressLineDrawable.this.targetState);
			}
		}

		public void onAnimationRepeat(Animator animator) {
		}

		public void onAnimationStart(Animator animator) {
		}

		public void onAnimationUpdate(ValueAnimator animator) {
			ProgressLineDrawable.this.setProgress(((Float) animator.getAnimatedValue()).floatValue());
			ProgressLineDrawable.this.invalidateSelf();
		}
	}

	/**
	 * Shared by every drawable that newDrawable creates from it, so setColor or setStrokeWidth on
	 * one changes all of them until mutate.
	 */
	static class DrawableState extends Drawable.ConstantState {

		int color;
		float strokeWidth;

		DrawableState() {
		}

		DrawableState(DrawableState other) {
			this.color = other.color;
			this.strokeWidth = other.strokeWidth;
		}

		public int getChangingConfigurations() {
			return 0;
		}

		public Drawable newDrawable() {
			return new ProgressLineDrawable(this);
		}
	}

	private final ValueAnimator animator;
	private int centerX;
	private final Paint paint;
	private float progress;
	private boolean targetState;
	private boolean mutated;
	private DrawableState state;
	/**
	 * Held weakly, so the drawable never keeps a listener alive and callers must hold their own
	 * reference or callbacks stop.
	 */
	private WeakReference<EndListener> listenerRef;

	public ProgressLineDrawable(int color) {
		this(new DrawableState());
		this.setColor(color);
	}

	ProgressLineDrawable(DrawableState state) {
		super();
		paint = new Paint();
		animator = new ValueAnimator();
		this.state = state;
		animator.setDuration(150L);
		AnimationCallbacks callbacks = new AnimationCallbacks();
		animator.addListener(callbacks);
		animator.addUpdateListener(callbacks);
		this.setStrokeWidth(1.0f);
		this.setProgress(1.0f);
	}

	static boolean isTargetState(ProgressLineDrawable progressLine) {
		return progressLine.targetState;
	}

	private void animateTo(boolean target) {
		// Restarts unless an animation toward the same target is already running, so repeated
		// start or hide calls don't reset the motion. Starting from the current progress lets hide
		// reverse a half-finished start without a jump.
		if (!this.animator.isRunning() || this.targetState != target) {
			this.animator.cancel();
			this.animator.setFloatValues(new float[]{this.getProgress(), target ? 1.0f : 0.0f});
			this.animator.start();
			// Set after cancel, so an onEnd fired by that cancel still reports the previous
			// target.
			this.targetState = target;
		}
	}

	public EndListener getListener() {
		EndListener listener;
		if (this.listenerRef != null) {
			listener = this.listenerRef.get();
		} else {
			listener = null;
		}
		return listener;
	}

	public int getColor() {
		return this.state.color;
	}

	public float getProgress() {
		return this.progress;
	}

	public void draw(Canvas canvas) {
		this.paint.setColor(this.state.color);
		this.paint.setStrokeWidth(this.state.strokeWidth);
		int left = this.getBounds().left;
		int right = this.getBounds().right;
		// Raising the stroke by half its width keeps it inside the bounds: for example, bottom 10
		// and width 4 give y 8.
		int y = ((int) (((float) this.getBounds().bottom) - (this.state.strokeWidth / 2f)));
		// For example, with left 0, right 200, center 100 and progress 0.5, start is max(50, 0) =
		// 50 and end is min(150, 200) = 150.
		int startX = Math.max(this.centerX - ((int) (this.progress * (this.centerX - left))), left);
		int endX = Math.min(this.centerX + ((int) (this.progress * (right - this.centerX))), right);
		canvas.drawLine(((float) startX), ((float) y), ((float) endX), ((float) y), this.paint);
	}

	public int getAlpha() {
		return this.paint.getAlpha();
	}

	public ConstantState getConstantState() {
		return this.state;
	}

	public int getCenterX() {
		return this.centerX;
	}

	public int getIntrinsicHeight() {
		return ((int) this.state.strokeWidth);
	}

	public int getOpacity() {
		return -3;
	}

	public void hide() {
		this.animateTo(false);
	}

	public ProgressLineDrawable mutate() {
		// Copies the shared state at most once, and only when the base mutate returns this
		// drawable, so later color or width changes stay local.
		if (!this.mutated && super.mutate() == this) {
			this.state = new DrawableState(this.state);
			this.mutated = true;
		}

		return this;
	}

	public void setListener(EndListener listener) {
		if (listener == null) {
			this.listenerRef = null;
		} else {
			this.listenerRef = new WeakReference<>(listener);
		}
	}

	public void updateCenterX() {
		this.centerX = this.getBounds().centerX();
	}

	public boolean isRunning() {
		return this.animator.isRunning();
	}

	public void setCenterX(int centerX) {
		this.centerX = centerX;
	}

	public void setColor(int color) {
		if (this.state.color != color) {
			this.state.color = color;
			this.invalidateSelf();
		}
	}

	public void setProgress(float progress) {
		this.progress = progress;
		this.invalidateSelf();
	}

	public void setStrokeWidth(float width) {
		if (this.state.strokeWidth != width) {
			this.state.strokeWidth = width;
			this.invalidateSelf();
		}
	}

	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// Overrides any earlier setCenterX, so a custom center must be set again after each bounds
		// change.
		this.updateCenterX();
	}

	public void setAlpha(int alpha) {
		this.paint.setAlpha(alpha);
		this.invalidateSelf();
	}

	public void setColorFilter(ColorFilter colorFilter) {
		this.paint.setColorFilter(colorFilter);
		this.invalidateSelf();
	}

	public void start() {
		this.animateTo(true);
	}

	public void stop() {
		// end jumps progress to the target value and fires onAnimationEnd, so the listener is
		// still notified.
		if (this.animator.isStarted()) {
			this.animator.end();
		}
	}
}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Small view helpers that screens share: the soft keyboard, long clicks, text measuring, display
 * sizes, margins and paddings, and showing and hiding views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    // ---- the soft keyboard ----

    /** Shows the keyboard for {@code view} (focusing it) or hides it from the view's window. */
    public static void setKeyboardVisible(Context context, View view, boolean visible) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (visible) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setKeyboardVisible(View view, boolean visible) {
        if (view != null) {
            setKeyboardVisible(view.getContext(), view, visible);
        }
    }

    public static void showKeyboard(Context context, View view, boolean visible) {
        setKeyboardVisible(context, view, visible);
    }

    public static void hideKeyboard(Context context, View view, boolean visible) {
        setKeyboardVisible(context, view, visible);
    }

    public static void hideKeyboard(View view) {
        setKeyboardVisible(view, false);
    }

    public static void setKeyboardShown(View view, boolean visible) {
        setKeyboardVisible(view, visible);
    }

    public static void setKeyboardVisibleFor(Activity activity, View view, boolean visible) {
        setKeyboardVisible(activity, view, visible);
    }

    public static void setActivityKeyboardVisible(Activity activity, View view, boolean visible) {
        setKeyboardVisible(activity, view, visible);
    }

    public static void setContextKeyboardVisible(Context context, View view, boolean visible) {
        setKeyboardVisible(context, view, visible);
    }

    /** Focuses the view (showing the keyboard) or clears its focus (hiding it). */
    public static void setFocused(View view, boolean focused) {
        if (focused) {
            setKeyboardVisible(view, true);
        } else {
            view.clearFocus();
            setKeyboardVisible(view, false);
        }
    }

    // ---- long clicks ----

    public static void setOnLongClickListener(View view, View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
        // A view without a listener gives long presses back to its parent.
        view.setLongClickable(listener != null);
    }

    public static void setLongClickListener(View view, View.OnLongClickListener listener) {
        setOnLongClickListener(view, listener);
    }

    public static void setOnLongClick(View view, View.OnLongClickListener listener) {
        setOnLongClickListener(view, listener);
    }

    public static void setLongClickHandler(View view, View.OnLongClickListener listener) {
        setOnLongClickListener(view, listener);
    }

    // ---- text ----

    /** The width in pixels that {@code text} takes in {@code paint}, rounded up. */
    public static int measureText(CharSequence text, TextPaint paint) {
        return text == null ? 0 : (int) Math.ceil(Layout.getDesiredWidth(text, paint));
    }

    public static int measureTextWidth(CharSequence text, TextPaint paint) {
        return measureText(text, paint);
    }

    /** A StaticLayout of the text, or null when the width leaves no room for one. */
    public static StaticLayout createStaticLayoutOrNull(CharSequence text, int start, int end, TextPaint paint, int width,
            Layout.Alignment alignment, float spacingMultiplier, float spacingAddition, boolean includePad,
            TextUtils.TruncateAt ellipsize, int ellipsizedWidth, int maxLines) {
        if (width <= 0) {
            return null;
        }
        return StaticLayout.Builder.obtain(text, start, end, paint, width)
                .setAlignment(alignment)
                .setLineSpacing(spacingAddition, spacingMultiplier)
                .setIncludePad(includePad)
                .setEllipsize(ellipsize)
                .setEllipsizedWidth(ellipsizedWidth)
                .setMaxLines(maxLines)
                .build();
    }

    public static void clear(EditText editText) {
        editText.getText().clear();
    }

    public static void clearText(EditText editText) {
        clear(editText);
    }

    public static void setText(EditText editText, CharSequence text) {
        editText.setText(text);
        editText.setSelection(editText.length());
    }

    /** Shows {@code text} as the field's status message. */
    public static void setStatusText(EditText editText, CharSequence text) {
        editText.setError(text);
    }

    public static void resetStatus(EditText editText) {
        editText.setError(null);
    }

    // ---- sizes ----

    /** The point, given in dp, in this display's pixels. */
    public static PointF scalePointToDensity(Context context, PointF dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return new PointF(dp.x * density, dp.y * density);
    }

    public static Point getDisplaySize(WindowManager windowManager) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    public static Size getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    public static Size getScreenSize(Context context) {
        return getDisplaySize(context);
    }

    /** The rotation in degrees within 0..359. */
    public static int normalizeRotation(int degrees) {
        return ((degrees % 360) + 360) % 360;
    }

    /** The resource id that a theme attribute points at, or 0. */
    public static int resolveAttributeResourceId(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }

    /** The layout resource that a theme attribute names. */
    public static int inflate(Context context, int attr) {
        return resolveAttributeResourceId(context, attr);
    }

    // ---- layout and visibility ----

    public static void setPaddingStart(View view, int paddingStart) {
        view.setPaddingRelative(paddingStart, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }

    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Whether the view can scroll either way vertically. */
    public static boolean isScrollable(View view) {
        return view.canScrollVertically(1) || view.canScrollVertically(-1);
    }

    /** Nested scrolling is for a view that is shown. */
    public static boolean isNestedScrollAllowed(View view) {
        return view.isShown();
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void cancelAnimation(View view) {
        view.animate().cancel();
        view.clearAnimation();
    }

    /** Shows the view, then hides it again after {@code durationMillis}. */
    public static void showBriefly(View view, long durationMillis) {
        cancelAnimation(view);
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(0f).setStartDelay(durationMillis).withEndAction(() -> view.setVisibility(View.GONE));
    }

    public static <V extends View> V checkNotNull(V view) {
        if (view == null) {
            throw new NullPointerException("view");
        }
        return view;
    }
}

/*
 * AlertDialog builder that gives the dialog a Material surface background with optional rounded
 * corners. The constructor wraps the context in the Material dialog overlay plus any
 * materialAlertDialogTheme style. It then builds a MaterialShapeDrawable filled with colorSurface
 * and stores it with the theme's background insets. create() gives that drawable the decor view's
 * elevation, installs it with the insets as the window background, and attaches a
 * TouchOutsideListener with the same insets. The setters only narrow the return type so calls
 * chain on this class.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialDialogs;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class RoundedDialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {
    /**
     * Style attribute used by the theme overlay, the inset lookup and the background drawable.
     */
    private static final int defaultStyleRes = R.attr.alertDialogStyle;
    /**
     * Fallback style resource paired with defaultStyleRes in those same three calls.
     */
    private static final int defaultThemeRes = R.style.MaterialAlertDialog_MaterialComponents;
    /**
     * Theme attribute read for the dialog theme when the caller gives none.
     */
    private static final int attrThemeRes = R.attr.materialAlertDialogTheme;
    /**
     * Insets of the dialog background, used by create() both to inset the window background and
     * for the touch listener.
     */
    private final Rect contentPadding;
    /**
     * Built once in the constructor, so every create() call on this builder reuses the same
     * drawable.
     */
    private Drawable background;

    public RoundedDialogBuilder(Context context) {
        this(context, 0);
    }

    /**
     * An i of 0 takes the style from materialAlertDialogTheme, or 0 if that is unset, and any
     * other i is used as given. Both lookups read the caller's context. The context is wrapped
     * before super, so getContext() below returns a context themed on top of the overlay.
     */
    public RoundedDialogBuilder(Context context, int i) {
        super(wrapContext(context), resolveStyle(context, i));
        Context builderContext = getContext();
        Resources.Theme theme = builderContext.getTheme();
        int defStyleAttr = defaultStyleRes;
        int defStyleRes = defaultThemeRes;
        // Read from builderContext so the insets reflect the overlay and the dialog theme.
        this.contentPadding = MaterialDialogs.getDialogBackgroundInsets(builderContext, defStyleAttr, defStyleRes);
        // colorSurface must resolve in this theme. If it does not, MaterialColors throws, and the
        // class name goes into its message.
        int backgroundColor = MaterialColors.getColor(builderContext, R.attr.colorSurface, getClass().getCanonicalName());
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(builderContext, null, defStyleAttr, defStyleRes);
        // Turns on the theme's elevation overlay so the elevation set in create() can tint the
        // surface.
        backgroundDrawable.initializeElevationOverlay(builderContext);
        backgroundDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        // dialogCornerRadius is a framework attribute from API 28 on, so older versions keep the
        // shape's default corners.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION, and only a dimension of zero or more replaces
            // the corner size. For example, 28dp at density 2.0 gives 56.0 px corners, while an
            // unset attribute leaves the corners unchanged.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                backgroundDrawable.setCornerSize(dimension);
            }
        }
        this.background = backgroundDrawable;
    }

    /**
     * Puts the Material overlay first and layers the materialAlertDialogTheme style on top. With
     * no such style, the overlay context is returned alone.
     */
    private static Context wrapContext(Context context) {
        int themeDialogStyle = getThemeDialogStyle(context);
        Context themedContext = MaterialThemeOverlay.wrap(context, null, defaultStyleRes, defaultThemeRes);
        if (themeDialogStyle == 0) {
            return themedContext;
        }
        return new ContextThemeWrapper(themedContext, themeDialogStyle);
    }

    /**
     * Returns the style resource id held by materialAlertDialogTheme, or 0 when the attribute does
     * not resolve.
     */
    private static int getThemeDialogStyle(Context context) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrThemeRes);
        if (typedValue == null) {
            return 0;
        }
        return typedValue.data;
    }

    /**
     * Example: i of 0 with the attribute unset yields 0, so the base builder picks its default
     * dialog theme.
     */
    private static int resolveStyle(Context context, int i) {
        return i == 0 ? getThemeDialogStyle(context) : i;
    }

    /**
     * super returns this same builder, so the cast only narrows the type for chaining.
     */
    @Override
    public RoundedDialogBuilder setCustomTitle(View view) {
        return (RoundedDialogBuilder) super.setCustomTitle(view);
    }

    /**
     * setIcon(int), setItems, both setNeutralButton and setOnCancelListener forward the same way.
     */
    public RoundedDialogBuilder setIcon(int layoutResId) {
        return (RoundedDialogBuilder) super.setIcon(layoutResId);
    }

    @Override
    public RoundedDialogBuilder setIcon(Drawable icon) {
        return (RoundedDialogBuilder) super.setIcon(icon);
    }

    public RoundedDialogBuilder setItems(CharSequence[] charSequences, DialogInterface.OnClickListener onItemClickListener) {
        return (RoundedDialogBuilder) super.setItems(charSequences, onItemClickListener);
    }

    @Override
    public RoundedDialogBuilder setMessage(int messageId) {
        return (RoundedDialogBuilder) super.setMessage(messageId);
    }

    @Override
    public RoundedDialogBuilder setMessage(CharSequence message) {
        return (RoundedDialogBuilder) super.setMessage(message);
    }

    @Override
    public RoundedDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener onCheckboxClickListener) {
        return (RoundedDialogBuilder) super.setMultiChoiceItems(items, checkedItems, onCheckboxClickListener);
    }

    @Override
    public RoundedDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.setNegativeButton(textId, listener);
    }

    @Override
    public RoundedDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.setNegativeButton(text, listener);
    }

    public RoundedDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.setNeutralButton(textId, listener);
    }

    public RoundedDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.setNeutralButton(text, listener);
    }

    public RoundedDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        return (RoundedDialogBuilder) super.setOnCancelListener(onCancelListener);
    }

    @Override
    public RoundedDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        return (RoundedDialogBuilder) super.setOnDismissListener(onDismissListener);
    }

    @Override
    public RoundedDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        return (RoundedDialogBuilder) super.setOnKeyListener(onKeyListener);
    }

    @Override
    public RoundedDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.setPositiveButton(textId, listener);
    }

    @Override
    public RoundedDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.setPositiveButton(text, listener);
    }

    @Override
    public RoundedDialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
        // A checkedItem of -1 starts with no item selected.
        return (RoundedDialogBuilder) super.setSingleChoiceItems(adapter, checkedItem, listener);
    }

    @Override
    public RoundedDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.setSingleChoiceItems(items, checkedItem, listener);
    }

    @Override
    public RoundedDialogBuilder setTitle(int titleId) {
        return (RoundedDialogBuilder) super.setTitle(titleId);
    }

    @Override
    public RoundedDialogBuilder setTitle(CharSequence title) {
        return (RoundedDialogBuilder) super.setTitle(title);
    }

    @Override
    public RoundedDialogBuilder setView(View view) {
        return (RoundedDialogBuilder) super.setView(view);
    }

    @Override
    public androidx.appcompat.app.AlertDialog create() {
        androidx.appcompat.app.AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        // Forces the window decor to exist, so elevation can be read and the touch listener
        // attached.
        View decorView = window.getDecorView();
        Drawable drawable = this.background;
        // Only the constructor assigns background, always as a MaterialShapeDrawable, so this check just guards the
        // cast.
        if (drawable instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) drawable).setElevation(androidx.core.view.ViewCompat.getElevation(decorView));
        }
        // The background is drawn inside the contentPadding margins, and the margins themselves
        // draw nothing.
        window.setBackgroundDrawable(MaterialDialogs.insetDrawable(this.background, this.contentPadding));
        // Gets the dialog and the same insets used for the background above.
        decorView.setOnTouchListener(new TouchOutsideListener(dialog, this.contentPadding));
        return dialog;
    }

    @Override
    public RoundedDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.setAdapter(adapter, listener);
    }

    @Override
    public RoundedDialogBuilder setCancelable(boolean cancelable) {
        // False also stops back presses and outside taps from cancelling the dialog.
        return (RoundedDialogBuilder) super.setCancelable(cancelable);
    }
}

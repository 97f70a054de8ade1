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
    private static final int defaultStyleRes = R.attr.alertDialogStyle;
    private static final int defaultThemeRes = R.style.MaterialAlertDialog_MaterialComponents;
    private static final int attrThemeRes = R.attr.materialAlertDialogTheme;
    private final Rect contentPadding;
    private Drawable background;

    public RoundedDialogBuilder(Context context) {
        this(context, 0);
    }

    /**
     * A style of 0 falls back to the theme's dialog style attribute, which may itself be 0.
     */
    public RoundedDialogBuilder(Context context, int i) {
        super(wrapContext(context), resolveStyle(context, i));
        // getContext() returns the wrapped context, so the attributes below resolve against the
        // overlay theme.
        Context builderContext = getContext();
        Resources.Theme theme = builderContext.getTheme();
        int defStyleAttr = defaultStyleRes;
        int defStyleRes = defaultThemeRes;
        this.contentPadding = MaterialDialogs.getDialogBackgroundInsets(builderContext, defStyleAttr, defStyleRes);
        int backgroundColor = MaterialColors.getColor(builderContext, R.attr.colorSurface, getClass().getCanonicalName());
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(builderContext, null, defStyleAttr, defStyleRes);
        backgroundDrawable.initializeElevationOverlay(builderContext);
        backgroundDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        // android.R.attr.dialogCornerRadius exists only from API 28. Older devices keep the
        // drawable's default radius.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION. Any other type, or a negative size, leaves the
            // radius unchanged.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                backgroundDrawable.setCornerSize(dimension);
            }
        }
        this.background = backgroundDrawable;
    }

    private static Context wrapContext(Context context) {
        int themeDialogStyle = getThemeDialogStyle(context);
        Context themedContext = MaterialThemeOverlay.wrap(context, null, defaultStyleRes, defaultThemeRes);
        // With no dialog style in the theme, the overlay context is used as it is.
        if (themeDialogStyle == 0) {
            return themedContext;
        }
        return new ContextThemeWrapper(themedContext, themeDialogStyle);
    }

    private static int getThemeDialogStyle(Context context) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrThemeRes);
        // A missing attribute yields 0, which is treated as no dialog style.
        if (typedValue == null) {
            return 0;
        }
        return typedValue.data;
    }

    private static int resolveStyle(Context context, int i) {
        // A non-zero explicit style always wins over the theme's.
        return i == 0 ? getThemeDialogStyle(context) : i;
    }

    /**
     * These overrides narrow the return type so calls can chain. Each cast assumes the superclass
     * returns this builder.
     */
    @Override
    public RoundedDialogBuilder c(View view) {
        return (RoundedDialogBuilder) super.c(view);
    }

    /**
     * B, D, J, K and L are not overrides. They forward to d, g, l, m and n under other names.
     */
    public RoundedDialogBuilder B(int layoutResId) {
        return (RoundedDialogBuilder) super.d(layoutResId);
    }

    @Override
    public RoundedDialogBuilder e(Drawable icon) {
        return (RoundedDialogBuilder) super.e(icon);
    }

    public RoundedDialogBuilder D(CharSequence[] charSequences, DialogInterface.OnClickListener onItemClickListener) {
        return (RoundedDialogBuilder) super.g(charSequences, onItemClickListener);
    }

    @Override
    public RoundedDialogBuilder h(int messageId) {
        return (RoundedDialogBuilder) super.h(messageId);
    }

    @Override
    public RoundedDialogBuilder i(CharSequence message) {
        return (RoundedDialogBuilder) super.i(message);
    }

    @Override
    public RoundedDialogBuilder j(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener onCheckboxClickListener) {
        return (RoundedDialogBuilder) super.j(items, checkedItems, onCheckboxClickListener);
    }

    @Override
    public RoundedDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.setNegativeButton(textId, listener);
    }

    @Override
    public RoundedDialogBuilder k(CharSequence text, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.k(text, listener);
    }

    public RoundedDialogBuilder J(int textId, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.l(textId, listener);
    }

    public RoundedDialogBuilder K(CharSequence text, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.m(text, listener);
    }

    public RoundedDialogBuilder L(DialogInterface.OnCancelListener onCancelListener) {
        return (RoundedDialogBuilder) super.n(onCancelListener);
    }

    @Override
    public RoundedDialogBuilder o(DialogInterface.OnDismissListener onDismissListener) {
        return (RoundedDialogBuilder) super.o(onDismissListener);
    }

    @Override
    public RoundedDialogBuilder p(DialogInterface.OnKeyListener onKeyListener) {
        return (RoundedDialogBuilder) super.p(onKeyListener);
    }

    @Override
    public RoundedDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.setPositiveButton(textId, listener);
    }

    @Override
    public RoundedDialogBuilder q(CharSequence text, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.q(text, listener);
    }

    @Override
    public RoundedDialogBuilder r(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.r(adapter, checkedItem, listener);
    }

    @Override
    public RoundedDialogBuilder s(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.s(items, checkedItem, listener);
    }

    @Override
    public RoundedDialogBuilder t(int titleId) {
        return (RoundedDialogBuilder) super.t(titleId);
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
        View decorView = window.getDecorView();
        Drawable drawable = this.background;
        // Only the constructor assigns background, always as a MaterialShapeDrawable, so this check just guards the
        // cast.
        if (drawable instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) drawable).setElevation(androidx.core.view.ViewCompat.getElevation(decorView));
        }
        // The window background is built from the stored drawable plus the content padding.
        window.setBackgroundDrawable(MaterialDialogs.insetDrawable(this.background, this.contentPadding));
        // The touch listener receives the same padding used for the window background.
        decorView.setOnTouchListener(new TouchOutsideListener(dialog, this.contentPadding));
        return dialog;
    }

    @Override
    public RoundedDialogBuilder a(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        return (RoundedDialogBuilder) super.a(adapter, listener);
    }

    @Override
    public RoundedDialogBuilder b(boolean cancelable) {
        return (RoundedDialogBuilder) super.b(cancelable);
    }
}

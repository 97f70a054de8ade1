package com.twitter.media.av.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ColorRes;
import unnamed.IconTextFormatter;
import unnamed.Layouts;
import unnamed.ButtonResources;
import unnamed.ColorResolver2;
import unnamed.IdRes2;

/**
 * Custom view for presenting an error in the video player.
 */
public class VideoErrorView extends LinearLayout {

    private final ErrorTextHolder holder;

    public VideoErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as the root attaches the layout to this view, so the error text view is
        // found through it. The holder must be built after inflation.
        View view = inflate(context, Layouts.videoErrorView, this);
        holder = new ErrorTextHolder(view);

        // This runs after the superclass has read attrs, so the background and padding set here
        // replace any given in XML.
        applyStyle();
    }

    private void applyStyle() {
        setBackgroundColor(ColorResolver2.resolveColor(getContext(), ColorRes.errorBackground));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        int paddingHorizontal = getResources().getDimensionPixelSize(ButtonResources.errorPaddingHorizontal);
        int paddingVertical = getResources().getDimensionPixelSize(ButtonResources.errorPaddingVertical);
        setPadding(paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical);
    }

    /**
     * Enable showing links in the error view
     */
    public void enableLinks() {
        holder.enableLinks();
    }

    /**
     * Shows an error with a link. Use this method along with {@link #enableLinks} to make the link clickable.
     *
     * @param errorTextRes Error string to display
     * @param linkTextRes Text inserted at the {{}} marker of errorTextRes
     * @param args Format args for both strings
     */
    public void showErrorWithLink(int errorTextRes, int linkTextRes, String... args) {
        Resources res = getContext().getResources();
        String link = res.getString(linkTextRes, (Object[]) args);
        // Both strings are formatted with the same args before the {{}} marker is replaced. The
        // link text is therefore inserted already formatted.
        Spanned errorWithLink = IconTextFormatter.replaceWithLink(res.getString(
                errorTextRes, (Object[]) args), "{{}}", link);
        // Without a prior enableLinks call, the link text shows but taps on it do nothing.
        holder.showSpanned(errorWithLink);
    }

    /**
     * Show the error from the given resource id
     *
     * @param errorTextRes Error string to display
     */
    public void showError(int errorTextRes) {
        holder.showText(getContext().getString(errorTextRes));
    }

    /**
     * Format and show the error from the given resource id
     *
     * @param errorTextRes Error string to display
     * @param args Format args
     */
    public void showFormattedError(int errorTextRes, String... args) {
        holder.showText(getContext().getString(errorTextRes, (Object[]) args));
    }

    /**
     * Keeps only the error TextView, so every show method replaces the whole text.
     */
    private static class ErrorTextHolder {
        private final TextView textView;

        private ErrorTextHolder(View root) {
            textView = root.findViewById(IdRes2.errorText);
        }

        public void enableLinks() {
            textView.setLinksClickable(true);
            // A link span only gets clicks when this movement method is set on the view.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public void showSpanned(Spanned spanned) {
            textView.setText(spanned);
        }

        public void showText(String error) {
            textView.setText(error);
        }
    }
}

/*
 * View holder for two text views inside a root view, with chainable methods that show, hide, fill
 * and color them. Both views are found by id once in the constructor and passed through
 * checkNotNull. Factory and CREATOR each build a new holder from a root view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class TextPairHolder extends MediaTextViewHolder {
    public static final Mapper2<View, TextPairHolder> CREATOR = view -> new TextPairHolder(view);
    private final TextView firstText;
    private final TextView secondText;

    private TextPairHolder(View root) {
        super(root);
        firstText = Preconditions2.checkNotNull((TextView) root.findViewById(ViewIds.first_text));
        secondText = Preconditions2.checkNotNull((TextView) root.findViewById(ViewIds.second_text));
    }

    public TextPairHolder hideFirst() {
        // 8 is View.GONE, so the view takes no layout space; showFirst and showSecond set 0, which
        // is View.VISIBLE.
        firstText.setVisibility(8);
        return this;
    }

    public TextPairHolder hideSecond() {
        secondText.setVisibility(8);
        return this;
    }

    public TextPairHolder setFirstBackgroundColor(PaletteColor paletteColor) {
        // The palette color is resolved against the held view's context each time this is called.
        firstText.setBackgroundColor(paletteColor.getColor(getHeldView().getContext()));
        return this;
    }

    public TextPairHolder setFirstText(String text) {
        firstText.setText(text);
        return this;
    }

    public TextPairHolder setFirstTextColor(PaletteColor paletteColor) {
        firstText.setTextColor(paletteColor.getColor(getHeldView().getContext()));
        return this;
    }

    public TextPairHolder showFirst() {
        firstText.setVisibility(0);
        return this;
    }

    public TextPairHolder showSecond() {
        secondText.setVisibility(0);
        return this;
    }

    /**
     * map and createHolder both go through create, so every path builds the holder the same way.
     */
    public static class Factory extends MediaTextViewHolder.ViewHolderFactory {
        @Override
        public Object map(Object root) {
            return create((View) root);
        }

        @Override
        public MediaTextViewHolder createHolder(View root) {
            return create(root);
        }

        public TextPairHolder create(View root) {
            return new TextPairHolder(root);
        }
    }
}

/*
 * Applies a fixed maximum line count to the text view of each MessageTextViews.Holder it accepts.
 */
package unnamed;

public final class MaxLinesConsumer implements Consumer {
    public final int maxLines;

    public MaxLinesConsumer(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public final void accept(Object obj) {
        ((MessageTextViews.Holder) obj).textView.setMaxLines(this.maxLines);
    }
}

package unnamed;

/**
 * Takes the text of the segment at the cursor, trimmed, as the query.
 */
public class PlainTextSegmenter extends SpannedTextSegmenter<String> {

    @Override
    public String toQuery(CharSequence segment) {
        return segment.toString().trim();
    }
}

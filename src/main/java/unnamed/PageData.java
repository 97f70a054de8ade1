/*
 * Immutable holder for a page's header, title and footer. TextInfo pairs text with a list of
 * ApiTweet items, and HeaderInfo wraps one HeaderValue.
 */
package unnamed;

import java.util.List;

public class PageData {

    public final HeaderInfo headerInfo;
    public final TextInfo titleInfo;
    public final TextInfo footerInfo;

    public PageData(
            HeaderInfo headerInfo,
            TextInfo titleInfo,
            TextInfo footerInfo) {
        // References are stored exactly as passed, with no null checks, so any field may be null.
        this.headerInfo = headerInfo;
        this.titleInfo = titleInfo;
        this.footerInfo = footerInfo;
    }

    public static class TextInfo {
        public final String text;
        public final List<ApiTweet> items;

        public TextInfo(String text, List<ApiTweet> items) {
            this.text = text;
            // The list reference is kept, not copied, so later changes by its owner show through.
            this.items = items;
        }
    }

    public static class HeaderInfo {
        public final HeaderValue value;

        public HeaderInfo(HeaderValue value) {
            this.value = value;
        }
    }
}

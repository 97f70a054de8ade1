// Stand-in for the maker's own chat module (com.x.grok), which is not published: only the type that callers name.
package com.x.grok;

public final class GrokChat {
    private GrokChat() {}

    /** One update of a chat. */
    public static class Update {}
}

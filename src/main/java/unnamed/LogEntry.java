package unnamed;

/**
 * One entry of the in-app debug log: its title, body and details, its category, when it was
 * logged and whether it is highlighted.
 */
public final class LogEntry {

    public final String title;
    public final String body;
    public final String details;
    public final String category;
    public final long timestamp;
    public final boolean highlighted;

    public LogEntry(String title, String body, String details, String category, long timestamp, boolean highlighted) {
        this.title = title;
        this.body = body;
        this.details = details;
        this.category = category;
        this.timestamp = timestamp;
        this.highlighted = highlighted;
    }

    /** The text that is shared and searched: the title, body and details that are set, a line each. */
    @Override
    public String toString() {
        final StringBuilder text = new StringBuilder();
        for (String part : new String[] {title, body, details}) {
            if (part != null && !part.isEmpty()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}

/*
 * Adds progress visibility, sheet display and a SettingsListener getter to an InboxStream.
 */
package unnamed;

public interface ProgressView extends InboxStream<ProgressEvent> {
    SettingsListener getViewModel();

    void setProgressVisible(boolean visible);

    void showSheet(SheetConfig sheet);
}

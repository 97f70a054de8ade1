/*
 * Receives media attachment collections and reports whether a single attachment is accepted.
 */
package unnamed;

public interface InputHandler {

    void onInput(MediaAttachmentCollection value);

    boolean accepts(MediaAttachment3 mediaValue);
}

/*
 * Holds four dialog texts fixed at construction; each accessor returns what the constructor
 * received, unchecked.
 */
package unnamed;

/** The texts of a confirmation dialog: its title, message and the two buttons' labels. */
public final class DialogCopy {
    private final String title;
    private final String message;
    private final String positiveLabel;
    private final String negativeLabel;

    /**
     * All four parameters are String, so swapping two arguments, such as the button labels, still
     * compiles; a null is stored as given.
     */
    public DialogCopy(String title, String message, String positiveLabel, String negativeLabel) {
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
    }

    public String title() {
        return title;
    }

    public String message() {
        return message;
    }

    public String positiveLabel() {
        return positiveLabel;
    }

    public String negativeLabel() {
        return negativeLabel;
    }
}

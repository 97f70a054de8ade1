/*
 * Composer helpers: a 1-based position label, the index of the first visible draft in a list, and
 * cutting the selected text out of an editor's model.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class ComposeTextUtils {

    /**
     * Position -1 means no position and yields null; otherwise the label shows position + 1, so
     * position 0 is formatted as 1.
     */
    public static CharSequence getPositionLabel(Context context, int position) {
        if (position == -1) {
            return null;
        } else {
            return context.getString(ComposerStrings.positionLabel, position + 1);
        }
    }

    public static int indexOfFirstVisible(List<? extends DraftItem> drafts) {
        if (MapChecks.isNullOrEmpty(drafts)) {
            return 0;
        }
        final int totalDrafts = drafts.size();
        for (int i = 0; i < totalDrafts; i++) {
            DraftItem viewModel = drafts.get(i);
            final boolean draftIsHidden = viewModel.getDraft().isHidden();
            // A hidden draft still counts when it is selected and the list has more than one
            // draft. Example: [hidden, hidden+selected] gives 1; a single hidden selected draft
            // gives -1; a null or empty list gives 0, so isAllHidden is false for it.
            final boolean isLastHiddenDraft = totalDrafts > 1 && viewModel.getDraft().isSelected();
            if (!draftIsHidden || isLastHiddenDraft) {
                return i;
            }
        }
        // All are hidden, none are visible
        return -1;
    }

    public static boolean isAllHidden(List<? extends DraftItem> drafts) {
        return indexOfFirstVisible(drafts) == -1;
    }

    public static String cutSelection(TextEditor editor) {
        final TextSelection selection = editor.getSelection();
        final int selectionStart = selection.getStart();
        final int selectionEnd = selection.getEnd();

        // Ordering the ends lets a backwards selection cut the same. Example: text "hello" with
        // selection 4..1 becomes "ho", the caret collapses to 1, and "ell" is returned; an empty
        // selection or null text returns null and changes nothing.
        int start = Math.min(selectionStart, selectionEnd);
        int end = Math.max(selectionStart, selectionEnd);

        String cutText = null;
        if (start < end) {
            String originalText = editor.getModel().getText();
            if (originalText != null) {
                // Compose the new text
                String newText =
                        originalText.substring(0, start) + originalText.substring(end, originalText.length());
                // Save it in the view model
                editor.getModel().setText(newText);
                // Update the selection
                selection.setRange(start, start);
                // Save the cut text for returning
                cutText = originalText.substring(start, end);
            }
        }
        return cutText;
    }
}

package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Convenience interface for composing common dialog listeners together.
 */
public interface DialogListenerSet extends DialogShowListener, DialogClickHandler, DialogDismissListener, DialogLayoutListener
{
    /**
     * Simple implementation of {@link DialogListenerSet} that does nothing.
     */
    public static class NoOpDialogListener implements DialogListenerSet
    {
        /**
         * A static singleton instance of {@link NoOpDialogListener}.
         */
        public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

        /**
         * No callback here reads its arguments or stores state, so the single INSTANCE can stand
         * in wherever a listener is required but events should be ignored.
         */
        @Override
        public void onDialogLayoutChanged(Dialog dialog, int newHeight, int width)
        {
            // no-op
        }

        @Override
        public void onDialogShow(Dialog dialog, int position, Bundle data)
        {
            // no-op
        }

        @Override
        public void onDismiss(DialogInterface dialog, int which)
        {
            // no-op
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            // no-op
        }
    }
}

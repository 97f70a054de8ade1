package unnamed;

import android.os.Bundle;

/**
 * Builds the app's dialogs: a builder gathers the dialog's title, message, buttons and list items
 * (texts or string resources) and its id, then gives them to the dialog that it makes as the
 * dialog's arguments, which the dialog shows when it is created.
 */
public final class DialogBuilder {
    static final String ARG_DIALOG_ID = "dialog_id";
    static final String ARG_TITLE = "title";
    static final String ARG_MESSAGE = "message";
    static final String ARG_POSITIVE = "positive_button";
    static final String ARG_NEGATIVE = "negative_button";
    static final String ARG_ITEMS = "items";
    static final String ARG_ITEMS_RES = "items_res";
    static final String ARG_CANCELABLE = "cancelable";

    private DialogBuilder() {
    }

    /** A builder of dialogs that callers extend with the dialog they make (B is the builder itself). */
    public abstract static class Builder<T, B extends Builder<T, B>> {
        protected final Bundle arguments = new Bundle();

        protected Builder(int dialogId) {
            arguments.putInt(ARG_DIALOG_ID, dialogId);
        }

        /** The dialog that this builder fills. */
        protected abstract ActionSheet3 createDialog();

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        private B putText(String key, Object value) {
            if (value instanceof Integer) {
                arguments.putInt(key, (Integer) value);
            } else {
                arguments.putCharSequence(key, (CharSequence) value);
            }
            return self();
        }

        public B setTitle(int titleRes) {
            return putText(ARG_TITLE, titleRes);
        }

        public B setTitle(CharSequence title) {
            return putText(ARG_TITLE, title);
        }

        public B setMessage(int messageRes) {
            return putText(ARG_MESSAGE, messageRes);
        }

        public B setMessage(CharSequence message) {
            return putText(ARG_MESSAGE, message);
        }

        public B setMessageRes(int messageRes) {
            return setMessage(messageRes);
        }

        public B setPositiveButton(int textRes) {
            return putText(ARG_POSITIVE, textRes);
        }

        public B setPositiveButtonText(int textRes) {
            return setPositiveButton(textRes);
        }

        public B setNegativeButton(int textRes) {
            return putText(ARG_NEGATIVE, textRes);
        }

        public B setNegativeButtonText(int textRes) {
            return setNegativeButton(textRes);
        }

        public B setItems(CharSequence[] items) {
            arguments.putCharSequenceArray(ARG_ITEMS, items);
            return self();
        }

        /** The items from a string-array resource. */
        public B setItems(int itemsRes) {
            arguments.putInt(ARG_ITEMS_RES, itemsRes);
            return self();
        }

        public B setCancelable(boolean cancelable) {
            arguments.putBoolean(ARG_CANCELABLE, cancelable);
            return self();
        }

        /** A value of the caller's own, which it reads back from the dialog's arguments. */
        public B put(String key, long value) {
            arguments.putLong(key, value);
            return self();
        }

        public B putBoolean(String key, boolean value) {
            arguments.putBoolean(key, value);
            return self();
        }

        public B putInt(String key, int value) {
            arguments.putInt(key, value);
            return self();
        }

        /** The dialog, with what was set as its arguments. */
        public ActionSheet3 build() {
            ActionSheet3 dialog = createDialog();
            Bundle args = dialog.getArguments() != null ? dialog.getArguments() : new Bundle();
            args.putAll(arguments);
            dialog.setArguments(args);
            return dialog;
        }

        public ActionSheet3 create() {
            return build();
        }
    }

    /** The plain builder's base, under the name some callers give it. */
    public abstract static class BaseBuilder extends Builder<Object, BaseBuilder> {
        protected BaseBuilder(int dialogId) {
            super(dialogId);
        }
    }

    /** Builds a {@link ListDialog}. */
    public static class ListDialogBuilder extends BaseBuilder {
        public ListDialogBuilder(int dialogId) {
            super(dialogId);
        }

        @Override
        protected ListDialog createDialog() {
            return new ListDialog();
        }

        @Override
        public ListDialog build() {
            return (ListDialog) super.build();
        }

        @Override
        public ListDialog create() {
            return build();
        }
    }
}

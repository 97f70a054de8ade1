package unnamed;

import android.os.Bundle;

/**
 * The arguments of a menu sheet; its builders make the sheet ({@link ListDialog}) from a
 * {@link ShareOptions}: the options' title and the rows' titles, in order.
 */
public class BaseArgs {
    protected final Bundle bundle;

    public BaseArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The base of the menu sheets' builders (B is the builder itself). */
    public abstract static class BaseDialogBuilder<T extends BaseArgs, B extends BaseDialogBuilder<T, B>>
            extends DialogBuilder.Builder<T, B> {

        protected BaseDialogBuilder(int dialogId) {
            super(dialogId);
        }

        public B setShareOptions(ShareOptions shareOptions) {
            if (shareOptions.title != null) {
                setTitle(shareOptions.title);
            }
            CharSequence[] rows = new CharSequence[shareOptions.actionItems.size()];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = shareOptions.actionItems.get(i).getTitle();
            }
            return setItems(rows);
        }

        @Override
        protected ListDialog createDialog() {
            return new ListDialog();
        }
    }

    public static class Builder extends BaseDialogBuilder<BaseArgs, Builder> {
        public Builder(int dialogId) {
            super(dialogId);
        }
    }
}

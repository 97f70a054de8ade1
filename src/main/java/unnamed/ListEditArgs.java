/*
 * The builder writes each list field into an intent extra under a fixed key and wraps that intent
 * in ListEditArgs. createIntent then hands these args to the shared intent factory.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Typed arguments for launching the list editor.
 */
public class ListEditArgs extends com.twitter.app.common.base.IntentArgs {
    /**
     * Stored by name in the mode extra, so renaming a constant changes the stored value.
     */
    public enum Mode { CREATE, SHOPPING_CART, EDIT, MANAGE }

    public static final class Builder extends com.twitter.app.common.base.IntentArgs.Builder<ListEditArgs, Builder> {

        @Override
        public ListEditArgs build() {
            return new ListEditArgs(intent);
        }

        public Builder setIsPrivate(boolean b) {
            intent.putExtra("list_is_private", b);
            return this;
        }

        public Builder setOwnerId(long id) {
            intent.putExtra("owner_id", id);
            return this;
        }

        public Builder setDescription(String str) {
            intent.putExtra("list_description", str);
            return this;
        }

        public Builder setListId(long id) {
            intent.putExtra("list_id", id);
            return this;
        }

        public Builder setName(String str) {
            intent.putExtra("list_name", str);
            return this;
        }

        public Builder setCreatorId(long creatorId) {
            intent.putExtra("creator_id", creatorId);
            return this;
        }

        /**
         * A null mode throws NullPointerException when name() is called on it.
         */
        public Builder setMode(Mode mode) {
            intent.putExtra("mode", mode.name());
            return this;
        }
    }

    /**
     * Private, so instances come only from Builder.build().
     */
    private ListEditArgs(Intent intent) {
        super(intent);
    }

    /**
     * Delegates to the shared ActivityArgsIntentFactory instance, passing this args object along
     * with the context.
     */
    public Intent createIntent(Context context) {
        return ActivityArgsIntentFactory.get().createIntent(context, this);
    }
}

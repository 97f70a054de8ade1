// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): AlertDialog and its Builder, built on the framework's AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Extends the framework's AlertDialog, whereas AppCompat's extends AppCompatDialog. The Builder
 * only records settings, and create() copies them onto a framework dialog. Items or an adapter go
 * into a ListView that create() builds and sets as the dialog's view, and getListView returns that
 * list.
 */
public class AlertDialog extends android.app.AlertDialog {
    private ListView listView;

    protected AlertDialog(Context context) {
        super(context);
    }

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public ListView getListView() {
        return listView != null ? listView : super.getListView();
    }

    public static class Builder {
        private final Context context;
        private final int theme;
        private CharSequence title, message;
        private View customTitle, view;
        private int viewLayoutResId;
        private Drawable icon;
        private int iconId;
        private final CharSequence[] buttonTexts = new CharSequence[3];
        private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];
        private boolean cancelable = true;
        private DialogInterface.OnCancelListener onCancel;
        private DialogInterface.OnDismissListener onDismiss;
        private DialogInterface.OnKeyListener onKey;
        private ListAdapter adapter;
        private CharSequence[] items;
        private boolean[] checkedItems;
        private int checkedItem = -1;
        private int choiceMode = AbsListView.CHOICE_MODE_NONE;
        private DialogInterface.OnClickListener itemListener;
        private DialogInterface.OnMultiChoiceClickListener multiListener;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.theme = themeResId;
        }

        public Context getContext() {
            return context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public Builder setCustomTitle(View customTitleView) {
            this.customTitle = customTitleView;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setIcon(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            this.viewLayoutResId = 0;
            return this;
        }

        public Builder setView(int layoutResId) {
            this.view = null;
            this.viewLayoutResId = layoutResId;
            return this;
        }

        private Builder button(int index, CharSequence text, DialogInterface.OnClickListener listener) {
            buttonTexts[index] = text;
            buttonListeners[index] = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(0, text, listener);
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return button(0, context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(1, text, listener);
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return button(1, context.getText(textId), listener);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(2, text, listener);
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            return button(2, context.getText(textId), listener);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.onCancel = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismiss = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            this.onKey = listener;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.itemListener = listener;
            this.choiceMode = AbsListView.CHOICE_MODE_NONE;
            return this;
        }

        public Builder setItems(int itemsId, DialogInterface.OnClickListener listener) {
            return setItems(context.getResources().getTextArray(itemsId), listener);
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            this.adapter = adapter;
            this.itemListener = listener;
            this.choiceMode = AbsListView.CHOICE_MODE_NONE;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.checkedItem = checkedItem;
            this.itemListener = listener;
            this.choiceMode = AbsListView.CHOICE_MODE_SINGLE;
            return this;
        }

        public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
            this.adapter = adapter;
            this.checkedItem = checkedItem;
            this.itemListener = listener;
            this.choiceMode = AbsListView.CHOICE_MODE_SINGLE;
            return this;
        }

        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
            this.items = items;
            this.checkedItems = checkedItems;
            this.multiListener = listener;
            this.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE;
            return this;
        }

        /** Makes the dialog that create() fills; subclasses that stand under another name make their own type. */
        protected AlertDialog newDialog(Context context, int theme) {
            return new AlertDialog(context, theme);
        }

        public AlertDialog create() {
            final AlertDialog dialog = newDialog(context, theme);
            if (customTitle != null) dialog.setCustomTitle(customTitle);
            else if (title != null) dialog.setTitle(title);
            if (message != null) dialog.setMessage(message);
            if (icon != null) dialog.setIcon(icon);
            else if (iconId != 0) dialog.setIcon(iconId);
            int[] which = {BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL};
            for (int i = 0; i < 3; i++) {
                if (buttonTexts[i] != null) dialog.setButton(which[i], buttonTexts[i], buttonListeners[i]);
            }
            if (items != null || adapter != null) {
                ListView list = new ListView(context);
                ListAdapter a = adapter;
                if (a == null) {
                    // AppCompat draws dialog items with its own select-dialog item layouts. This
                    // stub uses the platform's simple_list_item rows instead, so choices look like
                    // plain list rows.
                    int layout = choiceMode == AbsListView.CHOICE_MODE_SINGLE ? android.R.layout.simple_list_item_single_choice
                            : choiceMode == AbsListView.CHOICE_MODE_MULTIPLE ? android.R.layout.simple_list_item_multiple_choice
                            : android.R.layout.simple_list_item_1;
                    a = new ArrayAdapter<>(context, layout, android.R.id.text1, items);
                }
                list.setAdapter(a);
                list.setChoiceMode(choiceMode);
                if (choiceMode == AbsListView.CHOICE_MODE_SINGLE && checkedItem >= 0) list.setItemChecked(checkedItem, true);
                if (checkedItems != null) {
                    for (int i = 0; i < checkedItems.length; i++) list.setItemChecked(i, checkedItems[i]);
                }
                list.setOnItemClickListener((parent, v, position, id) -> {
                    if (choiceMode == AbsListView.CHOICE_MODE_MULTIPLE) {
                        if (checkedItems != null) checkedItems[position] = list.isItemChecked(position);
                        if (multiListener != null) multiListener.onClick(dialog, position, list.isItemChecked(position));
                        return;
                    }
                    if (itemListener != null) itemListener.onClick(dialog, position);
                    if (choiceMode == AbsListView.CHOICE_MODE_NONE) dialog.dismiss();
                });
                dialog.listView = list;
                dialog.setView(list);
            } else if (view != null) {
                dialog.setView(view);
            } else if (viewLayoutResId != 0) {
                dialog.setView(android.view.LayoutInflater.from(context).inflate(viewLayoutResId, null));
            }
            dialog.setCancelable(cancelable);
            if (cancelable) dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(onCancel);
            dialog.setOnDismissListener(onDismiss);
            if (onKey != null) dialog.setOnKeyListener(onKey);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}

/*
 * Binds one action row. bind copies an ActionViewItem's header title and description into the
 * ActionItemBinding, switches it between its enabled and disabled looks, and sets or clears a
 * click listener. A click goes through onItemClicked, which reports the item through the
 * TimelineItemScribeReporter and then hands the header's action to the ActionClickHandler.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActionViewHolder extends BaseViewHolder2 {

    private final ActionItemBinding binding;
    private final ActionClickHandler clickHandler;
    private final TimelineItemScribeReporter actionHandler;

    public ActionViewHolder(ActionItemBinding binding,
                            ActionClickHandler eventEmitter,
                            TimelineItemScribeReporter actionHandler) {
        super(binding.getView());
        this.binding = binding;
        this.clickHandler = eventEmitter;
        this.actionHandler = actionHandler;
    }

    public static ActionViewHolder create(
            LayoutInflater inflater,
            ViewGroup parent,
            ActionClickHandler clickHandler,
            TimelineItemScribeReporter actionHandler
    ) {
        // The static factory inflates the binding into parent and wraps it, so the binding's root
        // view becomes this holder's item view.
        ActionItemBinding binding = ActionItemBinding.inflate(inflater, parent);
        return new ActionViewHolder(binding, clickHandler, actionHandler);
    }

    public void bind(ActionViewItem actionViewItem) {
        ActionHeader header = actionViewItem.header;
        binding.setTitle(header.title);
        binding.setDescription(header.description);
        if (header.enabled) {
            binding.showEnabled();
        } else {
            binding.showDisabled();
        }

        // Only clickType 1 makes the row clickable. Any other value sets a null listener, which
        // also removes a listener left by an earlier bind of a reused holder.
        if (header.clickType == 1) {
            binding.setOnClickListener(view -> {
                onItemClicked(header, actionViewItem, view);
            });
        } else {
            binding.setOnClickListener(null);
        }
    }

    private void onItemClicked(ActionHeader actionHeaderModel,
                               ActionViewItem actionViewModel,
                               View view) {
        // A header without an action does nothing when clicked and is not reported either.
        if (actionHeaderModel.action != null) {
            actionHandler.reportClick(actionViewModel);
            clickHandler.handle(actionHeaderModel.action);
        }
    }
}

/*
 * Selectable action holding fixed title and icon resources, an enabled flag and selection details;
 * execute passes key, category, label, detail and id to its ActionModel. It reports priority 0, no
 * secondary icon and no description, and reuses the title resource as its label resource.
 */
package unnamed;

import android.content.Context;

public class DeferredActionTask extends ModelBackedAction {
    private final SafetyCategory category;
    private final long id;
    private final String label;
    private final String detail;
    private final int titleRes;
    private final int iconRes;
    private final boolean enabled;

    public DeferredActionTask(String key, ActionModel model, SafetyCategory category, long id,
                              String label, String detail, int titleRes, int iconRes, boolean enabled) {
        super(key, model);
        this.category = category;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.id = id;
        this.label = label;
        this.detail = detail;
    }

    public DeferredActionTask(String key, ActionModel model, SafetyCategory category, long id,
                              String label, String detail, int titleRes, boolean enabled) {
        // Form for callers without their own icon: ColorRes2.default_icon is used as the icon
        // resource.
        this(key, model, category, id, label, detail, titleRes, ColorRes2.default_icon, enabled);
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(this.titleRes);
    }

    @Override
    public boolean execute() {
        this.model.onActionSelected(this.key, this.category, this.label, this.detail, this.id);
        // Always returns false once the model has been told; this method does no other work.
        return false;
    }

    @Override
    public int getIconResId() {
        return this.iconRes;
    }

    @Override
    public int getSecondaryIconResId() {
        return 0;
    }

    @Override
    public String getDescription(Context context) {
        return null;
    }

    @Override
    public int getLabelResId() {
        return this.titleRes;
    }
}

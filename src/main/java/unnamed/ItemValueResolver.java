/*
 * Turns value references into display text or resolved entities for a task. Subtask references are
 * looked up in the task's input action map, while text references and wrappers carry their value
 * directly. For the subtask now in progress, text comes from the live source set with
 * setDataSource, so the value being edited takes precedence over the stored input.
 */
package unnamed;

import java.text.NumberFormat;

public class ItemValueResolver {
    private final TaskContext dataSource;
    /**
     * Optional live source; while it is null, the current subtask falls back to its stored input
     * data.
     */
    private InputValueSource subscriptionSource;

    public ItemValueResolver(TaskContext taskContext) {
        this.dataSource = taskContext;
    }

    private ResolvedEntity resolveEntityFromField(SubtaskValueReference field) {
        InputAction section = (InputAction) this.dataSource.getInputActionMap().get(field.subtaskId);
        if (section == null) {
            return null;
        }
        TypeRegistry sectionData = section.inputData;
        // Only value type 3 yields an entity, and formatValue returns null for that same type.
        if (field.valueType != 3) {
            return null;
        }
        if (sectionData instanceof ContentViewHolderFactory) {
            return ((ContentViewHolderFactory) sectionData).createViewHolder();
        }
        return null;
    }

    private String formatValue(SubtaskValueReference field) {
        InputValueSource source;
        TypeRegistry sectionValue;
        InputAction sectionData = (InputAction) this.dataSource.getInputActionMap().get(field.subtaskId);
        // The live source is used only when the reference points at the current subtask; otherwise
        // stored input is read, and a missing entry gives null.
        if (field.subtaskId.equals(this.dataSource.getCurrentSubtask().id) && (source = this.subscriptionSource) != null) {
            sectionValue = source.getCurrentValue();
        } else if (sectionData != null) {
            sectionValue = sectionData.inputData;
        } else {
            sectionValue = null;
        }
        // Each type expects a specific input class and returns null when the value is of another
        // class or absent; types 3, 6, 7 and unknown types always return null here.
        switch (field.valueType) {
            case 1:
                if (sectionValue instanceof TextInputValue) {
                    return ((TextInputValue) sectionValue).getText();
                }
                return null;
            case 2:
                if (sectionValue instanceof NamedValue) {
                    return ((NamedValue) sectionValue).getName();
                }
                return null;
            case 3:
            case 6:
            case 7:
            default:
                return null;
            case 4:
                if (sectionValue instanceof Labeled) {
                    return ((Labeled) sectionValue).getLabel();
                }
                return null;
            case 5:
                if (sectionValue instanceof PageIdSet) {
                    // Returns the count of list ids, not the ids themselves, formatted for the
                    // default locale; for example, 1234 ids becomes "1,234" in a US English
                    // locale.
                    return NumberFormat.getIntegerInstance().format(((PageIdSet) sectionValue).listIds.size());
                }
                return null;
            case 8:
                if (sectionValue instanceof FormattedValue) {
                    return ((FormattedValue) sectionValue).getFormatted();
                }
                return null;
            case 9:
                if (sectionValue instanceof TagSelection) {
                    return NumberFormat.getIntegerInstance().format(((TagSelection) sectionValue).tags.size());
                }
                return null;
        }
    }

    public ResolvedEntity resolveEntity(ValueReference op) {
        if (op instanceof SubtaskValueReference) {
            return resolveEntityFromField((SubtaskValueReference) op);
        }
        if (op instanceof WrapperObject) {
            return ((WrapperObject) op).payload;
        }
        return null;
    }

    public String resolveText(ValueReference op) {
        if (op instanceof SubtaskValueReference) {
            return formatValue((SubtaskValueReference) op);
        }
        if (op instanceof TextValueReference) {
            return ((TextValueReference) op).text;
        }
        return null;
    }

    public void setDataSource(InputValueSource source) {
        this.subscriptionSource = source;
    }
}

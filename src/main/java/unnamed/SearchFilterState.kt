/*
 * Configures CurrencyPicker for ActionListItemType, with NONE as the default and that type's
 * serializer.
 */
package unnamed

class SearchFilterState : CurrencyPicker<ActionListItemType>(
    defaultValue = ActionListItemType.NONE,
    serializer = ActionListItemType.serializer
)

/*
 * Factory methods for the choice-selection screen. createChoiceListener returns a fresh item list
 * adapter. createChoiceSelection picks exactly one item binder from the selection type and style,
 * optionally adds a show-more delegate, and returns the built adapter spec.
 */
package unnamed;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import javax.inject.Provider;

public final class OcfChoiceModule {
    public static ItemListProvider<ChoiceItem> createChoiceListener() {
        // Each call creates a new adapter; nothing is shared.
        return new ItemListAdapter4();
    }

    public static DmSearchAdapterSpec<ChoiceItem> createChoiceSelection(Provider<UserRowBinder> provider6, Provider<ToggleItemViewBinder> provider62, Provider<ChoiceItemViewBinder> provider63, Provider<BoxedChoiceItemViewBinder> provider64, SerializableRecord3 serializableRecord3, UserSelectionPresenter userSelectionPresenter, OcfEventReporter ocfEventReporter) {
        ItemAdapterBuilder.Builder builder = new ItemAdapterBuilder.Builder();
        // The serialized properties are cast to ChoiceSelectionProperties; the following reads
        // assume selectionType and style are non-null.
        ChoiceSelectionProperties model = ObjectUtils.cast(serializableRecord3, ChoiceSelectionProperties.class);
        // Example: single_select with style BOXED uses the boxed binder, and single_select with
        // any unmatched style uses the user-row binder. Any other selection type uses the toggle
        // binder, whatever its style.
        if (model.selectionType.equals("single_select")) {

            if (model.style.equals(ChoiceSelectionStyle.CUSTOM_CATEGORY_SELECTION)) {
                builder.add(provider63.get());
            } else if (model.style.equals(ChoiceSelectionStyle.BOXED)) {
                builder.add(provider64.get());
            } else {
                builder.add(provider6.get());
            }
        } else {
            builder.add(provider62.get());
        }
        // A show-more row is added only when showMore is set, and it is reported under the
        // "choice_select" component.
        if (model.showMore != null) {
            builder.add(new OcfShowMoreDelegate(userSelectionPresenter, ocfEventReporter, OcfLayouts.showMore, "choice_select"));
        }
        return (DmSearchAdapterSpec) builder.build();
    }
}

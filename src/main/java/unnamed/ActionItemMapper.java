/*
 * Turns a drafts table entry into an ActionItem. It copies the identifier, label and subtitle, and
 * pairs the entry's source id and type into an ActionSource.
 */
package unnamed;

public class ActionItemMapper extends AbstractMapper<DraftsTable.Entry, ActionItem> {

	@Override
	public ActionItem transform(DraftsTable.Entry entry) {
		return new ActionItem.Builder()
				       .setIdentifier(entry.getIdentifier())
				       .setLabel(entry.getLabel())
				       .setSubtitle(entry.getSubtitle())
				       .setSource(new ActionSource(entry.getSourceId(), entry.getSourceType()))
				       .build();
	}
}

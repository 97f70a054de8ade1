package unnamed

/**
 * The data of a card's preview (`PreviewHost.getPreviewData`); declares no members, as no caller reads one.
 */
interface PreviewData

/*
 * Declares a view model that is a ResultFetcherBase of ComposerAttachment, built with a new
 * DMSearchAttachmentAdapter.
 */
package unnamed

class TipJarSheetViewModel : ResultFetcherBase<ComposerAttachment>(DMSearchAttachmentAdapter())

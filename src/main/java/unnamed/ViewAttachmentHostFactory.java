/*
 * Gets a ViewAttachmentHost from ViewAttachmentHostModule, and throws if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewAttachmentHostFactory
  implements Provider3<ViewAttachmentHost>
{
  public static ViewAttachmentHost provide()
  {
    return Preconditions.checkNotNull(ViewAttachmentHostModule.provideViewAttachmentHost());
  }
}

/*
 * Fragment arguments that carry a RequestInbox in a Bundle, written by the builder and read back
 * by the inbox property.
 */
package unnamed

import android.os.Bundle
import java.util.Objects

class FragmentArgs(bundle: Bundle) : GenericFragmentArgs(bundle) {

  val inbox: RequestInbox
    get() {
      // Throws NullPointerException with this message if the key is absent or null.
      return Objects.requireNonNull(
        mBundle.getSerializable("key_request_inbox"),
        "null cannot be cast to non-null type com.twitter.app.dm.request.inbox.RequestInbox"
      ) as RequestInbox
    }

  companion object {

  }

  class FragmentArgsBuilder(private val inbox: RequestInbox) :
    GenericFragmentArgs.FragmentArgsBuilder<FragmentArgs, FragmentArgsBuilder>() {

    override fun build(): FragmentArgs {
      // Same key that the inbox getter reads.
      mBundle.putSerializable("key_request_inbox", inbox)
      return FragmentArgs(mBundle)
    }
  }
}

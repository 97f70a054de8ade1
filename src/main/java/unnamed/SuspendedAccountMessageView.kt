/*
 * Shows the suspended-account notice in a TextView from an inflated stub. onInflate binds the
 * view. The init block then fills it with the default string in the link color, or passes the rich
 * text to the given processor when richText is present.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.TextView

internal class SuspendedAccountMessageView(
  dependencies: TimelineDependencies,
  appContext: Context,
  richTextProcessor: ImplicitTopicPromptData
) : StubContentView(dependencies, appContext) {
  lateinit var suspendedMessageView: TextView

  init {
    val displayed = richText
    if (displayed == null) {
      TextViewUtils.setText(
        suspendedMessageView,
        getResources().getString(R.string.suspended_account_message),
        R.attr.linkColor
      )
    } else {
      richTextProcessor.process(suspendedMessageView, displayed)
    }
  }

  override fun getLayoutResId(): Int = R.layout.suspended_account_message_view

  override fun getStyleResId(): Int = R.layout.suspended_account_message_stub

  public override fun onInflate(stub: ViewStub, inflated: View) {
    suspendedMessageView = inflated.findViewById(R.id.suspended_account_message)
  }
}

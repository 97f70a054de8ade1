/*
 * Default binding pieces for EditText: one wraps a bound view, cast to EditText, in an
 * EditTextView, and the other describes an EditTextViewModel binding using the AutoStrategy id
 * strategy.
 */
package unnamed

import android.view.View
import android.widget.EditText
import com.twitter.ui.widget.EditTextViewModel

interface EditTextComponent {

		fun createViewFactory(): ViewBinder7<*, *> = createViewDelegateBinder { view: View ->
				EditTextView(ObjectUtils.cast<EditText>(view))
		}

		fun createViewDefinition(): ViewModelBinding = ViewModelBinding(
				ViewModelKey(EditTextViewModel::class.java, ""),
				ViewBinderSpec.BaseViewBinderSpec("EditText"),
				ComponentIds.AutoStrategy()
		)

}

/*
 * Checks that the toggle row's content description comes from the announcement lambda, evaluated
 * against the holder's current checked state. Flipping the toggle therefore changes what
 * accessibility services read. The test builds the item view by hand, with one child per id
 * (toggle, title, subtitle, row), before it constructs the holder.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ToggleRowViewHolderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theRowIsDescribedByTheAnnouncementThatItsCurrentStateGives() {
        val item = LinearLayout(context)
        item.addView(SwitchCompat(context).apply { id = R.id.toggle })
        item.addView(TextView(context).apply { id = R.id.title })
        item.addView(TextView(context).apply { id = R.id.subtitle })
        val row = View(context).apply { id = R.id.row }
        item.addView(row)
        val holder = ToggleRowViewHolder(item)

        holder.setAccessibilityAnnouncement { if (holder.isChecked()) R.string.nav_reaction_undo else R.string.subtitle }

        // This is read before any toggle, so the holder is unchecked and the lambda gives the
        // subtitle string.
        assertEquals(context.getString(R.string.subtitle), row.createAccessibilityNodeInfo().contentDescription.toString())
        holder.setChecked(true)
        assertEquals(context.getString(R.string.nav_reaction_undo), row.createAccessibilityNodeInfo().contentDescription.toString())
    }
}

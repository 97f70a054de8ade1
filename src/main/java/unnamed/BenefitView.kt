/*
 * A custom ConstraintLayout that inflates the benefit layout into itself, caches its child views
 * in the constructor, and then fills them from a BenefitInfo. bind takes the title and subtitle
 * from the localized resources in BenefitTypeSpec when an id is nonzero and otherwise from the
 * info text, swaps in an asset view for the type, and shows or hides the creator row. bindUser
 * writes the name and avatar only while that row is visible, so the user appears only if bind ran
 * first with a type that shows the creator.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.twitter.media.ui.image.UserImageView
import com.twitter.ui.components.text.legacy.TypefacesTextView

class BenefitView : ConstraintLayout {

    private val benefitsTitle: TypefacesTextView
    private val benefitsSubtitle: TypefacesTextView
    private val assetContainer: FrameLayout
    private val byCreatorLayout: LinearLayout
    private val userNameLabel: TypefacesTextView
    private val userAvatar: UserImageView

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        // With attachToRoot set to true, the inflated children are added directly to this view,
        // which is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.benefit_layout, this, true)
        benefitsTitle = findViewById(R.id.benefits_title)
        benefitsSubtitle = findViewById(R.id.benefits_subtitle)
        assetContainer = findViewById(R.id.asset_container)
        byCreatorLayout = findViewById(R.id.by_creator)
        userNameLabel = findViewById(R.id.user_name_label)
        userAvatar = findViewById(R.id.user_avatar)
    }

    fun bind(info: BenefitInfo) {
        val benefitTypeSpec = BenefitTypeSpec.of(info.type)
        // Prefer the localized strings for known benefit types, fall back to the server-provided text
        benefitsTitle.text =
                if (benefitTypeSpec.titleRes != 0) context.getString(benefitTypeSpec.titleRes)
                else info.title
        benefitsSubtitle.text =
                if (benefitTypeSpec.subtitleRes != 0) context.getString(benefitTypeSpec.subtitleRes)
                else info.subtitle
        setAssetFromBenefitType(info.type)
        byCreatorLayout.visibility = if (benefitTypeSpec.showByCreator) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setAssetFromBenefitType(benefitType: String) {
        // Only the exclusive-content type name gets ExclusiveContentView; every other string,
        // including unknown types, falls back to DefaultBenefitAssetView.
        val assetView = if (benefitType == BadgeKind.EXCLUSIVE_CONTENT.typeName) {
            ExclusiveContentView(context)
        } else {
            DefaultBenefitAssetView(context)
        }
        // Clearing the container first means repeated bind calls replace the asset instead of
        // stacking views on top of each other.
        assetContainer.removeAllViews()
        assetContainer.addView(assetView, ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun bindUser(name: String, imageUrl: String) {
        // The check reads whatever visibility the last bind left; before any bind, the layout's
        // own default decides.
        if (byCreatorLayout.visibility == View.VISIBLE) {
            userNameLabel.text = name.addAtPrefix()
            userAvatar.loadImageUrl(imageUrl)
        }
    }
}

/*
 * Fills a benefits list view from audience-rewards data. Each emission on the subject sets the
 * intro text, removes the previous BenefitView rows and adds one weighted row per benefit on the
 * main thread. bindUser sets the avatar and remembers the user, so rows present then and rows
 * added later show that user. All subscriptions are disposed when releaseCompletable completes.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.twitter.media.ui.image.UserImageView
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class SuperfollowBenefitsBinder(
    container: View,
    val context: Context,
    releaseCompletable: CompletableAction,
    private val benefitsDataObservable: PublishSubject<AudienceRewardsBenefitsData>,
) {
    fun interface Factory {
        fun create(container: View) : SuperfollowBenefitsBinder
    }

    /**
     * The container must be a ViewGroup whose parent is a ConstraintLayout holding description and
     * avatar. Otherwise these casts and lookups fail during construction.
     */
    private val container : ViewGroup = container as ViewGroup
    private val parentLayout = this.container.parent as ConstraintLayout
    private val descriptionView: TypefacesTextView = parentLayout.findViewById(R.id.description)
    private val avatarView: UserImageView = parentLayout.findViewById(R.id.avatar)

    private val disposables = CompositeDisposable()

    /**
     * Both fields are set together in bindUser, and addBenefitItem binds a new row only when both
     * are non-null.
     */
    private var boundUserName: String? = null
    private var boundImageUrl: String? = null

    init {
        releaseCompletable.onCompleteRun(disposables::dispose)

        // distinctUntilChanged skips data equal to the previous emission, so rows are not rebuilt
        // needlessly. observeOn mainThread comes before map because mapBenefitsData and
        // addBenefitItem change views.
        disposables.add(benefitsDataObservable
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(::mapBenefitsData)
            .flatMapIterable(::flattenBenefits)
            .subscribe(::addBenefitItem)
        )
    }

    private fun mapBenefitsData(data: AudienceRewardsBenefitsData): List<BenefitInfo> {
        descriptionView.text = data.intro
        // Iterates backwards so each removal does not shift children still to be checked, and
        // non-BenefitView children stay. Example: with children [header, B, B], index 2 is
        // removed, then index 1, and the header remains.
        for (i in container.childCount - 1 downTo 0) {
            if (container.getChildAt(i) is BenefitView) container.removeViewAt(i)
        }
        return data.benefits
    }

    private fun flattenBenefits(list: List<BenefitInfo>) : Iterable<BenefitInfo> = list

    private fun addBenefitItem(benefit: BenefitInfo) {
        val benefitView = BenefitView(context)
        container.addView(benefitView)
        // The cast assumes the container is a LinearLayout, so addView gave the child LinearLayout
        // params.
        val layoutParams = benefitView.layoutParams
                as LinearLayout.LayoutParams
        layoutParams.weight = 1f
        layoutParams.bottomMargin = context.resources
            .getDimensionPixelSize(ButtonResources.benefitBottomMargin)

        // Assigning the params back makes the view pick up the new weight and margin.
        benefitView.layoutParams = layoutParams
        benefitView.bind(benefit)
        val name = boundUserName
        val url = boundImageUrl
        if (name != null && url != null) {
            benefitView.bindUser(name, url)
        }
    }

    /**
     * Updates benefit views already added. Rows added afterwards are bound to this user as well.
     */
    fun bindUser(userName: String, imageUrl: String) {
        // Stored so rows created by later emissions are bound to the same user.
        boundUserName = userName
        boundImageUrl = imageUrl
        avatarView.setImageUrl(imageUrl)
        container.asSequence().forEach {
            (it as? BenefitView)?.bindUser(userName, imageUrl)
        }
    }
}

package unnamed

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.text.toSpannable

fun buildLegalText(
    context: Context,
    resources: Resources
): Spannable
{
    // Each string resource holds a URL paired below with its own link-text resource.
    val tosUrl = resources.getString(R.string.update_terms_of_service)
    val privacyPolicyUrl = resources.getString(R.string.update_privacy_policy)
    val supportUrl = resources.getString(R.string.update_cookie_policy)
    val copyrightSource = resources.getString(R.string.update_copyright)

    return SpannableStringBuilder()
        .append(LinkTextBuilder.buildLink(context, tosUrl, R.string.update_terms_of_service_link))
        .append("   ")
        .append(LinkTextBuilder.buildLink(context, privacyPolicyUrl, R.string.update_privacy_policy_link))
        .append("   ")
        .append(LinkTextBuilder.buildLink(context, supportUrl, R.string.update_cookie_policy_link))
        .append("   ")
        .append(copyrightSource)
        .toSpannable()
}

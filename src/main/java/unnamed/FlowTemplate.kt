/*
 * Bundles the resource ids a flow screen shows into one sealed type with two fixed variants.
 * Callers pick a template and read its image, title, subtitle, purpose and flow-name ids without
 * branching.
 */
package unnamed

sealed class FlowTemplate(
    val image: Int,
    val title: Int,
    val subtitle: Int,
    val purposeHeader: Int,
    val purposeTitle: Int,
    val purposeHint: Int,
    val flowName: Int
) {
    class PrimaryTemplate : FlowTemplate(
        image = ResourceIds27.primaryImage,
        title = StringResources2.primaryTitle,
        subtitle = StringResources2.primarySubtitle,
        purposeHeader = StringResources2.primaryPurposeHeader,
        purposeTitle = StringResources2.primaryPurposeTitle,
        purposeHint = StringResources2.primaryPurposeHint,
        flowName = StringResources2.primaryFlowName
    )

    /**
     * Passes 0 for purposeTitle, which Android never assigns as a resource id, so this variant has
     * no purpose title string.
     */
    class SecondaryTemplate : FlowTemplate(
        image = ResourceIds27.secondaryImage,
        title = StringResources2.secondaryTitle,
        subtitle = StringResources2.secondarySubtitle,
        purposeHeader = StringResources2.secondaryPurposeHeader,
        purposeTitle = 0,
        purposeHint = StringResources2.secondaryPurposeHint,
        flowName = StringResources2.secondaryFlowName
    )
}

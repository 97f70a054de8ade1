/*
 * Holds a professional account's type, category list and quick-promote eligibility, and serializes
 * it through a builder. The serializer writes the three fields in order, and reading restores them
 * in the same order. Eligibility is read from the stream only from revision 1 on; older data gets
 * a default. The builder's fields are lateinit, so all three setters must run before
 * createInstance.
 */
package unnamed

data class Professional(
    @JvmField val professionalType: ProfessionalType,
    @JvmField val categoryList: List<ProfessionalCategory>,
    @JvmField val quickPromoteEligibility: ProfessionalQuickPromoteEligibility
) {
    /**
     * With an empty category list the flag defaults to true and the name to null; otherwise both
     * come from the first category.
     */
    val primaryCategoryFlag: Boolean = categoryList.firstOrNull()?.display ?: true
    val primaryCategoryName: String? = categoryList.firstOrNull()?.name

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<Professional> = ProfessionalSerializer
    }

    class ProfessionalBuilder : Builder<Professional>() {

        private lateinit var professionalType: ProfessionalType
        private lateinit var categoryList: List<ProfessionalCategory>
        private lateinit var quickPromoteEligibility: ProfessionalQuickPromoteEligibility

        override fun createInstance(): Professional {
            return Professional(
                professionalType,
                categoryList,
                quickPromoteEligibility
            )
        }

        fun setProfessionalType(type: ProfessionalType): ProfessionalBuilder {
            this.professionalType = type
            return this
        }

        fun setCategoryList(catList: List<ProfessionalCategory>): ProfessionalBuilder {
            this.categoryList = catList
            return this
        }

        fun setQuickPromoteEligibility(eligibility: ProfessionalQuickPromoteEligibility): ProfessionalBuilder {
            this.quickPromoteEligibility = eligibility
            return this
        }
    }
}

object ProfessionalSerializer : Serializer<Professional, Professional.ProfessionalBuilder>(1) {

    override fun createBuilder(): Professional.ProfessionalBuilder {
        return Professional.ProfessionalBuilder()
    }

    override fun deserializeToBuilder(input: Input, builder: Professional.ProfessionalBuilder, revision: Int) {
        // The !! turns a null read into a NullPointerException rather than building with a missing
        // type.
        builder.setProfessionalType(input.readNotNullObject(ProfessionalType.serializer)!!)
        builder.setCategoryList(input.readNotNullObject<List<ProfessionalCategory>>(CollectionSerializers.listSerializer(ProfessionalCategory.SERIALIZER)))

        // Data written before revision 1 has no eligibility field, so it is filled in as not
        // eligible with an Unknown reason instead of being read.
        if (revision < 1) {
            builder.setQuickPromoteEligibility(
                ProfessionalQuickPromoteEligibility(
                    false,
                    EligibilityReason.Unknown
                )
            )
        } else {
            builder.setQuickPromoteEligibility(
                input.readNotNullObject<ProfessionalQuickPromoteEligibility?>(
                    ProfessionalQuickPromoteEligibility.SERIALIZER
                )!!
            )
        }
    }

    /**
     * The write order must match the read order in deserializeToBuilder, since the fields are read
     * back in sequence.
     */
    override fun serializeObject(output: Output<*>, professional: Professional) {
        output.writeNotNullObject(professional.professionalType, ProfessionalType.serializer)
        output.writeNotNullObject(professional.categoryList, CollectionSerializers.listSerializer(ProfessionalCategory.SERIALIZER))
        output.writeNotNullObject(professional.quickPromoteEligibility, ProfessionalQuickPromoteEligibility.SERIALIZER)
    }
}

package unnamed

class ShareHistoryQueryFactory : BindingFactory<ConstantFunction> {
    // Most often shared references among the 10 latest share events; ties go to the most recent one.
    override fun create(args: ConstantFunction): ModelQuery.Builder {
        // The 10-event window is a bound parameter. The outer limit of 3 caps the returned
        // reference groups.
        return ModelQuery.Builder()
            .where("_id IN (SELECT _id FROM share_history ORDER BY event_id DESC LIMIT ?)", arrayOf("10"))
            .groupBy("reference_id", null)
            .orderBy("COUNT(*) DESC, MAX(event_id) DESC")
            .limit("3")
    }

    companion object
}

package unnamed;

/**
 * Extraiga la configuración de página de la consulta y aplique los valores en {@link QueryResult.Builder}.
 */
public class ResultBuilderMapper extends BuilderMapper<PagingConfig, QueryResult.Builder> {

    @Override
    public QueryResult.Builder apply(PagingConfig input, QueryResult.Builder builder) {
        // Fields are copied as they are, except that input.priority feeds setType. The result is
        // whatever the setter chain returns.
        return builder
                .setType(input.priority)
                .setLimit(input.limit)
                .setStartTime(input.startTime)
                .setEndTime(input.endTime)
                .setTimeout(input.timeout)
                .setEnabled(input.enabled)
                .setPosition(input.position);
    }

}

/*
 * Copies title, subtitle, start and end times and items from a parsed JSON response onto a data
 * builder, and returns the result of the setter chain.
 */
package unnamed;

public class ResponseBuilderMapper extends BuilderPopulator<ResponseJsonModel, ResponseModel.Data.Builder> {
   @Override
   public ResponseModel.Data.Builder populate(ResponseJsonModel input, ResponseModel.Data.Builder builder) {
      return builder.setTitle(input.title).setSubtitle(input.subtitle).setEndTime(input.endTime).setStartTime(input.startTime).setItems(input.items);
   }
}

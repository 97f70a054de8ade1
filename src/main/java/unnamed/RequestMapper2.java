/*
 * Copies eight fields of a MapperInput onto the given output builder and returns that builder for
 * chaining.
 */
package unnamed;

public class RequestMapper2 extends ModelMapper<MapperInput, MapperOutput.Builder> {

  public RequestMapper2() {
  }

  /**
   * The range start and end come from input.range, so it must be non-null.
   */
  @Override
  public MapperOutput.Builder map(MapperInput input, MapperOutput.Builder output) {
    return output.setId(input.id).setTitle(input.title).setText(input.text).setUrl(input.url)
        .setTime(input.time).setCount(input.count).setRangeStart(input.range.start)
        .setRangeEnd(input.range.end);
  }

}

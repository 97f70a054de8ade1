/*
 * A Renderable that also exposes a SourceElementProvider holding its render data.
 */
package unnamed;

public interface RenderSource extends Renderable {
  SourceElementProvider getRenderData();
}

/*
 * Three constants; declaration order fixes their ordinals at 0, 1 and 2.
 */
package unnamed;

public enum RenderMode
{
   RENDER_OVERRIDE,
   RENDER_OPEN,
   RENDER_OPEN_OVERRIDE,
}

/*
 * Two layout modes: LIST and HERO.
 */
package unnamed;

public enum LayoutMode {
    LIST, HERO
}

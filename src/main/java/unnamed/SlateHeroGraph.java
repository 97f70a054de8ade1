/*
 * Interface that adds no members to SlateHeroObjectGraph and only re-exposes that type.
 */
package unnamed;

import com.twitter.aeromod.liveevent.landing.hero.di.SlateHeroObjectGraph;

public interface SlateHeroGraph extends SlateHeroObjectGraph {
}

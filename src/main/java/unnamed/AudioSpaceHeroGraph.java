/*
 * Interface that only extends AudioSpaceHeroObjectGraph, declaring nothing.
 */
package unnamed;

import com.twitter.aeromod.liveevent.landing.hero.di.AudioSpaceHeroObjectGraph;

public interface AudioSpaceHeroGraph extends AudioSpaceHeroObjectGraph {}

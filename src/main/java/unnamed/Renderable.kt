package unnamed

/**
 * Something that is drawn from its render data (`RenderSource`); declares no members, as no caller calls one.
 */
interface Renderable

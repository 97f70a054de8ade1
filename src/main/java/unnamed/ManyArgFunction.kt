/*
 * Declares no members of its own and only inherits a chain of generic interfaces. Their
 * type-argument lists grow by one leading Any at each step, from none before xu6 in mxh up to
 * eighteen in jxh. Every list ends with xu6, then Int, then a final Any.
 */
package unnamed

interface ManyArgFunction :
    mxh<xu6, Int, Any>,
    pxh<Any, xu6, Int, Any>,
    rxh<Any, Any, xu6, Int, Any>,
    txh<Any, Any, Any, xu6, Int, Any>,
    vxh<Any, Any, Any, Any, xu6, Int, Any>,
    xxh<Any, Any, Any, Any, Any, xu6, Int, Any>,
    zxh<Any, Any, Any, Any, Any, Any, xu6, Int, Any>,
    byh<Any, Any, Any, Any, Any, Any, Any, xu6, Int, Any>,
    uwh<Any, Any, Any, Any, Any, Any, Any, Any, xu6, Int, Any>,
    xwh<Any, Any, Any, Any, Any, Any, Any, Any, Any, xu6, Int, Any>,
    axh<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, xu6, Int, Int, Any>,
    bxh<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, xu6, Int, Int, Any>,
    cxh<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, xu6, Int, Int, Any>,
    dxh<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, xu6, Int, Int, Any>,
    exh<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, xu6, Int, Int, Any>,
    fxh<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, xu6, Int, Int, Any>,
    gxh<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, xu6, Int, Int, Any>,
    ixh<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, xu6, Int, Int, Any>,
    jxh<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, xu6, Int, Int, Any>

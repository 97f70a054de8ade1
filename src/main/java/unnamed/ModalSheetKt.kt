/*
 * Draws a filled or outlined surface around lazy list content by passing everything on to
 * lazyList. Each function records per-parameter change state in dirty and skips its body when
 * nothing changed. Otherwise it fills in the parameters flagged in defaults, reorders the change
 * bits to match lazyList's arguments and calls it. The restart group opened at the start is closed
 * on every path, and the lambda registered at the end re-runs the function with the values already
 * resolved.
 */
package unnamed

/**
 * changed holds one three-bit slot per parameter in argument order, modifier at bits 1-3 (mask
 * 14), shape at 4-6 (112), up to content at 22-24; bit 0 comes from the restart lambda below, and
 * defaults has one bit per parameter, 1 for modifier up to 128 for content.
 */
fun FilledSurface(
    modifier: Modifier?,
    shape: Shape?,
    padding: PaddingValues?,
    enabled: Boolean,
    colors: SurfaceColors.FilledColors?,
    alignment: BoxAlignment.IntAlignment?,
    animation: VelocityAnimation?,
    content: Function1<in LazyListScope, Unit>,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    // Every branch falls through to endRestartGroup at the end, so an early return would leave
    // this group open.
    val group = composer!!.startRestartGroup(-750326447)
    val modifierDefault = defaults and 1
    if (modifierDefault != 0) {
        // A defaulted parameter gets both low bits of its slot (6 here); the skip test keeps only
        // bits 1 and 3 of each slot, so 6 and 10 gives 2 and a default counts as unchanged.
        dirty = changed or 6
    } else if (changed and 14 == 0) {
        // The composer is probed only when the caller left the slot at zero: 4 means the value
        // differs from the last composition, 2 means it is the same.
        dirty = changed or (if (group.changed(modifier)) 4 else 2)
    }
    var shapeValue = shape
    if (changed and 112 == 0) {
        // A defaulted shape is marked unchanged (16) without probing, because its real value only
        // comes later from rememberShape, after which the slot is zeroed.
        dirty = dirty or (if (defaults and 2 == 0) {
            if (group.changed(shapeValue)) 32 else 16
        } else {
            16
        })
    }
    val paddingDefault = defaults and 4
    var paddingValue = padding
    if (paddingDefault != 0) {
        dirty = dirty or 384
    } else if (changed and 896 == 0) {
        dirty = dirty or (if (group.changed(paddingValue)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    var enabledValue = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 3072
    } else if (changed and 7168 == 0) {
        dirty = dirty or (if (group.changedBoolean(enabledValue)) 2048 else 1024)
    }
    var colorsValue = colors
    if (changed and 57344 == 0) {
        // Like shape, a defaulted colors value is marked unchanged here, because it depends on
        // enabled and is only picked in the defaults block.
        dirty = dirty or (if (defaults and 16 == 0) {
            if (group.changed(colorsValue)) 16384 else 8192
        } else {
            8192
        })
    }
    val alignmentDefault = defaults and 32
    var alignmentValue = alignment
    if (alignmentDefault != 0) {
        dirty = dirty or 196608
    } else if (changed and 458752 == 0) {
        dirty = dirty or (if (group.changed(alignmentValue)) 131072 else 65536)
    }
    var animationValue = animation
    if (changed and 3670016 == 0) {
        dirty = dirty or (if (defaults and 64 == 0) {
            if (group.changed(animationValue)) 1048576 else 524288
        } else {
            524288
        })
    }
    if (defaults and 128 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 29360128 == 0) {
        dirty = dirty or (if (group.changed(content)) 8388608 else 4194304)
    }
    val modifierValue: Modifier?
    // Nothing changed and the composer may skip: reuse the previous result.
    if ((dirty and 23967451) == 4793490 && group.skipping) {
        group.skipToGroupEnd()
        modifierValue = modifier
    } else {
        group.startDefaults()
        // When bit 0 is set and the composer's defaults are still valid, the arguments are the
        // values resolved on the previous run and are kept; zeroing the slots of computed defaults
        // makes lazyList check those values itself.
        if (changed and 1 != 0 && !group.defaultsInvalid) {
            group.skipToGroupEnd()
            if (defaults and 2 != 0) {
                dirty = dirty and 112.inv()
            }
            if (defaults and 16 != 0) {
                dirty = dirty and 57344.inv()
            }
            if (defaults and 64 != 0) {
                dirty = dirty and 3670016.inv()
            }
            modifierValue = modifier
        } else {
            // Fill in the defaulted parameters.
            modifierValue = if (modifierDefault != 0) Modifier.Companion else modifier
            if (defaults and 2 != 0) {
                shapeValue = rememberShape(0, 0, group, 0, 3)
                dirty = dirty and 112.inv()
            }
            if (paddingDefault != 0) {
                paddingValue = paddingValuesOf(dp(0))
            }
            if (enabledDefault != 0) {
                // enabled must be resolved before colors, since the default colors read
                // enabledValue: a defaulted enabled becomes false, which then selects filledStart.
                enabledValue = false
            }
            if (defaults and 16 != 0) {
                val surfaceColors = SurfaceColors
                colorsValue = if (!enabledValue) surfaceColors.filledStart() else surfaceColors.filledEnd()
                dirty = dirty and 57344.inv()
            }
            if (alignmentDefault != 0) {
                alignmentValue = BoxAlignment.defaultIntAlignment()
            }
            if (defaults and 64 != 0) {
                animationValue = VelocityAnimationDefaults.rememberDerivedFloat(group, 6)
                dirty = dirty and 3670016.inv()
            }
        }
        group.endDefaults()
        // lazyList uses the same slot layout with ten slots per Int; modifier, shape, padding and
        // enabled keep slots 1-4, 24576 gives the literal true in slot 5 the both-bits marker, shr
        // 3 moves animation from slot 7 to 6, shl 3 moves alignment from 6 to 7, shl 9 moves
        // colors from 5 to 8, and content, the eleventh argument, goes to slot 1 of the next Int
        // via shr 21 and 14.
        lazyList(
            modifierValue,
            shapeValue,
            paddingValue,
            enabledValue,
            true,
            animationValue,
            alignmentValue,
            colorsValue,
            null,
            null,
            content,
            group,
            (dirty and 14) or 24576 or (dirty and 112) or (dirty and 896) or (dirty and 7168) or
                (dirty shr 3 and 458752) or (dirty shl 3 and 3670016) or (dirty shl 9 and 29360128),
            dirty shr 21 and 14,
            768
        )
    }
    val endRestartGroup = group.endRestartGroup()
    if (endRestartGroup != null) {
        // The lambda re-invokes this function with the resolved values and changed or 1, which
        // sends the next run through the kept-values branch instead of recomputing defaults.
        endRestartGroup.setContent { nested, _ ->
            FilledSurface(
                modifierValue,
                shapeValue,
                paddingValue,
                enabledValue,
                colorsValue,
                alignmentValue,
                animationValue,
                content,
                nested,
                changed or 1,
                defaults
            )
        }
    }
}

/**
 * Same protocol as FilledSurface, but with its own group key, outlined default colors and
 * alignment, false as lazyList's fifth argument, and colors and alignment in other lazyList slots.
 */
fun OutlinedSurface(
    modifier: Modifier?,
    shape: Shape?,
    padding: PaddingValues?,
    enabled: Boolean,
    colors: SurfaceColors.OutlinedColors?,
    alignment: BoxAlignment.OutlinedAlignment?,
    animation: VelocityAnimation?,
    content: Function1<in LazyListScope, Unit>,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    val group = composer!!.startRestartGroup(1356349568)
    val modifierDefault = defaults and 1
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if (changed and 14 == 0) {
        dirty = changed or (if (group.changed(modifier)) 4 else 2)
    }
    var shapeValue = shape
    if (changed and 112 == 0) {
        dirty = dirty or (if (defaults and 2 == 0) {
            if (group.changed(shapeValue)) 32 else 16
        } else {
            16
        })
    }
    val paddingDefault = defaults and 4
    var paddingValue = padding
    if (paddingDefault != 0) {
        dirty = dirty or 384
    } else if (changed and 896 == 0) {
        dirty = dirty or (if (group.changed(paddingValue)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    var enabledValue = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 3072
    } else if (changed and 7168 == 0) {
        dirty = dirty or (if (group.changedBoolean(enabledValue)) 2048 else 1024)
    }
    var colorsValue = colors
    if (changed and 57344 == 0) {
        dirty = dirty or (if (defaults and 16 == 0) {
            if (group.changed(colorsValue)) 16384 else 8192
        } else {
            8192
        })
    }
    val alignmentDefault = defaults and 32
    var alignmentValue = alignment
    if (alignmentDefault != 0) {
        dirty = dirty or 196608
    } else if (changed and 458752 == 0) {
        dirty = dirty or (if (group.changed(alignmentValue)) 131072 else 65536)
    }
    var animationValue = animation
    if (changed and 3670016 == 0) {
        dirty = dirty or (if (defaults and 64 == 0) {
            if (group.changed(animationValue)) 1048576 else 524288
        } else {
            524288
        })
    }
    if (defaults and 128 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 29360128 == 0) {
        dirty = dirty or (if (group.changed(content)) 8388608 else 4194304)
    }
    val modifierValue: Modifier?
    // Nothing changed and the composer may skip: reuse the previous result.
    if ((dirty and 23967451) == 4793490 && group.skipping) {
        group.skipToGroupEnd()
        modifierValue = modifier
    } else {
        group.startDefaults()
        if (changed and 1 != 0 && !group.defaultsInvalid) {
            group.skipToGroupEnd()
            if (defaults and 2 != 0) {
                dirty = dirty and 112.inv()
            }
            if (defaults and 16 != 0) {
                dirty = dirty and 57344.inv()
            }
            if (defaults and 64 != 0) {
                dirty = dirty and 3670016.inv()
            }
            modifierValue = modifier
        } else {
            // Fill in the defaulted parameters.
            modifierValue = if (modifierDefault != 0) Modifier.Companion else modifier
            if (defaults and 2 != 0) {
                shapeValue = rememberShape(0, 0, group, 0, 3)
                dirty = dirty and 112.inv()
            }
            if (paddingDefault != 0) {
                paddingValue = paddingValuesOf(dp(0))
            }
            if (enabledDefault != 0) {
                enabledValue = false
            }
            if (defaults and 16 != 0) {
                val surfaceColors = SurfaceColors
                // A disabled surface, including one whose enabled was defaulted to false, gets
                // outlinedStart; an enabled one gets outlinedEnd.
                colorsValue = if (!enabledValue) surfaceColors.outlinedStart() else surfaceColors.outlinedEnd()
                dirty = dirty and 57344.inv()
            }
            if (alignmentDefault != 0) {
                alignmentValue = BoxAlignment.defaultOutlinedAlignment()
            }
            if (defaults and 64 != 0) {
                animationValue = VelocityAnimationDefaults.rememberDerivedFloat(group, 6)
                dirty = dirty and 3670016.inv()
            }
        }
        group.endDefaults()
        // Alignment is lazyList's ninth argument here, so shl 9 moves its slot from bits 16-18 to
        // 25-27, and colors are the tenth, so shl 15 moves them from bits 13-15 to 28-30; the
        // seventh and eighth arguments are null.
        lazyList(
            modifierValue,
            shapeValue,
            paddingValue,
            enabledValue,
            false,
            animationValue,
            null,
            null,
            alignmentValue,
            colorsValue,
            content,
            group,
            (dirty and 14) or 24576 or (dirty and 112) or (dirty and 896) or (dirty and 7168) or
                (dirty shr 3 and 458752) or (dirty shl 9 and 234881024) or (dirty shl 15 and 1879048192),
            dirty shr 21 and 14,
            192
        )
    }
    val endRestartGroup = group.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.setContent { nested, _ ->
            OutlinedSurface(
                modifierValue,
                shapeValue,
                paddingValue,
                enabledValue,
                colorsValue,
                alignmentValue,
                animationValue,
                content,
                nested,
                changed or 1,
                defaults
            )
        }
    }
}

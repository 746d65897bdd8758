/*
 * Runs bounds, transform and clip-bounds changes at the same time, so a shared element's position,
 * size, scale, rotation and clipping all animate on one timeline.
 */
package co.tallato.widgets.transition

import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeTransform
import android.transition.TransitionSet

/**
 * Shared element transition: the view moves and resizes from its old place to its new one.
 */
class MoveTransition : TransitionSet() {

    init {
        ordering = ORDERING_TOGETHER
        addTransition(ChangeBounds())
        addTransition(ChangeTransform())
        addTransition(ChangeClipBounds())
    }
}

/*
 * Plays three steps strictly in turn: disappearing views fade out, then bounds and transform
 * changes run together in a nested set, then appearing views fade in. setDuration and
 * setInterpolator are overridden only to return this type, so doOnEnd can follow them in a chain.
 */
package co.tallato.widgets.transition

import android.animation.TimeInterpolator
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet

/**
 * Like AutoTransition (fade out, move and resize, fade in, one after the other) and also animates
 * scale and rotation changes. [doOnEnd] runs a block once the whole set has ended.
 */
class SuperAutoTransition : TransitionSet() {

    init {
        ordering = ORDERING_SEQUENTIAL
        addTransition(Fade(Fade.OUT))
        addTransition(TransitionSet().addTransition(ChangeBounds()).addTransition(ChangeTransform()))
        addTransition(Fade(Fade.IN))
    }

    override fun setDuration(duration: Long): SuperAutoTransition {
        super.setDuration(duration)
        return this
    }

    override fun setInterpolator(interpolator: TimeInterpolator?): SuperAutoTransition {
        super.setInterpolator(interpolator)
        return this
    }

    fun doOnEnd(action: Runnable): SuperAutoTransition {
        addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                // The listener removes itself before running the action, so the action runs once
                // even if the set plays again.
                transition.removeListener(this)
                action.run()
            }
        })
        return this
    }
}

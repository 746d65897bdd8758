/*
 * Gives empty bodies for all five TransitionListener callbacks, so a subclass, such as the one in
 * SuperAutoTransition.doOnEnd, overrides only the callback it needs.
 */
package co.tallato.widgets.transition

import android.transition.Transition

/** Transition listener whose callbacks do nothing unless overridden. */
open class TransitionListenerAdapter : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionEnd(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}

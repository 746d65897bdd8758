/*
 * Being abstract, it is used through a subclass handed to an Animation as its listener; start, end
 * and repeat calls reach the subclass, and any it does not override are ignored.
 */
package co.tallato.use_tickets;

import android.view.animation.Animation;

/** An Animation.AnimationListener whose callbacks do nothing; override only the ones needed. */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

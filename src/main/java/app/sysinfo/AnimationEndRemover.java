/*
 * Animator listener that detaches the wrapped AnimatedView's view from its parent once the
 * animation ends; the start, cancel and repeat callbacks do nothing.
 */
package app.sysinfo;

import android.animation.Animator;
import android.view.ViewGroup;

class AnimationEndRemover implements Animator.AnimatorListener {

    final AnimatedView animatedView;

    AnimationEndRemover(AnimatedView animatedView) {
        this.animatedView = animatedView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Both checks keep this from throwing when the view is gone or already detached; the
        // parent is cast to ViewGroup.
        if (animatedView.view != null && animatedView.view.getParent() != null) {
            ((ViewGroup) animatedView.view.getParent()).removeView(animatedView.view);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}

/*
 * Links one dot's animator to the drawable: on each frame it stores the animated float in the
 * owner's scales slot for its index and invalidates the owner so draw() runs again.
 */
package ui.loading.indicator.anim;

import android.animation.ValueAnimator;

public class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final BallPulseIndicator owner;

    public IndicatorUpdateListener(BallPulseIndicator ballPulseIndicator, int index) {
        this.owner = ballPulseIndicator;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float animator, which the ofFloat animators built in start() are.
        BallPulseIndicator.getScales(owner)[index] = (float) animation.getAnimatedValue();
        owner.invalidateSelf();
    }
}

/*
 * Animated loading drawable that draws three pulsing dots. The first start() builds three
 * repeating ValueAnimators with staggered delays, each paired in updateListeners with a listener
 * that writes its value into the BallPulseIndicator scales array and invalidates. draw() reads
 * those scales, stop() strips the listeners and ends the animators, and the next start()
 * reattaches the listeners from the map. draw() and start() cast this to BallPulseIndicator, so
 * the drawable must be one.
 */
package ui.loading.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import ui.loading.indicator.anim.BallPulseIndicator;
import ui.loading.indicator.anim.IndicatorUpdateListener;

public abstract class BaseIndicatorDrawable extends Drawable implements Animatable {
    /**
     * Shared zero-size rect used until onBoundsChange supplies real bounds, so width and height
     * read 0 before layout.
     */
    public static final Rect EMPTY_BOUNDS = new Rect();

    /**
     * Null until the first start(); isRunning and stop treat null as not started.
     */
    public ArrayList<ValueAnimator> animators;
    /**
     * Keeps each animator's update listener so start() can reattach it after stop() has removed
     * all listeners.
     */
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap();
    public int alpha = 255;
    public Rect bounds;
    public Paint paint;
    /**
     * Guards the one-time build of the animators in start().
     */
    public boolean animatorsCreated;

    public BaseIndicatorDrawable() {
        this.bounds = EMPTY_BOUNDS;
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    public int getHeight() {
        return this.bounds.height();
    }

    public int getWidth() {
        return this.bounds.width();
    }

    @Override
    public void draw(Canvas canvas) {
        // Three dots in a row, centred, each scaled by its current animated value
        BallPulseIndicator indicator = ((BallPulseIndicator) BaseIndicatorDrawable.this);
        // The radius fits three diameters plus two 4-pixel gaps into the shorter side: for 100×100
        // bounds, (100 - 8) / 6 ≈ 15.33.
        float radius = (Math.min(indicator.getWidth(), indicator.getHeight()) - 8.0F) / 6.0F;
        // x is the centre of the left dot, one diameter plus a gap left of the middle: 50 - 34.67
        // ≈ 15.33, so the dots sit at about 15.3, 50 and 84.7.
        float x = indicator.getWidth() / 2 - (radius * 2 + 4);
        float y = indicator.getHeight() / 2;

        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + (radius * 2 + 4) * i;
            canvas.translate(translateX, y);
            float scale = indicator.scales[i];
            // Scaling about the translated origin shrinks each dot around its own centre.
            canvas.scale(scale, scale);
            canvas.drawCircle(0,0,radius,paint);
            canvas.restore();
        }
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public boolean isRunning() {
        // Not running before the first start has built the animators.
        if (this.animators == null) {
            return false;
        }
        // Only the first animator is checked; ValueAnimator.isRunning is false during its start
        // delay, so this reports false for the first 120 ms after start().
        Iterator<ValueAnimator> iterator = this.animators.iterator();
        if (iterator.hasNext()) {
            ValueAnimator animator = iterator.next();
            return animator.isRunning();
        } else {
            return false;
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Copied into a new Rect so later changes to the caller's rect do not move the dots and
        // EMPTY_BOUNDS is never written to.
        this.bounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public void start() {
        if (!this.animatorsCreated) {
            // One repeating scale animation per dot, started with staggered delays
            BallPulseIndicator indicator = (BallPulseIndicator) BaseIndicatorDrawable.this;
            ArrayList<ValueAnimator> createdAnimators = new ArrayList<>();
            // Delays of 120, 240 and 360 ms offset the dots so the pulse moves from left to right.
            int[] delays = {120, 240, 360};
            for (int i = 0; i < 3; i++) {
                // Each value runs 1 → 0.3 → 1 over 750 ms and repeats forever, since a repeat
                // count of -1 is INFINITE.
                ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
                scaleAnim.setDuration(750);
                scaleAnim.setRepeatCount(-1);
                scaleAnim.setStartDelay(delays[i]);
                // Listener i writes to scales[i], which links animator order to the left-to-right
                // dot order in draw().
                indicator.updateListeners.put(scaleAnim, new IndicatorUpdateListener(indicator, i));
                createdAnimators.add(scaleAnim);
            }
            this.animators = createdAnimators;
            this.animatorsCreated = true;
        }

        if (this.animators != null) {
            Iterator<ValueAnimator> iterator = this.animators.iterator();
            if (iterator.hasNext()) {
                ValueAnimator animator = iterator.next();
                // If the first animator is already started the call returns, so repeated start()
                // calls neither restart the animators nor add duplicate listeners.
                if (animator.isStarted()) {
                    return;
                }
            }

            for(int i = 0; i < this.animators.size(); ++i) {
                ValueAnimator animator = this.animators.get(i);
                ValueAnimator.AnimatorUpdateListener updateListener = this.updateListeners.get(animator);
                if (updateListener != null) {
                    // Listeners are attached here rather than at creation because stop() removes
                    // them all; each start restores them.
                    animator.addUpdateListener(updateListener);
                }

                animator.start();
            }

            // Forces a redraw so the current scales show at once.
            this.invalidateSelf();
        }
    }

    @Override
    public void stop() {
        if (this.animators != null) {
            Iterator<ValueAnimator> iterator = this.animators.iterator();

            while(true) {
                ValueAnimator animator;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    animator = iterator.next();
                } while(animator == null);

                if (animator.isStarted()) {
                    // Listeners are removed before end() so the final value that end() jumps to is
                    // not written into scales, and the dots keep their last drawn sizes.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}

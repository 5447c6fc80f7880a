/*
 * Hosts a pulse indicator drawable: it starts when the view attaches and stops on detach, fills
 * the padded area, and redraws the view whenever it invalidates itself. Showing goes through a
 * posted ShowIndicatorRunnable guarded by postedShow, and the static accessors let other code read
 * dismissed and set postedHide, postedShow and startTime.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import ui.loading.indicator.ShowIndicatorRunnable;
import ui.loading.indicator.anim.BallPulseIndicator;

/**
 * Draws a BallPulseIndicator and runs its pulse animation while the view is attached.
 */
public class AVLoadingIndicatorView extends View {
    public long startTime = -1L;
    public boolean postedHide = false;
    public boolean postedShow = false;
    public boolean dismissed = false;
    public BallPulseIndicator indicator = new BallPulseIndicator();
    public Runnable showRunnable = new ShowIndicatorRunnable(this);

    public AVLoadingIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Routes the drawable's invalidations to invalidateDrawable, so its animation redraws this
        // view.
        this.indicator.setCallback(this);
    }

    // Shows the indicator by posting the show runnable, once until it has run
    public void a() {
        this.dismissed = false;
        // postedShow stays true until it is reset through b(view, false); until then further calls
        // only clear dismissed.
        if (!this.postedShow) {
            this.postedShow = true;
            post(this.showRunnable);
        }
    }

    public static void a(AVLoadingIndicatorView view, boolean postedHide) {
        view.postedHide = postedHide;
    }

    public static void b(AVLoadingIndicatorView view, boolean postedShow) {
        view.postedShow = postedShow;
    }

    public static void a(AVLoadingIndicatorView view, long startTime) {
        view.startTime = startTime;
    }

    public static boolean a(AVLoadingIndicatorView view) {
        return view.dismissed;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.indicator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        this.indicator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Bounds are the size minus padding: a 200x100 view with padding 10 on every side gives
        // (10, 10, 190, 90).
        this.indicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.indicator.draw(canvas);
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Accepting the indicator lets it schedule and invalidate through this view.
        return who == this.indicator || super.verifyDrawable(who);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidate();
    }
}

/*
 * Concrete three-dot indicator; scales holds each dot's current size factor, starting at full
 * size, written by update listeners and read by draw().
 */
package ui.loading.indicator.anim;

import ui.loading.indicator.BaseIndicatorDrawable;

public class BallPulseIndicator extends BaseIndicatorDrawable {
    public float[] scales = {1,1,1};

    public static float[] getScales(BallPulseIndicator indicator) {
        return indicator.scales;
    }

}

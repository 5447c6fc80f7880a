/*
 * Hides the loading indicator view: it makes two static calls on the view, with false and then
 * -1L, and then sets its visibility to GONE.
 */
package ui.loading.indicator;

import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

public class HideIndicatorRunnable implements Runnable {
    public final AVLoadingIndicatorView indicator;

    public HideIndicatorRunnable(AVLoadingIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        AVLoadingIndicatorView.a(indicator, false);
        AVLoadingIndicatorView.a(indicator, -1L);
        indicator.setVisibility(View.GONE);
    }
}

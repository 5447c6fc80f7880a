/*
 * Shows the loading indicator view. After a static call with false, and only when a(indicator)
 * returns false, it passes the current time in milliseconds to a and sets the view VISIBLE.
 */
package ui.loading.indicator;

import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

public class ShowIndicatorRunnable implements Runnable {
    public final AVLoadingIndicatorView indicator;

    public ShowIndicatorRunnable(AVLoadingIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        AVLoadingIndicatorView.b(indicator, false);
        if (!AVLoadingIndicatorView.a(indicator)) {
            AVLoadingIndicatorView.a(indicator, System.currentTimeMillis());
            indicator.setVisibility(View.VISIBLE);
        }
    }
}

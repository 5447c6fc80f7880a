/*
 * Holds three fixed int constants named after the indicator view and its Large and Small variants.
 */
package ui.loading.indicator;

public final class IndicatorStyle {

    public final static int AVLoadingIndicatorView = 2131558400;

    public final static int AVLoadingIndicatorView_Large= 2131558401;


    public final static int AVLoadingIndicatorView_Small= 2131558402;

}

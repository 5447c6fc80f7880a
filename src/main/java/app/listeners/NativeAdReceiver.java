/*
 * Fills the main screen's native ad slot when the ad SDK reports a load. It takes the first native
 * ad from the activity's native-ad holder, inflates the startapp_native_ad layout into
 * nativeAdLayout, copies the icon, title and description into it, and registers the title and
 * call-to-action button as click targets. A failed load leaves the slot untouched.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

import photo.editor.musicalvideomaster.video.maker.Main_Activity;
import photo.editor.musicalvideomaster.video.maker.R;

public class NativeAdReceiver implements AdEventListener {
    public final Main_Activity activity;

    public NativeAdReceiver(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // The list may be empty, and only its first entry is used; an empty list yields null, so
        // the method returns before anything is inflated.
        ArrayList<NativeAdDetails> adDetailsList = Main_Activity.getNativeAd(activity).getNativeAds();
        NativeAdDetails adDetails = adDetailsList.size() > 0 ? adDetailsList.get(0) : null;
        if (adDetails == null) {
            return;
        }
        // Inflated with attachToRoot false so the view gets the parent's layout params but is
        // added explicitly on the next line; it is stored on the activity so the lookups below
        // read it back.
        Main_Activity.setNativeAdContainer(activity, (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.startapp_native_ad, activity.nativeAdLayout, false));
        activity.nativeAdLayout.addView(Main_Activity.getNativeAdContainer(activity));

        ImageView imageView = (ImageView) Main_Activity.getNativeAdContainer(activity).findViewById(R.id.native_ad_icon);
        TextView txtTitle = (TextView) Main_Activity.getNativeAdContainer(activity).findViewById(R.id.native_ad_title);
        TextView txtDesc = (TextView) Main_Activity.getNativeAdContainer(activity).findViewById(R.id.text_description);
        Button cta = (Button) Main_Activity.getNativeAdContainer(activity).findViewById(R.id.native_ad_call_to_action);
        imageView.setImageBitmap(adDetails.getImageBitmap());
        txtTitle.setText(adDetails.getTitle());
        txtDesc.setText(adDetails.getDescription());
        // The call-to-action button is forced visible before it is registered as a clickable view.
        cta.setVisibility(View.VISIBLE);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(txtTitle);
        clickableViews.add(cta);
        // Interaction is registered on the whole nativeAdLayout, but only the title and button are
        // click targets; the icon and description do not respond to taps.
        adDetails.registerViewForInteraction(activity.nativeAdLayout, clickableViews);
    }


    @Override
    public void onFailedToReceiveAd(Ad ad) {

    }
}

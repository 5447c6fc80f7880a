/*
 * Exit screen that, when online, fetches a list of other apps from a server address supplied by
 * SplashActivity and shuffles it on a background AsyncTask. The task then posts a message to the
 * activity's handler: 1 when it finishes and 99 when it throws. bindGridList and getHandler are
 * static entry points into the activity, and setupGrid binds a list to the grid through an adapter
 * that loads each icon with Glide. The yes, no and privacy buttons delegate to listener classes.
 * The list fields and response are written on the background thread.
 */
package photo.editor.musicalvideomaster.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import app.listeners.ExitDialogClickListener;
import app.listeners.ExitDialogOkListener;
import app.listeners.ExitHandler;
import app.listeners.MainNavigateClickListener;
import app.listeners.PolicyNavigateClickListener;
import app.listeners.StoreConfirmClickListener;
import app.listeners.model.AppInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Activity_Exit extends Activity {
    /**
     * Filled by fetchAppList; this app's own package is never added.
     */
    public ArrayList<AppInfo> apps = new ArrayList<>();
    public Context context;
    public Dialog alertDialog;

    /**
     * Same entries as apps in random order, rebuilt on each task run when apps is not empty.
     */
    public ArrayList<AppInfo> shuffledApps = new ArrayList<>();
    public LinearLayout exitLayout;

    /**
     * Caches the three views of a grid cell, so getView looks them up only once per inflated row.
     */
    static class ViewHolder {
        public ImageView icon;
        public TextView name;
        public CardView card;
    }

    public TextView yesButton, noButton, privacyButton;
    public String packageName;
    /**
     * A single shared field that is overwritten on every getView call, so it holds only the row
     * currently being bound.
     */
    public ViewHolder holder;
    public String response;
    public String serverUrl;
    /**
     * Indexes into apps that the shuffle has already taken, used to reject repeated draws.
     */
    public ArrayList<Integer> randomIndexes;
    public GridView gridView;
    /**
     * The background task posts message 1 or 99 to this handler from its worker thread.
     */
    public Handler handler = new ExitHandler(this);

    @Override
    public void onBackPressed() {
        // Back only brings back a hidden exit panel and slides it in; when the panel is already
        // visible back does nothing, so the activity is not finished here.
        if (this.exitLayout.getVisibility() == View.GONE) {
            this.exitLayout.setVisibility(View.VISIBLE);
            this.exitLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_slide));
        }
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.videoeditormixerzone_exit);
        // An empty string here makes fetchAppList skip the request, which leaves apps empty.
        this.serverUrl = SplashActivity.stringPhotoEditorJNIExit();
        // fetchAppList reads the package name through this context.
        this.context = this;
        this.exitLayout = (LinearLayout) findViewById(R.id.exit_lay);
        this.yesButton = (TextView) findViewById(R.id.btnYes);
        yesButton.setOnClickListener(new ExitDialogClickListener(this));
        this.noButton = (TextView) findViewById(R.id.btnNo);
        noButton.setOnClickListener(new MainNavigateClickListener(this));
        this.privacyButton = (TextView) findViewById(R.id.btnPrivacy);
        privacyButton.setOnClickListener(new PolicyNavigateClickListener(this));

        // The load starts only when online; offline shows a non-cancelable alert instead.
        if (isNetworkAvailable()) {
            new LoadAppsTask().execute(new Void[0]);
        } else {
            showAlert("Please Connect Internet !!!!");
        }
    }

    private class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        private LoadAppsTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the UI thread: fills apps, then shuffles it into shuffledApps; any exception on
         * the way sends 99 instead of 1.
         */
        public Void doInBackground(Void... params) {
            try {
                fetchAppList(Activity_Exit.this);
                if (apps.size() > 0) {
                    Random randomGenerator = new Random();
                    shuffledApps = new ArrayList<>(apps.size());
                    randomIndexes = new ArrayList<>(apps.size());
                    // Draw random indexes until every app has been taken once, in random order.
                    int i = 0;
                    // Rejection sampling: with 3 apps the draws 2, 2, 0, 1 keep 2, 0, 1 and
                    // discard the second 2 without advancing i, and the loop ends once each index
                    // has been taken.
                    while (i < apps.size()) {
                        int nextInt = randomGenerator.nextInt(apps.size());
                        if (randomIndexes.contains(Integer.valueOf(nextInt))) {
                            randomIndexes.contains(Integer.valueOf(nextInt));
                        } else {
                            randomIndexes.add(Integer.valueOf(nextInt));
                            shuffledApps.add((AppInfo) apps.get(nextInt));
                            i++;
                        }
                    }
                }
                // Message 1 is posted even when apps is empty, and in that case shuffledApps is
                // left untouched.
                handler.sendMessage(handler.obtainMessage(1));
                return null;
            } catch (Exception e) {
                handler.sendMessage(handler.obtainMessage(99));
                return null;
            }
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Static accessors let listener classes reach the handler and setupGrid.
     */
    public static Handler getHandler(Activity_Exit activity) {
        return activity.handler;
    }

    public static void bindGridList(Activity_Exit activity, ArrayList arrayList) {
        activity.setupGrid(arrayList);
    }

    // Sends this app's package name to the server and collects the other apps listed in the reply.
    public static void fetchAppList(Activity_Exit app) {
        // With an empty serverUrl no request is made and apps stays as it was.
        if (!app.serverUrl.equals("")) {
            DefaultHttpClient month = new DefaultHttpClient();
            // permitAll on this thread lets the blocking network call run whatever the thread
            // policy was before.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            HttpPost post = new HttpPost(app.serverUrl);
            try {
                // The form body carries one field, packagename, set to this app's package.
                List<NameValuePair> papers = new ArrayList(3);
                papers.add(new BasicNameValuePair("packagename", app.context.getPackageName()));
                post.setEntity(new UrlEncodedFormEntity(papers));
            } catch (IOException e2) {
                e2.toString();
                return;
            }
            try {
                // If execute throws, the exception is dropped and response keeps its earlier
                // value, which the parse below then reads.
                app.response = EntityUtils.toString(month.execute(post).getEntity());
            } catch (Exception e3) {
                e3.toString();
            }
            try {
                // Expects an object whose "data" array holds objects with AppName, PkgName and
                // AppIcon; a missing key throws JSONException, which ends the loop and keeps the
                // entries already added.
                JSONArray jsonArray = new JSONObject(app.response).getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject appDetails = jsonArray.getJSONObject(i);
                    String name = appDetails.getString("AppName");
                    String packageName = appDetails.getString("PkgName");
                    String iconUrl = appDetails.getString("AppIcon");
                    app.packageName = app.getApplicationContext().getPackageName().trim();
                    // Entries whose PkgName equals this app's trimmed package name are dropped, so
                    // the app never lists itself.
                    if (!packageName.equals(app.packageName)) {
                        AppInfo info = new AppInfo();
                        info.name = name;
                        info.packageName = packageName;
                        info.iconUrl = iconUrl;
                        app.apps.add(info);
                        // Receives the whole list after every single addition, not once at the
                        // end.
                        AppInfo.register(app.apps);
                    }
                }
            } catch (JSONException e) {
                e.toString();
            }
        }
    }

    /**
     * Builds a new adapter on each call, and the list passed in becomes the adapter's backing
     * data.
     */
    public final void setupGrid(ArrayList<AppInfo> apps) {
        if (apps.size() >= 0) {
            this.gridView = (GridView) findViewById(R.id.gridview_exit);
            this.gridView.setAdapter(new ExitGridAdapter(this, R.layout.videoeditormixerzone_front_item, apps));
        }
    }

    public class ExitGridAdapter extends ArrayAdapter<AppInfo> {
        public int layoutRes;
        public Context context;
        public ArrayList<AppInfo> items = new ArrayList<>();

        public ExitGridAdapter(Context context, int layoutResourceId, ArrayList<AppInfo> items) {
            super(context, layoutResourceId, items);
            this.layoutRes = layoutResourceId;
            this.context = context;
            this.items = items;
        }

        /**
         * Inflates and tags a new row only when convertView is null; recycled rows get their
         * ViewHolder back from the tag.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                row = ((Activity) this.context).getLayoutInflater().inflate(this.layoutRes, parent, false);
                holder = new ViewHolder();
                holder.icon = (ImageView) row.findViewById(R.id.bottom_icon);
                holder.name = (TextView) row.findViewById(R.id.bottom_name);
                holder.card = (CardView) row.findViewById(R.id.card_view);
                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }
            AppInfo objectItem = (AppInfo) this.items.get(position);
            // Glide shows icon128 until the remote icon has loaded.
            Glide.with(Activity_Exit.this).load(objectItem.iconUrl).placeholder(R.drawable.icon128).into(holder.icon);
            holder.name.setText(objectItem.name);
            holder.name.setSelected(true);
            // The listener gets this adapter and the row position, so it can tell which app was
            // tapped.
            holder.card.setOnClickListener(new StoreConfirmClickListener(this, position));
            return row;
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            return (connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected());
        }
        return false;
    }

    /**
     * Not cancelable, so back cannot dismiss it; only the OK button, handled by
     * ExitDialogOkListener with this dialog, can.
     */
    public void showAlert(String message) {
        AlertDialog alertDialog1 = new AlertDialog.Builder(this).create();
        alertDialog1.setTitle("Alert !");
        alertDialog1.setMessage(message);
        alertDialog1.setCancelable(false);
        alertDialog1.setButton("OK", new ExitDialogOkListener(this, alertDialog1));
        alertDialog1.show();
    }
}

/*
 * Lists the image folders known to MediaStore and opens SelectGridFrame for the tapped one.
 * onCreate first starts loading an interstitial ad, then collects distinct bucket names on the
 * main thread. It then runs an AsyncTask that looks up one thumbnail path per folder in the
 * background and builds the entries list. onPostExecute binds entries to the ListView, so taps can
 * only arrive after the lookup finishes. The ad sits in a static field so that showfb can reach
 * it, and each tap shows it once it has loaded.
 */
package app.solretix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import app.solretix.adapter.SelectFolderAdapter;
import app.solretix.bean.Entry;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class SlectFolderPage extends Activity {

    GridView gridView;
    ArrayList<Entry> entries = new ArrayList<Entry>();
    ArrayList<String> folderList = new ArrayList<String>();
    ImageView imageView;
    Handler handler = new Handler();

    ArrayList<Entry> myList;

    List<File> tFileList = new ArrayList<File>();

    TimerTask task;


    /**
     * Static and replaced by every loadfbads call, so it holds the ad of the page created last.
     */
    static InterstitialAd interstitialAd;
    /** The ad this page made; interstitialAd may since hold a later page's. */
    InterstitialAd ownInterstitialAd;
    String TAG="ADSLOGADATA";

    /**
     * Needs loadfbads to have run once, since it reads the static field. An ad that has not loaded
     * yet is simply not shown.
     */
    public static void showfb(){
        if (interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }
    }

    public void loadfbads(){
        // Both fields get the same new ad. onDestroy uses ownInterstitialAd, so it destroys this
        // page's ad even if the static field has moved on.
        interstitialAd = ownInterstitialAd = new InterstitialAd(SlectFolderPage.this,getResources().getString(R.string.fb_ads));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
                // Loads the next ad after a dismissal so that a later showfb has one ready. It
                // reloads whichever ad the static field holds at that moment.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        interstitialAd.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_another);

        loadfbads();

        try {
            // mybucket fills folderList in place and returns it, so this assignment keeps the same
            // list. It must finish before the task starts, since the task reads folderList.
            folderList = mybucket();
            new performBackgroundtask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<String> mybucket() {
        // The DISTINCT prefix sits inside the column list, so the provider's query returns each
        // bucket name once; the contains check below also drops repeats. Rows come sorted by
        // bucket name.
        String[] proj = new String[]{"DISTINCT " + MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor c = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                , proj, "", null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        // With no rows, folderList is returned untouched, and on first use it is empty.
        if (c.moveToFirst()) {
            int nameColumn = c.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            folderList.clear();
            do {
                String folderName = c.getString(nameColumn);
                if (!folderList.contains(folderName)) {
                    folderList.add(folderName);
                }
            } while (c.moveToNext());
        }
        return folderList;
    }

    /**
     * Returns the path of the last row matching the folder that has one, or null when there is
     * none. Uses the same LIKE matching as SelectGridFrame.
     */
    public String getThumbNailImage(String folderName) {
        Cursor cursor = null;
        String imagePath = null;

        final String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        ContentResolver cr = getContentResolver();
        cursor = cr.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Images.Media.DATA + " like ? ",
                new String[]{"%/" + folderName + "/%"}, null);
        // Walks back from the last row until one has a non-null path, so the thumbnail is the last
        // match in provider order.
        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToLast();
            do {
                imagePath = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                if (imagePath != null) {
                    break;
                }
            } while (cursor.moveToPrevious());
        }
        // This cursor comes from ContentResolver.query, not managedQuery, so it is closed here.
        if (cursor != null) {
            cursor.close();
        }
        return imagePath;
    }

    class performBackgroundtask extends AsyncTask<Void, Void, Void> {
        /**
         * Built when the task object is created on the main thread, so the dialog is on screen
         * before execute. onPreExecute only updates its text and makes it non-cancelable.
         */
        ProgressDialog progressDialog = ProgressDialog.show(SlectFolderPage.this, "", "Please wait...");

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Please wait..");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                // An empty folderList leaves entries empty, and the list shows no rows.
                if (folderList.size() != 0) {

                    for (int i = 0; i < folderList.size(); i++) {
                        Entry new_entry = new Entry();
                        // getThumbNailImage may return null, which then becomes the entry's image
                        // path.
                        new_entry.setImagePath(getThumbNailImage(folderList.get(i)));
                        new_entry.setFolderName(folderList.get(i));
                        // entries is filled here off the main thread and read in onPostExecute,
                        // which AsyncTask runs after this method returns.
                        entries.add(new_entry);
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) throws NullPointerException {

            progressDialog.dismiss();
            ListView list = findViewById(R.id.listView1);
            SelectFolderAdapter scAdapter = new SelectFolderAdapter(SlectFolderPage.this, entries, null);
            list.setAdapter(scAdapter);
            list.setOnItemClickListener(new FolderItemClickListener());

        }

        class FolderItemClickListener implements AdapterView.OnItemClickListener {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The position maps into entries, which has the same order as folderList.
                String folderName = entries.get(position).getFolderName();
                Intent mpictureintent = new Intent(getApplicationContext(), SelectGridFrame.class);
                mpictureintent.putExtra("folderName", folderName);
                startActivity(mpictureintent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                showfb();
            }
        }
    }

    protected void onDestroy() {
        // Releases this page's ad and its listener, which refers to this page.
        ownInterstitialAd.destroy();
        super.onDestroy();
    }

    public void goBack(View view) {
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    /**
     * super.onBackPressed finishes the page, and the transition override right after it sets the
     * exit animation.
     */
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }
}

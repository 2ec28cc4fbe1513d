/*
 * Sets up the home screen in two phases: onCreate inflates the layout, fills the ViewPager slider
 * with the full-size one-photo frame drawables, and asks for storage read and write permission.
 * Every onResume then rebuilds the creations list from files on external storage and the videos
 * list from the media store. Both list builders look up views by id, so they rely on
 * setContentView having run first. The start handler is wired from the layout and opens the folder
 * picker with a slide-in animation.
 */
package app.solretix;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import app.solretix.smallframe.CreateLoveFrame;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home screen: a slider of the frames, a start button that opens the albums, the saved
 * creations and the device's videos.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Type 11 yields the four full-size one-photo frames, so the slider gets four pages; the
        // loop unboxes them because SliderPager takes an int array.
        List<Integer> frames = new CreateLoveFrame().getFrames(11);
        int[] images = new int[frames.size()];
        for (int i = 0; i < images.length; i++) {
            images[i] = frames.get(i);
        }
        ViewPager slider = findViewById(R.id.slider);
        slider.setAdapter(new SliderPager(this, images));

        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * The lists are read here so that they are current after a save and after the storage
     * permission is granted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showCreations();
        showVideos();
    }

    /**
     * The pictures in the folder LoveFrameText saves to, newest first.
     */
    private void showCreations() {
        ArrayList<String> paths = new ArrayList<String>();
        // listFiles returns null when the folder is missing or unreadable, which leaves paths
        // empty rather than failing.
        File[] files = new File(Environment.getExternalStorageDirectory(),
                getString(R.string.app_name)).listFiles();
        if (files != null) {
            // Files sort by their path string, so walking the array backwards lists names in
            // reverse, e.g. Image2000.jpg before Image1000.jpg.
            Arrays.sort(files);
            for (int i = files.length - 1; i >= 0; i--) {
                paths.add(files[i].getAbsolutePath());
            }
        }
        ListView list = findViewById(R.id.creationList);
        list.setAdapter(new creationvideoAdapter(this, paths));
    }

    private void showVideos() {
        List<Uri> uris = new ArrayList<Uri>();
        ArrayList<String> names = new ArrayList<String>();
        // The projection order fixes the column indexes read below: 0 is the row id and 1 the
        // display name. Rows arrive sorted by name.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME},
                null, null, MediaStore.Video.Media.DISPLAY_NAME);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        cursor.getLong(0)));
                names.add(cursor.getString(1));
            }
            cursor.close();
        }
        int[] images = new int[uris.size()];
        Arrays.fill(images, R.drawable.video_icon);
        ListView list = findViewById(R.id.videoList);
        list.setAdapter(new SingleVideoAdapter(this, R.layout.video_single_item, uris, images, names));
    }

    public void start(View view) {
        startActivity(new Intent(this, SlectFolderPage.class));
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }
}

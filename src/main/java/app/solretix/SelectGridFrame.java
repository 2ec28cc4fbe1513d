/*
 * Lists images from MediaStore whose path contains the folder named by the "folderName" extra, in
 * a grid where a tap picks an image. Each pick is stored twice: as an EntrySinglton under its path
 * in hashMap, and as the path appended to poslist. It also gets a thumbnail in the bottom strip,
 * and tapping that thumbnail removes it from the strip and from both collections. The OK button
 * checks the pick count against min and max, writes both collections back to MapSingleton and
 * opens LoveFramePage; back does the same write-back without opening anything.
 */
package app.solretix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.solretix.adapter.GalleryAdapter;
import app.solretix.bean.EntrySinglton;
import app.solretix.bean.ImageEntry;
import app.solretix.bean.MapSingleton;
import app.solretix.loveframe.LoveFramePage;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the images of one folder (the "folderName" extra) in a grid and lets the user pick some.
 * Picks also appear as thumbnails in a bottom strip. Selection state is hashMap (path to entry)
 * plus poslist (paths in pick order), and both are shared through MapSingleton.
 */
public class SelectGridFrame extends Activity {

    GridView gridGallery;
    Handler handler;
    GalleryAdapter adapter;
    String action;
    LinearLayout.LayoutParams imagesParams;
    ImageView imgNoMedia;
    Button btnGalleryOk;
    int width;
    String folderName;
    ArrayList<ImageEntry> galleryList;
    LinearLayout scrollLayout;

    /**
     * Paths in pick order. onCreate replaces this initial list with the one held by MapSingleton,
     * and the strip is rebuilt from it.
     */
    ArrayList<String> poslist = new ArrayList<String>();
    int frameType = 0;

    @Override
    protected void onRestart() {
        // Only poslist is fetched again here, not hashMap. The strip views built in onCreate stay
        // as they are until the activity is created again.
        poslist = MapSingleton.getInstance().getPoslist();

        super.onRestart();
    }

    /**
     * Bounds on how many images may be picked, set once in onCreate from frameType.
     */
    int max, min;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gallery);

        // frameType starts at 0, so unless something changes it the first branch runs and min and
        // max are both 1, which allows exactly one pick. The second branch would allow 2 to 7
        // picks.
        if (frameType == 0) {
            min = 1;
            max = 1;
        } else {
            min = 2;
            max = 7;
        }
        // Both collections come from MapSingleton, so picks made earlier survive leaving and
        // reopening this screen. They must be loaded before disPlayBottomImage reads them.
        hashMap = MapSingleton.getInstance().getHashMap();
        poslist = MapSingleton.getInstance().getPoslist();

        scrollLayout = findViewById(R.id.myscrolllayout);

        // Display width in pixels, used only to size the strip thumbnails.
        width = getWindowManager().getDefaultDisplay().getWidth();
        folderName = getIntent().getStringExtra("folderName");
        // init starts the gallery load. Its result reaches the grid through handler on the main
        // thread, so it cannot run before onCreate returns.
        init();

        //images parameters
        imagesParams = new LinearLayout.LayoutParams(width / 6, width / 6, 16);
        // Each thumbnail is a width/6 square with weight 16 and 10 px margins; on a 1080 px wide
        // display that is a 180 px square.
        imagesParams.gravity = Gravity.CENTER_VERTICAL;
        imagesParams.leftMargin = 10;
        imagesParams.rightMargin = 10;
        imagesParams.topMargin = 10;
        imagesParams.bottomMargin = 10;
        // Must follow the imagesParams setup, because setSelectedOne applies imagesParams to every
        // thumbnail it adds.
        disPlayBottomImage();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Leaves without writing hashMap and poslist back to MapSingleton, unlike onBackPressed.
     */
    public void goBack(View v) {
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    public void onBackPressed() {

        // Stores the current picks so the next reader of MapSingleton sees them.
        MapSingleton.getInstance().setHashMap(hashMap);
        MapSingleton.getInstance().setPoslist(poslist);
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }


    private void init() {
        handler = new Handler();
        gridGallery = findViewById(R.id.gridGallery);
        gridGallery.setFastScrollEnabled(true);
        // Starts with no data; GalleryLoadRunnable fills it later.
        adapter = new GalleryAdapter(this, null);
        gridGallery.setOnItemClickListener(mItemMulClickListener);
        gridGallery.setAdapter(adapter);
        imgNoMedia = findViewById(R.id.imgNoMedia);
        btnGalleryOk = findViewById(R.id.btnGalleryOk);

        btnGalleryOk.setOnClickListener(mOkClickListener);

        // The thread only posts GalleryLoadRunnable to handler, so the query and the adapter fill
        // run on the main thread once it is free.
        new GalleryLoadThread().start();

    }

    View.OnClickListener mOkClickListener = new OkClickListener();

    class OkClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // With min and max both 1 this passes only when exactly one image is picked; with zero
            // picks the dialog opens instead.
            if (hashMap.size() >= min && hashMap.size() <= max) {
                MapSingleton.getInstance().setHashMap(hashMap);
                MapSingleton.getInstance().setPoslist(poslist);

                Intent iSelAll = new Intent(SelectGridFrame.this,
                        LoveFramePage.class);
                // Sends the pick count times ten, so one pick gives 10.
                iSelAll.putExtra("name", poslist.size() * 10);

                startActivity(iSelAll);
                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(SelectGridFrame.this);
                builder.setTitle("Sorry!");
                builder.setMessage("Select minimum " + min + " Images")
                        .setCancelable(false)
                        .setPositiveButton("OK", new MinDialogListener());

                AlertDialog alert = builder.create();
                alert.show();
            }

        }

        class MinDialogListener implements DialogInterface.OnClickListener {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }

        }
    }

    // ItemClickListener implementation for MULTIPLE selection
    AdapterView.OnItemClickListener mItemMulClickListener = new ItemClickListener();

    /**
     * Its keys are the same paths poslist holds: hashMap answers lookups by path, while poslist
     * keeps the order.
     */
    public HashMap<String, EntrySinglton> hashMap = new HashMap<String, EntrySinglton>();
    // Click listener for MULTIPLE selection
    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

            // Once max picks exist, every tap is refused, even a tap on an image already picked.
            // With max at 1 the message reads "more than 1".
            if (hashMap.size() >= max) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SelectGridFrame.this);
                builder.setTitle("Sorry!");
                builder.setMessage(" You can not select more than " + hashMap.size() + " Images")
                        .setCancelable(false)
                        .setPositiveButton("OK", new MaxDialogListener());

                AlertDialog alert = builder.create();
                alert.show();
            } else {
                try {
                    //Image path
                    String path = galleryList.get(position).getSdcardPath();
                    // Entry Singleton instance for particular Image-path
                    EntrySinglton objEntry = hashMap.get(path);
                    // Object is null if Current selected image wasn't selected ever
                    if (objEntry == null) {
                        // Select-queue-icon ImageView
                        ImageView imgViewQueue = view.findViewById(R.id.imgQueue);
                        // Selection order
                        int selectionId = hashMap.size();
                        // Entry Singleton object to store its corresponding properties
                        EntrySinglton entry = new EntrySinglton();

                        // position is the grid index, which is also the galleryList index the path
                        // came from.
                        entry.setPosition(position);
                        entry.setSelected(true);
                        // The strip thumbnail reuses whatever drawable the cell's imgQueue view
                        // shows at tap time, not a fresh decode of the file.
                        entry.setDrawable(imgViewQueue.getDrawable());

                        // Index is required for removing selected image
                        entry.setIndex(selectionId);
                        // Put selected Image details into Hash map
                        hashMap.put(path, entry);
                        // poslist must change together with hashMap; the strip's remove handler
                        // deletes the path from both.
                        poslist.add(path);
                        setSelectedOne(imgViewQueue.getDrawable(), path);
                    } else {
                        // Image has an entry already

                        if (objEntry.isSelected()) {
                            // A repeat tap on an image already picked changes nothing.
                            Toast.makeText(getApplicationContext(), "selected already", Toast.LENGTH_SHORT).show();
                        } else {
                            // Select-queue-icon ImageView
                            ImageView imgViewSelected = view.findViewById(R.id.imgQueue);

                            // Keeps the earlier selection order instead of taking the current
                            // hashMap size.
                            int index = objEntry.getIndex();

                            // Entry Singleton object to store its corresponding properties
                            EntrySinglton entry = new EntrySinglton();

                            entry.setPosition(position);
                            entry.setSelected(true);
                            entry.setDrawable(imgViewSelected.getDrawable());
                            // Index is required for removing selected image
                            entry.setIndex(index);
                            // Put selected Image details into hash map
                            hashMap.put(path, entry);
                            setSelectedOne(imgViewSelected.getDrawable(), path);
                            poslist.add(path);
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as a position beyond the end of galleryList, skips the
                    // pick; the adapter is still notified below.
                    e.printStackTrace();
                }
            }
            // Notify for Gallery Adapter
            adapter.notifyDataSetChanged();
        }

        class MaxDialogListener implements DialogInterface.OnClickListener {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }

        }


    }

    @SuppressLint("Range")
    private ArrayList<ImageEntry> getGalleryPhotos() {
        // Replaces galleryList. ItemClickListener indexes it by grid position, so the grid order
        // must match this list's order.
        galleryList = new ArrayList<ImageEntry>();
        try {
            final String[] columns = {MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID};
            // The LIKE pattern matches any path containing "/<folderName>/". For folder "Camera"
            // it matches "/storage/emulated/0/DCIM/Camera/a.jpg". No sort order is passed.
            Cursor imagecursor = managedQuery(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    MediaStore.Images.Media.DATA + " like ? ",
                    new String[]{"%/" + folderName + "/%"}, null);
            // A null cursor or no rows leaves the list empty, which checkImageStatus then shows as
            // no media.
            if (imagecursor != null && imagecursor.getCount() > 0) {
                // Walking from the last row back to the first puts the provider's last rows at the
                // top of the grid.
                imagecursor.moveToLast();
                do {
                    ImageEntry objImageEntry = new ImageEntry();
                    objImageEntry.setSdcardPath(imagecursor.getString(imagecursor
                            .getColumnIndex(MediaStore.Images.Media.DATA)));
                    galleryList.add(objImageEntry);
                } while (imagecursor.moveToPrevious());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return galleryList;
    }

    /**
     * Rebuilds the bottom strip in pick order. Every path in poslist must have a hashMap entry,
     * or the lookup yields null.
     */
    private void disPlayBottomImage() {
        // Thumbnails are added in poslist order, so the strip repeats the pick order.
        for (int i = 0; i < poslist.size(); i++) {
            setSelectedOne(hashMap.get(poslist.get(i)).getDrawable(), poslist.get(i));
        }
    }


    /**
     * Builds one strip cell: the picked drawable plus a 30 by 30 delete icon pinned top right, in
     * a FrameLayout appended to scrollLayout.
     */
    public void setSelectedOne(Drawable drawable, final String path) {

        FrameLayout fLayout = new FrameLayout(this);

        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageDrawable(drawable);
        image.setLayoutParams(imagesParams);

        ImageView imgDelete = new ImageView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(30, 30, Gravity.TOP | Gravity.RIGHT);

        imgDelete.setBackgroundResource(R.drawable.delete_icon);
        imgDelete.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams fLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 16);
        fLayoutParams.leftMargin = 10;
        fLayout.setLayoutParams(fLayoutParams);

        fLayout.addView(image);
        fLayout.addView(imgDelete);


        // The whole cell takes the tap, not only the delete icon.
        fLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Remove view from Bottom Scroll
                scrollLayout.removeView(v);

                hashMap.remove(path);
                // path is a String, so List.remove(Object) runs and drops the first equal path
                // rather than an index.
                poslist.remove(path);
            }
        });

        scrollLayout.addView(fLayout);
    }

    /**
     * id is a child index of scrollLayout, whose children are in the order they were added.
     */
    public void removeSelectedOne(int id) {
        scrollLayout.removeViewAt(id);
    }


    @SuppressLint("HandlerLeak")
    class GalleryLoadThread extends Thread {

        /**
         * The looper is quit before it starts, so Looper.loop() returns and the thread ends after
         * posting.
         */
        @Override
        public void run() {
            // Looper.prepare() of Loop instance for Handler instance for corresponding threads.
            Looper.prepare();
            // Post runnable task into Handler instance of message queue
            handler.post(new GalleryLoadRunnable());
            Looper.myLooper().quitSafely();
            // Start looper
            Looper.loop();

        }

        /**
         * Runs on the main thread because handler was made in init on that thread, which lets
         * checkImageStatus change views.
         */
        class GalleryLoadRunnable implements Runnable {

            @Override
            public void run() {
                // add all images in Adapter
                adapter.addAll(getGalleryPhotos());
                // Check for image count
                checkImageStatus();

            }
        }
    }

    /**
     * Shows the no-media image only when the adapter holds no images.
     */
    private void checkImageStatus() {
        if (adapter.isEmpty()) {
            imgNoMedia.setVisibility(View.VISIBLE);
        } else {
            imgNoMedia.setVisibility(View.GONE);
        }
    }
}

/*
 * Backs one folder's photo grid with a list of ImageEntry items that addAll can grow in batches,
 * notifying the grid each time. The constructor keeps the passed list itself, so later changes by
 * either side are seen by both. Each cell decodes its thumbnail from the file path on the spot, as
 * a square of SelectFolderAdapter.THUMB_SIZE pixels.
 */
package app.solretix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.solretix.R;
import app.solretix.bean.ImageEntry;
import app.solretix.smallframe.CreateSmallFrame;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The photos of one folder, one cell each, in the order they were added.
 */
public class GalleryAdapter extends BaseAdapter {

    Context context;
    ArrayList<ImageEntry> data;

    /**
     * data may be null: the grid then starts empty.
     */
    public GalleryAdapter(Context context, ArrayList<ImageEntry> data) {
        this.context = context;
        this.data = data != null ? data : new ArrayList<ImageEntry>();
    }

    public void addAll(ArrayList<ImageEntry> files) {
        data.addAll(files);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ImageEntry getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false);
        }
        ImageView imgQueue = view.findViewById(R.id.imgQueue);
        // Clearing first stops a recycled cell from keeping the previous photo when the decode
        // below throws.
        imgQueue.setImageDrawable(null);
        try {
            // An unreadable or non-image file raises IOException, which is logged and leaves the
            // cell blank.
            imgQueue.setImageBitmap(new CreateSmallFrame().setBitmapTo_SingleImageview(
                    getItem(position).getSdcardPath(), SelectFolderAdapter.THUMB_SIZE,
                    SelectFolderAdapter.THUMB_SIZE));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }
}

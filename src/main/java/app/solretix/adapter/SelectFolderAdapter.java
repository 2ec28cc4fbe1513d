/*
 * Lists image folders as rows built from folder_item. Each row gets the Entry's folder name and a
 * 150-pixel square thumbnail decoded at bind time from the Entry's image path. ArrayAdapter holds
 * the entries and supplies getItem and getCount.
 */
package app.solretix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.solretix.R;
import app.solretix.bean.Entry;
import app.solretix.smallframe.CreateSmallFrame;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One row per image folder: its thumbnail and its name.
 */
public class SelectFolderAdapter extends ArrayAdapter<Entry> {

    /** Side of the square thumbnails, in pixels. */
    static final int THUMB_SIZE = 150;

    LayoutInflater inflater;

    /**
     * inflater may be null; the context's is used then.
     */
    public SelectFolderAdapter(Context context, ArrayList<Entry> entries, LayoutInflater inflater) {
        super(context, R.layout.folder_item, entries);
        this.inflater = inflater != null ? inflater : LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.folder_item, parent, false);
        }
        Entry entry = getItem(position);
        ((TextView) view.findViewById(R.id.txtFolder)).setText(entry.getFolderName());
        ImageView thumb = view.findViewById(R.id.imgFolder);
        // Cleared before any decode, so a reused row never shows another folder's picture when
        // this folder has no image path or its file fails to decode.
        thumb.setImageDrawable(null);
        if (entry.getImagePath() != null) {
            try {
                thumb.setImageBitmap(new CreateSmallFrame().setBitmapTo_SingleImageview(
                        entry.getImagePath(), THUMB_SIZE, THUMB_SIZE));
            } catch (IOException e) {
                // A decoding failure is only logged; the row keeps its name and an empty
                // thumbnail.
                e.printStackTrace();
            }
        }
        return view;
    }
}

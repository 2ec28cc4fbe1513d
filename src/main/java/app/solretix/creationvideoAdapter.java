/*
 * Shows one row per video file path, with a thumbnail, the file name without its extension, and
 * share and delete buttons. Tapping the thumbnail opens a dialog with the path set as its image
 * URI. Each listener captures the row's position at bind time.
 */
package app.solretix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class creationvideoAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final ArrayList<String> paths;

    public creationvideoAdapter(Activity context,
                                ArrayList<String> paths) {
        super(context, R.layout.creationvideoitem, paths);

        this.context = context;
        this.paths = paths;

    }
    /**
     * Shared by all rows and set for each. A name whose only dot is at index 0, or that has no
     * dot, is shown whole.
     */
    String finalvideoname;
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call, so no view is recycled. With a null parent, the
        // layout's root params are ignored.
        View rowView = inflater.inflate(R.layout.creationvideoitem, null, true);
        final ImageView imageView = rowView.findViewById(R.id.img);
        ImageView shareimg = rowView.findViewById(R.id.share);
        ImageView deleteimg = rowView.findViewById(R.id.delete);
        TextView txt = rowView.findViewById(R.id.txtvideoname);

        // Glide loads the file in the background, and the callback sets the bitmap on this row's
        // ImageView when it is ready.
        Glide.with(context)
                .asBitmap()
                .load(paths.get(position))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });

        String path = paths.get(position);

        // For "/sdcard/Movies/trip.part1.mp4" this gives "trip.part1.mp4", and the lastIndexOf
        // below cuts it to "trip.part1". A path without "/" is kept whole, since -1 + 1 is 0.
        String fileName = path.substring(path.lastIndexOf("/") + 1);

        finalvideoname = fileName;
        if (fileName.indexOf(".") > 0) {
            finalvideoname = fileName.substring(0, fileName.lastIndexOf("."));
        }
        txt.setText(finalvideoname);

        // A marquee scrolls only while the TextView is selected and single-line, hence these
        // calls.
        txt.setSelected(true);
        txt.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txt.setSelected(true);
        txt.setSingleLine(true);

        shareimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareintent = new Intent(Intent.ACTION_SEND);
                shareintent.setType("video/mp4");
                shareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(paths.get(position))));
                getContext().startActivity(Intent.createChooser(shareintent, "Share Video!"));

            }
        });


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the raw path string; showImage turns it into a Uri with Uri.parse.
                showImage(paths.get(position));

            }
        });

        deleteimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(paths.get(position));

                if (file.exists()) {
                    try {
                        file.getCanonicalFile().delete();
                        // The path leaves the list only when the canonical delete did not throw.
                        // paths is the list backing this adapter, so the row count drops with it.
                        paths.remove(position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A second delete on the path as given; it returns false when the first delete
                    // already removed the file.
                    file.delete();
                    // Rebinding all rows refreshes the positions each row's listeners captured,
                    // since the removal shifted them.
                    notifyDataSetChanged();

                }
            }
        });

        return rowView;
    }

    public void showImage(String data) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.customll);
        dialog.setCanceledOnTouchOutside(true);
        ImageView imageView = dialog.findViewById(R.id.my_image);
        imageView.setImageURI(Uri.parse(data));
        dialog.show();
    }

}

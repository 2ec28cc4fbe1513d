/*
 * Fills a list with one row per video Uri, each showing the icon and name at the same index.
 * Tapping a row opens PerticulerVideosActivity with the Uri's text under "videopathdata".
 */
package app.solretix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per video Uri. The image and videoNames arrays must be at least as long as itemsall,
 * since the row count comes from itemsall.
 */
public class SingleVideoAdapter  extends ArrayAdapter<Uri> {
    Context context;
    List<Uri> itemsall = new ArrayList<>();
    ArrayList<String> videoNames = new ArrayList<>();
    int[] image, res;

    public SingleVideoAdapter(Context context, int textViewResourceId, List<Uri> itemsall, int[] image, ArrayList<String> videoNames) {
        super(context, textViewResourceId, itemsall);
        this.context = context;
        this.itemsall = itemsall;
        this.image = image;
        this.videoNames = videoNames;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        // Recycled rows skip the inflate. Every field is set again below, so no old content stays.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.video_single_item, parent, false);

        }

        RelativeLayout row = view.findViewById(R.id.sss);
        // A new listener is set on each bind, so a recycled row opens the video for its current
        // position.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,PerticulerVideosActivity.class);
                // Concatenating with "" turns the Uri into its toString text, which is what the
                // extra carries.
                intent.putExtra("videopathdata",""+itemsall.get(position));
                context.startActivity(intent);
            }
        });

        TextView nameText = view.findViewById(R.id.imgtxt);
        ImageView icon = view.findViewById(R.id.img);
        icon.setImageResource(image[position]);

        nameText.setText(""+videoNames.get(position));

        return view;
    }

    private class ViewHolder {
        VideoView video;
    }
}

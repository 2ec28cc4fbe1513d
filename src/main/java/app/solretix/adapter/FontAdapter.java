/*
 * Maps each of a fixed ten list positions to a font asset name through getItem. getView loads that
 * typeface from the assets every time a row is bound, so all rows preview the same text.
 */
package app.solretix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.solretix.R;

/**
 * Ten rows, each showing the text in one of the fonts font1.ttf to font10.ttf, in that order.
 */
public class FontAdapter extends BaseAdapter {

    static final int FONT_COUNT = 10;

    Context context;
    String text;

    public FontAdapter(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public int getCount() {
        return FONT_COUNT;
    }

    @Override
    public String getItem(int position) {
        // Positions start at 0, so position 0 gives font1.ttf and position 9 gives font10.ttf.
        return "font" + (position + 1) + ".ttf";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.font_item, parent, false);
        }
        // The cast requires font_item's root view to be a TextView.
        TextView row = (TextView) view;
        row.setText(text);
        row.setTypeface(Typeface.createFromAsset(context.getAssets(), getItem(position)));
        return row;
    }
}

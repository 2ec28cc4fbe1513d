/*
 * Supplies a ViewPager with pages, each a slider_item layout whose sliderimg view shows the
 * drawable at that index. A page is added to the container when created and removed when the pager
 * discards it.
 */
package app.solretix;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page per drawable id in images.
 */
public class SliderPager extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    int[] images;

    public SliderPager(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds only because instantiateItem returns the inflated slider_item root.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched again for each page; the field keeps only the latest one.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.slider_item, container, false);
        ImageView imageView = view.findViewById(R.id.sliderimg);
        imageView.setImageResource(images[position]);
        // inflate was told not to attach, so the view is added to the container here, once.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

package app.solretix.smallframe;

import app.solretix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The frames offered on the frame page, as drawable ids.
 */
public class CreateLoveFrame {

	/**
	 * type 1: thumbnails of the one-photo frames, 11: those frames full size in the same order;
	 * 2 and 22: the same for the two-photo frames. Any other type gives an empty list.
	 */
	public List<Integer> getFrames(int type) {
		switch (type) {
		case 1:
			return Arrays.asList(R.drawable.love_thumb1, R.drawable.love_thumb2,
					R.drawable.love_thumb3, R.drawable.love_thumb4);
		case 11:
			return Arrays.asList(R.drawable.love_frame1, R.drawable.love_frame2,
					R.drawable.love_frame3, R.drawable.love_frame4);
		case 2:
			return Arrays.asList(R.drawable.two_thumb1, R.drawable.two_thumb2,
					R.drawable.two_thumb3, R.drawable.two_thumb4);
		case 22:
			return Arrays.asList(R.drawable.two_frame1, R.drawable.two_frame2,
					R.drawable.two_frame3, R.drawable.two_frame4);
		default:
			return new ArrayList<Integer>();
		}
	}
}

package app.solretix.loveframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.solretix.R;
import app.solretix.bean.Constant;
import app.solretix.bean.MapSingleton;
import app.solretix.gestures.SandboxView;
import app.solretix.smallframe.CreateLoveFrame;
import app.solretix.smallframe.CreateSmallFrame;
import app.solretix.smallframe.GetFrameAttr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Interface Created LoveFrames Applied to Images
 * 
 */

@SuppressLint("NewApi")
public class LoveFramePage extends Activity {

	/**
	 * Square preview area, sized mWidth by mWidth in onCreate; the photos and the frame overlay
	 * are stacked in it in the order they are added.
	 */
	FrameLayout frameLayout;
	/* Global declaration of drawable used for Drawing Frames to View */
	public static Drawable drawable;
	/* Used for Adding Frame to ScrollView */
	private LinearLayout.LayoutParams imagesParams;
	/** Get Image Path from Previous Page */
	ArrayList<String> imagePathList;
	/** Get Small Images count if 1 single image 2 Multiple Images */
	int imageCount;
	/** Get Image Drawable to set Thumbnail As Temp Images */
	List<Integer> thumbList, largeList;
	/** ScrollView For Horizontal Items */
	private LinearLayout topLinearLayout;

	/** Mainmenu images width. */
	int mWidth;
	int nowDone;
	boolean flag;

	int[][] frameAttr;

	ArrayList<String> imageArrayList;
	ArrayList<SandboxView> sandboxList = new ArrayList<SandboxView>();;
	int flags;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abc);
		frameLayout = findViewById(R.id.draw_frame);
		/*
		 * Getting Image Path from Previous Interface SelectFolder
		 */
		imagePathList = MapSingleton.getInstance().getPoslist();
		/*
		 * Creating Scroll View
		 */
		topLinearLayout = findViewById(R.id.change_frame);
		/*
		 * Get width of the screen.
		 */
		mWidth = getWindowManager().getDefaultDisplay().getWidth();
		CreateLoveFrame frame = new CreateLoveFrame();
		// The preview is made square at full screen width. enterText() captures it at its laid-out
		// size, which this call determines.
		frameLayout.setLayoutParams(new LinearLayout.LayoutParams(mWidth,
				mWidth));

		// Exactly one path takes the single-image branch. Any other count, including zero, takes
		// the multi-image branch with layout 22.
		imageCount = imagePathList.size();

		if (imageCount == 1) {
			thumbList = frame.getFrames(1);
			largeList = frame.getFrames(11);
			addImage();
		} else {
			thumbList = frame.getFrames(2);
			largeList = frame.getFrames(22);
			addImage(22);
		}

		// The frame overlay is added after the photo views, so it draws on top of them. largeList
		// must not be empty.
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundResource(largeList.get(0));
		frameLayout.addView(imageView);
		/*
		 * Set All Thumbnails Frame to Scroll View Sandboxview Layout
		 */
		setAllFramesInScrollView();
	}

	/*
	 * 
	 * Back Button Clicked
	 */
	public void back(View v) {
		finish();
		overridePendingTransition(R.anim.slide_left_first,
				R.anim.slide_left_second);
	}

	/**
	 * This method will be creating Bitmap Frames instead of Drawable Frames It
	 * will only take Frame Attributes Position and calling
	 * SingleImageView(index) ;
	 * 
	 * 
	 */

	private void addImage(int layout) {

		/*
		 * get frames attributes from getFrameAttr class
		 */
		GetFrameAttr getattr = new GetFrameAttr();
		// Each row describes one photo slot as {width, height, leftMargin, topMargin}. Row j is
		// filled with imagePathList.get(j).
		frameAttr = getattr.displayFrame(layout, mWidth, 0);
		sandboxList.clear();
		for (int j = 0; j < frameAttr.length; j++) {

			try {
				/*
				 * call singleImageView for setting bitmap to framelayout
				 */
				singleImageView(j, frameAttr);

			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this, "Image not loaded", Toast.LENGTH_SHORT).show();
			}
		}
		/*
		 * Get Total Bitmaps to SofBoxView and Add to FrameLayout View
		 */
		for (int i = 0; i < sandboxList.size(); i++)
			frameLayout.addView(sandboxList.get(i));

	}

	/**
	 * This method will add the single selected image, scaled to the full
	 * frame width, to the FrameLayout.
	 * 
	 * 
	 */
	private void addImage() {

		/*
		 * call setBitmapTo_SingleImageview for setting bitmap to framelayout
		 */
		try {
			frameLayout.addView(new SandboxView(getApplicationContext(),
					new CreateSmallFrame().setBitmapTo_SingleImageview(
							imagePathList.get(0), mWidth, mWidth), 0));
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "Image not loaded", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Setting All Frames to ScrollView. This method will also set Click Listner
	 * for all Thumbnails.
	 *******************************************************************/
	private void setAllFramesInScrollView() {

		for (int i = 0; i < thumbList.size(); i++) {

			// Thumbnails are squares one fifth of the screen width. For example, at mWidth 1080
			// each is 216px, with a left margin of 30 (1080/35) and top and bottom margins of 13
			// (1080/80).
			imagesParams = new LinearLayout.LayoutParams(mWidth / 5,
					mWidth / 5, 16.0f);
			imagesParams.gravity = Gravity.CENTER_VERTICAL;
			imagesParams.leftMargin = mWidth / 35;
			imagesParams.topMargin = mWidth / 80;
			imagesParams.bottomMargin = mWidth / 80;
			ImageView img = new ImageView(this);

			img.setImageResource(thumbList.get(i));
			img.setLayoutParams(imagesParams);
			topLinearLayout.addView(img);

			// This is a final copy of i so the click listener can use it. Thumbnail i selects
			// large frame i, so largeList needs at least as many entries as thumbList.
			final int j = i;

			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The photos are rebuilt first and the chosen frame is added last, so the
					// frame stays above the photos.
					frameLayout.removeAllViews();

					if (imageCount == 1) {

						addImage();
					} else {

						addImage(22);
					}

					ImageView imageView = new ImageView(LoveFramePage.this);
					imageView.setBackgroundResource((largeList.get(j)));

					frameLayout.addView(imageView);
				}
			});

		}

	}

	/**
	 * This Button will extract Drawable Images to class Loveframetext and
	 * starting new Activity
	 **********************************************************************/

	public void enterText(View v) {
		// This uses the laid-out size, so it only works after layout. Bitmap.createBitmap rejects
		// a zero width or height.
		Bitmap image = Bitmap.createBitmap(frameLayout.getWidth(),
				frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);

		frameLayout.draw(canvas);
		// LoveFrameText reads this static drawable in its onCreate, so it has to be set before
		// startActivity.
		drawable = new BitmapDrawable(getResources(), image);
		Intent intent = new Intent(getApplicationContext(), LoveFrameText.class);
		startActivity(intent);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}

	/**
	 * 
	 * Setting Frames and Images to FrameLayout method will add Complete Frame
	 * to ImageView Array called sandboxlist
	 * 
	 */

	private void singleImageView(int viewNo, int[][] frameAttr) throws IOException {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(frameAttr[viewNo][0], frameAttr[viewNo][1]);
		params.leftMargin = frameAttr[viewNo][2];
		params.topMargin = frameAttr[viewNo][3];
		SandboxView img = new SandboxView(this,
				new CreateSmallFrame().setBitmapTo_SingleImageview(
						imagePathList.get(viewNo), frameAttr[viewNo][0],
						frameAttr[viewNo][1]), viewNo);
		img.setLayoutParams(params);

		img.setBackgroundColor(Color.GRAY);
		// Appended, so a slot whose photo failed to load leaves no gap in the list.
		sandboxList.add(img);

	}

	/**
	 * 
	 * Creating Bitmap Images of Frame
	 * 
	 */

	private void createImage() {

		Bitmap image = Bitmap.createBitmap(mWidth, mWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);

		frameLayout.draw(canvas);
		/** Setting Bitmap image to Global Class */
		Constant.final_bitmap = image;

	}

}

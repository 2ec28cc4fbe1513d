/*
 * Shows the frame picture composed on the previous page, lets the user put one line of text on it,
 * style and drag it, then renders the square layout to a JPEG on external storage for saving or
 * sharing. The frame arrives through LoveFramePage.drawable, which LoveFramePage.enterText sets
 * just before starting this activity. A single textView is reused for every entry. The text view's
 * touch listener records selected_item, the offsets and viewIndex, which the layout's touch
 * listener and the seek bar then read. An interstitial ad is loaded in onCreate, shown after save
 * and released in onDestroy.
 */
package app.solretix.loveframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.solretix.MainActivity;
import app.solretix.R;
import app.solretix.SlectFolderPage;
import app.solretix.adapter.FontAdapter;
import app.solretix.bean.Constant;
import app.solretix.colorandfont.AmbilWarnaDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Interface Created LoveFrames Applied to Images
 * 
 */

@SuppressLint("NewApi")
public class LoveFrameText extends Activity {
	/**
	 * The one text view every entry reuses; its length gates the color and font dialogs and the
	 * seek bar.
	 */
	private TextView textView;
	/** Drawable Image */
	private ImageView image;
	/** Drawable with Text Frame Layout */
	private ViewGroup framLayout;
	/** Mainmenu Screen Width. */
	int mWidth;
	private Bitmap cs = null;
	/** Flag use for testing true of false updating. */
	private int flag = 0;
	/** String value to hold Font. */
	private String font_value;
	/** Position of item selected in letter menu. */
	private int position;
	/** Typeface for drawing text */
	private Typeface typeface;
	/** Array for string fonts. */
	String[] font_array = { "font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf",
			"font5.ttf", "font6.ttf", "font7.ttf", "font8.ttf", "font9.ttf",
			"font10.ttf", };
	/** Paint to draw colour. */
	private Paint paint;
	/** Size used for slider. */

	SeekBar seekBar;
	int nowDone;
	/**
	 * Starting text size until the seek bar moves; progress p maps to 2p+1, so progress 20 gives
	 * 41.
	 */
	private float font_size = 50;

	/** Array image views for draging and dropping. */
	private ArrayList<ImageView> imarr = new ArrayList<ImageView>();
	/** Variable holds colour selected. */
	private int selected_color;
	/** Element holds x,y location. */
	private int[] location = new int[2];
	private int x1;
	private int y1;
	/**
	 * Touch point inside the text view at its DOWN event, subtracted from later MOVE positions on
	 * the layout.
	 */
	private int offset_x = 0;
	private int offset_y = 0;
	private String selectedText = "Enter Text";

	/* Declare selectedItem for draging and dropping */
	private View selected_item = null;

	/* Bringing view front */
	private int viewIndex = -1;

	/**
	 * Set true by save and false by share, so only an explicit save shows the saved-path toast.
	 */
	boolean showSavedToast;
	Point point;
	String TAG = "ADSLOGADATA";
	/**
	 * Static so that showfb can reach it; each onCreate replaces it through loadfbads.
	 */
	static InterstitialAd interstitialAd;

	/**
	 * Relies on loadfbads having run, since it dereferences the field directly; an ad that has not
	 * finished loading is skipped.
	 */
	public static void showfb() {
		if (interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		}
	}

	public void loadfbads() {
		interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_ads));

		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial ad displayed callback
				Log.e(TAG, "Interstitial ad displayed.");
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Interstitial dismissed callback
				Log.e(TAG, "Interstitial ad dismissed.");
				// Requests a fresh ad after each dismissal so a later save can show another.
				interstitialAd.loadAd();
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback
				Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Interstitial ad is loaded and ready to be displayed
				Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
				Log.d(TAG, "Interstitial ad clicked!");
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
				Log.d(TAG, "Interstitial ad impression logged!");
			}
		});

		// Loading finishes later through the listener; until onAdLoaded fires, isAdLoaded stays
		// false and showfb does nothing.
		interstitialAd.loadAd();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drag_and_drop);
		loadfbads();
		textView = new TextView(this);

		/*
		 * Get width of the screen.
		 */
		mWidth = getWindowManager().getDefaultDisplay().getWidth();
		/* Set new graphcontext for drawing colour. */
		paint = new Paint();

		/**
		 * Get frame drawable from previous activity and set drawAble to running
		 * Activity
		 *******/
		framLayout = findViewById(R.id.draw_frame);
		// Reads the static drawable that LoveFramePage.enterText fills from its rendered layout.
		framLayout.setBackgroundDrawable(LoveFramePage.drawable);

		// Square of screen width, matching the mWidth by mWidth bitmap that createImage draws
		// into.
		framLayout.setLayoutParams(new LinearLayout.LayoutParams(mWidth,
				mWidth));

		/* Set seekbar to framelayout */
		seekBar = findViewById(R.id.seekBarButtonId);

		// Runs before any text exists, so the listener's length check skips it and font_size stays
		// 50.
		seekBar.setProgress(20);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar,
					final int progress_value, boolean fromUser) {

				try {
					if (textView.length() > 0) {
						font_size = ((progress_value * 2) + 1);
						textView.setTextSize(font_size);
						// viewIndex is set only when the text view is touched; before that it is
						// -1, this throws, and the catch below leaves the new size applied with
						// the view still in place.
						framLayout.removeViewAt(viewIndex);
						// Adding places the text view last, so it draws above the other children.
						framLayout.addView(textView);
						framLayout.invalidate();
						seekBar.setVerticalScrollbarPosition(progress_value);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
		/**
		 * Helps to simulate draging and dropping.
		 *******************************************************************************/
		try {
			framLayout.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent me) {
					switch (me.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
						// A DOWN on the layout itself resets flag; the text view's DOWN sets it to
						// 1.
						flag = 0;

						break;
					case MotionEvent.ACTION_UP:
						// The text view sees only the DOWN, so the drag ends here.
						selected_item = null;
						break;
					case MotionEvent.ACTION_MOVE:
						Log.d("event point(x,y)", "event point" + me.getX()
								+ "," + me.getY());
						Log.d("offsetpoint point(x,y)", "offset point"
								+ offset_x + "," + offset_y);
						// Example: DOWN at (30,20) inside the text, MOVE at (200,150) on the
						// layout gives left 170 and top 130, then margins 120 and 80 after the 50
						// shift below.
						int left = (int) me.getX() - offset_x;
						int top = (int) me.getY() - offset_y;
						Log.d(left + " X", top + "");
						// Positions are capped only from above, at display size minus 100; nothing
						// stops negative margins.
						int maxleft = LoveFrameText.this.getWindowManager()
								.getDefaultDisplay().getWidth() - 100;
						int maxTop = LoveFrameText.this.getWindowManager()
								.getDefaultDisplay().getHeight() - 100;

						if (left > maxleft) {
							left = maxleft;
						}

						if (top > maxTop) {
							top = maxTop;
						}
						int l, t;
						l = left - 50;
						t = top - 50;

						FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
								new ViewGroup.MarginLayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT,
										ViewGroup.LayoutParams.WRAP_CONTENT));
						layoutParams.setMargins(l, t, 0, 0);
						// Only moves something after a text view DOWN has set selected_item.
						if (selected_item != null) {
							selected_item.setLayoutParams(layoutParams);
							v.invalidate();
						}
						break;
					}

					// Returning true keeps the MOVE and UP events of the gesture coming to this
					// layout.
					return true;

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create a colour dialog and show to user.
	 * */
	public void colorpicker() {
		@SuppressWarnings("deprecation")
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.BLUE,
				new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						// Kept so textClick applies the same color to later text.
						selected_color = color;
						textView.setTextColor(selected_color);
						// Removing and re-adding moves the view to the top of the drawing order.
						framLayout.removeView(textView);
						framLayout.addView(textView);
						framLayout.invalidate();
					}

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
					}
				});
		dialog.show();
	}

	/**
	 * This method will create View for Text to be on Image .
	 ***********************************************************************/

	private void createDynamicTextView(View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setPadding(5, 5, 5, 5);
				// Recorded for the seek bar listener, which removes the child at this index.
				viewIndex = framLayout.indexOfChild(v);
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					// Re-adding makes the dragged view the last child, drawn on top.
					framLayout.removeViewAt(viewIndex);
					framLayout.addView(v);
					flag = 1;
					Log.d("text Flag Value: ", flag + "");
					selected_item = v;
					
					// Offsets are in the text view's own coordinates, so the drag keeps the grab
					// point relative to the finger.
					x1 = offset_x = (int) event.getX();
					y1 = offset_y = (int) event.getY();
					
					Log.d(y1 + " X1--", x1 + "");

					break;

				case MotionEvent.ACTION_UP:
					selected_item = null;
					Log.d("Action_UP:::", "selected_item = null");
					break;

				}
				view.invalidate();
				// Returning false passes the DOWN on to the layout's listener, which returns true
				// and so receives the MOVE events that do the dragging.
				return false;
			}
		});
	}

	/**
	 * 
	 * Back Buttoon used to and Current Activity
	 */
	public void goBack(View view) {
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}

	public void moreApp(View view) {
		Intent in = new Intent(LoveFrameText.this, SlectFolderPage.class);
		// Clearing the task leaves the folder page as the only screen in it.
		in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(in);
		finish();
	}

	// this is custom color picker
	public void colorClick(View view) {
		if (textView.length() > 0) {
			colorpicker();
		} else {
			Toast.makeText(getApplicationContext(),
					"Please Enter Text First", Toast.LENGTH_SHORT).show();
		}
	}

	public void textClick(View view) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		// Must come before setContentView for the no-title request to take effect.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.enter_text);
		dialog.setTitle("Choose Text Font");
		final EditText editText = dialog
				.findViewById(R.id.editTextId);

		Button button = dialog.findViewById(R.id.goButtonId);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				dialog.dismiss();
				selectedText = editText.getText().toString();

				try {
					// Clears the previous text; the frame survives because it is the layout's
					// background, not a child.
					framLayout.removeAllViews();

					if (selectedText.length() > 0) {
						textView.setText(selectedText);
						textView.setTextSize(font_size);
						if (typeface != null)
							textView.setTypeface(typeface);

						// 0 means no color has been picked yet, so the text defaults to white; a
						// picked fully transparent color also lands here.
						if (selected_color != 0) {
							textView.setTextColor(selected_color);
						} else {
							textView.setTextColor(Color.WHITE);
						}
						textView.setGravity(Gravity.CENTER);
						textView.setPadding(10, 10, 10, 10);
						textView.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						// Attaching again replaces the earlier listener on the same view.
						createDynamicTextView(textView);
						framLayout.addView(textView);
						framLayout.invalidate();
					} else {
						// With empty input the layout stays empty and length 0 blocks the color
						// and font buttons.
						textView.setText("");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		dialog.show();

	}

	public void fontClick(View view) {

		if (textView.length() > 0) {

			final Dialog dialog = new Dialog(this);
			dialog.getWindow();
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.select_font);
			dialog.setTitle("Choose Text Font");

			ListView lv = dialog.findViewById(R.id.listView1);
			FontAdapter adapter = new FontAdapter(LoveFrameText.this, textView
					.getText().toString());
			lv.setAdapter(adapter);

			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View view,
						int position, long id) {

					dialog.dismiss();

					// The clicked row's position is used directly as the index into font_array.
					setFont(position);

				}
			});
			dialog.show();
		} else {
			Toast.makeText(getApplicationContext(),
					"Please Enter Text First", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * This method will set to Font to text view
	 * 
	 * @param i
	 *            font Number
	 ***********************************************************************/

	public void setFont(int i) {
		// Stored so that text entered later through textClick gets the same typeface.
		typeface = Typeface.createFromAsset(getAssets(), font_array[i]);
		textView.setTypeface(typeface);
		framLayout.removeView(textView);
		framLayout.addView(textView);
		framLayout.invalidate();

	}

	/*
	 * Logical location setup on screen.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// location is a fresh zeroed array, so point always ends up at (270, 90).
		int[] location = new int[2];
		point = new Point();
		point.x = 270;
		point.y = location[1] + 90;
	}

	/**
	 * This method will call saveImageToSdCard()
	 ************************************/
	public void save(View view) {
		showSavedToast = true;
		saveImageToSdCard();
		// Called whether or not the save succeeded.
		showfb();
	}

	/**
	 * This method will Create BitMap and saved to sdcard
	 * 
	 ********************************************************************/

	private File saveImageToSdCard() {
		createImage();
		File dir = new File(Environment.getExternalStorageDirectory()
				.toString() + "/" + getString(R.string.app_name));
		if (dir.exists()) {
			// File.delete removes a directory only when it is empty, so earlier saved images stay
			// and mkdirs then finds the directory present.
			dir.delete();
		}
		dir.mkdirs();

		// The millisecond timestamp gives each save its own file name.
		File file = new File(dir, "Image" + new Date().getTime() + ".jpg");
		try {
			FileOutputStream fos = new FileOutputStream(file);

			// The stream is flushed and closed before the result is checked, so a failed compress
			// still releases the file before the exception.
			boolean written = Constant.final_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			if (!written) {
				throw new IOException("JPEG not written: " + file);
			}
			if (showSavedToast) {
				Toast.makeText(getApplicationContext(),
						"Image Saved to:" + file, Toast.LENGTH_LONG).show();

			}

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image not saved",
					Toast.LENGTH_LONG).show();
			// null tells share that there is no file to send.
			return null;
		}
		// The File is returned only when the write succeeded.
		return file;

	}

	
	
	
	public void share(View v) {
		showSavedToast = false;
		File file = saveImageToSdCard();
		if (file == null) {
			return;
		}

		Intent share_intent = new Intent(Intent.ACTION_SEND);
		share_intent.setType("image/*");
		share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Shares the saved file as a file URI in the send intent.
		share_intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		startActivity(Intent.createChooser(share_intent, "Share Photo"));
	}

	private void createImage() {
		// Same square size as the layout, so the whole frame and text are captured.
		Bitmap image = Bitmap.createBitmap(mWidth, mWidth, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(image);

		// Draws the background frame and the text child together into the bitmap.
		framLayout.draw(canvas);
		/** Setting Bitmap image to Global Class */
		Constant.final_bitmap = image;

	}

	@Override
	protected void onDestroy() {
		// Releases the ad and its listener, which refer to this page.
		interstitialAd.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// Back returns to MainActivity with a cleared task rather than to LoveFramePage.
		Intent ins = new Intent(this, MainActivity.class);
		ins.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(ins);
		finish();

	}

}

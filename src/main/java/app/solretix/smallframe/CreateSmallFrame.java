package app.solretix.smallframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a photo from the device at the size a view needs.
 */
public class CreateSmallFrame {

	/**
	 * Returns the photo at path as a width x height bitmap, scaled to fill it and centred; the
	 * parts that stick out are cut off. Decodes at the smallest power-of-two reduction that still
	 * covers the size, so large photos are never held in full.
	 */
	public Bitmap setBitmapTo_SingleImageview(String path, int width, int height) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = new FileInputStream(path)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap photo;
		try (InputStream in = new FileInputStream(path)) {
			photo = BitmapFactory.decodeStream(in, null, options);
		}
		if (photo == null) {
			throw new IOException("Not an image: " + path);
		}
		float scale = Math.max((float) width / photo.getWidth(), (float) height / photo.getHeight());
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.translate((width - photo.getWidth() * scale) / 2, (height - photo.getHeight() * scale) / 2);
		canvas.scale(scale, scale);
		canvas.drawBitmap(photo, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
		photo.recycle();
		return result;
	}
}

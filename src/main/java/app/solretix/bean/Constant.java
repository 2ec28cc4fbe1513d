package app.solretix.bean;

import android.graphics.Bitmap;

/**
 * Values shared between the pages.
 */
public class Constant {

    /** The last composed picture, as saved and shared. */
    public static Bitmap final_bitmap;
}

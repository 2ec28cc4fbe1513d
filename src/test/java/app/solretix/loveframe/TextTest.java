/*
 * Robolectric tests of the text page, run in native graphics mode. Each test opens a fresh
 * LoveFrameText after clearing the static picture that LoveFramePage hands over. Text entered
 * through the Text dialog is expected to appear as the last child of draw_frame. That text is then
 * dragged, resized with the seek bar, given a font and colour through dialogs, saved as a JPEG
 * under external storage and shared through a chooser. Failed writes and the Back and More
 * navigation are covered too.
 */
package app.solretix.loveframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.solretix.MainActivity;
import app.solretix.R;
import app.solretix.SlectFolderPage;
import app.solretix.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {

    LoveFrameText page;
    FrameLayout frame;

    @Before
    public void setUp() {
        // Starting from a null picture keeps a capture left by another test from reaching this
        // page.
        LoveFramePage.drawable = null;
        page = Robolectric.setupActivity(LoveFrameText.class);
        frame = (FrameLayout) page.findViewById(R.id.draw_frame);
    }

    /**
     * This relies on the new TextView being added last, and the looper is idled so work posted by
     * the go button runs before the frame is read.
     */
    private TextView enterText(String text) {
        TestMedia.click(page, "Text");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextId)).setText(text);
        dialog.findViewById(R.id.goButtonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) frame.getChildAt(frame.getChildCount() - 1);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Events go through the frame's dispatch, not to the text view directly, so the frame
        // decides which child the drag moves.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void textGoesIntoTheFrameAndIsDraggedAndSized() {
        TextView text = enterText("Hello");
        assertEquals("Hello", text.getText().toString());

        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_MOVE, 150, 120);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) text.getLayoutParams();
        // The expected margin is 95, the move's x of 150 less the down point's 5 less 50; the top
        // margin is 120 − 5 − 50 = 65 in the same way.
        assertEquals(150 - 5 - 50, params.leftMargin);
        assertEquals(120 - 5 - 50, params.topMargin);
        // Once the finger is lifted, a drag on an empty part of the frame leaves the text in place.
        touch(MotionEvent.ACTION_UP, 150, 120);
        // This down point at (5, 300) starts a second drag after the first has ended, and the text
        // must not follow it.
        touch(MotionEvent.ACTION_DOWN, 5, 300);
        touch(MotionEvent.ACTION_MOVE, 200, 250);
        assertEquals(150 - 5 - 50, ((FrameLayout.LayoutParams) text.getLayoutParams()).leftMargin);

        ((SeekBar) page.findViewById(R.id.seekBarButtonId)).setProgress(30);
        // Progress 30 is expected to give a text size of 61 px.
        assertEquals(61f, text.getTextSize(), 0.01f);
    }

    @Test
    public void colourAndFontAskForTextFirst() {
        TestMedia.click(page, "Colour");
        TestMedia.click(page, "Font");
        // Without entered text, each button shows a toast and neither opens a dialog.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please Enter Text First", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPickedFontAndColourApplyToTheText() {
        TextView text = enterText("Hello");
        TestMedia.click(page, "Font");
        ListView fonts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        assertEquals(10, fonts.getAdapter().getCount());
        Typeface third = Typeface.createFromAsset(page.getAssets(), "font3.ttf");
        // Row 2 of the font list is drawn in the same Typeface object that is made from font3.ttf.
        assertSame(third, ((TextView) fonts.getAdapter().getView(2, null, fonts)).getTypeface());
        // The position and id are both 2, picking the third font.
        fonts.performItemClick(null, 2, 2);
        assertSame(third, text.getTypeface());

        TestMedia.click(page, "Colour");
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        SeekBar blue = (SeekBar) picker.findViewById(R.id.seekBlue);
        // Blue starts at 255, and green is left alone, so the expected colour has green 0.
        assertEquals(255, blue.getProgress());
        ((SeekBar) picker.findViewById(R.id.seekRed)).setProgress(200);
        blue.setProgress(40);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.rgb(200, 0, 40), text.getCurrentTextColor());
    }

    @Test
    public void saveWritesAJpegAndShareSendsTheSavedFile() throws Exception {
        enterText("Hello");
        File folder = new File(Environment.getExternalStorageDirectory(), "Solretix");
        TestMedia.click(page, "Save");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertEquals("Image Saved to:" + saved[0], ShadowToast.getTextOfLatestToast());
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(2, in.read(head));
        }
        // A file starting with 0xFF 0xD8 is a JPEG.
        assertTrue(Arrays.equals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head));

        // Under Robolectric this moves the clock on 2 ms before Share, which is expected to write
        // a second file rather than reuse the saved one.
        SystemClock.sleep(2);
        TestMedia.click(page, "Share");
        assertEquals(2, folder.listFiles().length);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, and that intent's stream URI must point to a file
        // that exists.
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(stream.getPath()).exists());
        assertTrue(!stream.getPath().equals(saved[0].getPath()));
    }

    @Test
    public void aFailedWriteIsReportedAndNothingIsShared() throws Exception {
        enterText("Hello");
        // External storage that can hold no folder: a plain file stands at its path.
        ShadowEnvironment.setExternalStorageDirectory(File.createTempFile("storage", null).toPath());
        TestMedia.click(page, "Save");
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        TestMedia.click(page, "Share");
        // After the failed save, Share starts no activity.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void backGoesHomeAndMoreReopensTheAlbums() {
        page.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        TestMedia.click(page, "More");
        assertEquals(SlectFolderPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests of the frame page and its helpers. Each page is opened by appending photo
 * paths to the shared MapSingleton position list and then building LoveFramePage. The draw_frame
 * layout is expected to hold one SandboxView per readable photo, followed by a frame overlay whose
 * background resource id tells which frame is showing. Further tests cover thumbnail switching,
 * unreadable files, capturing the picture on Next, the slot geometry from GetFrameAttr, and
 * SandboxView drag and pinch checked on rendered pixels.
 */
package app.solretix.loveframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.solretix.R;
import app.solretix.TestMedia;
import app.solretix.bean.MapSingleton;
import app.solretix.gestures.SandboxView;
import app.solretix.smallframe.GetFrameAttr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    @Before
    public void setUp() {
        TestMedia.setUp();
    }

    /**
     * Robolectric's shadow of the overlay's background drawable records the resource id it was
     * built from, so tests compare frames by drawable id rather than by pixels.
     */
    private static int frameOf(View overlay) {
        return shadowOf(overlay.getBackground()).getCreatedFromResId();
    }

    /**
     * Paths are appended, not swapped in, so within one test a later call still carries the paths
     * added by earlier calls unless something else clears the list.
     */
    private LoveFramePage open(String... paths) {
        for (String path : paths) {
            MapSingleton.getInstance().getPoslist().add(path);
        }
        return Robolectric.setupActivity(LoveFramePage.class);
    }

    @Test
    public void onePhotoIsFramedAndAThumbnailSwitchesTheFrame() {
        LoveFramePage page = open(TestMedia.path("Camera/IMG_0001.jpg"));
        FrameLayout frame = (FrameLayout) page.findViewById(R.id.draw_frame);
        assertEquals(2, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof SandboxView);
        // The overlay is the last child, drawn above the photo.
        assertEquals(R.drawable.love_frame1, frameOf(frame.getChildAt(1)));

        LinearLayout thumbs = (LinearLayout) page.findViewById(R.id.change_frame);
        assertEquals(4, thumbs.getChildCount());
        // The third thumbnail selects love_frame3.
        thumbs.getChildAt(2).performClick();
        assertEquals(2, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof SandboxView);
        assertEquals(R.drawable.love_frame3, frameOf(frame.getChildAt(1)));
    }

    @Test
    public void twoPhotosFillTheSlotsOfLayout22() {
        LoveFramePage page = open(TestMedia.path("Camera/IMG_0001.jpg"), TestMedia.path("Flowers/rose.jpg"));
        FrameLayout frame = (FrameLayout) page.findViewById(R.id.draw_frame);
        // Each slot is {width, height, leftMargin, topMargin}, taken at the frame's real width
        // with no gap, and the photo views' layout params must match it field for field.
        int[][] slots = new GetFrameAttr().displayFrame(22, frame.getWidth(), 0);

        ((LinearLayout) page.findViewById(R.id.change_frame)).getChildAt(1).performClick();
        // Switching frames rebuilds the two photos, not adds to them.
        assertEquals(3, frame.getChildCount());
        for (int i = 0; i < 2; i++) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getChildAt(i).getLayoutParams();
            assertTrue(frame.getChildAt(i) instanceof SandboxView);
            assertArrayEquals(slots[i], new int[]{params.width, params.height, params.leftMargin, params.topMargin});
        }
        assertEquals(R.drawable.two_frame2, frameOf(frame.getChildAt(2)));
    }

    @Test
    public void anUnreadablePhotoLeavesJustTheFrame() {
        // Only the overlay remains, so a path that cannot be read adds no SandboxView.
        LoveFramePage page = open("/nowhere/missing.jpg");
        FrameLayout frame = (FrameLayout) page.findViewById(R.id.draw_frame);
        assertEquals(1, frame.getChildCount());
        assertEquals(R.drawable.love_frame1, frameOf(frame.getChildAt(0)));

        // Two photos, the first unreadable: the second still takes its slot.
        frame = (FrameLayout) open(TestMedia.path("Camera/IMG_0001.jpg")).findViewById(R.id.draw_frame);
        // The list still holds the missing path, so this page sees two paths, and the readable
        // second one gives one photo plus the overlay.
        assertEquals(2, frame.getChildCount());
    }

    @Test
    public void nextCapturesThePictureAndOpensTheTextPage() {
        LoveFramePage page = open(TestMedia.path("Camera/IMG_0002.jpg"));
        // Clearing the static picture first proves that the Next click is what stores the capture.
        LoveFramePage.drawable = null;
        TestMedia.click(page, "Next");

        Bitmap captured = ((BitmapDrawable) LoveFramePage.drawable).getBitmap();
        // The capture is expected to be as wide as draw_frame.
        assertEquals(page.findViewById(R.id.draw_frame).getWidth(), captured.getWidth());
        assertEquals(LoveFrameText.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void frameAttrGivesTheSlotsOfALayoutAndFallsBackTo21() {
        GetFrameAttr attr = new GetFrameAttr();
        int[][] layout21 = {{580, 285, 10, 10}, {580, 285, 10, 305}};
        // The expected values fit the arithmetic: 580 is 600 less 10 on each side, 285 is (600 − 3
        // × 10) / 2, and the second slot's top of 305 is 10 + 285 + 10.
        assertArrayEquals(layout21, attr.displayFrame(21, 600, 10));
        assertEquals(7, attr.displayFrame(71, 600, 10).length);
        // Slot 3 has height 186, which is (600 − 4 × 10) / 3 rounded down, and its top of 206 is
        // 10 + 186 + 10.
        assertArrayEquals(new int[]{580, 186, 10, 206}, attr.displayFrame(71, 600, 10)[3]);
        // An unknown code, after other calls, still gives layout 21 at the full width.
        assertArrayEquals(layout21, attr.displayFrame(99, 600, 10));
    }

    /**
     * Values are taken as x,y pairs, with pointer ids 0, 1, … in order, and a trailing odd value
     * is dropped by the integer division. The event goes straight to onTouchEvent, bypassing
     * dispatch.
     */
    private static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static Bitmap draw(View view) {
        // Pixels the view leaves undrawn stay 0 (fully transparent), which is what the tests
        // compare against.
        Bitmap shot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /**
     * Native graphics mode makes drawing actually fill pixels that getPixel can read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void oneFingerMovesThePhotoAndTwoZoomIt() {
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        SandboxView view = new SandboxView(RuntimeEnvironment.getApplication(), photo, 0);
        view.layout(0, 0, 100, 100);
        // The 20×20 red photo is drawn at 0..20 before any touch.
        assertEquals(Color.RED, draw(view).getPixel(5, 5));

        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        // A one-finger move of (+50, +50) shifts the photo from 0..20 to 50..70.
        touch(view, MotionEvent.ACTION_MOVE, 60, 60);
        touch(view, MotionEvent.ACTION_UP, 60, 60);
        // Now at 50..70.
        assertEquals(0, draw(view).getPixel(5, 5));
        assertEquals(Color.RED, draw(view).getPixel(55, 55));

        touch(view, MotionEvent.ACTION_DOWN, 55, 55);
        // The pointer index 1 is packed into the action's index bits, so this reports the second
        // finger going down.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 55, 55, 65, 65);
        // The distance between the fingers grows from 10√2 to 30√2, a factor of 3. Taken around
        // (60, 60), the edges 50 and 70 move to 30 and 90.
        touch(view, MotionEvent.ACTION_MOVE, 45, 45, 75, 75);
        // Three times as large around the fingers' midpoint (60, 60): 30..90.
        assertEquals(Color.RED, draw(view).getPixel(35, 35));
        assertEquals(0, draw(view).getPixel(25, 25));
    }
}

package app.solretix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import app.solretix.bean.EntrySinglton;
import app.solretix.bean.MapSingleton;

import mediastore.FolderMediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the media store stand-in over stubs/sample, no picks left over from another test,
 * buttons found by their label, and waiting for the app's background work.
 */
public final class TestMedia {

    public static final File SAMPLE = new File("stubs/sample");

    public static void setUp() {
        FolderMediaStore.root = SAMPLE;
        Robolectric.setupContentProvider(FolderMediaStore.class, "media");
        MapSingleton.getInstance().setHashMap(new HashMap<String, EntrySinglton>());
        MapSingleton.getInstance().setPoslist(new ArrayList<String>());
    }

    public static String path(String name) {
        return new File(SAMPLE, name).getAbsolutePath();
    }

    /** Clicks the view labelled text, so the layout's onClick wiring is exercised. */
    public static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no button " + text, found.size() == 1 && found.get(0).performClick());
    }

    /** Runs the main looper until the condition holds, for work that other threads post to it. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

/*
 * Drives the album screens under Robolectric over the sample folders: the folder list and a tap on
 * it, a folder's photo grid with its pick limits and pick strip, OK moving to the frame page, and
 * a folder with no images. Each test first runs TestMedia.setUp. It points the FolderMediaStore
 * provider at stubs/sample and empties the picks in MapSingleton, since that singleton lives on
 * between activities. The screens fill their lists from posted background work, so tests wait with
 * idleUntil before reading adapters.
 */
package app.solretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.solretix.bean.MapSingleton;
import app.solretix.loveframe.LoveFramePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    @Before
    public void setUp() {
        TestMedia.setUp();
    }

    @Test
    public void albumListShowsOneRowPerFolderAndATapOpensItsGrid() throws Exception {
        SlectFolderPage page = Robolectric.setupActivity(SlectFolderPage.class);
        final ListView list = (ListView) page.findViewById(R.id.listView1);
        // The adapter appears only after the folder scan posts its result to the main looper.
        TestMedia.idleUntil(() -> list.getAdapter() != null);

        // The sample yields two folder rows, with Flowers at position 1, and that row gets a
        // thumbnail drawable.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Flowers", ((TextView) row.findViewById(R.id.txtFolder)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.imgFolder)).getDrawable());

        list.performItemClick(row, 1, 1);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SelectGridFrame.class.getName(), next.getComponent().getClassName());
        assertEquals("Flowers", next.getStringExtra("folderName"));
    }

    private SelectGridFrame openGrid(String folder) throws Exception {
        final SelectGridFrame page = Robolectric.buildActivity(SelectGridFrame.class,
                new Intent().putExtra("folderName", folder)).setup().get();
        // Waiting for either a loaded photo or the visible no-media image also lets an empty
        // folder finish opening.
        TestMedia.idleUntil(() -> !page.adapter.isEmpty() || page.imgNoMedia.getVisibility() == View.VISIBLE);
        return page;
    }

    private static void tap(GridView grid, int position) {
        // A fresh cell view is built for the click, so the tap needs no laid-out grid; the
        // position doubles as the id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private static String latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void gridPicksWithinTheLimitsAndTheStripRemovesAPick() throws Exception {
        SelectGridFrame page = openGrid("Camera");
        GridView grid = (GridView) page.findViewById(R.id.gridGallery);
        LinearLayout strip = (LinearLayout) page.findViewById(R.id.myscrolllayout);
        assertEquals(3, grid.getAdapter().getCount());

        page.findViewById(R.id.btnGalleryOk).performClick();
        assertEquals("Select minimum 1 Images", latestDialogMessage());

        // The grid lists the folder's images last first.
        tap(grid, 0);
        String picked = TestMedia.path("Camera/IMG_0003.jpg");
        // A pick is recorded twice in the shared singleton: its path goes into the ordered list
        // and also becomes a key of the map.
        assertEquals(Collections.singletonList(picked), MapSingleton.getInstance().getPoslist());
        assertTrue(MapSingleton.getInstance().getHashMap().containsKey(picked));
        assertEquals(1, strip.getChildCount());
        assertNotNull(((ImageView) ((FrameLayout) strip.getChildAt(0)).getChildAt(0)).getDrawable());

        // Camera's grid accepts one pick, so a second tap only shows the limit dialog and leaves
        // the list at one path.
        tap(grid, 1);
        assertEquals(" You can not select more than 1 Images", latestDialogMessage());
        assertEquals(1, MapSingleton.getInstance().getPoslist().size());

        // Tapping the strip cell undoes the pick in all three places: the strip, the list and the
        // map.
        strip.getChildAt(0).performClick();
        assertEquals(0, strip.getChildCount());
        assertTrue(MapSingleton.getInstance().getPoslist().isEmpty());
        assertTrue(MapSingleton.getInstance().getHashMap().isEmpty());

        // The loader thread ends once it has handed the photos to the main thread.
        TestMedia.idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread instanceof SelectGridFrame.GalleryLoadThread));
    }

    @Test
    public void okWithAPickOpensTheFramePage() throws Exception {
        SelectGridFrame page = openGrid("Flowers");
        // Position 1 in Flowers is rose.jpg, the path expected in the shared list after OK.
        tap((GridView) page.findViewById(R.id.gridGallery), 1);
        page.findViewById(R.id.btnGalleryOk).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoveFramePage.class.getName(), next.getComponent().getClassName());
        assertEquals(10, next.getIntExtra("name", 0));
        assertEquals(Arrays.asList(TestMedia.path("Flowers/rose.jpg")), MapSingleton.getInstance().getPoslist());
    }

    @Test
    public void folderWithoutImagesShowsNoMedia() throws Exception {
        // Movies holds no images in the sample, so the adapter stays empty and the no-media image
        // shows.
        SelectGridFrame page = openGrid("Movies");
        assertTrue(page.adapter.isEmpty());
        assertEquals(View.VISIBLE, page.imgNoMedia.getVisibility());
    }
}

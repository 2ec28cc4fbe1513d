/*
 * Tests the home screen under Robolectric with two creations copied into the app folder on
 * external storage and the sample video served by the FolderMediaStore provider. It covers the
 * four-page slider, creation rows in reverse name order, the start button, sharing, previewing and
 * deleting a creation, and playing a video. setUp copies the files before the activity starts, so
 * the first onResume already lists them, and the tests reuse the creations ListView found there.
 */
package app.solretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    File older, newer;
    MainActivity home;
    ListView creations;

    @Before
    public void setUp() throws Exception {
        TestMedia.setUp();
        // The folder name must match R.string.app_name, which MainActivity uses to find the
        // creations.
        File folder = new File(Environment.getExternalStorageDirectory(), "Solretix");
        folder.mkdirs();
        // Reverse name order puts Image2000.jpg in row 0 and Image1000.jpg in row 1.
        older = new File(folder, "Image1000.jpg");
        newer = new File(folder, "Image2000.jpg");
        Files.copy(new File(TestMedia.path("Camera/IMG_0001.jpg")).toPath(), older.toPath());
        Files.copy(new File(TestMedia.path("Flowers/rose.jpg")).toPath(), newer.toPath());
        home = Robolectric.setupActivity(MainActivity.class);
        creations = (ListView) home.findViewById(R.id.creationList);
    }

    @Test
    public void homeShowsTheSliderAndOneRowPerCreation() throws Exception {
        ViewPager slider = (ViewPager) home.findViewById(R.id.slider);
        assertEquals(4, slider.getAdapter().getCount());
        ImageView page = (ImageView) slider.getChildAt(0).findViewById(R.id.sliderimg);
        // Page 0 shows love_frame1, the first drawable of frame type 11.
        assertEquals(R.drawable.love_frame1, shadowOf(page.getDrawable()).getCreatedFromResId());

        assertEquals(2, creations.getAdapter().getCount());
        View row = creations.getAdapter().getView(0, null, creations);
        // The row label is the file name without its extension.
        assertEquals("Image2000", ((TextView) row.findViewById(R.id.txtvideoname)).getText().toString());
        final ImageView thumb = (ImageView) row.findViewById(R.id.img);
        // The thumbnail arrives only after later looper work, so the test waits for it.
        TestMedia.idleUntil(() -> thumb.getDrawable() != null);
    }

    @Test
    public void startOpensTheAlbums() {
        TestMedia.click(home, "Start");
        assertEquals(SlectFolderPage.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCreationIsSharedPreviewedAndDeleted() {
        // Row 1 holds the older file, so every action below acts on Image1000.jpg.
        View row = creations.getAdapter().getView(1, null, creations);
        row.findViewById(R.id.share).performClick();
        // Sharing starts a chooser; the intent it wraps carries the file Uri as its stream extra.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Uri.fromFile(older),
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));

        row.findViewById(R.id.img).performClick();
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.my_image)).getDrawable());

        row.findViewById(R.id.delete).performClick();
        assertFalse(older.exists());
        // After the delete the adapter holds one path, the newer file's.
        assertEquals(1, creations.getAdapter().getCount());
        assertEquals(newer.getAbsolutePath(), creations.getAdapter().getItem(0));
    }

    @Test
    public void aTapOnAVideoPlaysIt() {
        ListView videos = (ListView) home.findViewById(R.id.videoList);
        // The sample holds one video, clip.mp4, with media id 1.
        assertEquals(1, videos.getAdapter().getCount());
        View row = videos.getAdapter().getView(0, null, videos);
        assertEquals("clip.mp4", ((TextView) row.findViewById(R.id.imgtxt)).getText().toString());
        row.findViewById(R.id.sss).performClick();

        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PerticulerVideosActivity.class.getName(), play.getComponent().getClassName());
        String uri = play.getStringExtra("videopathdata");
        assertEquals("content://media/external/video/media/1", uri);
        PerticulerVideosActivity player = Robolectric.buildActivity(PerticulerVideosActivity.class, play).setup().get();
        // The VideoView is the content frame's only child because PerticulerVideosActivity passes
        // it straight to setContentView.
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(uri, shadowOf(video).getVideoURIString());
    }
}

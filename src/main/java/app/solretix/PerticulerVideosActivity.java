/*
 * Builds the whole screen from one VideoView created in code, adds a MediaController for the
 * playback controls and starts playing at once. The content Uri string comes from the intent that
 * the home screen's video rows send.
 */
package app.solretix;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video whose Uri comes as the "videopathdata" extra.
 */
public class PerticulerVideosActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videopathdata")));
        videoView.start();
    }
}

/*
 * Drives the app's media pages under Robolectric through a Host harness, which logs a user in,
 * opens pages by route, supplies the files the camera or gallery returns and reads back the
 * screen, toasts and backend store. Each test gets a fresh Host in setUp and closes it in
 * tearDown. A picture or video is always handed to the host before the page that captures it
 * opens. The form then records the captured file's path as the tag of a child view of v_photos,
 * and the tests read that path back to check the file.
 */
package com.za.education.page;

import android.view.ViewGroup;

import com.za.education.host.Host;
import com.za.education.page.BigImage.BigImageActivity;
import com.za.education.page.NewTask.NewTaskActivity;
import com.za.education.page.Player.VideoPlayerActivity;
import com.za.education.page.PrettyCamera.PlayerActivity;
import com.za.education.page.PrettyCamera.PrettyCameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Camera capture, full-screen image, video play and compress. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        // Host output goes straight to the console because no test here reads it back.
        host = new Host(System.out);
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so no host state carries into the next
        // test.
        host.close();
    }

    /** A small PNG the camera hands over. */
    private File picture() throws Exception {
        File f = File.createTempFile("camera", ".png");
        // A 40x30 bitmap is just enough to make a valid, non-empty PNG for the length check below.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void cameraPictureReachesTheFormAndOpensFullScreen() throws Exception {
        host.startLoggedIn("13800000001");
        // Registered before the form opens, so the camera has this file to return when the shutter
        // is tapped.
        host.picture(picture());
        host.open("/task/new");
        ViewGroup photos = (ViewGroup) host.find("v_photos");
        // While the first slot is empty, clicking it opens the camera; settle lets the activity
        // start finish.
        photos.getChildAt(0).performClick();
        host.settle();
        host.current(PrettyCameraActivity.class);
        host.tap("拍照");
        NewTaskActivity form = host.current(NewTaskActivity.class);
        String path = null;
        // Keeps the last non-empty tag, so empty slots are skipped and a slot holding a file wins;
        // tags [null, "/tmp/a.png"] give "/tmp/a.png".
        for (int i = 0; i < photos.getChildCount(); i++) {
            String tag = (String) photos.getChildAt(i).getTag();
            path = tag != null && !tag.isEmpty() ? tag : path;
        }
        // The path is the failure message, so a missing or empty file shows which path was read.
        assertTrue(path, path != null && new File(path).length() > 0);

        // The same slot now holds a picture, so the click opens the full-screen viewer instead of
        // the camera.
        photos.getChildAt(0).performClick();
        host.settle();
        host.current(BigImageActivity.class);
        host.back();
        host.current(NewTaskActivity.class);
        // Going back returns to the same form instance, not a recreated one, so the picture stays
        // on the form it was taken for.
        assertEquals(form, host.current());
    }

    @Test
    public void cameraRecordsTheHostVideoWhereTheReportAskedForVideo() throws Exception {
        host.startLoggedIn("13800000001");
        File video = File.createTempFile("video", ".mp4");
        // Eight bytes are written; the length check below requires the recorded file to keep
        // exactly these bytes.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        host.video(video);
        host.open("/service/newEmergencyReport");
        host.pick("v_photos", 0);
        host.current(PrettyCameraActivity.class);
        // The report's camera shows the tap-or-hold hint and a record button, because this report
        // accepts video.
        host.assertShows("轻触拍照，长按录制视频", "录像");
        host.tap("录像");
        ViewGroup photos = (ViewGroup) host.find("v_photos");
        String path = null;
        for (int i = 0; i < photos.getChildCount(); i++) {
            String tag = (String) photos.getChildAt(i).getTag();
            path = tag != null && !tag.isEmpty() ? tag : path;
        }
        assertTrue(path, path != null && path.endsWith(".mp4") && new File(path).length() == 8);

        // a picture-only camera offers no recording
        host.open("/task/new");
        host.pick("v_photos", 0);
        host.current(PrettyCameraActivity.class);
        String screen = host.screen();
        assertFalse(screen, screen.contains("录像"));
    }

    @Test
    public void recordedVideoIsSavedToItsDestinationAndUrlsPlayInThePlayer() throws Exception {
        host.startLoggedIn("13800000001");
        File video = File.createTempFile("video", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The destination sits in the same temp directory under a prefixed name, so the save is
        // checked as a move between two known files.
        File dest = new File(video.getParent(), "dest-" + video.getName());
        host.open("/service/player", "VideoPath=" + video, "VideoDestPath=" + dest, "Mode:i=2");
        host.current(PlayerActivity.class);
        host.tap("iv_save");
        // Saving moves the video: the destination holds the eight bytes and the source no longer
        // exists.
        assertTrue(dest.length() == 8 && !video.exists());
        assertFalse(host.current() instanceof PlayerActivity);

        // Only the title is checked for a remote URL; no playback is asserted.
        host.open("/video/videoPlayer", "VideoPath=http://127.0.0.1/help.mp4", "title=使用帮助");
        host.current(VideoPlayerActivity.class);
        assertTrue(host.screen(), host.screen().contains("使用帮助"));
    }

    @Test
    public void bigImageOpensByItsPathAndATapClosesIt() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/bigImage", "ImageUrl=" + host.server.baseUrl() + "files/icon/shelter.png");
        BigImageActivity big = host.current(BigImageActivity.class);
        android.widget.ImageView image = (android.widget.ImageView) ((ViewGroup) big.findViewById(android.R.id.content)).getChildAt(0);
        // the picture from the backend replaces the app's loading image
        for (int i = 0; i < 20 && shown(image).contains("ic_img_load_fail"); i++) {
            host.settle();
        }
        assertTrue(shown(image), shown(image).contains("Bitmap"));
        assertFalse(shown(image), shown(image).contains("ic_img_load_fail"));

        // The tap closes the viewer and returns to the home page beneath it.
        image.performClick();
        host.settle();
        host.current(com.za.education.page.Home.HomeActivity.class);
    }

    /**
     * Returns Robolectric's description of a bitmap's pixels for a BitmapDrawable; for any other
     * drawable it returns String.valueOf, which is "null" when nothing is set.
     */
    private static String shown(android.widget.ImageView image) {
        android.graphics.drawable.Drawable d = image.getDrawable();
        return d instanceof android.graphics.drawable.BitmapDrawable
                ? org.robolectric.Shadows.shadowOf(((android.graphics.drawable.BitmapDrawable) d).getBitmap()).getDescription() : String.valueOf(d);
    }
}

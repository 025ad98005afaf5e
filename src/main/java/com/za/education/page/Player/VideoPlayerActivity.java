/*
 * Plays a single video whose path and title arrive in the launch bundle. initialize reads the
 * bundle, puts the title in the toolbar and starts playback straight away, using a fresh
 * controller that carries the same title. onStop and onDestroy both release the shared
 * VideoPlayerManager. A back press goes to that manager first and only closes the activity if the
 * manager does not handle it.
 */
package com.za.education.page.Player;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvevio.videoplayerlibrary.NiceVideoPlayer;
import com.dorvevio.videoplayerlibrary.VideoPlayerController;
import com.dorvevio.videoplayerlibrary.VideoPlayerManager;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/video/videoplayer")
public class VideoPlayerActivity extends BaseActivity<PlayerContract.PlayerView, PlayerContract.PlayerPresenterBase> implements PlayerContract.PlayerView {
    public static final String TAG = "VideoPlayerActivity";
    private String videoPath, title, destPath;
    private VideoPlayerPresenter presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.videoView)
    private NiceVideoPlayer videoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The back animation and transparent background are set before super.onCreate runs.
        setBackAnim(R.anim.push_bottom_out);
        setBackgroundColor(R.color.transparent);
        super.onCreate(savedInstanceState);
    }

    @Override
    public PlayerContract.PlayerPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new VideoPlayerPresenter();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        // The keys are case-sensitive: VideoPath, title and VideoDestPath.
        videoPath = getBundle().getString("VideoPath");
        title = getBundle().getString("title");
        destPath = getBundle().getString("VideoDestPath");
        mToolBarData.setTitle(title);
        requestToolBar();
        playVideo();
    }

    private void playVideo() {
        // player implementation type
        videoView.setPlayerType(111);
        // The source is set, and the controller built and attached, before start is called.
        videoView.setDataSource(videoPath, null);
        VideoPlayerController controller = new VideoPlayerController(activity);
        controller.setTitle(title);
        videoView.setController(controller);
        videoView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing in onStop ends playback whenever the screen leaves the foreground, not only
        // when it is destroyed. onDestroy releases again.
        VideoPlayerManager.getInstance().release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.getInstance().release();
    }

    @Override
    public void onBackPressed() {
        // When the manager reports the back press as handled, the activity stays open.
        if (VideoPlayerManager.getInstance().onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_video_player;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    public void initSuccess() {

    }
}

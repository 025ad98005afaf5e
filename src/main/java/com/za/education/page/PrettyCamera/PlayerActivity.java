/*
 * Plays one video from the bundle's "VideoPath", which is either a local path or an http URL. A
 * remote video plays from a cache file when one exists. Otherwise DownloadTask fetches it on a
 * background thread, and handleEvent starts playback when the download event arrives. The save
 * button compresses the video into "VideoDestPath" and returns that path to the caller, and mode 3
 * hides the bottom button bar.
 */
package com.za.education.page.PrettyCamera;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.common.util.FileUtils;
import com.common.util.UrlUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.apkfuns.logutils.LogUtils;
import com.za.education.R;
import com.za.education.api.DownloadTask;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.config.AppConfig;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.LogUtil;

@Route(path = "/service/player")
public class PlayerActivity extends BaseActivity<PrettyCameraContract.PrettyCameraView, PrettyCameraContract.PrettyCameraBasePresenter>
		implements PrettyCameraContract.PrettyCameraView{
	public static final String TAG = "PlayerActivity";
	@AnnotationsUtil.ViewInject(viewId = R.id.videoView)
	private VideoView videoView;
	@AnnotationsUtil.ViewInject(viewId = R.id.rl_bottom)
	private RelativeLayout rlBottom;
	private DownloadTask downloadTask;
	/**
	 * localPath is set only for http sources; the download writes there and handleEvent later
	 * plays from it.
	 */
	private String videoPath, localPath, videoDestPath;
	private int mode;
	private PrettyCameraPresenter presenter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		setBackAnim(R.anim.push_bottom_out);
		setBackgroundColor(R.color.transparent);
		super.onCreate(savedInstanceState);
	}

	public void initSuccess() {
	}


	@Override
	public void handlePermissionResult(int requestCode, boolean granted) {
		super.handlePermissionResult(requestCode, granted);
	}

	@Override
	public void initialize() {
		// Mode defaults to 1 when the bundle has none.
		mode = getBundle().getInt("Mode", 1);
		if (mode == 3) {
			rlBottom.setVisibility(View.GONE);
		}
		mToolBarData.setTitle("视频播放");
		mToolBarData.setNavigationLeftIcon(0);
		requestToolBar();

		videoPath = getBundle().getString("VideoPath");
		videoDestPath = getBundle().getString("VideoDestPath");
		LogUtil.log(videoPath+"===="+videoDestPath);
		downloadTask = new DownloadTask(this);
		// On completion the player restarts and turns on looping, so the clip repeats.
		videoView.setOnCompletionListener(mp -> {
			mp.start();
			mp.setLooping(true);
		});

		// Returning true marks the error as handled, so VideoView does not go on to call its
		// completion listener.
		videoView.setOnErrorListener((mp, what, extra) -> {
			mp.stop();
			mp.setLooping(false);
			return true;
		});

		// Consumes every touch, so VideoView's own touch handling, including toggling the
		// MediaController, does not run.
		videoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				//开始播放前
				mp.setOnInfoListener((player, what, extra) -> {
					if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
						videoView.setBackgroundColor(0);
					}
					return true;
				});
			}
		});
		// A remote video is cached as cacheDir + UrlUtils.toFileName(url) + ".mp4". If the FileUtils.exists check on that path
		// passes, it plays at once. Otherwise it downloads on a worker thread and waits for event
		// 272.
		if (videoPath.startsWith("http")) {
			localPath = AppConfig.CachePaths.cacheDir + UrlUtils.toFileName(videoPath) + ".mp4";
			if (FileUtils.exists(localPath)) {
				playVideo(localPath);
			} else {
				DialogHelper.showLoading(this, "正在加载视频");
				new Thread(this::startDownload).start();
			}
		} else {
			playVideo(videoPath);
		}

	}

	/**
	 * Runs on the worker thread started in initialize; the outcome comes back through handleEvent.
	 */
	private void startDownload(){
		downloadTask.download(videoPath, localPath);
	}

	@Override
	protected void handleEvent(BaseEvent baseEvent) {
		super.handleEvent(baseEvent);
		// Event DOWNLOAD_FINISHED plays the cached copy at localPath.
		if(baseEvent.getAction() == BaseEvent.Action.DOWNLOAD_FINISHED){
			DialogHelper.dismissLoading();
			playVideo(localPath);
		} else if (baseEvent.getAction() == BaseEvent.Action.DOWNLOAD_FAILED) {
			// On a failed download the dialog closes and a toast shows, and nothing plays.
			DialogHelper.dismissLoading();
			showToast("下载失败");
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()){
			// Retry passes no result code or intent to destoryActivity.
			case R.id.iv_retry:
				destoryActivity();
				break;
			case R.id.iv_save:
				compressAndSave();
				break;
		}
	}

	/**
	 * Compresses videoPath into videoDestPath. On success it calls FileUtils.deleteFile on the source and returns
	 * RESULT_OK with the new path. On failure it shows a toast and the screen stays open.
	 */
	private void compressAndSave() {
		com.iceteck.silicompressorr.VideoCompress.compressVideo(videoPath, videoDestPath, new com.iceteck.silicompressorr.VideoCompress.CompressListener(){
			@Override
			public void onStart() {
				// The dialog opened here is closed by onSuccess or by onFail.
				DialogHelper.showLoading(activity, "正在保存视频");
				LogUtils.d("onStart");
			}

			@Override
			public void onSuccess() {
				DialogHelper.dismissLoading();
				FileUtils.deleteFile(videoPath);
				Intent  intent = new Intent();
				intent.putExtra("CompressPath", videoDestPath);
				destoryActivity(RESULT_OK, intent);
			}

			@Override
			public void onFail() {
				DialogHelper.dismissLoading();
				LogUtils.d("onFail");
				showToast("视频压缩失败");

			}

			@Override
			public void onProgress(float percent) {
				LogUtils.d("进度："+ percent +"%");
			}
		});
	}

	@Override
	public PrettyCameraContract.PrettyCameraBasePresenter getPresenter() {
		// Created lazily on first request.
		if(presenter == null){
			presenter = new PrettyCameraPresenter();
		}
		return presenter;
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_player;
	}

	/**
	 * Attaches a new MediaController on every call, then sets the parsed Uri and starts playback.
	 * It serves direct paths, cached copies and finished downloads alike.
	 */
	private void playVideo(String path){
		Uri uri = Uri.parse(path);
		//使用MediaController控制播放相关的内容
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(uri);
		videoView.start();
	}

	@Override
	public String getTagName() {
		return TAG;
	}
}

/*
 * Full-screen, portrait capture screen built on JCameraView. Mode 1 allows photos only, and any
 * other mode also allows videos. A photo is written under photosDir and a video under cacheDir.
 * The file path goes back to the caller in "CompressPath" with RESULT_OK, while a camera error
 * returns code 103. The camera view is resumed and paused together with the activity.
 */
package com.za.education.page.PrettyCamera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.common.util.FileUtils;
import com.common.util.IdGenerator;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvevio.camera.cameralibrary.JCameraView;
import com.dorvevio.camera.cameralibrary.listener.ClickListener;
import com.dorvevio.camera.cameralibrary.listener.ErrorListener;
import com.dorvevio.camera.cameralibrary.listener.JCameraListener;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.config.AppConfig;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.BitmapSaver;

@Route(path = "/service/prettycamera")
public class PrettyCameraActivity extends BaseActivity<PrettyCameraContract.PrettyCameraView, PrettyCameraContract.PrettyCameraBasePresenter>
implements PrettyCameraContract.PrettyCameraView{
	public static final String TAG = "PrettyCameraActivity";
	@AnnotationsUtil.ViewInject(viewId = R.id.cameraView)
	public JCameraView mCameraView;
	/**
	 * capturePath is reused for every photo taken until initialize runs again.
	 */
	private String saveDir, fileName, fileSuffix, capturePath;
	private PrettyCameraPresenter presenter;
	private int mode;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		setBackAnim(R.anim.push_bottom_out);
		setShowToolBar(false);
		setBackgroundColor(R.color.black);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );//设置强制为竖屏
	}

	public void initSuccess() {
	}

	@Override
	public void handlePermissionResult(int requestCode, boolean granted) {
		super.handlePermissionResult(requestCode, granted);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled; request 28000 passes its data on as this screen's
		// own result.
		if(resultCode != RESULT_OK) return;

		if(requestCode == 28000){
			destoryActivity(RESULT_OK, data);
		}
	}

	@Override
	public void initialize() {
		setBackAnim(R.anim.push_bottom_out);
		// Defaults to mode 1 when the bundle has none.
		mode = getBundle().getInt("Mode", 1);
		saveDir = AppConfig.CachePaths.photosDir;
		fileSuffix = ".jpg";
		fileName = IdGenerator.nextId();
		// The photo path is fixed once per initialize as photosDir + IdGenerator.nextId() + ".jpg".
		capturePath = saveDir + fileName + fileSuffix;
		//设置视频保存路径
		mCameraView.setSaveVideoPath(AppConfig.CachePaths.cacheDir+System.currentTimeMillis()+".mp4");
		// Replaced by the mode-based setFeatures call further down.
		mCameraView.setFeatures(259);
		mCameraView.setMediaQuality(1600000);
		mCameraView.setDuration(10*1000);
		mCameraView.setErrorListener(new ErrorListener() {
			@Override
			public void onError() {
				Intent intent = new Intent();
				// The intent is empty, so the caller gets only the code.
				setResult(103, intent);
				closeWithAnimation();
			}

			@Override
			public void AudioPermissionError() {

			}
		});

		// Mode 1 uses 257 and any other mode uses 259; the tip text below follows the same split.
		mCameraView.setFeatures(mode == 1 ? 257 : 259);
		if (1 == mode){
			mCameraView.setTip("轻触拍照");
		}else {
			mCameraView.setTip("轻触拍照，长按录制视频");
		}
		mCameraView.setJCameraListener(new JCameraListener(){
			@Override
			public void captureSuccess(Bitmap bitmap) {
				// The photo is written to capturePath first; when the stored photo status is "是",
				// the bitmap is also handed to BitmapSaver.
				FileUtils.saveBitmap(bitmap, capturePath);
				if (AppDataStore.getInstance().getPhotoStatus().equals("是")){
					BitmapSaver.saveBitmap(activity, bitmap);
				}
				Intent intent = new Intent();
				// Both extras carry the same path, since no separate compressed copy is made here.
				intent.putExtra("CompressPath",capturePath);
				intent.putExtra("OriginPath", capturePath);
				destoryActivity(RESULT_OK, intent);
				closeWithAnimation();
			}

			@Override
			public void recordSuccess(String url, Bitmap firstFrame) {
				// A video returns only CompressPath, holding the recorded file's url, with no
				// OriginPath.
				Intent intent = new Intent();
				intent.putExtra("CompressPath", url);
				destoryActivity(RESULT_OK, intent);
				closeWithAnimation();
			}
		});

		//左边按钮点击事件
		mCameraView.setLeftClickListener(new ClickListener() {
			@Override
			public void onClick() {
				// The left button closes the screen with no result data.
				destoryActivity();
			}
		});

		//右边按钮点击事件
		mCameraView.setRightClickListener(new ClickListener() {
			@Override
			public void onClick() {
			}
		});


	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		view.getId();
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
		return R.layout.act_pretty_camera;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// On KitKat and above, the immersive sticky flags hide both the status and navigation
		// bars; older versions hide only the status bar. The flags are reapplied on every onStart.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION| //hide navigation bar
					View.SYSTEM_UI_FLAG_FULLSCREEN |
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Called on every resume, paired with onPause() on pause.
		mCameraView.onResume();
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the camera after the activity's own pause, mirroring onResume.
		mCameraView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void closeWithAnimation() {
		// Finishes with no enter animation and the camera_push_bottom_out exit animation.
		finish();
		overridePendingTransition(0, R.anim.camera_push_bottom_out);

	}

	@Override
	public void onBackPressed() {
		// Back closes the same way, without setting a result.
		closeWithAnimation();
	}

	@Override
	public String getTagName() {
		return TAG;
	}

}

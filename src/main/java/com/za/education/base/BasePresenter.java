/*
 * Presenter base that holds a view between attachView and detachView and casts it to BaseView for
 * all UI calls. Observers from createObserver register their Disposable so detachView can cancel
 * them. Failures flow from onError through handleNetError to onRequestFailed. uploadImages gathers
 * local paths from imagePaths and extraPaths, uploads them, rewrites each entry to its server URL,
 * and then calls onImagesUploaded.
 */
package com.za.education.base;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.common.util.DateUtil;
import com.za.education.api.AppDataStore;
import com.za.education.api.FileUploadApi;
import com.za.education.bean.NetException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import rx.Subscriber;

/**
 * Presenter基类：持有View，统一处理请求失败和图片上传
 */
public abstract class BasePresenter<V> {

    // 与 OssUploader 的存储空间和对象名一致
    private static final String OSS_URL = "https://safety114-release.oss-cn-beijing.aliyuncs.com/Android/";

    /**
     * Null after detachView; the error observer checks this before touching the UI.
     */
    protected V view;

    /**
     * 待上传的图片，上传成功后替换为服务器地址
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * 第二组待上传的图片（如整改前的照片），与 imagePaths 一起上传
     */
    public ArrayList<String> extraPaths = new ArrayList<>();

    /**
     * clear() cancels pending requests but still accepts new ones, so the presenter can be
     * attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Only the latest upload is kept, so a second uploadImages call replaces the one detachView
     * would cancel.
     */
    private Subscriber<PutObjectResult> uploadSubscriber;

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * 页面销毁时取消未完成的请求
     */
    public void detachView() {
        disposables.clear();
        if (uploadSubscriber != null) {
            uploadSubscriber.unsubscribe();
        }
        view = null;
    }

    public V getView() {
        return view;
    }

    private BaseView baseView() {
        // V must implement BaseView, or every UI call here throws ClassCastException.
        return (BaseView) view;
    }

    /**
     * 请求的订阅者：成功由链上的 doOnSuccess 处理，失败交给 handleNetError
     */
    public <T> SingleObserver<T> createObserver() {
        // onSuccess does nothing, so results must be consumed earlier in the chain.
        return new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(T t) {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // After detachView the error is only printed.
                if (view == null) return;
                if (e instanceof NetException) {
                    NetException ne = (NetException) e;
                    handleNetError(ne.getTag(), ne.getKind(), ne.getMessage());
                } else {
                    // Any other Throwable is treated as UNEXPECTED with an empty tag.
                    handleNetError("", NetException.Kind.UNEXPECTED, e.getMessage());
                }
            }
        };
    }

    /**
     * 请求失败：关闭加载框，登录失效时重新登录，其余交给 onRequestFailed
     */
    protected void handleNetError(String tag, NetException.Kind kind, String message) {
        baseView().dismissLoadingDialog();
        baseView().dismissProgressBar();
        // On UNAUTHORIZED the stored user is cleared and login opens with finish true;
        // onRequestFailed is skipped.
        if (kind == NetException.Kind.UNAUTHORIZED) {
            showMessage(message);
            AppDataStore.getInstance().clearUser();
            baseView().openActivity("/user/login", true);
            return;
        }
        onRequestFailed(tag, message);
    }

    /**
     * 接口请求失败时调用，tag 为请求标记；子类按 tag 分发给 View
     */
    public void onRequestFailed(String tag, String message) {
        showMessage(message);
    }

    private void showMessage(String message) {
        // A null or empty message produces no toast.
        if (!TextUtils.isEmpty(message)) {
            baseView().showToast(message);
        }
    }

    /**
     * 上传 imagePaths 和 extraPaths 中的本地图片到 module 目录，全部成功后调用 onImagesUploaded
     */
    public void uploadImages(String module) {
        List<String> localPaths = new ArrayList<>();
        for (List<String> paths : Arrays.asList(imagePaths, extraPaths)) {
            for (String path : paths) {
                if (!path.startsWith("http")) {
                    localPaths.add(path);
                }
            }
        }
        // With nothing local, onImagesUploaded runs at once and no dialog is shown.
        if (localPaths.isEmpty()) {
            onImagesUploaded();
            return;
        }
        baseView().showLoadingDialog("正在上传图片");
        uploadSubscriber = new Subscriber<PutObjectResult>() {
            // onNext only records failures; the decision waits for onCompleted, so every result is
            // seen before the lists change.
            private boolean failed;

            @Override
            public void onNext(PutObjectResult result) {
                // OssUploader 上传失败时返回 null
                if (result == null) failed = true;
            }

            @Override
            public void onCompleted() {
                if (failed) {
                    onUploadFailed();
                    return;
                }
                // The URL is rebuilt rather than read from the result: OSS_URL + module + "/" +
                // today's date + "/" + file name. For module "check" and /sdcard/p/1.jpg this
                // gives OSS_URL + "check/<date>/1.jpg".
                String dir = OSS_URL + module + "/" + DateUtil.getDate(DateUtil.DATE_FORMAT.toLocalizedPattern()) + "/";
                for (String path : localPaths) {
                    String url = dir + new File(path).getName();
                    // A path found in both lists is replaced in imagePaths, and indexOf finds only
                    // its first occurrence.
                    List<String> paths = imagePaths.contains(path) ? imagePaths : extraPaths;
                    paths.set(paths.indexOf(path), url);
                    replaceUploadedPath(path, url);
                }
                onImagesUploaded();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                onUploadFailed();
            }
        };
        new FileUploadApi().uploadFiles(localPaths, module, uploadSubscriber);
    }

    private void onUploadFailed() {
        // The lists keep their local paths and onImagesUploaded is not called.
        baseView().dismissLoadingDialog();
        baseView().showToast("图片上传失败");
    }

    /**
     * 一张图片上传后，子类把本地路径替换为服务器地址
     */
    protected void replaceUploadedPath(String localPath, String serverPath) {
    }

    /**
     * 图片全部上传完成（没有图片时直接调用）
     */
    public void onImagesUploaded() {
    }
}

/*
 * Uploads local files to an Alibaba Cloud OSS bucket as an RxJava 1 stream, one PutObjectResult
 * per file. uploadFiles spreads the files over a fixed thread pool, each running putObject, which
 * builds a client and uploads the file synchronously. Results are delivered on the Android main
 * thread, and the pool is shut down when the stream ends or is unsubscribed.
 */
package com.za.education.util;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.apkfuns.logutils.LogUtils;
import com.common.util.DateUtil;
import com.za.education.Safety114Application;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @ClassName: OssUploader
 * @Description: 阿里云OSS上传服务
 */

public class OssUploader {

    private OSS oss;
    private volatile static OssUploader instance; //声明成 volatile


    private OssUploader() {
    }

    /**
     * Creates the single instance lazily; the volatile field and the second null check inside the
     * lock keep two threads from each creating one.
     */
    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) { //双重检查
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化oss对象
     */
    private void initOss() {
        //鉴权 获取oss所需的重要参数
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");

        //1. 设置一些基本数值
        ClientConfiguration conf = new ClientConfiguration();
        //连接超时时间
        conf.setConnectionTimeout(30 * 1000);
        //socket超时时间
        conf.setSocketTimeout(30 * 1000);
        //最大并发请求数
        conf.setMaxConcurrentRequest(5);
        //失败重试的次数
        conf.setMaxErrorRetry(2);
        //2. 在这里创建
        oss = new OSSClient(Safety114Application.getInstance(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);

        //打开日志
        OSSLog.enableLog();
    }


    //暴露出一个上传多张图片的方法
    public Observable<PutObjectResult> uploadFiles(List<File> pathList, String module) {
        // Null or empty input returns null rather than an empty Observable, so callers must check
        // before subscribing.
        if (pathList == null || pathList.size() == 0) {
            LogUtils.e("pathList == null  图片数组不能为空");
            return null;
        }
        //线程池
        ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        // flatMap merges the per-file streams, so results arrive as uploads finish rather than in
        // list order, and a failed upload emits null instead of an error.
        return Observable.from(pathList)
                //直接flatMap 上传
                .flatMap((Func1) ((Func1<File, Observable>) e -> uploadFileWithExecutor(module, executor, e)))
                //订阅在异步线程
                .subscribeOn(Schedulers.io())
                .doOnUnsubscribe(() -> shutdownExecutor(executor))
                .doAfterTerminate(() -> {   //结束后关闭线程池

                    // shutdown stops the pool taking new work but lets queued uploads finish; it
                    // can run twice, here and on unsubscribe, and the second call has no further
                    // effect.
                    shutdownExecutor(executor);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * subscribeOn with the shared executor puts each file's upload on a pool thread, so up to
     * availableProcessors uploads run at once.
     */
    private Observable uploadFileWithExecutor(String module, ExecutorService executor, File path) {
        return
                Observable.just(path)
                        .map(e -> putObject(module, e))
                        .subscribeOn(Schedulers.from(executor));
    }

    //具体的上传图片的功能
    private PutObjectResult putObject(String module, File path) {
        // The object key is Android/ then module, the current date and the file name, so files
        // with the same name uploaded under one module on one day share a key.
        try {
            //每次上传的时候初始化一次OSSClient
            initOss();
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest("safety114-release",
                    "Android/" + module + "/" + DateUtil.getDate(DateUtil.DATE_FORMAT.toLocalizedPattern()) + "/" + path.getName(), //上传对象的名称
                    path.getPath() //上传文件的本地路径

            );
            return oss.putObject(put); //同步上传
        } catch (ClientException e) { //客户端异常
            e.printStackTrace();

            return null;

        } catch (ServiceException e) { //服务端异常
            e.printStackTrace();
            return null;
        }

    }

    private static void shutdownExecutor(ExecutorService executor) {
        executor.shutdown();
    }
}

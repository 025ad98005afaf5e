/*
 * Uploads local files through the OssUploader singleton. Each PutObjectResult goes to an RxJava 1
 * Subscriber supplied by the caller; no stream is returned.
 */
package com.za.education.api;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.za.education.base.RequestBodyFactory;
import com.za.education.util.OssUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

// 文件上传接口
public class FileUploadApi extends RequestBodyFactory {

    /**
     * Wraps the single path in a one-element list, so both entry points go through uploadFiles.
     */
    public void uploadFile(String filePath, String save_path, Subscriber<PutObjectResult> emitter) {

        List<String> filePaths = new ArrayList<>();
        filePaths.add(filePath);

        uploadFiles(filePaths, save_path, emitter);
    }


    public void uploadFiles(List<String> filePaths, String save_path, Subscriber<PutObjectResult> emitter) {

        List<File> files = new ArrayList<>();
        for (String imgPath : filePaths) {
            File file = new File(imgPath);
            files.add(file);
        }

        // subscribe(emitter) starts the upload here. No scheduler is applied, so the subscriber
        // receives results on whatever thread OssUploader emits on.
        OssUploader.getInstance().uploadFiles(files, save_path).subscribe(emitter);
    }
}

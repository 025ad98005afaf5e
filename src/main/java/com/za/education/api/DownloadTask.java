/*
 * Downloads one URL to a local file on a background thread and reports progress, completion and
 * failure as BaseEvent posts on RxBus. download probes the content length on the caller's thread,
 * recreates the target file, then starts one DownloadThread per block. With threadCount fixed at
 * 1, that is a single thread reading from byte 0. The worker writes the file and sends messages 0
 * (progress), 1 (finished) or 2 (failed) to ProgressHandler, which turns them into events. The
 * progress and downloading fields are shared by the worker and the handler, and the handler resets
 * both after a terminal message.
 */
package com.za.education.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.za.education.bean.BaseEvent;
import com.za.education.util.RxBus;
import com.za.education.util.SslTrustManagers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Date;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

/**
 * 下载任务类：
 * 多线程下载文件
 */
public class DownloadTask {

    /**
     * Overwritten to 1 on every download call, so the loop there starts exactly one thread.
     */
    int threadCount;// 希望下载线程数量

    /**
     * Holds the value of getContentLength, which is -1 when the server sends no length. The
     * worker's progress messages are gated on this being positive.
     */
    long totalLength;// 文件总长度
    int blockSize;// 每个线程理论包块里
    public boolean downloading;// 下载状态标志
    /**
     * Written by the worker thread and read by the handler when it builds events. It is compared
     * with each newly computed percentage, so only changes produce a message.
     */
    int progress;// 进度百分比

    private Message progressMessage;
    private ProgressHandler progressHandler;

    /**
     * The block length handed to the thread being created; it is recomputed on each loop pass.
     */
    int blockLength;
    String filePath;
    /**
     * Used only to create the file before the workers start. Each worker opens its own
     * RandomAccessFile.
     */
    RandomAccessFile file;

    public DownloadTask(Context context) {
        this.progress = 0;
        this.downloading = false;
        // The handler binds to the looper of the thread that constructs the task, so RxBus events
        // are posted from that thread. The constructing thread therefore needs a Looper.
        this.progressHandler = new ProgressHandler(Looper.myLooper(), context);
    }

    // 开启线程下载文件
    public void download(String url, String filePath) {
        try {
            // Set before any network work so that the worker started below sees true. Clearing it
            // later stops the read loop after its current chunk.
            downloading = true;
            this.filePath = filePath;

            URL downloadUrl = new URL(url);

            HttpURLConnection conn;

            // HTTPS URLs get the socket factory installed by trustAllSsl before the connection is
            // opened, and also the trustAllHostnames verifier.
            if (downloadUrl.getProtocol().toLowerCase().equals("https")) {
                this.trustAllSsl();
                conn = (HttpsURLConnection) downloadUrl.openConnection();
                ((HttpsURLConnection) conn).setHostnameVerifier(trustAllHostnames);
            } else {
                conn = (HttpURLConnection) downloadUrl.openConnection();
            }

            // Asking for the identity encoding keeps the server from compressing the body, so the
            // content length matches the bytes written to disk.
            conn.setRequestProperty("Accept-Encoding", "identity");

            // Reading the length performs the request on the calling thread. A missing length
            // yields -1.
            totalLength = conn.getContentLength();

            threadCount = 1;// 设置线程数量为1

            // With one thread the block is the whole length. For an unknown length it is -1 / 1 =
            // -1, which the worker treats as "read to end of stream".
            blockSize = conn.getContentLength() / threadCount;// 每个线程下载包块大小

            // 预分配空间
            File downloadFile = new File(filePath);
            // Any earlier copy is removed, so that progress, which is measured from the file size
            // on disk, starts from this download's bytes only.
            if (downloadFile.exists()) {
                downloadFile.delete();
            }

            // the folder may have gone with a cache clearing since the app started
            downloadFile.getParentFile().mkdirs();
            // The file is created holding a single byte and then closed. Each worker reopens it by
            // path and seeks to its own offset.
            this.file = new RandomAccessFile(downloadFile, "rw");
            file.write(0);
            file.close();

            // 根据线程数量分别预分配并启动线程下载数据
            for (int i = 0; i < threadCount; i++) {
                // 如果是最后一个包块，应该把文件剩余部分全部算上
                if (i == threadCount - 1) {
                    // The last block absorbs the remainder. For example, 1003 bytes over 2 threads
                    // gives blocks of 501 and 501 + 1 = 502.
                    blockLength = blockSize + conn.getContentLength() % threadCount;
                } else {
                    blockLength = blockSize;
                }

                // Each thread gets start offset i * blockSize and its block length. With one
                // thread this is (0, totalLength).
                DownloadThread dt = new DownloadThread(i, url, filePath, i * blockSize, blockLength, totalLength);
                dt.start();
            }
            // Only the length probe is closed here; the workers open their own connections.
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            // A failure before the workers start, such as a malformed URL or an unwritable path,
            // reaches the handler as message 2, which deletes the file and posts DOWNLOAD_FAILED.
            progressHandler.sendEmptyMessage(2);
        }
    }

    /**
     * 每个线程根据预分配的包块处理下载
     */
    class DownloadThread extends Thread {

        String url;// 下载链接地址
        int start;// 开始位置
        int end;// 包块长度
        long totalLength;// 文件总长度

        RandomAccessFile file;
        String filePath;

        public DownloadThread(int threadId, String url, String filePath, int start, int end, long totalLength) {
            setName("t" + threadId);// 启动线程时指定名字
            this.url = url;
            this.filePath = filePath;
            this.start = start;
            this.end = end;
            this.totalLength = totalLength;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                // Opening in rw mode by path reuses the file prepared by download without
                // truncating it.
                this.file = new RandomAccessFile(this.filePath, "rw");
                URL downloadUrl = new URL(this.url);

                if (downloadUrl.getProtocol().toLowerCase().equals("https")) {
                    trustAllSsl();
                    conn = (HttpsURLConnection) downloadUrl.openConnection();
                    ((HttpsURLConnection) conn).setHostnameVerifier(trustAllHostnames);
                } else {
                    conn = (HttpURLConnection) downloadUrl.openConnection();
                }

                // 设置RANGE（关键发送部分）
                String sProperty = "bytes=" + start + "-";

                // The open-ended range asks for everything from this offset on. The loop's byte
                // count, not the range, bounds the block.
                conn.setRequestProperty("RANGE", sProperty);
                // 分段读写文件
                file.seek(start);
                is = conn.getInputStream();

                byte buffer[] = new byte[1024];
                int length = 0;
                int downloaded = 0;
                new Date();

                int newProcess = 0;

                // The loop exits when downloading is cleared, when the stream ends (-1), or when
                // the block length is reached. A negative end disables that last check. Because
                // the check runs after a chunk is written, the final chunk can carry the count
                // past end.
                while (downloading && (length = is.read(buffer, 0, buffer.length)) != -1 && (end < 0 || downloaded < end)) {
                    file.write(buffer, 0, length);
                    buffer = new byte[1024];
                    downloaded += length;
                    // 更新文件下载进度百分比...
                    newProcess = (int) (((new File(filePath)).length() / 1.0) / totalLength * 100);
                    // With an unknown length no intermediate progress is ever sent. A repeated
                    // percentage is also not re-sent.
                    if (totalLength > 0 && progress != newProcess) {
                        progress = newProcess;
                        progressMessage = progressHandler.obtainMessage(0);
                        progressHandler.sendMessage(progressMessage);
                    }
                }

                // When the length is unknown, reaching the end of the stream is treated as
                // complete.
                if (totalLength <= 0 && length == -1) {
                    progress = 100;
                }
                // Completion is signalled only when the percentage reached 100. A download stopped
                // by clearing downloading ends without any message.
                if (progress == 100) {
                    progressMessage = progressHandler.obtainMessage(1, new File(filePath));
                    progressHandler.sendMessage(progressMessage);
                }


            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Each failure path in the worker sends message 2, the same as download's own
                // failure path.
                progressHandler.sendEmptyMessage(2);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                progressHandler.sendEmptyMessage(2);
            } catch (IOException e) {
                e.printStackTrace();
                progressHandler.sendEmptyMessage(2);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * Runs on the constructing thread's looper and translates worker messages into RxBus events.
     * It resets the shared state after a finish or failure.
     */
    class ProgressHandler extends Handler {

        private Context context;

        public ProgressHandler(Looper looper, Context context) {
            super(looper);
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg == null) {
                return;
            }

            // Messages 0 and 1 carry the current value of progress; other codes are ignored.
            switch (msg.what) {
                case 0:
                    // 下载进度更新
                    BaseEvent progressEvent = new BaseEvent(BaseEvent.Action.DOWNLOADING, Integer.valueOf(progress));
                    RxBus.getInstance().post(progressEvent);

                    break;
                case 1:
                    //下载任务完成
                    BaseEvent taskCompleteEvent = new BaseEvent(BaseEvent.Action.DOWNLOAD_FINISHED, Integer.valueOf(progress));
                    RxBus.getInstance().post(taskCompleteEvent);

                    // Reset after the event is posted, so the same task can run another download.
                    progress = 0;
                    downloading = false;

                    break;
                case 2:
                    //下载失败：去掉不完整的文件，下次打开时重新下载
                    new File(filePath).delete();
                    RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.DOWNLOAD_FAILED));
                    progress = 0;
                    downloading = false;
                    break;
            }
        }
    }

    // SSL/HTTPS证书校验工具
    final HostnameVerifier trustAllHostnames = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * Builds a TLS context from SslTrustManagers' trust managers and installs its socket factory
     * as the process-wide HttpsURLConnection default. That default applies to later HTTPS
     * connections anywhere in the app, not just to this task. Errors are printed and the previous
     * default stays in place.
     */
    public void trustAllSsl() {
        TrustManager[] trustAllCerts = SslTrustManagers.createTrustManagers();

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

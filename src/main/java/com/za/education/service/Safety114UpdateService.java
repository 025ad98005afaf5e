/*
 * Downloads an app update package into the version cache folder and reports progress either
 * through a status-bar notification or, in enforced mode, through RxBus events. onStartCommand
 * reuses a cached file whose MD5 matches, or else sets the static downloading flag, prepares the
 * notification and starts a worker thread that runs downloadFile. downloadFile reads the content
 * length, recreates the target file and starts DownloadThread workers. Each worker writes bytes
 * into the file and updates the shared progress field. All notification and event work goes
 * through UpdateHandler messages on the main looper: 3 for progress, 2 for completion, 4 for stop
 * and 0 for a toast. Both 2 and 4 clear the flag and stop the service.
 */
package com.za.education.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.common.util.FileUtil;
import com.common.util.Md5Util;
import com.common.util.NetworkUtil;
import com.common.util.StringUtil;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.UpdateInfo;
import com.za.education.config.AppConfig;
import com.za.education.util.RxBus;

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

/**
 * 应用更新服务
 */
public class Safety114UpdateService extends Service {

    /**
     * Checked on every pass of the DownloadThread loop; handler cases 2 and 4 clear it, which ends
     * any running download at its next read.
     */
    public static boolean downloading = false;
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    RandomAccessFile outputFile;
    long fileLength;
    int threadCount;
    int chunkSize;
    int currentChunkSize;
    String filePath;
    String apkName;
    boolean isEnforce;
    private static String channelId = "Safety114_update";
    private UpdateHandler handler;
    private Message pendingMessage;
    private int notificationId = 1234;
    /**
     * Written by download threads and read by the handler on the main thread when it handles a
     * what=3 message; case 2 resets it to 0.
     */
    int progress = 0;

    /**
     * Delegates straight to the platform's default hostname verifier, so HTTPS connections get the
     * same host check they would get without it.
     */
    final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs on the main thread, so this handler's messages and posted runnables run
        // there, which lets worker threads touch the notification and RxBus through it.
        handler = new UpdateHandler(Looper.myLooper(), Safety114UpdateService.this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            final String url = intent.getStringExtra("url");
            final String appName = intent.getStringExtra("appName");
            apkName = appName + ".apk";
            String fileMd5hash = intent.getStringExtra("md5hash");
            isEnforce = intent.getBooleanExtra("isEnforce", false);
            // A previously downloaded file with the expected MD5 is reported as finished at once,
            // and no download or notification starts.
            if (FileUtil.isFileExists(AppConfig.CachePaths.versionDir + apkName) && Md5Util.getFileMd5(AppConfig.CachePaths.versionDir + apkName).equals(fileMd5hash)) {
                RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.UPDATING_FINISHED, new File(AppConfig.CachePaths.versionDir + apkName)));
            } else {
                // Without a network the service returns before setting downloading, so no thread
                // starts and the service is not stopped here.
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    postUpdateEvent(BaseEvent.Action.APP_STOP_DOWNLOAD, 100);
                    return super.onStartCommand(intent, flags, startId);
                }

                // Set before the worker starts, because DownloadThread reads nothing while this
                // flag is false.
                downloading = true;
                // The notification is built only in non-enforced mode; in enforced mode the
                // builder and manager stay null, and the handler sends progress as RxBus events
                // instead.
                if (!isEnforce) {
                    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationBuilder = new NotificationCompat.Builder(this, channelId);
                    notificationBuilder.setContentTitle((CharSequence) "学堂助手");
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
                    notificationBuilder.setSmallIcon(R.mipmap.ic_logo);
                    notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                    notificationBuilder.setTicker("正在更新");
                    notificationBuilder.setDefaults(8);
                    notificationBuilder.setVibrate(new long[]{0}).setSound((Uri) null);
                    notificationBuilder.setWhen(System.currentTimeMillis());
                    notificationBuilder.setPriority(1);

                    // From Android O a notification needs a registered channel, so the channel is
                    // created and attached before the first notify call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // 用户可以看到的通知渠道的名字
                        String channelName = getResources().getString(R.string.notification_channel_default);
                        // 构建通知渠道
                        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                        channel.enableLights(false);//关闭指示灯
                        channel.enableVibration(false);//关闭震动
                        channel.setVibrationPattern(new long[]{0});//设置震动模式
                        channel.setSound(null, null);
                        // 向notification manager 提交channel
                        notificationBuilder.setChannelId(channelId);
                        notificationManager.createNotificationChannel(channel);
                    }
                    notificationManager.notify(notificationId, notificationBuilder.build());
                }
                // Handler case 3 ignores the Integer in obj and shows the current progress field
                // instead.
                Message progressMessage = handler.obtainMessage(3, Integer.valueOf(0));
                handler.sendMessage(progressMessage);
                // apkName always ends in ".apk" and so is never empty; only a missing or empty url
                // keeps the worker from starting.
                if (!StringUtil.isEmpty(url) && !StringUtil.isEmpty(apkName)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            downloadFile(url, apkName);
                        }
                    }).start();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Works only in non-enforced mode, where onStartCommand has created notificationBuilder and
     * notificationManager; handler case 3 calls it only then.
     */
    public void showProgress(int progress) {
        notificationBuilder.setContentTitle((CharSequence) ("正在下载(已下载:" + progress + "%)"));
        notificationBuilder.setProgress(100, progress, false);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * The null check covers enforced mode, where no notification was ever built.
     */
    public void cancelNotification() {
        if (notificationBuilder == null || notificationManager == null) {
            return;
        }
        notificationBuilder.setProgress(0, 0, false);
        notificationManager.cancel(notificationId);
    }

    @Override
    public void onDestroy() {
        // Message 4 clears downloading, so a worker still running stops at its next loop check.
        super.onDestroy();
        if (handler == null)
            return;
        Message finishMessage = handler.obtainMessage(4);
        handler.sendMessage(finishMessage);
    }

    /**
     * Runs on the worker thread. The first connection is used only to read the content length,
     * which is -1 when the server sends none. The length is split into chunks: with 1000 bytes and
     * three threads, chunkSize is 333 and the last chunk gets 333 + 1000 % 3 = 334. With
     * threadCount fixed at 1, the single chunk is the whole length. Threads are started and not
     * joined, so the method returns while they still download.
     */
    private void downloadFile(final String url, String apkName) {
        try {
            filePath = AppConfig.CachePaths.versionDir + apkName;
            // The target path is saved in AppDataStore as soon as the download starts, before any
            // bytes are written.
            AppDataStore.getInstance().setAppInstallUrl(filePath);
            URL cUrl = new URL(url);
            HttpURLConnection connection;
            if (cUrl.getProtocol().toLowerCase().equals("https")) {
                enableTls();
                HttpsURLConnection httpsConnection = (HttpsURLConnection) cUrl.openConnection();
                connection = httpsConnection;
                httpsConnection.setHostnameVerifier(hostnameVerifier);
            } else {
                connection = (HttpURLConnection) cUrl.openConnection();
            }
            // Asking for identity encoding keeps the reported content length equal to the raw byte
            // count, so the progress percentage is measured against the real file size.
            connection.setRequestProperty("Accept-Encoding", "identity");
            fileLength = connection.getContentLength();
            threadCount = 1;
            chunkSize = connection.getContentLength() / threadCount;
            File file = new File(filePath);
            // Any old file is removed so that its length cannot inflate the progress that workers
            // compute from the file size.
            if (file.exists()) {
                file.delete();
            }
            // the folder may have gone with a cache clearing since the app started
            file.getParentFile().mkdirs();
            // Writing one byte creates the file on disk; each DownloadThread then opens its own
            // RandomAccessFile and overwrites from its offset, so closing this handle does not
            // affect them.
            outputFile = new RandomAccessFile(file, "rw");
            outputFile.write(0);
            for (int i = 0; i < threadCount; i++) {
                if (i == threadCount - 1) {
                    currentChunkSize = chunkSize + connection.getContentLength() % threadCount;
                } else {
                    currentChunkSize = chunkSize;
                }
                DownloadThread thread = new DownloadThread(i, url, filePath, i * chunkSize, currentChunkSize, fileLength);
                thread.start();
            }
            outputFile.close();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            onDownloadFailed();
        }
    }

    /**
     * Posts an APP_DOWNLOAD_COMPLETE event that carries an UpdateInfo built with 100.
     */
    private void postUpdateEvent(int action, int progress) {
        RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.APP_DOWNLOAD_COMPLETE, new UpdateInfo(100)));
    }

    /**
     * Can be called from worker threads. The event runnable is posted before message 4, so on the
     * shared queue the event is sent first and the service stops after it.
     */
    private void onDownloadFailed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                postUpdateEvent(BaseEvent.Action.APP_STOP_DOWNLOAD, 100);
            }
        });
        handler.sendEmptyMessage(4);
    }

    /**
     * Message codes: 0 shows obj as a toast, 2 finishes with the File in obj, 3 shows progress,
     * and 4 stops without a file. Cases 2 and 4 both end with stopSelf.
     */
    class UpdateHandler extends Handler {
        private Context context;

        public UpdateHandler(Looper looper, Context context) {
            super(looper);
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    case 2:
                        // Cleared before stopSelf, so a later start of the service begins from
                        // zero progress with the flag off.
                        progress = 0;
                        downloading = false;
                        if (isEnforce) {
                            RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.UPDATING_FINISHED, msg.obj));
                        } else {
                            RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.UPDATING_FINISHED, msg.obj));
                            cancelNotification();
                        }
                        Safety114UpdateService.this.stopSelf();
                        break;
                    case 3:
                        if (isEnforce) {
                            RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.UPDATING, Integer.valueOf(progress)));
                        } else {
                            showProgress(progress);
                        }
                        break;
                    case 4:
                        if (isEnforce) {
                            // In enforced mode listeners get UPDATING_FINISHED with no file
                            // attached, which is how a stop differs from case 2.
                            RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.UPDATING_FINISHED));
                        } else {
                            cancelNotification();
                        }

                        downloading = false;
                        Safety114UpdateService.this.stopSelf();
                        break;
                    case 0:
                        // obj must be non-null here, because toString is called on it.
                        Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    }

    /**
     * Downloads one byte range, from startOffset to the end of the resource, into the shared
     * target file at the same offset.
     */
    class DownloadThread extends Thread {
        RandomAccessFile raf;
        String url;
        String destPath;
        int startOffset;
        int blockLength;
        long totalLength;

        public DownloadThread(int threadId, String url, String destPath, int offset, int blockLength, long totalLength) {
            setName("t" + threadId);
            this.url = url;
            this.destPath = destPath;
            this.startOffset = offset;
            this.blockLength = blockLength;
            this.totalLength = totalLength;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            InputStream input = null;
            try {
                raf = new RandomAccessFile(destPath, "rw");
                URL cUrl = new URL(url);
                if (cUrl.getProtocol().toLowerCase().equals("https")) {
                    enableTls();
                    HttpsURLConnection httpsConnection = (HttpsURLConnection) cUrl.openConnection();
                    connection = httpsConnection;
                    httpsConnection.setHostnameVerifier(hostnameVerifier);
                } else {
                    connection = (HttpURLConnection) cUrl.openConnection();
                }
                connection.setRequestProperty("User-Agent", NetworkUtil.getUserAgent(Safety114UpdateService.this, getString(R.string.app_name)));
                // The range is open-ended, so the server sends everything from startOffset on, and
                // the loop uses blockLength to stop.
                connection.setRequestProperty("RANGE", "bytes=" + startOffset + "-");
                raf.seek(startOffset);
                input = connection.getInputStream();
                byte[] buffer = new byte[1024];
                Date lastDate = new Date();
                int count = 0;
                // The limit is checked after a read but before the write. With blockLength 1500
                // and 1024-byte reads, the first two reads are written (2048 bytes), and the third
                // read is dropped when count is 2048.
                while (downloading) {

                    int len = input.read(buffer, 0, 1024);
                    if (len == -1) {
                        break;
                    }
                    if (count >= blockLength) {
                        break;
                    }
                    count += len;
                    raf.write(buffer, 0, len);
                    buffer = new byte[1024];
                    // Progress is the whole file's length over totalLength, cut down to an int:
                    // 512000 of 1024000 bytes gives 50. If the content length was -1 the value is
                    // negative, so it never reaches 100.
                    int currentProgress = (int) ((double) new File(destPath).length() / (double) totalLength * 100);

                    // A message is sent only when the percentage changes, so the main thread gets
                    // at most one update per percent.
                    if (progress != currentProgress) {
                        progress = currentProgress;
                        pendingMessage = handler.obtainMessage(3);
                        handler.sendMessage(pendingMessage);
                    }
                }
                // Completion is taken from progress reaching 100, not from the loop's end. If the
                // loop ended because downloading was cleared, no what=2 message is sent.
                if (progress == 100) {
                    pendingMessage = handler.obtainMessage(2, new File(destPath));
                    handler.sendMessage(pendingMessage);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                onDownloadFailed();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                onDownloadFailed();
            } catch (IOException e) {
                e.printStackTrace();
                onDownloadFailed();
            } finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (raf != null) {
                        raf.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Sets the process-wide default HTTPS socket factory from a new TLS context. The null key and
     * trust managers mean the platform defaults apply. It runs before each HTTPS connection, and
     * failures are only printed.
     */
    public void enableTls() {
        SSLContext sc;
        try {
            sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

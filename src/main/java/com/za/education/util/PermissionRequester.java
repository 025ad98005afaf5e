/*
 * Turns a numeric permission type into an Android runtime-permission check and, when needed, a
 * request. Callers take the shared instance and call requestPermission with an Activity or
 * Fragment, a type and a callback. The switch routes to a private method for that type. That
 * method calls onGranted with the same type at once if the permission is already held. Otherwise
 * it hands the request to PermissionHelper with a rationale text and a request code equal to the
 * type. The static of methods instead return ActivityHost or FragmentHost wrappers, and the only
 * state kept is the singleton itself.
 */
package com.za.education.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.za.education.R;
import com.za.education.Safety114Application;
import com.za.education.permissions.ActivityHost;
import com.za.education.permissions.AfterPermissionGranted;
import com.za.education.permissions.FragmentHost;
import com.za.education.permissions.PermissionHelper;

public class PermissionRequester {

    /**
     * Within this class the type passed to onGranted is always the type the caller asked for,
     * which is also the request code. It is called only synchronously, on the path where the
     * permission is already held.
     */
    public interface PermissionCallback {
        void onGranted(int type);
    }

    /**
     * Created lazily by getInstance. The class has no other fields, so every caller shares one
     * stateless object.
     */
    private static PermissionRequester instance;

    private PermissionRequester() {
    }

    /**
     * The method is synchronized so that two threads making the first call at the same time cannot
     * each create an instance.
     */
    public static synchronized PermissionRequester getInstance() {
        if (instance == null) {
            instance = new PermissionRequester();
        }
        return instance;
    }

    /**
     * 以Activity为宿主，不经解释框直接申请
     */
    public static ActivityHost of(Activity activity) {
        return new ActivityHost(activity);
    }

    /**
     * 以Fragment为宿主，不经解释框直接申请
     */
    public static FragmentHost of(Fragment fragment) {
        return new FragmentHost(fragment);
    }

    /**
     * 申请运行时权限
     *
     * @param fragment fragment
     * @param type     权限的类型
     * @param receiver 权限获取结果的回调接口
     */
    public void requestPermission(Fragment fragment, int type, PermissionCallback receiver) {
        // The Fragment overload covers types 1 to 9 only. Types 10 to 12 and any other value reach
        // default and return without a request or a callback.
        switch (type) {
            case 1:
                requestCamera(fragment, receiver);
                break;
            case 2:
                requestLocation(fragment, receiver);
                break;
            case 3:
                requestPhoneState(fragment, receiver);
                break;
            case 4:
                requestStorage(fragment, receiver);
                break;
            case 5:
                requestCallPhone(fragment, receiver);
                break;
            case 6:
                requestRecordAudio(fragment, receiver);
                break;
            case 7:
                requestReadSms(fragment, receiver);
                break;
            case 8:
                requestSendSms(fragment, receiver);
                break;
            case 9:
                requestRecordAudioPrompt(fragment, receiver);
                break;
            default:
                break;
        }
    }

    /**
     * 申请运行时权限
     *
     * @param activity activity
     * @param type     权限的类型
     * @param receiver 权限获取结果的回调接口
     */
    public void requestPermission(Activity activity, int type, PermissionCallback receiver) {
        // Any type outside 1 to 12, for example 0 or 13, falls to default. Nothing is requested
        // and the receiver is never called.
        switch (type) {
            case 1:
                requestCamera(activity, receiver);
                break;
            case 2:
                requestLocation(activity, receiver);
                break;
            case 3:
                requestPhoneState(activity, receiver);
                break;
            case 4:
                requestStorage(activity, receiver);
                break;
            case 5:
                requestCallPhone(activity, receiver);
                break;
            case 6:
                requestRecordAudio(activity, receiver);
                break;
            case 7:
                requestReadSms(activity, receiver);
                break;
            case 8:
                requestSendSms(activity, receiver);
                break;
            case 9:
                requestRecordAudioPrompt(activity, receiver);
                break;
            // Types 10 to 12 cover the camera, microphone and storage permissions.
            case 10:
                requestCameraGroup(activity, receiver);
                break;
            case 11:
                requestMicrophoneGroup(activity, receiver);
                break;
            case 12:
                requestStorageGroup(activity, receiver);
                break;
            default:
                break;
        }
    }

    /**
     * @param activity 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 1)
    private void requestCamera(Activity activity, PermissionCallback receiver) {
        // This check uses the activity as the context, while most other methods use the
        // application instance. Either way the answer reflects the app's own permission state.
        if (PermissionHelper.hasPermissions(activity, Manifest.permission.CAMERA)) {
            // A null receiver is allowed. It lets callers trigger the request alone, and when the
            // permission is already held the method simply returns.
            if (receiver == null) {
                return;
            }
            receiver.onGranted(1);
        } else {
            // On this path the receiver is not called. The method returns right after handing off
            // the request with code 1, the same code its annotation carries, using a rationale
            // taken from a string resource.
            PermissionHelper.requestPermissions(activity, activity.getResources().getString(R.string.permissions_camera_rationale), 1, new String[]{Manifest.permission.CAMERA});
        }
    }

    /**
     * @param fragment 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 1)
    private void requestCamera(Fragment fragment, PermissionCallback receiver) {
        // The application instance serves for both the check and the rationale string, so neither
        // depends on the fragment's own context.
        Context context = Safety114Application.getInstance();
        if (PermissionHelper.hasPermissions(context, Manifest.permission.CAMERA)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(1);
        } else {
            PermissionHelper.requestPermissions(fragment, context.getResources().getString(R.string.permissions_camera_rationale), 1, Manifest.permission.CAMERA);
        }
    }

    /**
     * @param activity 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 2)
    private void requestLocation(Activity activity, PermissionCallback receiver) {
        // Coarse and fine location are checked together and requested together under code 2. The
        // rationale here is a literal string, not a resource.
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(2);
        } else {
            PermissionHelper.requestPermissions(activity, "获取定位权限", 2, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }

    /**
     * @param fragment 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 2)
    private void requestLocation(Fragment fragment, PermissionCallback receiver) {
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(2);
        } else {
            // The Fragment variant passes the permissions as separate arguments, where the
            // Activity variant builds a String array. The permissions and code 2 are the same.
            PermissionHelper.requestPermissions(fragment, "获取定位权限", 2, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * @param activity 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 3)
    private void requestPhoneState(Activity activity, PermissionCallback receiver) {
        // The phone-state permission is handled under code 3, following the same
        // check-then-request pattern as the location methods.
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.READ_PHONE_STATE)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(3);
        } else {
            PermissionHelper.requestPermissions(activity, "获取手机状态权限", 3, new String[]{Manifest.permission.READ_PHONE_STATE});
        }
    }

    /**
     * @param fragment 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 3)
    private void requestPhoneState(Fragment fragment, PermissionCallback receiver) {
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.READ_PHONE_STATE)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(3);
        } else {
            PermissionHelper.requestPermissions(fragment, "获取手机状态权限", 3, Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * @param activity 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 4)
    private void requestStorage(Activity activity, PermissionCallback receiver) {
        // Read and write external storage are treated as a pair. Type 12 requests this same pair,
        // with different rationale text and code 12.
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(4);
        } else {
            PermissionHelper.requestPermissions(activity, "获取读取权限", 4, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * @param fragment 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 4)
    private void requestStorage(Fragment fragment, PermissionCallback receiver) {
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(4);
        } else {
            PermissionHelper.requestPermissions(fragment, "获取读取权限", 4, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * @param activity 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 5)
    private void requestCallPhone(Activity activity, PermissionCallback receiver) {
        // CALL_PHONE is paired with PROCESS_OUTGOING_CALLS, and both are checked and requested as
        // one unit under code 5.
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(5);
        } else {
            PermissionHelper.requestPermissions(activity, "获取打电话权限", 5, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS});
        }
    }

    /**
     * @param fragment 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 5)
    private void requestCallPhone(Fragment fragment, PermissionCallback receiver) {
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(5);
        } else {
            PermissionHelper.requestPermissions(fragment, "获取打电话权限", 5, Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS);
        }
    }

    /**
     * @param activity 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 6)
    private void requestRecordAudio(Activity activity, PermissionCallback receiver) {
        // Types 6, 9 and 11 all request RECORD_AUDIO alone and differ only in rationale text and
        // code. onGranted therefore reports whichever of those types the caller chose.
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.RECORD_AUDIO)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(6);
        } else {
            PermissionHelper.requestPermissions(activity, "获取录音权限", 6, new String[]{Manifest.permission.RECORD_AUDIO});
        }
    }

    /**
     * @param fragment 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 6)
    private void requestRecordAudio(Fragment fragment, PermissionCallback receiver) {
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.RECORD_AUDIO)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(6);
        } else {
            PermissionHelper.requestPermissions(fragment, "获取录音权限", 6, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * @param activity 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 7)
    private void requestReadSms(Activity activity, PermissionCallback receiver) {
        // Unlike its Fragment counterpart, which uses a literal text, this variant checks against
        // the activity and reads the rationale from a string resource.
        if (PermissionHelper.hasPermissions(activity, Manifest.permission.READ_SMS)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(7);
        } else {
            PermissionHelper.requestPermissions(activity, activity.getResources().getString(R.string.permissions_read_sms_rationale), 7, new String[]{Manifest.permission.READ_SMS});
        }
    }

    /**
     * @param fragment 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 7)
    private void requestReadSms(Fragment fragment, PermissionCallback receiver) {
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.READ_SMS)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(7);
        } else {
            PermissionHelper.requestPermissions(fragment, "需要短信权限读取短信", 7, Manifest.permission.READ_SMS);
        }
    }

    /**
     * @param activity 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 8)
    private void requestSendSms(Activity activity, PermissionCallback receiver) {
        // SEND_SMS is checked against the activity itself, and the request goes out under code 8.
        if (PermissionHelper.hasPermissions(activity, Manifest.permission.SEND_SMS)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(8);
        } else {
            PermissionHelper.requestPermissions(activity, "需要短信权限发送短信", 8, new String[]{Manifest.permission.SEND_SMS});
        }
    }

    /**
     * @param fragment 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 8)
    private void requestSendSms(Fragment fragment, PermissionCallback receiver) {
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.SEND_SMS)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(8);
        } else {
            PermissionHelper.requestPermissions(fragment, "需要短信权限发送短信", 8, Manifest.permission.SEND_SMS);
        }
    }

    /**
     * @param activity 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 9)
    private void requestRecordAudioPrompt(Activity activity, PermissionCallback receiver) {
        // Same permission as type 6, but the request carries code 9 and a different rationale
        // message.
        if (PermissionHelper.hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(9);
        } else {
            PermissionHelper.requestPermissions(activity, "您未打开录音权限", 9, new String[]{Manifest.permission.RECORD_AUDIO});
        }
    }

    /**
     * @param fragment 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 9)
    private void requestRecordAudioPrompt(Fragment fragment, PermissionCallback receiver) {
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.RECORD_AUDIO)) {
            if (receiver == null) {
                return;
            }
            receiver.onGranted(9);
        } else {
            PermissionHelper.requestPermissions(fragment, "您未打开录音权限", 9, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * @param activity 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 10)
    private void requestCameraGroup(Activity activity, PermissionCallback receiver) {
        // Checks the camera permission. The request at the else branch uses the same permission.
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.CAMERA)) {
            if (receiver == null) {
                return;
            }
            // The permission is the same as type 1, yet the result is reported as 10. A caller can
            // therefore tell which entry point it used.
            receiver.onGranted(10);
        } else {
            // Code 10 differs from code 1, so this method's annotation and request code stay
            // distinct from requestCamera's, even for the same permission.
            PermissionHelper.requestPermissions(activity, "您未打开摄像头权限", 10, new String[]{Manifest.permission.CAMERA});
        }
    }

    /**
     * @param activity 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 11)
    private void requestMicrophoneGroup(Activity activity, PermissionCallback receiver) {
        // Same pattern as type 10, for the microphone permission under code 11.
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.RECORD_AUDIO)) {
            if (receiver == null) {
                return;
            }
            // This path reports 11 for the same RECORD_AUDIO permission that types 6 and 9 cover.
            receiver.onGranted(11);
        } else {
            PermissionHelper.requestPermissions(activity, "您未打开麦克风权限", 11, new String[]{Manifest.permission.RECORD_AUDIO});
        }
    }

    /**
     * @param activity 任务上下文对象
     * @param receiver 获取权限的反馈
     */
    @AfterPermissionGranted(requestCode = 12)
    private void requestStorageGroup(Activity activity, PermissionCallback receiver) {
        // Same pattern as type 10, for the storage permissions under code 12.
        if (PermissionHelper.hasPermissions(Safety114Application.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (receiver == null) {
                return;
            }
            // This path reports 12 for the storage pair that type 4 also covers.
            receiver.onGranted(12);
        } else {
            // Only the Activity overload of requestPermission can reach this method.
            PermissionHelper.requestPermissions(activity, "您未打开SD卡访问权限", 12, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }
}

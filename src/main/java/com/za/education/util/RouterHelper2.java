package com.za.education.util;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.Gravity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.utils.NetworkUtils;
import com.za.education.ActivityStack;
import com.za.education.R;
import com.za.education.Safety114Application;
import com.za.education.api.AppDataStore;

import java.io.Serializable;
import java.util.List;

/**
 * Eagerly created singleton shared by all callers.
 */
public class RouterHelper2 {
    private static RouterHelper2 instance = new RouterHelper2();

    public static RouterHelper2 getInstance() {
        return instance;
    }

    long lastClickTime = -1;

    /**
     * ---------------------路由控制方法---------------------
     */

    public void navigate(final Activity activity, final String path, int requestCode
            , boolean checkNetwork, boolean needLogin, final boolean anim, int animEnterId
            , int animExitId, final boolean finishSelf, final List<Object> params, int flag) {
        // With checkNetwork set and no connection, only a toast is shown and nothing is navigated.
        if (checkNetwork && !NetworkUtils.isConnected(activity)) {
            ToastUtil.show(activity, ResourceUtil.getStringRes(R.string.pm_network_error), Gravity.CENTER_HORIZONTAL);
        } else {
            if (needLogin && !AppDataStore.getInstance().getUser().isLogin()) {
                // Sends the user to login instead, with requestCode 1000 and the original params.
                // needLogin is false in this call, so the redirect cannot repeat itself.
                this.navigate(activity, "/user/login", 1000, checkNetwork, false, anim
                        , animEnterId, animExitId, finishSelf, params, flag);
            } else {
                final Postcard postcard = this.buildPostcard(path, params);
                if (anim) {
                    // Animation rule: (0,0) uses the default push_left_in/nothing pair; both ≤0
                    // with one negative, e.g. (-1,0), means no animation. If either id is positive
                    // the pair is used as given, e.g. (5,0).
                    if (animEnterId <= 0 && animExitId <= 0) {
                        if (animEnterId == 0 && animExitId == 0) {
                            animEnterId = R.anim.push_left_in;
                            animExitId = R.anim.nothing;
                            postcard.withTransition(animEnterId, animExitId);
                        } else {
                            postcard.withTransition(0, 0);
                        }

                    } else {
                        postcard.withTransition(animEnterId, animExitId);
                    }

                } else {
                    postcard.withTransition(0, 0);
                }

                // Flag values of zero or less are not applied.
                if (flag > 0) {
                    postcard.withFlags(flag);
                }
                postcard.navigation(activity, requestCode, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // The caller is removed only once the route arrives, so a route that never
                        // arrives leaves it in place.
                        if (finishSelf) {
                            ActivityStack.getInstance().removeActivity(activity);
                        }
                    }
                });
            }
        }
    }

    private Postcard buildPostcard(String path, List<Object> params) {
        Postcard postcard = ARouter.getInstance().build(path);
        // params holds alternating key/value entries and must not be null. Nothing is attached
        // unless it has an even size of at least 2 and a non-null first key. Every key must be a
        // String, or the cast throws.
        if (params.size() > 1 && params.size() % 2 == 0 && params.get(0) != null) {
            for (int i = 0; i < params.size(); i += 2) {
                String key = (String) params.get(i);
                Object param = params.get(i + 1);
                if (param instanceof String) {
                    postcard.withString(key, (String) param);
                } else if (param instanceof Integer) {
                    postcard.withInt(key, (int) param);
                } else if (param instanceof Float) {
                    postcard.withFloat(key, (float) param);
                } else if (param instanceof Double) {
                    postcard.withDouble(key, (double) param);
                } else if (param instanceof Serializable) {
                    postcard.withSerializable(key, (Serializable) param);
                } else if (param instanceof Parcelable) {
                    postcard.withParcelable(key, (Parcelable) param);
                }
            }
        }
        return postcard;
    }

    public Context getContext() {
        return Safety114Application.getInstance();
    }

    public void finishActivity(Activity activity) {
        // A null activity is ignored.
        if (activity == null) {
            return;
        }
        ActivityStack.getInstance().removeActivity(activity);
    }

    public void finishActivityOfClass(Class<?> activityClass) {
        if (activityClass == null) {
            return;
        }
        ActivityStack.getInstance().finishActivitiesOf(activityClass);
    }

    public void finishAllActivities() {
        ActivityStack.getInstance().clearAll();
    }


}

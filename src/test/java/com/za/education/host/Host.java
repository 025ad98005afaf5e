package com.za.education.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the app under Robolectric, shared by the start program and the tests: what
 * Android, the device and the backend would supply, and the typed actions of a user. It changes no
 * app code: it points the ServerBaseUrl preference at the stub backend, brings up each activity the
 * app starts, answers permission requests as granted, and delivers activity results. ARouter's
 * route listing comes from ShadowClassUtils.
 */
public class Host {

    public final StubServer server;
    public final Application app;
    private final PrintStream out;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private String lastToast;
    private final java.util.Map<Activity, Object> answered = new java.util.IdentityHashMap<>();

    /** Work the app has handed to RxJava's background threads and not finished yet. */
    private static final java.util.concurrent.atomic.AtomicInteger background = new java.util.concurrent.atomic.AtomicInteger();

    /** True while an activity is set up: answers for the main thread wait for its first frame. */
    private static volatile boolean settingUp;

    private static Runnable counted(Runnable r) {
        background.incrementAndGet();
        return new Runnable() {
            @Override
            public void run() {
                if (settingUp && Looper.myLooper() == Looper.getMainLooper()) {
                    // on a device the first frame (pages added by a ViewPager) comes before a network answer
                    new android.os.Handler(Looper.getMainLooper()).postDelayed(this, 100);
                    return;
                }
                try {
                    r.run();
                } finally {
                    background.decrementAndGet();
                }
            }
        };
    }

    public Host(PrintStream out) throws Exception {
        this.out = out;
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(Host::counted);
        rx.plugins.RxJavaHooks.setOnScheduleAction(a -> {
            Runnable r = counted(a::call);
            return r::run;
        });
        this.server = StubServer.start();
        // the object store that OssUploader names is reached through the stub's proxy
        int store = server.objectStorePort();
        java.net.ProxySelector direct = java.net.ProxySelector.getDefault();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public List<java.net.Proxy> select(java.net.URI uri) {
                if (store != 0 && uri.getHost() != null && uri.getHost().endsWith(".aliyuncs.com")) {
                    return java.util.Collections.singletonList(new java.net.Proxy(java.net.Proxy.Type.HTTP,
                            new java.net.InetSocketAddress("127.0.0.1", store)));
                }
                return direct.select(uri);
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress sa, java.io.IOException e) {
            }
        });
        this.app = RuntimeEnvironment.getApplication();
        // the ServerBaseUrl setting: the app reads it from its preference file for every call
        app.getSharedPreferences("one2paymerchant", Context.MODE_PRIVATE).edit()
                .putString("ServerBaseUrl", server.baseUrl()).commit();
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
    }

    public void close() {
        closeActivities();
        server.stop();
        forgetProcess();
    }

    /**
     * The app's singletons that a new process would start without. Robolectric gives each test a
     * new Application but keeps the app's static fields, so they are cleared when a test ends.
     */
    private static final String[][] SINGLETONS = {
            {"com.za.education.util.PreferenceStore", "instance"},
            {"com.za.education.api.AppDataStore", "instance"},
            {"com.za.education.ActivityStack", "instance", "stack"},
            {"com.za.education.util.RxBus", "instance"},
            {"com.za.education.util.OssUploader", "instance"},
            {"com.za.education.util.PermissionRequester", "instance"},
            {"com.za.education.min.AVChatSoundPlayer", "instance"},
            {"com.za.education.util.DialogHelper", "optionDialog", "pickerDialog", "loadingDialog", "genericDialog",
                    "choiceDialog", "userDialog", "commonDialog", "areaPlaceDialog", "districtDialog",
                    "communityDialog", "searchDialog", "listPickerDialog", "cascadeDialog"},
    };

    private static void forgetProcess() {
        // the device's location and the location clients started by earlier screens
        com.amap.api.location.AMapLocationClient.resetHost();
        for (String[] entry : SINGLETONS) {
            try {
                Class<?> cls = Class.forName(entry[0]);
                for (int i = 1; i < entry.length; i++) {
                    java.lang.reflect.Field f = cls.getDeclaredField(entry[i]);
                    f.setAccessible(true);
                    f.set(null, null);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void closeActivities() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isDestroyed()) {
                stack.get(i).pause().stop().destroy();
            }
        }
        stack.clear();
    }

    /** Starts the app and accepts the privacy popup. */
    public void startAgreed() throws Exception {
        launch();
        settle();
        dialog("同意");
    }

    /** Starts the app, accepts the privacy popup and logs in as the seed user with this phone. */
    public Activity startLoggedIn(String phone) throws Exception {
        startAgreed();
        type("edt_phone", phone);
        type("edt_password", "123456");
        tap("btn_login");
        return current();
    }

    /** A later start of the app: every screen closed, then the launcher activity again. */
    public Activity restart() throws Exception {
        closeActivities();
        Activity a = launch();
        settle();
        return a;
    }

    // ---------------------------------------------------------------- activities

    /** Starts the manifest's launcher activity as the launcher would. */
    public Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity top = current();
        if (top != null && !top.isFinishing()) {
            controllerOf(top).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        settingUp = true;
        try {
            controller.setup();
        } finally {
            settingUp = false;
        }
        if (top != null && !top.isFinishing()) {
            controllerOf(top).stop();
        }
        return controller.get();
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity) {
                return c;
            }
        }
        return null;
    }

    /** The activity on top that is not finishing, or null. */
    public Activity current() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T current(Class<T> cls) {
        Activity a = current();
        if (a == null || !cls.isInstance(a)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but the screen is\n" + screen());
        }
        return (T) a;
    }

    /**
     * Brings the app to rest: runs the main looper (advancing its clock a little at a time so the
     * app's delayed posts run), waits for the calls to the stub backend, starts each activity the
     * app started, closes finished ones with their results, and answers permission requests.
     */
    public void settle(long maxMillis) throws Exception {
        long end = System.currentTimeMillis() + maxMillis;
        int quiet = 0;
        while (quiet < 4 && System.currentTimeMillis() < end) {
            boolean busy = step();
            busy |= server.inFlight() > 0 || background.get() > 0;
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(busy ? 10 : 40);
        }
    }

    public void settle() throws Exception {
        settle(8000);
    }

    private boolean step() throws Exception {
        boolean busy = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // a post the app delays by up to half a second still belongs to this action
        long due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        if (due != 0 && due - android.os.SystemClock.uptimeMillis() <= 500) {
            busy = true;
        }
        // permission requests are answered as granted, as a user would
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            Activity a = c.get();
            ShadowActivity sa = shadowOf(a);
            ShadowActivity.PermissionsRequest req = sa.getLastRequestedPermission();
            if (req != null && !a.isFinishing() && answered.get(a) != req) {
                answered.put(a, req);
                int[] granted = new int[req.requestedPermissions.length];
                a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, granted);
                busy = true;
            }
        }
        // activities started by the app (from any activity or from the application)
        Intent next;
        while ((next = nextStarted()) != null) {
            if (next.getComponent() == null) {
                out.println("[intent] " + next.getAction() + " " + next.getDataString());
                continue;
            }
            start(next);
            busy = true;
        }
        // finished activities leave the stack; the one below gets the result and comes back
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            Activity a = c.get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (!a.isDestroyed()) {
                c.pause().stop().destroy();
            }
            Activity below = current();
            if (wasTop && below != null) {
                try {
                    shadowOf(below).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a request code
                }
                controllerOf(below).restart().resume();
            }
            busy = true;
        }
        return busy;
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    // ---------------------------------------------------------------- actions

    /** Opens a route through ARouter as the app's own code does; extras are key=value. */
    public void open(String path, String... extras) throws Exception {
        Postcard card = ARouter.getInstance().build(path);
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            String key = extra.substring(0, eq);
            String value = extra.substring(eq + 1);
            if (key.endsWith(":i")) {
                card.withInt(key.substring(0, key.length() - 2), Integer.parseInt(value));
            } else if (key.endsWith(":l")) {
                card.withLong(key.substring(0, key.length() - 2), Long.parseLong(value));
            } else if (key.endsWith(":d")) {
                card.withDouble(key.substring(0, key.length() - 2), Double.parseDouble(value));
            } else if (key.endsWith(":b")) {
                card.withBoolean(key.substring(0, key.length() - 2), Boolean.parseBoolean(value));
            } else {
                card.withString(key, value);
            }
        }
        Activity from = current();
        card.navigation(from != null ? from : app);
        settle();
    }

    /** Taps the view with this id name, or else the visible view showing this text. */
    public void tap(String target) throws Exception {
        View v = find(target);
        View clickable = v;
        while (clickable != null && !clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        if (clickable != null && clickable.isClickable()) {
            // a finger on the view keeps it pressed while its click runs
            clickable.setPressed(true);
            clickable.performClick();
            clickable.setPressed(false);
        } else if (v.getParent() instanceof AdapterView) {
            pickIn((AdapterView<?>) v.getParent(), ((AdapterView<?>) v.getParent()).indexOfChild(v));
        } else {
            v.performClick();
        }
        settle();
    }

    public void type(String target, String text) throws Exception {
        View found = find(target);
        // a field that wraps its EditText (the app's CardEditText) takes the text in that EditText
        View v = firstIn(found, x -> x instanceof EditText);
        if (v == null) {
            throw new AssertionError(target + " is not a text field but " + found.getClass().getSimpleName());
        }
        v.requestFocus();
        ((EditText) v).setText(text);
        settle(2000);
    }

    /**
     * Picks row N (from 0) of the list (or cell N of the view group) with this id name, or of the
     * first list on the screen; "shown" picks in the first list the user sees (in a pager, on its
     * current page).
     */
    public void pick(String target, int row) throws Exception {
        Match isList = v -> v instanceof RecyclerView || v instanceof AdapterView;
        View list = target == null ? first(roots(), isList)
                : "shown".equals(target) ? first(roots(), v -> isList.test(v) && v.isShown() && onCurrentPage(v)) : find(target);
        if (list instanceof AdapterView) {
            pickIn((AdapterView<?>) list, row);
        } else if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 5000));
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(row);
            if (holder == null) {
                throw new AssertionError("the list has no row " + row);
            }
            holder.itemView.performClick();
        } else if (list instanceof ViewGroup && target != null && row < ((ViewGroup) list).getChildCount()) {
            // a grid of cells with this id name (a photo grid's photos and its add button)
            ((ViewGroup) list).getChildAt(row).performClick();
        } else {
            throw new AssertionError("no list " + target);
        }
        settle();
    }

    /** False for a view on a pager's page other than the current one. */
    private static boolean onCurrentPage(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.getParent() instanceof androidx.viewpager.widget.ViewPager) {
                try {
                    java.lang.reflect.Field position = androidx.viewpager.widget.ViewPager.LayoutParams.class.getDeclaredField("position");
                    position.setAccessible(true);
                    if (position.getInt(c.getLayoutParams()) != ((androidx.viewpager.widget.ViewPager) c.getParent()).getCurrentItem()) {
                        return false;
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return true;
    }

    private void pickIn(AdapterView<?> list, int row) {
        View child = list.getAdapter().getView(row, null, list);
        list.performItemClick(child, row, list.getAdapter().getItemId(row));
    }

    /** Presses the button of the showing dialog (or popup) that shows this text. */
    public void dialog(String button) throws Exception {
        Dialog d = showingDialog();
        View root = d != null ? d.getWindow().getDecorView() : null;
        if (root == null) {
            PopupWindow p = showingPopup();
            root = p != null ? p.getContentView() : null;
        }
        if (root == null) {
            throw new AssertionError("no dialog is showing\n" + screen());
        }
        Match named = x -> x instanceof TextView
                && x.isShown() && button.contentEquals(((TextView) x).getText());
        // a button before a title of the same text
        View v = first(java.util.Collections.singletonList(root), x -> named.test(x) && x.isClickable());
        v = v != null ? v : first(java.util.Collections.singletonList(root), named);
        if (v == null) {
            throw new AssertionError("the dialog has no button " + button);
        }
        v.performClick();
        settle();
    }

    /** Fails unless the screen (see {@link #screen()}) shows each of these texts. */
    public void assertShows(String... texts) {
        String screen = screen();
        for (String t : texts) {
            if (!screen.contains(t)) {
                throw new AssertionError(t + " missing in\n" + screen);
            }
        }
    }

    public void back() throws Exception {
        // the key goes down and up, as the pages that handle onKeyDown expect
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        Dialog d = showingDialog();
        if (d != null) {
            d.dispatchKeyEvent(down);
            d.dispatchKeyEvent(up);
        } else {
            Activity a = current();
            if (a != null) {
                a.dispatchKeyEvent(down);
                a.dispatchKeyEvent(up);
            }
        }
        settle();
    }

    // ---------------------------------------------------------------- what the device supplies

    /** The place the device reports from now on. */
    public void location(double latitude, double longitude, String address) throws Exception {
        com.amap.api.location.AMapLocationClient.setHostLocation(latitude, longitude, address, "", "", "", "");
        settle();
    }

    /** The picture the camera and the gallery hand over from now on. */
    public void picture(File file) {
        com.dorvevio.camera.cameralibrary.JCameraView.setHostPicture(file);
        org.devio.takephoto.app.TakePhotoImpl.hostPicture = file;
    }

    /** A pushed message with this payload, delivered to the app's push service. */
    public void push(String payload) throws Exception {
        com.igexin.sdk.PushManager.getInstance().deliver(app, new com.igexin.sdk.message.GTTransmitMessage(
                "task" + System.nanoTime(), "msg" + System.nanoTime(), payload.getBytes("UTF-8")));
        settle();
    }

    /** Taps the latest notification the app shows, as a user would in the notification shade. */
    public void openNotification() throws Exception {
        List<android.app.Notification> all = shadowOf((android.app.NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        if (all.isEmpty()) {
            throw new AssertionError("no notification is showing");
        }
        android.app.Notification latest = all.get(0);
        for (android.app.Notification n : all) {
            latest = n.when >= latest.when ? n : latest;
        }
        latest.contentIntent.send();
        settle();
    }

    /** A new instance of the app's receiver of this kind named in the manifest, as Android makes one for each broadcast. */
    public <T extends android.content.BroadcastReceiver> T receiver(Class<T> kind) throws Exception {
        for (android.content.pm.ActivityInfo r : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_RECEIVERS).receivers) {
            Class<?> cls = Class.forName(r.name);
            if (kind.isAssignableFrom(cls)) {
                return kind.cast(cls.getDeclaredConstructor().newInstance());
            }
        }
        throw new AssertionError("the manifest names no " + kind.getSimpleName());
    }

    /**
     * Starts the app's process with this name suffix (":work", ":watch") as Android would: this
     * process's name becomes that one and a new Application object is created in it.
     */
    public Application startProcess(String suffix) throws Exception {
        android.app.ActivityManager am = (android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(java.util.Collections.singletonList(new android.app.ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + suffix, android.os.Process.myPid(), null)));
        Application process = app.getClass().asSubclass(Application.class).getDeclaredConstructor().newInstance();
        java.lang.reflect.Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(process, app.getBaseContext());
        process.onCreate();
        settle();
        return process;
    }

    /** The text the showing QR scanner reads. */
    public void scan(String text) throws Exception {
        View v = first(roots(), x -> x instanceof com.dorvevio.zxinglibrary.qrcode.QRCodeView);
        if (v == null || !((com.dorvevio.zxinglibrary.qrcode.QRCodeView) v).deliverResult(text)) {
            throw new AssertionError("no scanner is reading");
        }
        settle();
    }

    /** An incoming video call from an IM account, into the backend's meeting room and channel. */
    public void call(String fromAccount, String roomId, String cid) throws Exception {
        java.util.Map<String, Object> payload = new java.util.HashMap<>();
        payload.put("roomid", roomId);
        payload.put("cid", cid);
        com.netease.nimlib.sdk.NIMClient.deliverSignallingEvent(new com.netease.nimlib.sdk.avsignalling.event.InvitedEvent(
                new com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo(cid), fromAccount,
                new com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig(false, "", "", payload)));
        settle();
    }

    /** Draws the current screen into a PNG file. */
    public void shot(String file) throws Exception {
        Activity a = current();
        View root = a.getWindow().getDecorView();
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Dialog d = showingDialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            dv.measure(View.MeasureSpec.makeMeasureSpec(w * 4 / 5, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            Canvas c = new Canvas(bitmap);
            c.translate(w / 10f, (h - dv.getMeasuredHeight()) / 2f);
            dv.draw(c);
        }
        try (FileOutputStream fos = new FileOutputStream(new File(file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        out.println("[shot] " + file);
    }

    // ---------------------------------------------------------------- what the screen shows

    public Dialog showingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    public PopupWindow showingPopup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** The texts of the screen, its dialog or popup, and the latest toast, one a line. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName()).append('\n');
        if (a != null) {
            texts(a.getWindow().getDecorView(), sb, "  ");
        }
        Dialog d = showingDialog();
        if (d != null) {
            sb.append("-- dialog\n");
            texts(d.getWindow().getDecorView(), sb, "  ");
        }
        PopupWindow p = showingPopup();
        if (p != null && p.getContentView() != null) {
            sb.append("-- popup\n");
            texts(p.getContentView(), sb, "  ");
        }
        Toast t = ShadowToast.getLatestToast();
        String toast = ShadowToast.getTextOfLatestToast();
        if (t != null && toast != null && !toast.equals(lastToast)) {
            sb.append("-- toast: ").append(toast).append('\n');
        }
        lastToast = toast;
        return sb.toString();
    }

    /** The text of the latest toast, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public void show() {
        out.print(screen());
    }

    private void texts(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            boolean checked = v instanceof CompoundButton && ((CompoundButton) v).isChecked();
            if (text.length() > 0 || id != null) {
                sb.append(indent).append(id == null ? "" : id + ": ").append(text);
                if (text.length() == 0 && hint != null) {
                    sb.append("(").append(hint).append(")");
                }
                if (checked) {
                    sb.append(" [x]");
                }
                sb.append('\n');
            }
        } else if (id != null && v.isClickable() && !(v instanceof ViewGroup)) {
            sb.append(indent).append(id).append(" <").append(v.getClass().getSimpleName()).append(">\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), sb, indent);
            }
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) {
            return null;
        }
        try {
            String pkg = v.getResources().getResourcePackageName(v.getId());
            return "android".equals(pkg) ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- finding views

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = showingDialog();
        if (d != null) {
            roots.add(d.getWindow().getDecorView());
        }
        PopupWindow p = showingPopup();
        if (p != null && p.getContentView() != null) {
            roots.add(p.getContentView());
        }
        Activity a = current();
        if (a != null) {
            roots.add(a.getWindow().getDecorView());
        }
        return roots;
    }

    /** The view with this id name, else the shown view whose text is this text. */
    public View find(String target) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        for (View root : roots()) {
            View v = id != 0 ? root.findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        View v = first(roots(), x -> x instanceof TextView && x.isShown()
                && target.contentEquals(((TextView) x).getText()));
        if (v == null) {
            throw new AssertionError("nothing on the screen is " + target + "\n" + screen());
        }
        return v;
    }

    private interface Match {
        boolean test(View v);
    }

    private View first(List<View> roots, Match m) {
        for (View root : roots) {
            View v = firstIn(root, m);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private View firstIn(View v, Match m) {
        if (m.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = firstIn(g.getChildAt(i), m);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

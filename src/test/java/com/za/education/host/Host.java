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
    /** The services the app started and that run, by class name. */
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.LinkedHashMap<>();
    private int startId;
    private final java.util.Set<android.app.Notification> notified = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** The device's external storage, one folder for the JVM: the app keeps its paths in static fields. */
    private static File storage;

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
        // external storage mounted, as on a device; it stays where the app's first start in this
        // JVM made its folders (their paths are static)
        if (storage == null) {
            storage = android.os.Environment.getExternalStorageDirectory();
        }
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        sounds();
        // the IM service knows the names of the users the backend registered for IM
        for (Object u : server.store.list("users")) {
            com.alibaba.fastjson.JSONObject user = (com.alibaba.fastjson.JSONObject) u;
            com.netease.nimlib.sdk.NIMClient.putUserInfo(stubserver.AccountEndpoints.imAccount(user),
                    user.getString("nickname"), user.getString("avatar"));
        }
    }

    /**
     * The media player knows the length of each sound in the app's assets, as a device reads it
     * from the MP3's frames. A sound is told apart by where it starts in the package file.
     */
    private void sounds() throws Exception {
        org.robolectric.shadows.util.DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        for (String name : app.getAssets().list("")) {
            if (!name.endsWith(".mp3")) {
                continue;
            }
            android.content.res.AssetFileDescriptor afd = app.getAssets().openFd(name);
            byte[] mp3;
            try (java.io.InputStream in = app.getAssets().open(name)) {
                mp3 = in.readAllBytes();
            }
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                    org.robolectric.shadows.util.DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(mp3Millis(mp3), 0));
        }
    }

    /** The length of an MPEG-1/2 layer III stream: its frames' samples over their sample rate. */
    static int mp3Millis(byte[] b) {
        int i = 0;
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            i = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
        }
        int[][] kbps = {{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
                {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
        int[] rates = {44100, 48000, 32000};
        double seconds = 0;
        while (i + 4 <= b.length) {
            if ((b[i] & 0xff) != 0xff || (b[i + 1] & 0xe0) != 0xe0) {
                i++;
                continue;
            }
            int version = (b[i + 1] >> 3) & 3; // 3: MPEG-1, 2: MPEG-2, 0: MPEG-2.5
            int bitrate = (b[i + 2] >> 4) & 15;
            int rate = (b[i + 2] >> 2) & 3;
            if (version == 1 || bitrate == 0 || bitrate == 15 || rate == 3 || ((b[i + 1] >> 1) & 3) != 1) {
                i++;
                continue;
            }
            int sampleRate = rates[rate] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
            int samples = version == 3 ? 1152 : 576;
            int size = samples / 8 * kbps[version == 3 ? 0 : 1][bitrate] * 1000 / sampleRate + ((b[i + 2] >> 1) & 1);
            seconds += (double) samples / sampleRate;
            i += size;
        }
        return (int) Math.round(seconds * 1000);
    }

    public void close() {
        closeActivities();
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> c : services.values()) {
            c.destroy();
        }
        services.clear();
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
        com.amap.api.services.poisearch.PoiSearch.HOST_POIS.clear();
        com.dorvevio.camera.cameralibrary.JCameraView.setHostVideo(null);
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
        // the new activity gets its Intent through a parcel, as from another process
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            intent = Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
        intent.setExtrasClassLoader(cls.getClassLoader());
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

    /** A configuration change: the current activity is recreated from its saved state. */
    public Activity recreate() throws Exception {
        ActivityController<? extends Activity> controller = controllerOf(current());
        controller.recreate();
        settle();
        return controller.get();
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
        // services the app started run as Android runs them: created once, then each start's command
        // (the app stops a service before it starts it again)
        Intent service;
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            stopService(service.getComponent().getClassName());
            busy = true;
        }
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
            busy = true;
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                stopService(name);
            }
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

    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = services.get(name);
        if (c == null) {
            c = Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), intent).create();
            services.put(name, c);
        }
        c.withIntent(intent).startCommand(0, ++startId);
    }

    private void stopService(String name) {
        org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = services.remove(name);
        if (c != null) {
            c.destroy();
        }
    }

    /** The running service of this class, or null. */
    public <T extends android.app.Service> T service(Class<T> cls) {
        org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = services.get(cls.getName());
        return c == null ? null : cls.cast(c.get());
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
        EditText v = field(target);
        v.requestFocus();
        v.setText(text);
        settle(2000);
    }

    /** Types the text and presses the keyboard's search key. */
    public void search(String target, String text) throws Exception {
        EditText v = field(target);
        v.requestFocus();
        v.setText(text);
        v.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The text field with this id name, or with this hint, or on the card labelled with this text. */
    private EditText field(String target) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        View found = id != 0 ? first(roots(), x -> x.getId() == id) : null;
        found = found != null ? found : first(roots(), x -> x instanceof EditText && x.isShown()
                && ((EditText) x).getHint() != null && target.contentEquals(((EditText) x).getHint()));
        found = found != null ? found : find(target);
        // a field that wraps its EditText (the app's CardEditText) takes the text in that EditText;
        // a label takes it in the field of its card
        View v = firstIn(found, x -> x instanceof EditText);
        View c = found;
        for (int up = 0; v == null && up < 3 && c.getParent() instanceof View; up++) {
            c = (View) c.getParent();
            v = firstIn(c, x -> x instanceof EditText && x.isShown());
        }
        if (v == null) {
            throw new AssertionError(target + " is not a text field but " + found.getClass().getSimpleName());
        }
        return (EditText) v;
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
        android.service.notification.StatusBarNotification latest = null;
        for (android.service.notification.StatusBarNotification n : notificationManager().getActiveNotifications()) {
            latest = latest == null || n.getNotification().when >= latest.getNotification().when ? n : latest;
        }
        if (latest == null) {
            throw new AssertionError("no notification is showing");
        }
        if ((latest.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
            notificationManager().cancel(latest.getTag(), latest.getId());
        }
        latest.getNotification().contentIntent.send();
        settle();
    }

    private android.app.NotificationManager notificationManager() {
        return (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The version the backend offers from now on. */
    public void upgrade(int versionCode) {
        server.store.object("upgrade").put("version_code", versionCode);
    }

    /** The video the camera hands over from now on when it records. */
    public void video(File file) {
        com.dorvevio.camera.cameralibrary.JCameraView.setHostVideo(file);
    }

    /** A place (of the kind 生活服务, its name for its address) that the map search finds from now on. */
    public void poi(double latitude, double longitude, String title) {
        List<com.amap.api.services.core.PoiItem> pois = com.amap.api.services.poisearch.PoiSearch.HOST_POIS;
        com.amap.api.services.core.PoiItem item = new com.amap.api.services.core.PoiItem("host" + pois.size(),
                new com.amap.api.services.core.LatLonPoint(latitude, longitude), title, title);
        item.setProvinceName("");
        item.setCityName("");
        item.setAdName("");
        item.setTypeDes("生活服务");
        pois.add(item);
    }

    /** Taps marker N (from 0) of the shown map. */
    public void marker(int n) throws Exception {
        View v = first(roots(), x -> x instanceof com.amap.api.maps.MapView && x.isShown());
        if (v == null) {
            throw new AssertionError("no map is showing\n" + screen());
        }
        com.amap.api.maps.AMap map = ((com.amap.api.maps.MapView) v).getMap();
        List<com.amap.api.maps.model.Marker> markers = map.getMapScreenMarkers();
        if (n >= markers.size()) {
            throw new AssertionError("the map has " + markers.size() + " markers");
        }
        map.clickMarker(markers.get(n));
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

    /** The latest showing dialog of the current activity. */
    public Dialog showingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && ofCurrent(shown.get(i).getContext())) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The latest showing popup of the current activity, from the windows on the screen. */
    public PopupWindow showingPopup() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> roots = new ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)));
            for (int i = roots.size() - 1; i >= 0; i--) {
                Object root = roots.get(i);
                if (!root.getClass().getName().equals(PopupWindow.class.getName() + "$PopupDecorView")) {
                    continue;
                }
                java.lang.reflect.Field outer = root.getClass().getDeclaredField("this$0");
                outer.setAccessible(true);
                PopupWindow p = (PopupWindow) outer.get(root);
                if (p.isShowing() && p.getContentView() != null && ofCurrent(p.getContentView().getContext())) {
                    return p;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** False for a window whose context is another activity than the current one. */
    private boolean ofCurrent(Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return !(c instanceof Activity) || c == current();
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
        for (android.service.notification.StatusBarNotification n : notificationManager().getActiveNotifications()) {
            if (notified.add(n.getNotification())) {
                android.os.Bundle extras = n.getNotification().extras;
                sb.append("-- notification: ").append(extras.getCharSequence(android.app.Notification.EXTRA_TITLE))
                        .append(" | ").append(extras.getCharSequence(android.app.Notification.EXTRA_TEXT)).append('\n');
            }
        }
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

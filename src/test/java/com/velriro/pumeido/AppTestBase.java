package com.velriro.pumeido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.base.AppShapreferConfig;
import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.MAFApiManager;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.networkpackage.CustomApiManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import shopserver.ShopServer;

/**
 * The app in Robolectric against the shop server stand-in on this machine: a fresh store and a
 * logged-out app before each test, and the steps a user takes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ShopServer server;
    /** The user logged in on the app by loginAs. */
    protected LoginUserBean me;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(Integer.getInteger("shop.server.port", 8765));
        server.store.reset();
        // The app's singletons outlive a test in Robolectric; a new process starts without them.
        UserInfoConfig.requestUserInfo = null;
        MAFApplication.getApplication().userInfoConfig = UserInfoConfig.getInstance();
        AppShapreferConfig.appShapreferConfig = null;
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // As after SplashActivity, which every start of the app passes.
        BaseApplication.mAppStatus = 0;
        // FileProvider keeps the folders of its first use; each test has folders of its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main thread until the condition holds, while the requests run. */
    protected void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /**
     * Runs the main thread for a moment, letting requests in flight answer: at least 30 rounds,
     * and on until no request of the app has been in flight for 10 rounds.
     */
    protected void settle() throws Exception {
        int quiet = 0;
        for (int i = 0; i < 1000 && (i < 30 || quiet < 10); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = inFlight() == 0 ? quiet + 1 : 0;
            Thread.sleep(10);
        }
    }

    /** The requests that the app's two HTTP clients are running now. */
    private static int inFlight() throws Exception {
        int calls = 0;
        for (Class<?> manager : new Class<?>[]{MAFApiManager.class, CustomApiManager.class}) {
            Field instance = manager.getDeclaredField("sMAFApiManager");
            instance.setAccessible(true);
            Object made = instance.get(null);
            if (made != null) {
                Field client = manager.getDeclaredField("mClient");
                client.setAccessible(true);
                calls += ((OkHttpClient) client.get(made)).dispatcher().runningCallsCount();
            }
        }
        return calls;
    }

    /** Starts the activity as the app would, and brings it up to resumed. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app(), cls));
    }

    /** The next screen the app asked to start, which must be of the class. */
    protected Intent started(Class<?> cls) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the next screen the app asked to start, which must be of the class. */
    protected <T extends Activity> T follow(Class<T> cls) {
        return open(cls, started(cls));
    }

    /** The text of the last toast, plain or in the app's toast view. */
    protected String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view != null) {
            TextView text = view.findViewById(R.id.tv_warmdialog);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        // ButterKnife takes one click per main-thread turn.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A new account on the server, logged in on the app. */
    protected LoginUserBean signUp(String phone) {
        return loginAs(new Gson().fromJson(server.signUp(phone, "abc123"), LoginUserBean.class));
    }

    /** Logs the user in as the app does after a login answer: the user kept with islogin 1. */
    protected LoginUserBean loginAs(LoginUserBean user) {
        user.setIslogin(1);
        UserInfoConfig.getInstance().setLoginUser(user);
        me = user;
        return user;
    }

    /** The server's record of the logged-in user. */
    protected JsonObject user() {
        return server.store.find("users", "user_id", me.getUser_id());
    }

    /** A record of the table for the logged-in user, put straight into the store as the back office would. */
    protected JsonObject put(String table, Object... fields) {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", me.getUser_id());
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] instanceof Number) {
                record.addProperty((String) fields[i], (Number) fields[i + 1]);
            } else {
                record.addProperty((String) fields[i], String.valueOf(fields[i + 1]));
            }
        }
        server.store.table(table).add(record);
        return record;
    }

    /** A form post to the server as the logged-in app makes it; the whole answer envelope. */
    protected JsonObject call(String controller, String action, String... params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        URL url = new URL("http://127.0.0.1:" + Integer.getInteger("shop.server.port", 8765)
                + "/index.php?m=Home&c=" + controller + "&a=" + action);
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.setRequestProperty("user-token", me.getToken());
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream(); Scanner text = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(text.next()).getAsJsonObject();
        }
    }

    /** The texts of the visible text views under the root, in layout order. */
    protected static List<String> texts(View root) {
        List<TextView> views = new ArrayList<TextView>();
        collect(root, views);
        List<String> out = new ArrayList<String>();
        for (TextView view : views) {
            out.add(view.getText().toString());
        }
        return out;
    }

    /** The first visible view under the root whose text is the given one. */
    protected static TextView withText(View root, String text) {
        List<TextView> views = new ArrayList<TextView>();
        collect(root, views);
        for (TextView view : views) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        fail("no view shows " + text + " in " + texts(root));
        return null;
    }

    /** Taps the view that shows the text: the nearest of it and its parents that takes taps. */
    protected static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<TextView> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /** The content of the popup window shown last. */
    protected View popup() {
        PopupWindow window = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("no popup window", window);
        return window.getContentView();
    }

    /** The last dialog of the class that was shown and still shows, or null. */
    protected <T extends Dialog> T dialog(Class<T> cls) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(dialog) && dialog.isShowing()) {
                found = cls.cast(dialog);
            }
        }
        return found;
    }

    protected void clickIn(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }
}

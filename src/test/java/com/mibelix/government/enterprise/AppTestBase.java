package com.mibelix.government.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.view.usecar.choicesite.ChoiceSiteActivity;
import com.mibelix.government.enterprise.view.work.WorkActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.backend.BackendServer;

/**
 * Runs the app under Robolectric against a fresh backend stand-in for every test: the app's
 * setting points at the stand-in, the location stand-in reports a fix in Haikou. Helpers start
 * the program from its launcher and follow the screens it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String ADMIN = "13800000001";
    protected static final String PLAIN_USER = "13800000002";
    protected static final String APPROVER = "13800000003";
    protected static final String APPROVER_2 = "13800000004";

    protected BackendServer server;
    protected Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.baseUrl());
        System.setProperty("location.fix", "20.0440,110.1999,海口市,海南大厦");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the app
            }
        }
        ActivityManager.getAppManager().AppExit(app);
        server.stop();
    }

    /** Runs the main looper until the condition holds; replies come from OkHttp's threads. */
    protected void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the requests in flight come back, with the requests their replies send in turn. The main
     * looper runs only when a reply is in, so the app's clock moves on as little as a user's would.
     */
    protected void settle() {
        Dispatcher calls = OkGo.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 30000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
            if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
            } else if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the replies");
            } else {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** The launcher activity, resolved from the manifest as Android does, created and resumed. */
    protected Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("a launcher in the manifest", intent);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    /** The controller of an activity these helpers started (to pause, stop or destroy it). */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> controllerOf(T activity) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) {
                return (ActivityController<T>) c;
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** The next activity the app started, which must be of the class given; created and resumed. */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = waitForStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** The place search the app started, once its own first search is back: typing sooner races that reply. */
    protected ChoiceSiteActivity searchScreen() {
        ChoiceSiteActivity search = next(ChoiceSiteActivity.class);
        settle();
        return search;
    }

    /** The next intent the app started an activity with (waiting for replies that start one). */
    protected Intent waitForStarted() {
        final Intent[] found = new Intent[1];
        waitFor("an activity to start", () -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Delivers what a screen started for a result handed back to the one that started it. */
    protected void returnResult(Activity caller, Activity child) {
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The backend's token for a phone, as a login through the API gives it. */
    protected String tokenFor(String phone) {
        try {
            OkHttpClient client = new OkHttpClient();
            post(client, "/enterprise/api/enPassenger/sendEnPassengerCode",
                    new FormBody.Builder().add("phone", phone).add("sendCodeType", "1").build());
            JSONObject reply = new JSONObject(post(client, "/enterprise/api/enPassenger/login", new FormBody.Builder()
                    .add("appVersion", "1").add("phone", phone).add("code", server.lastCode(phone)).build()));
            return reply.getJSONObject("data").getString("token");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String post(OkHttpClient client, String path, FormBody body) throws Exception {
        try (okhttp3.Response response = client.newCall(new Request.Builder()
                .url(server.baseUrl() + path).post(body).build()).execute()) {
            return response.body().string();
        }
    }

    /** A logged-in start: the saved token makes the launcher go on to the home screen. */
    protected WorkActivity startLoggedIn(String phone) {
        SharedPreferencesUtil.setParam(app, "token", tokenFor(phone));
        launch();
        WorkActivity work = next(WorkActivity.class);
        settle();
        return work;
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    /** A tap; the main looper then runs what it posted (ButterKnife re-enables clicks by a post). */
    protected static void click(Activity activity, int id) {
        click(view(activity, id));
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        EditText edit = view(activity, id);
        edit.setText(text);
    }

    /** Every visible text under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

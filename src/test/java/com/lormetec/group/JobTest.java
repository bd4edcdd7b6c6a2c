package com.lormetec.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.core.ProtocolInfo;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.SqLite;
import com.lormetec.group.core.Utility;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.ApiServer;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the backend stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    public static ApiServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null)
            server = ApiServer.start(0);
        System.setProperty("api.url", server.baseUrl());
        // A device has an Android id (sent as the DID header); Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // Each test has a fresh app and database; drop the process-wide caches of the last one.
        SqLite.sqLite = null;
        ProtocolInfo.protocolInfo = null;
        // As at launch (WelcomeActivity): open the database on the main thread before any request's
        // worker does; both creating it at once fails with "table login already exists".
        SqLite.newInstance(RuntimeEnvironment.getApplication());
    }

    /** Lets the main looper and the requests in flight run until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        final long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the action and returns the text of the toast it leads to. */
    public static String toastOf(Runnable action) {
        final int shown = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    public static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Waits until the activity has started another screen and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in through the login screen, as a member does. */
    public static void signIn(String did, String password) {
        final com.lormetec.group.activity.LoginActivity login = start(com.lormetec.group.activity.LoginActivity.class);
        login.binding.editTextUserName.setText(did);
        login.binding.extInputEditTextPassword.setText(password);
        login.binding.buttonLogin.performClick();
        waitUntil(() -> SqLite.newInstance(login).getLogin() != null);
        // Drop the login screen's start of the dashboard, so nextStarted waits for the next screen.
        shadowOf(login).clearNextStartedActivities();
        ProtocolInfo.logout();
    }

    /** Sends one request through the app's SoftProtocol (a null body is a GET) and returns its answer. */
    public static String request(String api, String body) {
        final String[] answer = {null};
        new SoftProtocol(RuntimeEnvironment.getApplication(), (data, key) -> answer[0] = data, 1, body, null).start(api);
        waitUntil(() -> answer[0] != null);
        return answer[0];
    }

    /** Lays the view out on a 1080x1920 screen. */
    public static void layout(View view) {
        view.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out and returns the holder of its row i. */
    public static RecyclerView.ViewHolder row(RecyclerView recyclerView, int i) {
        layout(recyclerView);
        return recyclerView.findViewHolderForAdapterPosition(i);
    }

    /** Scrolls the list to its end, as a member's swipe does, which asks for the next page. */
    public static void scrollToEnd(RecyclerView recyclerView) {
        layout(recyclerView);
        recyclerView.scrollBy(0, 100000);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String md5(String s) {
        return Utility.md5(s);
    }
}

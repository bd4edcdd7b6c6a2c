/*
 * Runs one HTTP request per instance off the main thread and hands the body back to a listener on
 * the main thread. The constructor picks POST when a body is given and GET otherwise, and shows a
 * blocking dialog at once when a message is given. start resolves the endpoint and runs postData
 * on a single-use worker. Back on the main thread it dismisses the dialog, logs out and returns to
 * the welcome screen if the body mentions an expired session, then calls onResponse. Failures
 * reach the listener as JSON text with status false rather than as exceptions.
 */
package com.lormetec.group.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.lormetec.group.R;
import com.lormetec.group.activity.WelcomeActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class SoftProtocol {

    // region Method
    public static class SoftMethod {
        /**
         * The verb name is sent only in the X-HTTP-Method-Override header; nothing here sets it as
         * the connection's request method.
         */
        public final String method;

        public SoftMethod(String method) {
            this.method = method;
        }
    }
    // endregion

    // region Variables
    public static final SoftMethod GET = new SoftMethod("GET"), POST = new SoftMethod("POST"), PUT = new SoftMethod("PUT"), DELETE = new SoftMethod("DELETE");
    public final Context context;
    public final OnSoftProtocolListener onSoftProtocolListener;
    public final int key;
    public final SoftMethod softMethod;
    public final String data;
    public final String dialogMessage;
    /**
     * Created by init when a message is given, and dismissed and set to null by start once the
     * response arrives.
     */
    public Dialog dialog;
    /**
     * Set by start before the worker runs; the progress updates in postData post through it, so
     * postData relies on start having set it.
     */
    public Handler handler;
    public TextView textView;

    // endregion

    // region init
    public SoftProtocol(Context context, OnSoftProtocolListener onSoftProtocolListener, int key, String data, String dialogMessage) {
        this.context = context;
        this.onSoftProtocolListener = onSoftProtocolListener;
        this.key = key;
        // A null body means GET. Any non-null body, even an empty one, means POST and is written
        // out as the request body.
        this.softMethod = data == null ? GET : POST;
        this.data = data;
        this.dialogMessage = dialogMessage;
        // init runs inside the constructor, so the dialog appears as soon as the object is built,
        // before start. The constructor must therefore be called on the main thread.
        init();
    }
    // endregion

    // region Dialog init
    public final void init() {
        // No message means no dialog, and the request runs with nothing shown.
        if (dialogMessage == null) {
            dialog = null;
            textView = null;
        } else {
            dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_api_call);
            final AppCompatTextView textView = dialog.findViewById(R.id.textView);
            textView.setText(dialogMessage);
            // Not cancelable, so back cannot dismiss it; only start removes it when the reply
            // comes in.
            dialog.setCancelable(false);
            // requireNonNull throws if the dialog has no window; the transparent background leaves
            // only the layout visible.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        }
    }
    // endregion

    //region start Server Hit
    public void start(String api) {
        // Relative endpoints are appended to the base address, so "logout" becomes the base
        // address followed by logout. Any string starting with http, https included, is used as
        // given.
        if (!api.startsWith("http"))
            api = String.format("%s%s", Utility.getApi(), api);
        final String finalApi = api;
        // Each call gets its own single-thread executor, so requests from different instances run
        // in parallel.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        // Created before the task is queued, so the progress posts from postData always find a
        // handler.
        handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            String result = postData(finalApi);
            // Everything below runs on the main thread, so the dialog and the listener are only
            // touched there.
            handler.post(() -> {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }

                // This is a case-insensitive substring test on the whole body, so any reply
                // containing that phrase triggers logout.
                if (result.toLowerCase().contains("session expired")) {
                    // Clears both the stored login rows and the cached ProtocolInfo before the
                    // welcome screen starts.
                    SqLite.newInstance(context).logout();
                    final Intent i = new Intent(context, WelcomeActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // In this branch context must be an AppCompatActivity, because the next line
                    // casts it to finish the current screen.
                    context.startActivity(i);
                    ((AppCompatActivity) context).finish();
                }

                // Runs even after the session-expired redirect, so the listener still receives the
                // body.
                onSoftProtocolListener.onResponse(result, key);
            });
        });
        // The worker thread ends once this one request is done.
        executor.shutdown();
    }

    /**
     * Called on the main thread through handler posts from the read loop in postData, and forwards
     * the percentage to the listener's webProgress.
     */
    public final void showPercentage(int percent) {
        if (dialog != null && dialog.isShowing() && textView != null)
            textView.setText("");
        onSoftProtocolListener.webProgress(percent, key);
    }
    //endregion

    //region Get data from server
    public final String postData(final String url) {
        // Runs on the worker thread. The https and http branches take the same steps; only the
        // connection class differs.
        try {
            if (url.startsWith("https")) {
                final HttpsURLConnection con = (HttpsURLConnection) new URL(url).openConnection();
                // Allows 5 s to connect and 20 s between reads; a timeout is caught by the general
                // catch below.
                con.setConnectTimeout(5000);
                con.setReadTimeout(20000);
                // Asks for an uncompressed body, so the bytes counted in the read loop line up
                // with the Content-Length used for the percentage.
                con.setRequestProperty("Accept-Encoding", "identity");
                // ProtocolInfo.newInstance loads the stored session on first use; these headers
                // carry the cached device id and session key.
                con.setRequestProperty("DID", ProtocolInfo.newInstance(context).getAndroidId());
                con.setRequestProperty("SK", ProtocolInfo.newInstance(context).getSk());
                con.setRequestProperty("user-agent", Utility.getUA());

                // At this point data is the request-body field. The byte buffer declared further
                // down shadows it only from that declaration onward.
                if (data != null) {
                    con.setRequestProperty("Content-Type", "application/json");
                    con.setDoOutput(true);
                    con.setDoInput(true);
                    con.setRequestProperty("X-HTTP-Method-Override", softMethod.method);
                    con.connect();
                    final DataOutputStream ws = new DataOutputStream(con.getOutputStream());
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    ws.write(data.getBytes());
                    ws.flush();
                } else {
                    con.setRequestProperty("X-HTTP-Method-Override", softMethod.method);
                    con.connect();
                }
                // getInputStream throws for error statuses; a 404 arrives as FileNotFoundException
                // and is handled below.
                final InputStream is = con.getInputStream();

                // A listener that opts in takes the raw stream and must read it itself. The caller
                // then gets a fixed JSON reply with status false instead of the body.
                if (onSoftProtocolListener.getInputStream()) {
                    onSoftProtocolListener.onInputStream(is);
                    return "{\"status\":false,\"message\":\"Input Stream Loaded\"}";
                }

                // This is -1 when the server sends no Content-Length.
                final int length = con.getContentLength();
                final ByteArrayOutputStream result = new ByteArrayOutputStream();

                // Reads in 1 KB chunks, and the ByteArrayOutputStream grows to hold the whole body
                // in memory.
                byte[] data = new byte[1024];
                int count;
                // Uses a one-element array so the lambda can reach the running total. Each posted
                // lambda reads the total when it runs, so it may show a later value than the one
                // current when it was posted.
                final int[] downloaded = {0};
                while ((count = is.read(data)) != -1) {
                    result.write(data, 0, count);
                    downloaded[0] += count;
                    // Multiplies before dividing to keep integer precision. For example, 5120 of
                    // 10240 bytes gives 50. With no content length (-1) no percentage is known.
                    if (length > 0) handler.post(() -> showPercentage(downloaded[0] * 100 / length));
                }

                is.close();

                // Decoding happens only after the whole body is in, so multi-byte UTF-8 characters
                // split across chunks stay intact.
                return result.toString("UTF-8");
            } else {
                final HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                con.setConnectTimeout(5000);
                con.setReadTimeout(20000);
                con.setRequestProperty("Accept-Encoding", "identity");
                con.setRequestProperty("DID", ProtocolInfo.newInstance(context).getAndroidId());
                con.setRequestProperty("SK", ProtocolInfo.newInstance(context).getSk());
                con.setRequestProperty("user-agent", Utility.getUA());

                if (data != null) {
                    con.setRequestProperty("Content-Type", "application/json");
                    con.setDoOutput(true);
                    con.setDoInput(true);
                    con.setRequestProperty("X-HTTP-Method-Override", softMethod.method);
                    con.connect();
                    final DataOutputStream ws = new DataOutputStream(con.getOutputStream());
                    ws.write(data.getBytes());
                    ws.flush();
                } else {
                    con.setRequestProperty("X-HTTP-Method-Override", softMethod.method);
                    con.connect();
                }
                final InputStream is = con.getInputStream();

                if (onSoftProtocolListener.getInputStream()) {
                    onSoftProtocolListener.onInputStream(is);
                    return "{\"status\":false,\"message\":\"Input Stream Loaded\"}";
                }

                final int length = con.getContentLength();

                final ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] data = new byte[1024];
                int count;
                final int[] downloaded = {0};
                while ((count = is.read(data)) != -1) {
                    result.write(data, 0, count);
                    downloaded[0] += count;
                    if (length > 0) handler.post(() -> showPercentage(downloaded[0] * 100 / length));
                }

                is.close();

                return result.toString("UTF-8");
            }
        } catch (UnknownHostException e) {
            // An unresolvable host is reported as a connectivity problem, with internet set to
            // true so callers can tell it apart from other failures.
            return "{\"status\":false,\"message\":\"Turn On Internet Connection\",\"internet\":true}";
        } catch (FileNotFoundException e) {
            // Mapped to the same connectivity reply as an unknown host.
            return "{\"status\":false,\"message\":\"Turn On Internet Connection\",\"internet\":true}";
        } catch (Exception e) {
            // JSONObject.quote escapes the message into a valid JSON string, and String.valueOf
            // turns a null message into the text null.
            return "{\"status\":false,\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
    }
    //endregion
}

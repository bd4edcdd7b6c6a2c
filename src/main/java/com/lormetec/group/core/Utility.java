/*
 * Static helpers shared by the screens for messages, navigation, request setup, formatting,
 * hashing and downloads. getGlideURL and download attach ProtocolInfo's DID and SK headers the
 * same way SoftProtocol does. logout and addToCart send requests through SoftProtocol behind a
 * please-wait dialog and act on the JSON status field of the reply. gotoFirst picks the dashboard
 * or the login screen depending on whether SqLite holds a login row.
 */
package com.lormetec.group.core;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.lormetec.group.R;
import com.lormetec.group.activity.DashboardActivity;
import com.lormetec.group.activity.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Utility {
    /**
     * Shows a short toast message
     */
    public static void show(Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the exception message as a long toast
     */
    public static void show(Context context, final Exception e) {
        Toast.makeText(context, e.getMessage() == null ? "Unknown Error" : e.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * GoTo first screen
     *
     * @param activity Current activity
     */
    public static void gotoFirst(final Activity activity, final boolean clearTask, final boolean finish) {
        final Intent intent;
        // Any stored login row counts as signed in; the session key is not checked here.
        if (SqLite.newInstance(activity).getLogin() != null)
            intent = new Intent(activity, DashboardActivity.class);
        else
            intent = new Intent(activity, LoginActivity.class);
        // These flags clear the existing task, so back cannot return to the screens that were open
        // before.
        if (clearTask)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        if (finish)
            activity.finish();
    }

    /**
     * Get Device ID
     */
    public static String getDeviceID(Context context) {
        // If the Secure lookup returns null, it retries the same key in the System settings table;
        // the result can still be null.
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (android_id == null) {
            android_id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return android_id;
    }

    /**
     * The backend's base address: the JVM system property api.url, else the production server.
     */
    public static String getApi() {
        return System.getProperty("api.url", "https://api.example/api/v1/");
    }

    public static String getUA() {
        // Produces text of the form Canteen/1.0 Android/<release> Device/<manufacturer>~<model>.
        return "Canteen/1.0 Android/" + Build.VERSION.RELEASE + " Device/" + Build.MANUFACTURER + "~" + Build.MODEL;
    }

    public static String pleaseCheck(Context context, int resId) {
        // String.replace substitutes the text of resId for every # in the please-check template.
        return context.getString(R.string.please_check__).replace("#", context.getString(resId));
    }

    public static String pleaseSelect(Context context, int resId) {
        // Does the same substitution with the please-select template.
        return context.getString(R.string.please_select__).replace("#", context.getString(resId));
    }

    public static GlideUrl getGlideURL(String link, Context context) {
        // Uses the same relative-to-base rule as SoftProtocol.start, so image links resolve
        // against the same server and carry the same session headers.
        if (!link.startsWith("http"))
            link = String.format("%s%s", getApi(), link);
        return new GlideUrl(link, new LazyHeaders.Builder()
                .addHeader("DID", ProtocolInfo.newInstance(context).getAndroidId())
                .addHeader("SK", ProtocolInfo.newInstance(context).getSk())
                .build());
    }

    public static Spanned html(String message) {
        // On API 24 and above, FROM_HTML_MODE_LEGACY matches the older one-argument parse used in
        // the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        else
            return Html.fromHtml(message);
    }

    public static String convert(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT inserts line
        // breaks in the encoded text.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }

    public static void logout(Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Are you sure?");
        builder.setMessage("Want to logout from " + activity.getString(R.string.app_name) + " APP.");
        builder.setPositiveButton("Logout", (d, v) -> {
            // Sends a GET (null body) with key 1. The local session is cleared only when the
            // server replies with status true.
            final SoftProtocol softProtocol = new SoftProtocol(activity, (data, key) -> {
                try {
                    final JSONObject jsonObject = new JSONObject(data);
                    // optBoolean gives false when status is missing, so any other reply, including
                    // the error replies from SoftProtocol, shows its message instead.
                    if (jsonObject.optBoolean("status")) {
                        SqLite.newInstance(activity).logout();
                        final Intent i = new Intent(activity, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        activity.startActivity(i);
                        activity.finish();
                    } else
                        Utility.show(activity, jsonObject.optString("message"));
                } catch (JSONException e) {
                    Utility.show(activity, e);
                }
            }, 1, null, activity.getString(R.string.please_wait));

            softProtocol.start("logout");
        });
        builder.setNegativeButton("Cancel", (d, v) -> d.dismiss());
        builder.show();
    }

    public static String md5(String s) {
        try {
            // Returns the 32-character lowercase hex MD5 of the string's default-charset bytes, or
            // an empty string if MD5 is unavailable.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps a negative byte into 0..255, so byte -1 gives ff. A value
                // under 16, such as 10, gives a and is padded to 0a.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = String.format("0%s", h);
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean checkNumber(String number) {
        // matches needs the whole string to be exactly ten digits: 9876543210 passes, while
        // 987654321 or +919876543210 fails.
        return number.matches("\\d{10}");
    }

    public static void addToCart(Activity activity, long id, final int price, final OnCart onCart) {
        // The body sent is whatever data.toString() yields once product_id and pm are set.
        final Data data = new Data();
        data.put("product_id", id);
        data.put("pm", price);

        SoftProtocol softProtocol = new SoftProtocol(activity, (data1, key) -> {
            try {
                final JSONObject jsonObject = new JSONObject(data1);
                // getBoolean and getInt throw when their key is missing. The catch then reports
                // failure with count 0, so onCart.finish runs once per reply.
                if (jsonObject.getBoolean("status")) {
                    onCart.finish(true, price, jsonObject.getInt("cart"));
                } else {
                    // Shown first: a missing message throws into the catch, which reports once.
                    Utility.show(activity, jsonObject.getString("message"));
                    onCart.finish(false, price, 0);
                }
            } catch (JSONException e) {
                Utility.show(activity, e.getMessage());
                onCart.finish(false, price, 0);
            }

        }, 1, data.toString(), activity.getString(R.string.please_wait));
        // Sent as POST because a body is given, to the cart-add endpoint, with a please-wait
        // dialog.
        softProtocol.start("cart-add");
    }

    /**
     * Receives success or failure, the price that was passed in, and the server's cart count, or 0
     * on failure.
     */
    public interface OnCart {
        void finish(boolean status, int price, int count);
    }

    public static void download(Context context, final String path, final String title, final String description) {
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Unlike getGlideURL, this always appends path to the base address, so path must be
        // relative.
        final Uri uri = Uri.parse(String.format("%s%s", getApi(), path));
        final DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(title == null ? "Downloading" : title);
        request.setDescription(description == null ? "Downloading Please wait..." : description);
        request.setVisibleInDownloadsUi(false);
        request.addRequestHeader("DID", ProtocolInfo.newInstance(context).getAndroidId());
        request.addRequestHeader("SK", ProtocolInfo.newInstance(context).getSk());
        // The system shows a notification while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name is the last path segment, so files/report.pdf is saved as
        // AppDownloads/report.pdf under the public Downloads folder.
        final String s[] = path.split("/");
        final String destinationInExternalPublicDir = "AppDownloads/" + s[s.length - 1];

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, destinationInExternalPublicDir);

        // enqueue returns at once, so the toast below only confirms that the download was queued.
        downloadManager.enqueue(request);

        Utility.show(context, "Download start");
    }

    public static void share(Activity activity, final String subject, final String shareTitle) {
        final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The subject line is always the app name; the subject parameter is sent as the message
        // text.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, subject);
        activity.startActivity(Intent.createChooser(sharingIntent, shareTitle));
    }
}

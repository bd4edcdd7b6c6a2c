/*
 * Displays a PDF fetched from a URL and lets the user save it. openPDF passes the URL and title
 * through the intent. onCreate shows a loading overlay and starts a SoftProtocol request whose
 * InputStream is fed into the PDF view, then hides the overlay once pages load. The download menu
 * item goes through downloadStart, which asks for storage write permission only on API levels 23
 * to 32 before passing url and name to Utility.download.
 */
package com.lormetec.group.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.lormetec.group.R;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.OnSoftProtocolListener;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityPdfBinding;

import java.io.InputStream;
import java.util.Objects;

public class PdfActivity extends BaseActivity {
    public ActivityPdfBinding binding;
    public String url;
    public String name;
    /**
     * Matches the permission request with its answer in onRequestPermissionsResult.
     */
    public final int PERMISSION_REQUEST_CODE = 100;

    /**
     * Both url and name must be non-null, because onCreate throws a NullPointerException if either
     * extra is missing.
     */
    public static void openPDF(Activity activity, String url, String name) {
        Intent intent = new Intent(activity, PdfActivity.class);
        intent.putExtra("general_key", url);
        intent.putExtra("general_key2", name);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);
        url = Objects.requireNonNull(getIntent().getStringExtra("general_key"));
        name = Objects.requireNonNull(getIntent().getStringExtra("general_key2"));
        setTitle(name);
        binding.dialog.textView.setTextColor(Color.BLACK);
        binding.dialog.getRoot().setVisibility(View.VISIBLE);
        // Only onInputStream acts on the reply: onResponse does nothing and getInputStream answers
        // true, and the full url is given to start with no body or wait text.
        new SoftProtocol(this, new OnSoftProtocolListener() {
            @Override
            public void onResponse(String response, int which) {

            }

            @Override
            public void onInputStream(InputStream inputStream) {
                // The overlay stays up until onLoad below hides it once the document has been
                // parsed.
                binding.dialog.getRoot().setVisibility(View.VISIBLE);
                // Opens at the first page with vertical swiping, snaps one page per fling and
                // scales pages to the view width.
                binding.pdfView.fromStream(inputStream)
                        .defaultPage(0)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .pageFling(true)
                        .pageSnap(true)
                        .autoSpacing(true)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .onLoad(nbPages -> binding.dialog.getRoot().setVisibility(View.GONE))
                        .load();
            }

            @Override
            public boolean getInputStream() {
                return true;
            }
        }, 1, null, null).start(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);
        // The download item is the only menu entry this screen makes visible.
        menu.findItem(R.id.itemDownload).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemDownload) {
            downloadStart();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the download at once where no runtime permission applies; otherwise it starts only
     * after WRITE_EXTERNAL_STORAGE is granted.
     */
    private void downloadStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For API level 33 (Android 13) and above
            startDownload();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For API levels from 23 to 32
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                // Check whether rationale should be shown or not before requesting permission
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Show a dialog explaining why this permission is needed
                    showPermissionExplanationDialog();
                } else {
                    // The answer arrives later in onRequestPermissionsResult, which starts the
                    // download if the permission was granted.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                }
            }
        } else {
            // For versions prior to API level 23, just proceed with download
            startDownload();
        }
    }

    private void showPermissionExplanationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Needed");
        builder.setMessage("This permission is required to save the downloaded file to your device.");
        // OK asks the system again, while Cancel just closes the dialog, so nothing is downloaded.
        builder.setPositiveButton("OK", (dialog, which) -> requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only one permission is requested, so the first result decides; an empty result array
            // counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                Utility.show(this, "Permission denied. Cannot initiate download.");
            }
        }
    }

    private void startDownload() {

        // Saves the same url that is displayed, under the title passed in through the intent.
        Utility.download(this, url, name, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

/*
 * Runs the downloads screen. Two buttons open server-generated PDFs, and a list is filled from the
 * server's "documents" response through DocumentAdapter. The two-argument startDownload records a
 * url and name in fields. It then either opens a PDF in PdfActivity or goes through downloadStart,
 * which checks the storage permission for the running Android version. After the permission is
 * granted, the no-argument startDownload passes those stored fields to Utility.download. The
 * fields must therefore be set before downloadStart or the permission callback runs.
 */
package com.lormetec.group.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.lormetec.group.R;
import com.lormetec.group.adapter.DocumentAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityDownloadBinding;
import com.lormetec.group.model.Document;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadActivity extends BaseActivity {
    /**
     * Set only by startDownload(String, String) and read later by startDownload(), so a download
     * resumed after a permission prompt uses the last requested file; both are null until then.
     */
    public String url, name;
    /**
     * Tags the storage permission request so onRequestPermissionsResult ignores results for any
     * other code.
     */
    public final int PERMISSION_REQUEST_CODE = 100;
    public DocumentAdapter documentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final var binding = ActivityDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);
        binding.buttonIDCard.setOnClickListener(v -> {
            // The current time in milliseconds makes each request path distinct, e.g. 1234 gives
            // "download-id-card/id_card_1234.pdf".
            var url = "download-id-card/id_card_{T}.pdf".replace("{T}", String.valueOf(System.currentTimeMillis()));
            var title = "ID Card";
            PdfActivity.openPDF(this, url, title);
        });
        binding.buttonWelcome.setOnClickListener(v -> {
            var url = "download-welcome-letter/welcome_letter_{T}.pdf".replace("{T}", String.valueOf(System.currentTimeMillis()));
            var title = "Welcome Letter";
            PdfActivity.openPDF(this, url, title);
        });

        // The adapter is attached before the request starts so the response callback has a list to
        // fill.
        documentAdapter = new DocumentAdapter(this);
        binding.recyclerViewDocument.setAdapter(documentAdapter);
        final var data = new Data();
        // The response is expected as {status, documents[], message}; the adapter is cleared
        // before refilling so a repeated response replaces the list instead of appending to it.
        final var sp = new SoftProtocol(this, (response, key) -> {
            try {
                var object = new JSONObject(response);
                if (object.getBoolean("status")) {
                    var array = object.getJSONArray("documents");
                    documentAdapter.clear();
                    for (int i = 0; i < array.length(); i++) {
                        // Reuses the variable for each array entry; the top-level object is not
                        // needed after the array has been read.
                        object = array.getJSONObject(i);
                        documentAdapter.add(new Document(object.getLong("document_id"), object.getString("name"), object.getString("path"), object.getInt("type")));
                    }
                    // A single refresh after all items are added, rather than one per item.
                    documentAdapter.notifyDataSetChanged();
                } else
                    Utility.show(this, object.getString("message"));
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), getString(R.string.please_wait));
        sp.start("documents");
    }

    public void downloadStart() {
        // Android 13 and above skip the permission check, versions 6.0 to 12 need
        // WRITE_EXTERNAL_STORAGE at runtime, and older versions download directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and above: Just download as permission is not needed
            startDownload();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0 to 12: Check for WRITE_EXTERNAL_STORAGE permission
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                // Permission not granted, check if we should show the rationale
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Show rationale for permission denial
                    showPermissionExplanationDialog();
                } else {
                    // Request the permission
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                }
            }
        } else {
            // For Android versions older than 6.0, just download
            startDownload();
        }
    }

    /**
     * Choosing Cancel only closes the dialog, so no download starts until the user triggers one
     * again.
     */
    public void showPermissionExplanationDialog() {
        var builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Needed");
        builder.setMessage("This permission is required to save the downloaded file to your device.");
        builder.setPositiveButton("OK", (dialog, which) -> requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array (an interrupted request) is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();  // Permission granted, proceed with the download
            } else {
                Utility.show(this, "Permission denied. Cannot initiate download.");
            }
        }
    }

    public void startDownload() {
        // Uses the fields stored by the two-argument overload; if that was never called, url and
        // name are null here.
        Utility.download(this, url, name, null);
    }

    public void startDownload(String url, String name) {
        this.url = url;
        this.name = name;
        // The check is case-sensitive, so a name ending in ".PDF" takes the download path instead
        // of the viewer.
        if (url.endsWith(".pdf")) {
            PdfActivity.openPDF(this, url, name);
        } else downloadStart();
    }
}

/*
 * Takes a camera photo, lets the user place and pinch-resize a crop frame over it, and returns the
 * cropped area as a file. onCreate launches the camera on a fresh start, and the result callback
 * decodes the photo, stretches it to 612 by 816 px and shows the frame. onTouch moves the frame
 * with one finger and, with ScaleListener, resizes it around its centre during a pinch; both keep
 * it inside the w by h image view. showBitmap renders the image view, cuts out the frame's area,
 * scales it to the frame's starting size and writes it over photoFile. Failed and cancelled paths
 * end in onBackPressed, which returns RESULT_CANCELED.
 */
package com.lormetec.group.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.databinding.ActivityCropBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Every step reads the crop frame's margins as pixel offsets inside imageView, so the frame must
 * stay within the w by h box that onCreate measures.
 */
@SuppressWarnings({"CanBeFinal", "ResultOfMethodCallIgnored", "ConstantConditions"})
public class CropActivity extends BaseActivity implements View.OnTouchListener {

    // Camera output target, restored from saved state after recreation, then overwritten by
    // showBitmap with the cropped PNG that is returned.
    public File photoFile;
    public ActivityCropBinding binding;

    // Frame size in px at the last touch down or pinch step; a pinch step shifts the margins by
    // half the change from this size to keep the centre still.
    public int pw, ph;
    // Image view size in px, measured after layout; frame margins are clamped to 0..w minus width
    // and 0..h minus height.
    public int w, h;
    // Frame size in px when first laid out; pinching scales from it, and the saved crop is scaled
    // back to it.
    public int fw, fh;

    // Cumulative pinch factor applied to fw and fh; ScaleListener keeps it at 1 or above.
    public float saveScale = 1f;

    public ScaleGestureDetector scaleGestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.toolbar, true);
        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());
        // Touches go to the frame, not the image, so drags and pinches start only on the frame.
        binding.viewCrop.setOnTouchListener(this);
        // Hidden until a photo is decoded, so the frame can't be moved over an empty view.
        binding.viewCrop.setVisibility(View.GONE);
        binding.buttonDone.setOnClickListener(view -> showBitmap());
        // Posted so it runs after layout, when getWidth and getHeight no longer return 0.
        binding.imageView.post(() -> {
            w = binding.imageView.getWidth();
            h = binding.imageView.getHeight();
        });
        binding.viewCrop.post(() -> {
            RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) binding.viewCrop.getLayoutParams();
            // The extras give the frame size in dp; without them the layout's own size stays. For
            // example, ip_width 200 at density 2.0 gives 400 px.
            if (getIntent().hasExtra("ip_width")) {
                int width = getIntent().getIntExtra("ip_width", 200);
                relParams.width = (int) pxFromDp(this, width);
            }
            if (getIntent().hasExtra("ip_height")) {
                int height = getIntent().getIntExtra("ip_height", 200);
                relParams.height = (int) pxFromDp(this, height);
            }
            fw = relParams.width;
            fh = relParams.height;
            // Centres the frame: a 1000 px wide frameLayout and a 400 px frame give a left margin
            // of 300.
            relParams.leftMargin = binding.frameLayout.getWidth() / 2 - fw / 2;
            relParams.topMargin = binding.frameLayout.getHeight() / 2 - fh / 2;
            relParams.rightMargin = 0;
            relParams.bottomMargin = 0;
        });
        // The result launcher is registered on every create, so a photo that arrives after the
        // system recreated this screen still reaches it. The camera is launched only on a fresh
        // start, not when the activity is recreated from saved state.
        ActivityResultLauncher<Intent> activityResultLauncherPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        try {
                            Bitmap bitmap;
                            // With EXTRA_OUTPUT set, the camera writes to photoFile and may return
                            // no data, so the file is decoded; otherwise the returned URI is read.
                            if (result.getData() == null) {
                                bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                            } else {
                                ContentResolver contentResolver = getContentResolver();
                                Uri uri = Objects.requireNonNull(result.getData().getData());
                                try (InputStream input = contentResolver.openInputStream(uri)) {
                                    bitmap = BitmapFactory.decodeStream(input);
                                }
                            }
                            if (bitmap != null) {
                                // The returned bitmap replaces the input, which getResizedBitmap
                                // may have recycled.
                                bitmap = getResizedBitmap(bitmap);
                                binding.imageView.setImageBitmap(bitmap);
                                binding.viewCrop.setVisibility(View.VISIBLE);
                                showHint();
                            } else onBackPressed();
                        } catch (Exception e) {
                            onBackPressed();
                        }
                    } else onBackPressed();
                });
        if (savedInstanceState == null) {
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoFile = createImageFile(this);
            // The camera app gets a content URI from the FileProvider authority instead of the raw
            // file path.
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                    "com.lormetec.group.fileprovider", photoFile));
            activityResultLauncherPhoto.launch(takePhotoIntent);
        } else photoFile = (File) savedInstanceState.getSerializable("photoFile");
        binding.buttonOK.setOnClickListener(view -> {
            // Storing false stops showHint from showing the intro again on later crops.
            sharedPreferences.edit().putBoolean("crop-activity-demo", false).apply();
            binding.linearLayoutIntro.setVisibility(View.GONE);
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so photoFile survives recreation while the camera
        // app is open.
        outState.putSerializable("photoFile", photoFile);
    }

    public final float pxFromDp(final Context context, final float dp) {
        // Multiplies dp by the screen density, e.g. 200 dp at density 2.0 gives 400 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    // Creates a uniquely named empty .jpg in the app's external Pictures directory; returns null
    // if creation throws IOException.
    public static File createImageFile(Context context) {
        String timeStamp = System.currentTimeMillis() + "";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            // createTempFile adds a generated part between prefix and suffix, so two calls in the
            // same millisecond still get distinct files.
            image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    // Draws the view into a new ARGB_8888 bitmap of its current size, background first or white
    // where there is none, so transparent areas come out opaque.
    public final Bitmap getBitmap(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    // Only updates saveScale; onTouch applies it to the frame on the next move event.
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Switches onTouch to resizing even when ACTION_POINTER_DOWN was not seen.
            _action = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactor = detector.getScaleFactor();
            // Example with fw 400 and w 1000: saveScale 2.4 gives rw 960, which is kept; a further
            // factor of 1.1 gives 2.64 and 1056, so it reverts to 2.4.
            saveScale *= mScaleFactor;
            float rw = Math.round(fw * saveScale);
            float rh = Math.round(fh * saveScale);
            // Undo the scale step if the crop frame would leave the image or shrink below its initial size
            if (!(rw < w) || !(rh < h) || !(saveScale >= 1))
                saveScale /= mScaleFactor;
            return true;
        }
    }

    // Stretches any input to exactly 612 by 816 px without keeping its aspect ratio. For example,
    // 3000 by 4000 scales by 0.204 on both axes. The input bitmap is recycled unless it comes back
    // as is (612 by 816 already), so callers must use only the returned one.
    public static Bitmap getResizedBitmap(Bitmap bm) {
        int newWidth = 612;
        int newHeight = 816;
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // With filter false the pixels are sampled without smoothing; createBitmap can return bm
        // itself when nothing changes, which the next line checks.
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        if (resizedBitmap != bm) bm.recycle();
        return resizedBitmap;
    }

    public final void showHint() {
        // The default true shows the intro on first use, until buttonOK stores false.
        if (sharedPreferences.getBoolean("crop-activity-demo", true)) binding.linearLayoutIntro.setVisibility(View.VISIBLE);
        else binding.linearLayoutIntro.setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up takes the same cancel path as back.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Cancels with an explanatory extra; every failure path in this screen ends here.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("extra_1", "No Photo Select");
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    // Offset between the finger's raw screen position and the frame margins at ACTION_DOWN, so a
    // drag keeps the point the finger grabbed under the finger.
    public int _xDelta;
    public int _yDelta;
    // 1 while dragging with one finger, 2 while pinching; only ACTION_DOWN sets it back to 1, so a
    // finger left down after a pinch keeps resizing.
    public int _action;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Fed first so onScale updates saveScale before this event's move is applied.
        scaleGestureDetector.onTouchEvent(event);
        // Raw screen coordinates don't change as the frame moves under the finger, unlike
        // view-relative ones.
        final int X = (int) event.getRawX();
        final int Y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                _xDelta = X - lParams.leftMargin;
                _yDelta = Y - lParams.topMargin;
                pw = lParams.width;
                ph = lParams.height;
                _action = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                _action = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (_action == 1) {
                    // Single finger: drag the crop frame within the image bounds
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    // Example: with w 1000 and frame width 400, the left margin stays within
                    // 0..600.
                    layoutParams.leftMargin = Math.max(0, Math.min(w - view.getWidth(), X - _xDelta));
                    layoutParams.topMargin = Math.max(0, Math.min(h - view.getHeight(), Y - _yDelta));
                    layoutParams.rightMargin = 0;
                    layoutParams.bottomMargin = 0;
                    view.setLayoutParams(layoutParams);
                } else {
                    // Pinch: resize the crop frame around its centre
                    float rw = Math.round(fw * saveScale);
                    float rh = Math.round(fh * saveScale);
                    // A scale out of range leaves the frame as it is.
                    if (!(rw < w) || !(rh < h) || !(saveScale >= 1)) return true;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.width = (int) rw;
                    layoutParams.height = (int) rh;
                    // Growing from 400 to 480 moves the left margin 40 px left, keeping the centre
                    // still before clamping.
                    layoutParams.leftMargin = (int) (layoutParams.leftMargin - (rw - pw) / 2f);
                    layoutParams.topMargin = (int) (layoutParams.topMargin - (rh - ph) / 2f);
                    int maxLeftMargin = w - layoutParams.width;
                    if (layoutParams.leftMargin > maxLeftMargin) layoutParams.leftMargin = maxLeftMargin;
                    if (layoutParams.leftMargin < 0) layoutParams.leftMargin = 0;
                    int maxTopMargin = h - layoutParams.height;
                    if (layoutParams.topMargin > maxTopMargin) layoutParams.topMargin = maxTopMargin;
                    if (layoutParams.topMargin < 0) layoutParams.topMargin = 0;
                    layoutParams.rightMargin = 0;
                    layoutParams.bottomMargin = 0;
                    view.setLayoutParams(layoutParams);
                    // The next step's shift is measured from this new size.
                    pw = layoutParams.width;
                    ph = layoutParams.height;
                }
                break;
        }
        // Consumes every event so the frame keeps receiving the move events.
        return true;
    }

    // Crops from a rendering of the image view, so the crop matches what is on screen, not the
    // full-size photo. It then scales to fw by fh: a frame pinched from 400 by 400 to 480 by 480
    // still yields 400 by 400.
    public final void showBitmap() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.viewCrop.getLayoutParams();
        Bitmap bitmap = getBitmap(binding.imageView);
        bitmap = Bitmap.createBitmap(bitmap, layoutParams.leftMargin, layoutParams.topMargin, binding.viewCrop.getWidth(), binding.viewCrop.getHeight());
        bitmap = Bitmap.createScaledBitmap(bitmap, fw, fh, true);
        Intent returnIntent = new Intent();
        // A failed write closes the screen as if no photo was taken.
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            // compress returning false is treated as a failure, like an exception.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException();
        } catch (Exception e) {
            onBackPressed();
            return;
        }
        // The result holds a file URI to photoFile, which now holds the cropped PNG.
        returnIntent.setData(Uri.fromFile(photoFile));
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}

/*
 * Lets the user edit their profile. The form is prefilled from the stored login record and from
 * the intent extras "general_key" (date of birth) and "general_key2" (address). Tapping the photo
 * checks the camera permission and launches ImagePicker with a square crop. The result is decoded
 * into a Bitmap, and setImage stores its converted form in the image view's tag. updateProfile
 * reads these view tags rather than the visible content: the image tag for the upload and the date
 * field's tag for the date of birth. It validates the form, sends it as "update-profile", and on
 * success updates the local login record, including the photo the server returns.
 */
package com.lormetec.group.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.lormetec.group.R;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.SqLite;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityEditProfileBinding;
import com.garravan.time.DateUtility;

import java.io.InputStream;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileActivity extends BaseActivity {
    public ActivityEditProfileBinding binding;
    /**
     * Registered in onCreate because registerForActivityResult must be called before the activity
     * is started.
     */
    public ActivityResultLauncher<Intent> activityResultLauncherCrop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);
        binding.buttonUpdate.setOnClickListener(view -> updateProfile());
        // updateProfile reads the chosen date from this field's tag, not its text, so the value
        // only counts once it has been set there.
        binding.editTextDateOfBirth.setOnClickListener(view -> DateUtility.showSelectDateDialog(binding.editTextDateOfBirth, null));

        // Every failure or cancel path calls setImage(null), which clears the image tag so an
        // earlier photo is not uploaded with the profile.
        activityResultLauncherCrop = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    int resultCode = result.getResultCode();
                    Intent data = result.getData();

                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            assert data != null;
                            // A missing Uri throws here and is handled by the catch below, which
                            // resets the image.
                            Uri uri = Objects.requireNonNull(data.getData());
                            // try-with-resources closes the stream even if decoding fails.
                            try (InputStream imageStream = getContentResolver().openInputStream(uri)) {
                                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                                setImage(bitmap);
                            }
                        } catch (Exception e) {
                            Utility.show(this, e);
                            setImage(null);
                        }

                    } else if (resultCode == ImagePicker.RESULT_ERROR) {
                        // ImagePicker reports its own failures with RESULT_ERROR, and getError
                        // reads the message from the returned intent.
                        Utility.show(this, ImagePicker.getError(data));
                        setImage(null);
                    } else {
                        Utility.show(this, "Task Cancelled");
                        setImage(null);
                    }
                });
        binding.imageViewUser.setOnClickListener(view -> captureImage());

        // The login record is read once, so the name, email and mobile shown are those stored when
        // the screen opened.
        final var login = SqLite.newInstance(this).getLogin();
        var options = new RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo);
        // The logo serves as both the placeholder while loading and the fallback if the stored
        // photo cannot be loaded.
        Glide.with(this).load(Utility.getGlideURL(login.getPhoto(), this)).apply(options).into(binding.imageViewUser);
        binding.editTextName.setText(login.getName());
        binding.editTextEmail.setText(login.getEmail());
        binding.editTextMobile.setText(login.getMobile());

        // Both extras are read from this bundle; a missing date of birth becomes null, which
        // leaves the date field empty and untagged.
        var b = getIntent().getExtras();
        assert b != null;
        setDateOfBirth(b.getString("general_key", null));
        binding.editTextAddress.setText(b.getString("general_key2", ""));
    }

    /**
     * A null date clears both text and tag, so updateProfile will refuse to submit until a date is
     * picked.
     */
    public void setDateOfBirth(String dateOfBirth) {
        if (dateOfBirth == null) {
            binding.editTextDateOfBirth.setText("");
            binding.editTextDateOfBirth.setTag(null);
        } else
            DateUtility.setMyDate(binding.editTextDateOfBirth, dateOfBirth);
    }

    /**
     * The tag holds the converted bitmap that updateProfile sends as "image"; a null tag means no
     * new photo, sent as an empty string.
     */
    public void setImage(Bitmap bitmap) {
        if (bitmap == null) {
            binding.imageViewUser.setImageResource(R.drawable.logo);
            binding.imageViewUser.setTag(null);

        } else {
            Glide.with(this)
                    .load(bitmap)
                    .into(binding.imageViewUser);
            binding.imageViewUser.setTag(Utility.convert(bitmap));
        }
    }

    /**
     * Without camera permission this only requests it and returns; this class has no
     * permission-result handler, so the user must tap the photo again after granting.
     */
    public void captureImage() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, 100);
            return;
        }
        // The square crop, compress(200) and maxResultSize(200, 200) keep the uploaded photo
        // small.
        ImagePicker
                .with(this)
                .cropSquare()
                .compress(200)
                .maxResultSize(200, 200)
                .createIntent(intent -> {
                    activityResultLauncherCrop.launch(intent);
                    return null;
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Checks run in order and stop at the first failure with a message, e.g. a 5-character mobile
     * "98765" fails the length check before the date or address are looked at.
     */
    public void updateProfile() {
        final var name = binding.editTextName.getText().toString();
        if (name.length() == 0) {
            Utility.show(this, Utility.pleaseCheck(this, R.string.name));
            return;
        }
        final var email = binding.editTextEmail.getText().toString();
        if (email.length() == 0) {
            Utility.show(this, Utility.pleaseCheck(this, R.string.email));
            return;
        }
        final var number = binding.editTextMobile.getText().toString();
        // Exactly 10 characters are required; the characters themselves are not checked to be
        // digits.
        if (number.length() != 10) {
            Utility.show(this, Utility.pleaseCheck(this, R.string.mobile_number));
            return;
        }
        if (binding.editTextDateOfBirth.getTag() == null) {
            Utility.show(this, Utility.pleaseSelect(this, R.string.date_of_birth));
            return;
        }
        final var dob = binding.editTextDateOfBirth.getTag().toString();
        final var address = binding.editTextAddress.getText().toString();
        if (address.length() == 0) {
            Utility.show(this, Utility.pleaseCheck(this, R.string.address));
            return;
        }

        final var data = new Data();
        data.put("name", name);
        data.put("email", email);
        data.put("number", number);
        data.put("dob", dob);
        data.put("address", address);
        // An empty "image" is sent when no new photo was picked this session.
        if (binding.imageViewUser.getTag() != null) {
            final var image = binding.imageViewUser.getTag().toString();
            data.put("image", image);
        } else data.put("image", "");

        final var sp = new SoftProtocol(this, (response, key) -> {
            try {
                var object = new JSONObject(response);
                if (object.getBoolean("status")) {
                    Utility.show(this, object.getString("message"));
                    // The local record stores the server's "photo" value when present; otherwise
                    // null is passed to the local update.
                    if (object.has("photo")) {
                        SqLite.newInstance(this).updateProfile(name, email, number, object.getString("photo"));
                    } else SqLite.newInstance(this).updateProfile(name, email, number, null);
                } else {
                    Utility.show(this, object.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), getString(R.string.please_wait));
        sp.start("update-profile");
    }
}

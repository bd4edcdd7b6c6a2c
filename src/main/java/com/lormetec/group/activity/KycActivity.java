/*
 * Lets the user view and submit identity and bank verification: Aadhaar front and back, PAN and
 * passbook images, along with number, bank and nominee fields. getKycDetail fetches the saved
 * record. For each of the four documents it stores an approval code, shows a status icon, and
 * either loads the stored image and locks the related fields or, when the code is 2, unlocks the
 * picker and fields so a new image can be given. Tapping an image slot records which slot it is in
 * imageType, asks for the camera permission if needed, and opens the image picker. The picked
 * bitmap is shown and also kept in the view's tag, and addUpdateKyc reads these tags. addUpdateKyc
 * checks the fields in a fixed order, sends them, and reloads the details when the server accepts
 * them.
 */
package com.lormetec.group.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.lormetec.group.R;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityKycBinding;

import java.io.InputStream;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class KycActivity extends BaseActivity {

    public ActivityKycBinding binding;
    public ActivityResultLauncher activityResultLauncherCrop;
    /**
     * Approval codes read from the server. The value 2 is the only one that reopens a slot for a
     * new image, and it is also what updateButton and addUpdateKyc test for.
     */
    public int aadharFrontApproved;
    public int aadharBackApproved;
    public int panApproved;
    public int passbookApproved;
    /**
     * Image slot that the next picker result belongs to: 1 is the Aadhaar front, 2 the Aadhaar
     * back, 3 the PAN and 4 the passbook. setImage treats any other value, including the starting
     * 0, as the passbook.
     */
    public int imageType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKycBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);
        getKycDetail();
        activityResultLauncherCrop = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    int resultCode = result.getResultCode();
                    Intent data = result.getData();
                    // A successful pick returns a content Uri; the bitmap is decoded from that
                    // stream. If decoding fails, or the result carries no data, the error is shown
                    // and the slot goes back to its placeholder.
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            if (data == null)
                                throw new AssertionError();
                            ContentResolver contentResolver = getContentResolver();
                            Uri uri = Objects.requireNonNull(data.getData());
                            // The stream is closed once decoding ends. If decodeStream returns
                            // null, setImage resets the slot exactly as it does for a failed pick.
                            try (InputStream inputStream = contentResolver.openInputStream(uri)) {
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                setImage(bitmap);
                            }
                        } catch (Exception e) {
                            Utility.show(this, e);
                            setImage(null);
                        }
                    } else if (resultCode == ImagePicker.RESULT_ERROR) {
                        Utility.show(this, ImagePicker.getError(data));
                        setImage(null);
                    } else {
                        Utility.show(this, "Task Cancelled");
                        setImage(null);
                    }
                });
        binding.swipeRefreshLayout.setOnRefreshListener(this::getKycDetail);
        binding.imageViewAadhaar1.setOnClickListener(view -> captureImage(1));
        binding.imageViewAadhaar2.setOnClickListener(view -> captureImage(2));
        binding.imageViewPan.setOnClickListener(view -> captureImage(3));
        binding.imageViewPassbook.setOnClickListener(view -> captureImage(4));
        binding.buttonCompleteKyc.setOnClickListener(view -> addUpdateKyc());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores the slot before the permission check, so that the permission callback can start the
     * picker again for the same slot.
     */
    public final void captureImage(int imageType) {
        this.imageType = imageType;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            // The picker result is cropped and limited to a compress value of 200 and a 300 by 200
            // size before it comes back through activityResultLauncherCrop.
            ImagePicker.with(this)
                    .cropSquare()
                    .crop(3.4f, 2.1f)
                    .compress(200)
                    .maxResultSize(300, 200)
                    .createIntent(intent -> {
                        activityResultLauncherCrop.launch(intent);
                        return null;
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted camera goes on to the picker; a refusal is not asked again at once.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Starts again with the slot saved by the first tap; request code 100 matches the one
            // used in captureImage.
            captureImage(imageType);
        }
    }

    /**
     * Chooses the ImageView from imageType and either shows the bitmap or resets the placeholder.
     * The tag holds Utility.convert of the bitmap, and a null tag is how addUpdateKyc can tell
     * that no image was picked.
     */
    private void setImage(Bitmap bitmap) {
        ImageView imageView;
        if (imageType == 1) {
            imageView = binding.imageViewAadhaar1;
        } else if (imageType == 2) {
            imageView = binding.imageViewAadhaar2;
        } else if (imageType == 3) {
            imageView = binding.imageViewPan;
        } else {
            imageView = binding.imageViewPassbook;
        }
        if (bitmap == null) {
            imageView.setImageResource(R.drawable.ic_photo_black_48dp);
            imageView.setTag(null);
        } else {
            Glide.with(this).load(bitmap).into(imageView);
            imageView.setTag(Utility.convert(bitmap));
        }
    }

    /**
     * Fetches the saved KYC record and refreshes every field, icon and lock, then updates the
     * submit button. If the status is false or the JSON cannot be parsed, the message is shown and
     * the screen closes.
     */
    public final void getKycDetail() {
        new SoftProtocol(this, (response, key) -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getBoolean("status")) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    if (jsonObject.has("kyc")) {
                        JSONObject jsonObjectKyc = jsonObject.getJSONObject("kyc");
                        binding.editTextAadhaar.setText(jsonObjectKyc.getString("aadhaar"));
                        binding.editTextAccountNumber.setText(jsonObjectKyc.getString("bank_ac"));
                        binding.editTextIFSC.setText(jsonObjectKyc.getString("bank_ifsc"));
                        binding.editTextBankName.setText(jsonObjectKyc.getString("bank_name"));
                        binding.editTextPan.setText(jsonObjectKyc.getString("pan"));
                        binding.editTextNomineeName.setText(jsonObjectKyc.getString("nominee_name"));
                        binding.editNomineeContact.setText(jsonObjectKyc.getString("nominee_contact"));
                        binding.editTextNomineeRelation.setText(jsonObjectKyc.getString("relation_with_nominee"));
                        String gender = jsonObjectKyc.getString("nominee_gender");
                        // Only the exact string "male" selects the male button; any other value
                        // selects female.
                        if (gender.equals("male")) {
                            binding.radioButtonMale.setChecked(true);
                        } else {
                            binding.radioButtonFemale.setChecked(true);
                        }
                        aadharFrontApproved = jsonObjectKyc.getInt("aadhaar_front_approved");
                        binding.imageViewAadhar1Alert.setVisibility(View.VISIBLE);
                        // Code 3 shows ic_wrong, 2 shows ic_cancel, and every other value shows
                        // ic_check_circle.
                        binding.imageViewAadhar1Alert.setImageResource(aadharFrontApproved == 3 ? R.drawable.ic_wrong : (aadharFrontApproved == 2 ? R.drawable.ic_cancel : R.drawable.ic_check_circle));
                        // Code 2 opens the slot and the Aadhaar number for input. Any other code
                        // loads the stored image and locks both, with the logo shown while it
                        // loads or if it fails.
                        if (aadharFrontApproved == 2) {
                            binding.imageViewAadhaar1.setImageResource(R.drawable.logo);
                            binding.imageViewAadhaar1.setEnabled(true);
                            binding.editTextAadhaar.setEnabled(true);
                        } else {
                            RequestOptions requestOptions = new RequestOptions()
                                    .placeholder(R.drawable.logo)
                                    .error(R.drawable.logo);
                            Glide.with(this).load(Utility.getGlideURL(jsonObjectKyc.getString("aadhaar_front"), this)).apply(requestOptions).into(binding.imageViewAadhaar1);
                            binding.imageViewAadhaar1.setEnabled(false);
                            binding.editTextAadhaar.setEnabled(false);
                        }
                        aadharBackApproved = jsonObjectKyc.getInt("aadhaar_back_approved");
                        binding.imageViewAadhar2Alert.setVisibility(View.VISIBLE);
                        binding.imageViewAadhar2Alert.setImageResource(aadharBackApproved == 3 ? R.drawable.ic_wrong : (aadharBackApproved == 2 ? R.drawable.ic_cancel : R.drawable.ic_check_circle));
                        if (aadharBackApproved == 2) {
                            binding.imageViewAadhaar2.setImageResource(R.drawable.ic_add_photo);
                            binding.imageViewAadhaar2.setEnabled(true);
                            binding.editTextAadhaar.setEnabled(true);
                        } else {
                            RequestOptions requestOptions = new RequestOptions()
                                    .placeholder(R.drawable.logo)
                                    .error(R.drawable.logo);
                            Glide.with(this).load(Utility.getGlideURL(jsonObjectKyc.getString("aadhaar_back"), this)).apply(requestOptions).into(binding.imageViewAadhaar2);
                            binding.imageViewAadhaar2.setEnabled(false);
                            binding.editTextAadhaar.setEnabled(false);
                        }
                        // The back-image block can disable the Aadhaar number after the front
                        // block enabled it. Example: front 2 and back 1 leave it disabled until
                        // this line enables it again. The field stays editable if either side
                        // needs a new image.
                        if (aadharFrontApproved == 2 || aadharBackApproved == 2)
                            binding.editTextAadhaar.setEnabled(true);
                        panApproved = jsonObjectKyc.getInt("pan_approved");
                        binding.imageViewPanAlert.setVisibility(View.VISIBLE);
                        binding.imageViewPanAlert.setImageResource(panApproved == 3 ? R.drawable.ic_wrong : (panApproved == 2 ? R.drawable.ic_cancel : R.drawable.ic_check_circle));
                        if (panApproved == 2) {
                            binding.imageViewPan.setImageResource(R.drawable.ic_add_photo);
                            binding.imageViewPan.setEnabled(true);
                            binding.editTextPan.setEnabled(true);
                        } else {
                            RequestOptions requestOptions = new RequestOptions()
                                    .placeholder(R.drawable.logo)
                                    .error(R.drawable.logo);
                            Glide.with(this).load(Utility.getGlideURL(jsonObjectKyc.getString("pan_front"), this)).apply(requestOptions).into(binding.imageViewPan);
                            binding.imageViewPan.setEnabled(false);
                            binding.editTextPan.setEnabled(false);
                        }
                        passbookApproved = jsonObjectKyc.getInt("passbook_approved");
                        binding.imageViewPassbookAlert.setVisibility(View.VISIBLE);
                        binding.imageViewPassbookAlert.setImageResource(passbookApproved == 3 ? R.drawable.ic_wrong : (passbookApproved == 2 ? R.drawable.ic_cancel : R.drawable.ic_check_circle));
                        // The passbook code also controls the bank fields and the nominee
                        // controls, which are passed true here to enable them and false below to
                        // lock them.
                        if (passbookApproved == 2) {
                            binding.imageViewPassbook.setImageResource(R.drawable.ic_add_photo);
                            binding.imageViewPassbook.setEnabled(true);
                            binding.editTextAccountNumber.setEnabled(true);
                            binding.editTextIFSC.setEnabled(true);
                            binding.editTextBankName.setEnabled(true);
                            disableNominee(true);
                        } else {
                            RequestOptions requestOptions = new RequestOptions()
                                    .placeholder(R.drawable.logo)
                                    .error(R.drawable.logo);
                            Glide.with(this).load(Utility.getGlideURL(jsonObjectKyc.getString("passbook"), this)).apply(requestOptions).into(binding.imageViewPassbook);
                            binding.imageViewPassbook.setEnabled(false);
                            binding.editTextAccountNumber.setEnabled(false);
                            binding.editTextIFSC.setEnabled(false);
                            binding.editTextBankName.setEnabled(false);
                            disableNominee(false);
                        }
                    } else {
                        // With no record yet, all four codes are set to 2. This keeps the submit
                        // button visible and makes addUpdateKyc require all four images.
                        aadharFrontApproved = aadharBackApproved = panApproved = passbookApproved = 2;
                    }
                    updateButton();
                } else {
                    Utility.show(this, jsonObject.getString("message"));
                    finish();
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
                finish();
            }
        }, 1, null, getString(R.string.please_wait)).start("kyc");
    }

    private void updateButton() {
        // The submit button is hidden only when none of the four codes is 2.
        if (aadharBackApproved != 2 && aadharFrontApproved != 2 && panApproved != 2 && passbookApproved != 2) {
            binding.buttonCompleteKyc.setVisibility(View.GONE);
        } else {
            binding.buttonCompleteKyc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a message, sending nothing.
     * The checks are: Aadhaar exactly 12 characters, nominee name, nominee contact of at least 10
     * characters, relation, gender, the Aadhaar images, PAN exactly 10 characters, the PAN image,
     * the bank fields and the passbook image.
     */
    public final void addUpdateKyc() {
        Data data = new Data();
        if (binding.editTextAadhaar.length() != 12) {
            Utility.show(this, Utility.pleaseCheck(this, R.string.aadhaar_number));
            return;
        } else {
            data.put("aadhaar", binding.editTextAadhaar.getText().toString());
        }
        if (binding.editTextNomineeName.length() == 0) {
            Utility.show(this, Utility.pleaseCheck(this, R.string.nominee_name));
            return;
        } else {
            data.put("nominee_name", binding.editTextNomineeName.getText().toString());
        }
        if (binding.editNomineeContact.length() < 10) {
            Utility.show(this, Utility.pleaseCheck(this, R.string.nominee_contact));
            return;
        } else {
            data.put("nominee_contact", binding.editNomineeContact.getText().toString());
        }
        if (binding.editTextNomineeRelation.length() == 0) {
            Utility.show(this, Utility.pleaseCheck(this, R.string.relation_with_nominee));
            return;
        } else {
            data.put("relation_with_nominee", binding.editTextNomineeRelation.getText().toString());
        }
        if (binding.radioGroupGender.getCheckedRadioButtonId() == -1) {
            Utility.show(this, "please select gender");
            return;
        } else {
            // Gender goes out as 1 for male and 2 for female, even though the loaded record
            // compares it against a string.
            data.put("nominee_gender", binding.radioButtonMale.isChecked() ? 1 : 2);
        }
        // An image is required and sent only for a slot whose code is 2; every other slot sends an
        // empty string under the same key.
        if (aadharFrontApproved == 2) {
            if (binding.imageViewAadhaar1.getTag() == null) {
                Utility.show(this, Utility.pleaseSelect(this, R.string.aadhaar_front));
                return;
            } else {
                data.put("aadhaar_front", binding.imageViewAadhaar1.getTag());
            }
        } else {
            data.put("aadhaar_front", "");
        }
        if (aadharBackApproved == 2) {
            if (binding.imageViewAadhaar2.getTag() == null) {
                Utility.show(this, Utility.pleaseSelect(this, R.string.aadhaar_back));
                return;
            } else {
                data.put("aadhaar_back", binding.imageViewAadhaar2.getTag());
            }
        } else {
            data.put("aadhaar_back", "");
        }
        if (binding.editTextPan.length() != 10) {
            Utility.show(this, Utility.pleaseCheck(this, R.string.pan_number));
            return;
        } else {
            data.put("pan", binding.editTextPan.getText().toString());
        }
        if (panApproved == 2) {
            if (binding.imageViewPan.getTag() == null) {
                Utility.show(this, Utility.pleaseSelect(this, R.string.pan_photo));
                return;
            } else {
                data.put("pan_front", binding.imageViewPan.getTag());
            }
        } else {
            data.put("pan_front", "");
        }
        if (binding.editTextAccountNumber.length() == 0) {
            Utility.show(this, Utility.pleaseCheck(this, R.string.account_number));
            return;
        } else {
            data.put("bank_ac", binding.editTextAccountNumber.getText().toString());
        }
        if (binding.editTextIFSC.length() == 0) {
            Utility.show(this, Utility.pleaseCheck(this, R.string.ifsc_code));
            return;
        } else {
            data.put("bank_ifsc", binding.editTextIFSC.getText().toString());
        }
        if (binding.editTextBankName.length() == 0) {
            Utility.show(this, Utility.pleaseCheck(this, R.string.bank_name));
            return;
        } else {
            data.put("bank_name", binding.editTextBankName.getText().toString());
        }
        if (passbookApproved == 2) {
            if (binding.imageViewPassbook.getTag() == null) {
                Utility.show(this, Utility.pleaseSelect(this, R.string.passbook_photo));
                return;
            } else {
                data.put("passbook", binding.imageViewPassbook.getTag());
            }
        } else {
            data.put("passbook", "");
        }
        // The server message is always shown. On success the details are fetched again, so the new
        // codes update the locks and the button.
        new SoftProtocol(this, (response, key) -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Utility.show(this, jsonObject.getString("message"));
                if (jsonObject.getBoolean("status")) {
                    getKycDetail();
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), getString(R.string.please_wait)).start("add-update-kyc");
    }

    /**
     * The argument is passed straight to setEnabled, so true enables the nominee controls and
     * false locks them.
     */
    public final void disableNominee(boolean b) {
        binding.editTextNomineeName.setEnabled(b);
        binding.editNomineeContact.setEnabled(b);
        binding.editTextNomineeRelation.setEnabled(b);
        binding.radioButtonMale.setEnabled(b);
        binding.radioButtonFemale.setEnabled(b);
    }
}

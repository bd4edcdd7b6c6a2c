/*
 * Runs a three-step password recovery flow with one button whose tag selects the step. With no tag
 * it sends the number as "forgot-password". With tag 1 it verifies the OTP as
 * "verify-otp-password". Any other tag resets the password as "update-password". showMobile,
 * showOTP and showPassword switch the visible sections and set the tag, and the back key steps
 * backward through them. A successful verification fills the account spinner, and a successful
 * reset opens LoginActivity and closes this screen.
 */
package com.lormetec.group.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.lormetec.group.R;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.SpinnerAdapter;
import com.lormetec.group.core.SpinnerItem;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityForgotPasswordBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity {
    /**
     * Starts empty and is filled only by a successful verifyOtp.
     */
    public SpinnerAdapter spinnerAdapter;
    public ActivityForgotPasswordBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        spinnerAdapter = new SpinnerAdapter(this, new ArrayList<>(), Color.BLACK);
        binding.spinnerDid.setAdapter(spinnerAdapter);
        // No tag: send OTP, tag 1: verify OTP, otherwise reset password
        binding.buttonSendOtp.setOnClickListener(view -> {
            if (binding.buttonSendOtp.getTag() == null) {
                // Fewer than 10 characters is rejected; longer input is sent as typed.
                if (binding.editTextMobile.length() < 10) {
                    Utility.show(this, Utility.pleaseCheck(this, R.string.mobile_number));
                    return;
                }
                getOtp();
            } else if (binding.buttonSendOtp.getTag().equals(1)) verifyOtp();
            else resetPassword();
        });
        showMobile();
    }

    @Override
    public void onBackPressed() {
        // The back key moves from password to OTP and from OTP to mobile; only on the mobile step
        // does it leave the screen.
        if (binding.linearLayoutPassword.getVisibility() == View.VISIBLE) {
            showOTP();
            return;
        } else if (binding.linearLayoutOtp.getVisibility() == View.VISIBLE) {
            showMobile();
            return;
        }
        super.onBackPressed();
    }

    /**
     * On success the server's "title" text is shown and the flow moves to the OTP step; on failure
     * the mobile step stays.
     */
    public void getOtp() {
        String number = binding.editTextMobile.getText().toString();
        var data = new Data();
        data.put("number", number);

        final var sp = new SoftProtocol(this, (response, key) -> {
            try {
                var object = new JSONObject(response);
                if (object.getBoolean("status")) {
                    binding.textViewOtpSend.setText(object.getString("title"));
                    Utility.show(this, object.getString("message"));
                    showOTP();
                } else {
                    Utility.show(this, object.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), getString(R.string.please_wait));
        sp.start("forgot-password");
    }

    /**
     * The OTP is not checked locally; whatever is typed, even empty, is sent with the number.
     */
    public void verifyOtp() {
        String number = binding.editTextMobile.getText().toString();
        String otp = binding.editTextOtp.getText().toString();
        var data = new Data();
        data.put("number", number);
        data.put("otp", otp);

        final var sp = new SoftProtocol(this, (response, key) -> {
            try {
                var object = new JSONObject(response);
                if (object.getBoolean("status")) {
                    Utility.show(this, object.getString("message"));
                    var array = object.getJSONArray("did");
                    // The placeholder has an empty key, which resetPassword treats as no account
                    // selected. A second verification replaces the accounts of the first.
                    spinnerAdapter.clear();
                    spinnerAdapter.add(new SpinnerItem("", getString(R.string.select)));
                    for (int i = 0; i < array.length(); i++) {
                        object = array.getJSONObject(i);
                        // Each account uses user_id as the key sent on reset and "did" as the
                        // label shown.
                        spinnerAdapter.add(new SpinnerItem(object.getString("user_id"), object.getString("did")));
                    }
                    spinnerAdapter.notifyDataSetChanged();
                    showPassword();
                } else {
                    Utility.show(this, object.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), getString(R.string.please_wait));
        sp.start("verify-otp-password");
    }

    /**
     * Checks run in order, e.g. "abc12345" (8 characters) passes the length check but still fails
     * if the confirmation differs.
     */
    public void resetPassword() {
        String number = binding.editTextMobile.getText().toString();
        String password = binding.extInputEditTextPassword.getText().toString();
        // The OTP is sent again with the new password, read from the now-hidden OTP field.
        String otp = binding.editTextOtp.getText().toString();
        // This step is only shown after a successful verification has added the placeholder, so a
        // selected item exists here.
        SpinnerItem spinnerItem = (SpinnerItem) binding.spinnerDid.getSelectedItem();
        if (password.length() < 8) {
            Utility.show(this, getString(R.string.please_enter_minimum_8_characters_password));
            return;
        }
        if (!password.equals(binding.extInputEditTextConfirmPassword.getText().toString())) {
            Utility.show(this, Utility.pleaseCheck(this, R.string.password));
            return;
        }
        // The placeholder's empty key means no account has been chosen.
        if (spinnerItem.getKeyString().isEmpty()) {
            Utility.show(this, Utility.pleaseSelect(this, R.string.did));
            return;
        }

        var data = new Data();
        data.put("user_id", spinnerItem.getKeyString());
        data.put("number", number);
        data.put("otp", otp);
        data.put("password", password);

        final var sp = new SoftProtocol(this, (response, key) -> {
            try {
                var object = new JSONObject(response);
                if (object.getBoolean("status")) {
                    Utility.show(this, object.getString("message"));
                    // finish() removes this screen so going back from login does not return to the
                    // recovery flow.
                    open(LoginActivity.class);
                    finish();
                } else {
                    Utility.show(this, object.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), getString(R.string.please_wait));
        sp.start("update-password");
    }

    public void showOTP() {
        binding.linearLayoutPassword.setVisibility(View.GONE);
        binding.linearLayoutOtp.setVisibility(View.VISIBLE);
        // Tag 1 routes the next button press to verifyOtp.
        binding.buttonSendOtp.setTag(1);
        binding.buttonSendOtp.setText(getString(R.string.verify_otp));
        binding.textHeadingMobile.setVisibility(View.VISIBLE);
        // The mobile field stays editable at this step, so verifyOtp sends whatever number is in
        // it at that moment.
        binding.editTextMobile.setVisibility(View.VISIBLE);
    }

    public void showMobile() {
        binding.linearLayoutPassword.setVisibility(View.GONE);
        binding.linearLayoutOtp.setVisibility(View.GONE);
        // A null tag routes the next press to the send-OTP check.
        binding.buttonSendOtp.setTag(null);
        binding.buttonSendOtp.setText(getString(R.string.send_otp));
        binding.textHeadingMobile.setVisibility(View.VISIBLE);
        binding.editTextMobile.setVisibility(View.VISIBLE);
    }

    public void showPassword() {
        binding.linearLayoutPassword.setVisibility(View.VISIBLE);
        binding.linearLayoutOtp.setVisibility(View.GONE);
        // Any tag other than null or 1 routes the next press to resetPassword.
        binding.buttonSendOtp.setTag(2);
        binding.buttonSendOtp.setText(getString(R.string.submit));
        binding.textHeadingMobile.setVisibility(View.GONE);
        // The mobile field is hidden but not cleared, and resetPassword still reads the number
        // from it.
        binding.editTextMobile.setVisibility(View.GONE);
    }

}

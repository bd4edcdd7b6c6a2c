/*
 * Runs a two-step sign-up. The first step sends name, mobile and email to the "register" call, and
 * when the reply's status is true the screen switches to an OTP field. The second step sends the
 * same fields plus the OTP to "verify-otp-register" and opens the login screen on success. The
 * send button's tag tracks the step, 1 for the form and 2 for the OTP stage, and the back key
 * reads it to step back instead of leaving.
 */
package com.lormetec.group.activity;

import android.os.Bundle;
import android.view.View;

import com.lormetec.group.R;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityRegisterBinding;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    /**
     * Kept as a field because the click handlers, the back handler and the view-switching helpers
     * all work on the same inflated views.
     */
    public ActivityRegisterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Tag 1 marks the form step. The click handler acts only in this state, so once showOtp
        // sets 2, further presses on the relabelled button do nothing.
        binding.buttonSendOtp.setTag(1);
        binding.buttonSendOtp.setOnClickListener(view -> {
            if (binding.buttonSendOtp.getTag().equals(1)) {
                if (binding.editTextName.length() == 0) {
                    Utility.show(this, "Please Enter Name");
                } else if (binding.editTextMobile.length() < 10) {
                    Utility.show(this, "Please Check Mobile Number");
                } else {
                    getOtp();
                }
            }
        });
        binding.buttonRegister.setOnClickListener(view -> verifyOtp());
    }

    @Override
    public void onBackPressed() {
        // In the OTP step, back restores the form and resets the tag to 1 here, because showMobile
        // does not touch the tag itself.
        if (binding.buttonSendOtp.getTag().equals(2)) {
            showMobile();
            binding.buttonSendOtp.setTag(1);
        } else {
            super.onBackPressed();
        }
    }

    private void getOtp() {
        String mobile = Objects.requireNonNull(binding.editTextMobile.getText()).toString();
        String email = binding.editTextEmail.getText().toString();
        final Data data = new Data();
        data.put("name", binding.editTextName.getText().toString());
        data.put("number", mobile);
        data.put("email", email);

        // The reply's message is shown whatever the status. A body that is not JSON, or that lacks
        // "message" or "status", shows the parse error instead.
        final SoftProtocol sp = new SoftProtocol(this, (response, key) -> {
            try {
                final JSONObject object = new JSONObject(response);
                Utility.show(this, object.getString("message"));
                if (object.getBoolean("status"))
                    showOtp();
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), getString(R.string.please_wait));
        sp.start("register");
    }

    /**
     * Sends the first step's fields again with the OTP; on success the new member signs in.
     */
    private void verifyOtp() {
        final Data data = new Data();
        data.put("name", binding.editTextName.getText().toString());
        data.put("number", Objects.requireNonNull(binding.editTextMobile.getText()).toString());
        data.put("email", binding.editTextEmail.getText().toString());
        data.put("otp", binding.editTextOtp.getText().toString());

        // Success opens the login screen and finishes this one, so back does not return to a
        // completed registration.
        final SoftProtocol sp = new SoftProtocol(this, (response, key) -> {
            try {
                final JSONObject object = new JSONObject(response);
                Utility.show(this, object.getString("message"));
                if (object.getBoolean("status")) {
                    open(LoginActivity.class);
                    finish();
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), getString(R.string.please_wait));
        sp.start("verify-otp-register");
    }

    /**
     * The OTP step: hides the name and mobile fields, shows the OTP field and register button.
     */
    private void showOtp() {
        binding.editTextName.setVisibility(View.GONE);
        binding.editTextMobile.setVisibility(View.GONE);
        binding.textHeadingMobile.setVisibility(View.GONE);
        binding.textHeadingName.setVisibility(View.GONE);
        binding.textViewHeadingRegister.setVisibility(View.GONE);

        binding.editTextOtp.setVisibility(View.VISIBLE);
        binding.buttonSendOtp.setText("otp sent");
        binding.buttonRegister.setVisibility(View.VISIBLE);
        // Tag 2 both silences the send button's handler and makes the back key return to the form.
        binding.buttonSendOtp.setTag(2);
    }

    private void showMobile() {
        binding.editTextName.setVisibility(View.VISIBLE);
        binding.editTextMobile.setVisibility(View.VISIBLE);
        binding.textHeadingMobile.setVisibility(View.VISIBLE);
        binding.textHeadingName.setVisibility(View.VISIBLE);
        binding.textViewHeadingRegister.setVisibility(View.VISIBLE);

        binding.editTextOtp.setVisibility(View.GONE);
        binding.buttonSendOtp.setText("send otp");
        binding.buttonRegister.setVisibility(View.GONE);
    }

}

package com.lormetec.group.activity;

import android.os.Bundle;
import android.view.View;

import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityRegisterBinding;

import java.util.Objects;

public class RegisterActivity extends BaseActivity {
    public ActivityRegisterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The tag holds the screen step as an Integer: 1 is name and mobile entry, and 2 is the
        // step that back press undoes.
        binding.buttonSendOtp.setTag(1);
        binding.buttonSendOtp.setOnClickListener(view -> {
            // equals(1) boxes to Integer, so a tag stored as a Long or String would never match
            // and clicks would do nothing.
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
        // On step 2, back returns to name and mobile entry instead of leaving the screen.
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
    }

    private void verifyOtp() {
    }

    /**
     * Restores the first step: shows the name and mobile fields and hides the OTP field and
     * register button.
     */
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

/*
 * Shows a success or failure result screen whose theme, icon and button style all follow the
 * boolean "type" extra. The title and message text come from extras. The button, back and up
 * navigation all go through openOrders, which restarts the dashboard as the only task.
 */
package com.lormetec.group.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lormetec.group.R;
import com.lormetec.group.databinding.ActivityStatusBinding;

public class StatusActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as false, so the failure styling is the default.
        boolean type = getIntent().getBooleanExtra("type", false);
        if (type) {
            // The theme is set before the binding is inflated, so the views pick up the chosen
            // theme's attributes.
            setTheme(R.style.SuccessTheme);
        } else {
            setTheme(R.style.FailedTheme);
        }
        ActivityStatusBinding binding = ActivityStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.textViewTitle.setText(getIntent().getStringExtra("title"));
        binding.textViewMessage.setText(getIntent().getStringExtra("message"));
        if (type) {
            binding.imageViewTop.setImageResource(R.drawable.success_icon);
            binding.buttonGotoOrderDetail.setBackgroundResource(R.drawable.button_success);
        } else {
            binding.imageViewTop.setImageResource(R.drawable.failed_icon);
            binding.buttonGotoOrderDetail.setBackgroundResource(R.drawable.button_failed);
        }
        binding.buttonGotoOrderDetail.setOnClickListener(view -> openOrders());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        openOrders();
        super.onBackPressed();
        finish();
    }

    public final void openOrders() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // CLEAR_TASK together with NEW_TASK wipes the existing back stack, leaving the dashboard
        // as its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_1", "1");
        startActivity(intent);
        finish();
    }
}

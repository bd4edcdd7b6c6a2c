/*
 * Shares a franchise referral through the system chooser when the single button is pressed. The
 * message names the signed-in member from the stored login. It ends with a registration link whose
 * token is only the user id, with no group letter, unlike the group referral screen.
 */
package com.lormetec.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.lormetec.group.R;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Login;
import com.lormetec.group.core.SqLite;
import com.lormetec.group.databinding.ActivityReferFranchiseBinding;

public class ReferFranchiseActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityReferFranchiseBinding binding = ActivityReferFranchiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.buttonShareFranchise.setOnClickListener(view -> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            Login login = SqLite.newInstance(this).getLogin();
            // NO_WRAP keeps the encoded token free of line breaks, so the link stays one unbroken
            // string inside the shared text.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Register franchise in " + getString(R.string.app_name) + " BY " + login.getName() + " [" + login.getDid() + "] https://app.example/register1/" + Base64.encodeToString(login.getUserId().getBytes(), Base64.NO_WRAP));
            startActivity(Intent.createChooser(sharingIntent, "Refer FRANCHISE"));
        });
    }
}

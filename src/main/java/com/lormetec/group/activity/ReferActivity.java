/*
 * Builds a plain-text referral message for the signed-in member and hands it to the system share
 * chooser. Each of the two buttons passes its group letter to shareGroup. That method reads the
 * stored login and puts the letter into both the message text and the registration link.
 */
package com.lormetec.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.lormetec.group.R;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Login;
import com.lormetec.group.core.SqLite;
import com.lormetec.group.databinding.ActivityReferBinding;

public class ReferActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityReferBinding binding = ActivityReferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.buttonReferA.setOnClickListener(view -> shareGroup("A"));
        binding.buttonReferB.setOnClickListener(view -> shareGroup("B"));
    }

    public void shareGroup(String group) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        Login login = SqLite.newInstance(this).getLogin();
        // The link token is the group letter joined directly to the user id, then Base64-encoded
        // with NO_WRAP so no line break splits the URL. For example, group A and user id 42 give
        // "A42" before encoding.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Register in " + getString(R.string.app_name) + " BY " + login.getName() + " [" + login.getDid() + "]  in Group " + group + " https://app.example/register/" + Base64.encodeToString((group + login.getUserId()).getBytes(), Base64.NO_WRAP));
        startActivity(Intent.createChooser(sharingIntent, "Refer GROUP " + group));
    }
}

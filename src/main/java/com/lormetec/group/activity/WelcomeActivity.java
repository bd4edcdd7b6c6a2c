package com.lormetec.group.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lormetec.group.R;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityWelcomeBinding;

public class WelcomeActivity extends BaseActivity {
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWelcomeBinding binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Animation pop = AnimationUtils.loadAnimation(this, R.anim.fade_in_welcome);
        binding.imageViewSplashImage.setAnimation(pop);
        // The version text is the fixed string "1.0" and does not come from the package info.
        binding.textViewVersion.setText(String.format("Version %s", "1.0"));
        // The no-argument Handler posts to this thread's Looper, here the main thread, and leaves
        // the splash after 1500 ms, unless the screen was closed first.
        handler.postDelayed(() -> Utility.gotoFirst(this, false, true), 1500);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

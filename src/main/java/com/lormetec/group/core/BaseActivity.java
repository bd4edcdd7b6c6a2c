/*
 * Base class for the app's screens. onCreate opens a private preferences file and stores it in the
 * public sharedPreferences field, so subclasses must call super.onCreate before they read that
 * field. setToolbar installs a toolbar as the action bar and can turn on the up arrow. Pressing
 * the up arrow runs the normal back behaviour. open starts another activity by its class.
 */
package com.lormetec.group.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity {

    //region Variable
    public SharedPreferences sharedPreferences;
    //endregion

    //region onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences("extra_1", MODE_PRIVATE);
    }
    //endregion

    //region toolbar
    public void setToolbar(Toolbar toolbar) {
        setToolbar(toolbar, false);
    }

    public void setToolbar(Toolbar toolbar, boolean isBack) {
        setSupportActionBar(toolbar);
        if (isBack) {
            // requireNonNull fails fast if there is no action bar, but setSupportActionBar has
            // just set one.
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves exactly like back and reports the event as handled.
        onBackPressed();
        return true;
    }
    //endregion

    //region Finish
    @Override
    public void finish() {
        super.finish();
    }
    //endregion

    //region open
    public void open(final Class activity) {
        final Intent intent = new Intent(this, activity);
        startActivity(intent);
    }
    //endregion
}

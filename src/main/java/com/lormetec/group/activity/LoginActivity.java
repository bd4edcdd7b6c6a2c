/*
 * Signs a user in with a user name and password. It checks that neither field is empty, then sends
 * the "login" request with the password passed through Utility.md5 and an empty token. On success
 * it clears the stored session in SqLite, stores the returned user details with the server's sk
 * value and this device's Android id, and moves to the first screen. A false status or a parse
 * error only shows a message.
 */
package com.lormetec.group.activity;

import android.os.Bundle;

import com.lormetec.group.R;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.Login;
import com.lormetec.group.core.ProtocolInfo;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.SqLite;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityLoginBinding;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    public ActivityLoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.buttonLogin.setTag(1);
        binding.buttonLogin.setOnClickListener(v -> {
            // The request is sent only when both fields hold text; otherwise the missing field is
            // named.
            if (binding.editTextUserName.length() == 0) {
                Utility.show(this, Utility.pleaseCheck(this, R.string.did));
            } else if (binding.extInputEditTextPassword.length() == 0) {
                Utility.show(this, Utility.pleaseCheck(this, R.string.password));
            } else {
                logIn();
            }
        });
        binding.textViewForgotPassword.setOnClickListener(view -> open(ForgotPasswordActivity.class));
    }

    public final void logIn() {
        String userName = Objects.requireNonNull(binding.editTextUserName.getText()).toString();
        String password = Objects.requireNonNull(binding.extInputEditTextPassword.getText()).toString();
        Data data = new Data();
        data.put("did", userName);
        data.put("password", Utility.md5(password));
        // The token key is sent, but always with an empty value.
        data.put("token", "");
        new SoftProtocol(this, (response, key) -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getBoolean("status")) {
                    String did = ProtocolInfo.newInstance(this).getAndroidId();
                    // logout runs before login, so any stored session is replaced instead of kept
                    // next to the new one.
                    SqLite.newInstance(this).logout();
                    SqLite.newInstance(this).login(new Login(jsonObject.getLong("role_id"), jsonObject.getString("user_id"), jsonObject.getString("name"), jsonObject.getString("photo"), jsonObject.getString("did"), jsonObject.getString("mobile"), jsonObject.getString("email"), jsonObject.getString("role_name")), jsonObject.getString("sk"), did);
                    // The screen change is called before the success message is shown.
                    Utility.gotoFirst(this, true, true);
                    Utility.show(this, jsonObject.getString("message"));
                } else {
                    Utility.show(this, jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), getString(R.string.please_wait)).start("login");
    }
}

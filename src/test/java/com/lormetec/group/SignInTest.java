/*
 * Signs in on the login screen as LG100001: with no password a toast is shown and no login stored,
 * and with the password the dashboard starts and the stored login carries the DID.
 */
package com.lormetec.group;

import com.lormetec.group.activity.DashboardActivity;
import com.lormetec.group.activity.LoginActivity;
import com.lormetec.group.core.SqLite;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SignInTest extends JobTest {

    @Test
    public void signsInAndOpensTheDashboard() {
        final LoginActivity login = start(LoginActivity.class);
        login.binding.editTextUserName.setText("LG100001");
        assertEquals("Please check Password", toastOf(login.binding.buttonLogin::performClick));
        // A null login shows the refused attempt stored nothing.
        assertNull(SqLite.newInstance(login).getLogin());

        login.binding.extInputEditTextPassword.setText("secret123");
        login.binding.buttonLogin.performClick();
        assertEquals(DashboardActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("LG100001", SqLite.newInstance(login).getLogin().getDid());
    }
}

/*
 * Robolectric tests for the account flows: splash routing, password reset, member registration,
 * sign-out and a stored session that is rejected. Each test starts activities with the inherited
 * helpers and drives their bindings by setting text and clicking. It then checks the toast text,
 * view visibility, the next started intent and the login stored in SqLite. The reset test changes
 * a shared account's password and puts it back in a finally block, so tests that sign in with that
 * account keep working.
 */
package com.lormetec.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lormetec.group.activity.*;
import com.lormetec.group.core.Login;
import com.lormetec.group.core.SqLite;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends JobTest {

    /**
     * Class name of the intent nextStarted reports for the activity; an intent with no component
     * makes getClassName fail with a NullPointerException.
     */
    static String next(Activity a) {
        return nextStarted(a).getComponent().getClassName();
    }

    @Test
    public void splashGoesToLoginOrDashboard() {
        WelcomeActivity w = start(WelcomeActivity.class);
        // idleFor advances the main looper's clock by 1.5 s and runs the work posted for that
        // span, so delayed navigation from the splash can fire.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(LoginActivity.class.getName(), next(w));
        assertTrue(w.isFinishing());
        // With a login stored, the same splash leads to the dashboard instead.
        signIn("LG100002", "pass2345");
        w = start(WelcomeActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(DashboardActivity.class.getName(), next(w));
    }

    @Test
    public void resetsForgottenPasswordInThreeSteps() {
        LoginActivity login = start(LoginActivity.class);
        login.binding.textViewForgotPassword.performClick();
        // Starts the reset screen with the intent the login screen fired, so it gets whatever
        // extras that intent carries.
        ForgotPasswordActivity f = start(ForgotPasswordActivity.class, nextStarted(login));
        var b = f.binding;
        b.editTextMobile.setText("9876543210");
        assertEquals("OTP sent", toastOf(b.buttonSendOtp::performClick));
        // The heading keeps only the last four digits: 9876543210 appears as six stars followed by
        // 3210.
        assertEquals("Enter the OTP sent to ******3210", text(b.textViewOtpSend));
        b.editTextOtp.setText(server.otp("9876543210"));
        assertEquals("OTP verified", toastOf(b.buttonSendOtp::performClick));
        // The number maps to three spinner entries. Entries 1 and 2 hold the two DIDs, and entry 0
        // is not checked here.
        assertEquals(3, f.spinnerAdapter.getCount());
        assertEquals("LG100001", f.spinnerAdapter.getItem(1).getValue());
        assertEquals("LG100003", f.spinnerAdapter.getItem(2).getValue());
        b.spinnerDid.setSelection(2);
        // Captured after the selection, so later checks can tell whether a click opened a new
        // dialog.
        final Dialog shown = ShadowDialog.getLatestDialog();
        b.extInputEditTextPassword.setText("pass345");
        b.extInputEditTextConfirmPassword.setText("pass345");
        // pass345 has 7 characters, one short of the 8 required, so the length check fails first.
        assertEquals("Please enter a password of at least 8 characters", toastOf(b.buttonSendOtp::performClick));
        b.extInputEditTextPassword.setText("newpass88");
        // newpass88 has 9 characters, but the confirm field still holds pass345, so the match
        // check fails.
        assertEquals("Please check Password", toastOf(b.buttonSendOtp::performClick));
        // Neither rejected click opened a dialog, so validation stopped both before any request.
        assertSame("no request made", shown, ShadowDialog.getLatestDialog());
        b.extInputEditTextConfirmPassword.setText("newpass88");
        try {
            assertEquals("Password updated, please sign in", toastOf(b.buttonSendOtp::performClick));
            assertEquals(LoginActivity.class.getName(), next(f));
            signIn("LG100003", "newpass88");
            // Signing in with the new password stores LG100003 as the current login.
            assertEquals("LG100003", SqLite.newInstance(f).getLogin().getDid());
        } finally { // other tests sign in as LG100003 / pass3456
            // Requests an OTP for the number, and server.otp then supplies its value for the
            // update-password body.
            request("forgot-password", "{\"number\":\"9876543210\"}");
            // Asserting status true makes a failed restore fail this test, so the changed password
            // is not left behind unnoticed.
            assertTrue(request("update-password", "{\"user_id\":3,\"number\":\"9876543210\",\"password\":\"pass3456\",\"otp\":\""
                    + server.otp("9876543210") + "\"}").contains("\"status\":true"));
        }
    }

    @Test
    public void registersMemberWithOtp() {
        RegisterActivity r = start(RegisterActivity.class);
        var b = r.binding;
        b.editTextName.setText("Ravi Kumar");
        b.editTextEmail.setText("ravi@example.com");
        b.editTextMobile.setText("912345678");
        // 912345678 has only 9 digits, so it is rejected and the OTP field stays hidden.
        assertEquals("Please Check Mobile Number", toastOf(b.buttonSendOtp::performClick));
        assertEquals(View.GONE, b.editTextOtp.getVisibility());
        b.editTextMobile.setText("9123456780");
        assertEquals("OTP sent to 9123456780", toastOf(b.buttonSendOtp::performClick));
        // Once the OTP is sent, the form swaps: the name field hides and the register button
        // shows.
        assertEquals(View.GONE, b.editTextName.getVisibility());
        assertEquals(View.VISIBLE, b.buttonRegister.getVisibility());
        // Back during the OTP step returns to the form instead of closing the screen.
        r.onBackPressed();
        assertFalse(r.isFinishing());
        assertEquals(View.VISIBLE, b.editTextName.getVisibility());
        assertEquals(View.GONE, b.buttonRegister.getVisibility());
        // Sending again after going back gives the same toast, so the OTP step can be repeated.
        assertEquals("OTP sent to 9123456780", toastOf(b.buttonSendOtp::performClick));
        b.editTextOtp.setText(server.otp("9123456780"));
        assertEquals("Registered successfully. Your DID is LG100028; the password is sent to 9123456780.",
                toastOf(b.buttonRegister::performClick));
        assertEquals(LoginActivity.class.getName(), next(r));
    }

    @Test
    public void signsOutAfterConfirming() {
        signIn("LG100001", "secret123");
        DashboardActivity d = start(DashboardActivity.class);
        waitUntil(() -> d.categoryAdapter.getItemCount() > 0);
        // Fires the logout menu item directly, without opening the drawer.
        d.binding.navigationView.getMenu().performIdentifierAction(R.id.itemLogout, 0);
        final AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling closes the dialog, keeps the session and starts no request.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> !confirm.isShowing());
        assertSame("no request made", confirm, ShadowDialog.getLatestDialog());
        d.binding.navigationView.getMenu().performIdentifierAction(R.id.itemLogout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next(d));
        assertNull(SqLite.newInstance(d).getLogin());
    }

    @Test
    public void deadSessionRestartsAtWelcome() {
        // Writes a login straight into SqLite, with no sign-in, so the dashboard starts with a
        // session it does not accept.
        SqLite.newInstance(RuntimeEnvironment.getApplication()).login(new Login(1, "2", "Ravi Patel", "",
                "LG100002", "9876543211", "", "Distributor"), "0badc0de", "device");
        DashboardActivity d = start(DashboardActivity.class);
        final Intent next = nextStarted(d);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK makes the restart drop the dashboard and any screens under it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(d.isFinishing());
        assertNull(SqLite.newInstance(d).getLogin());
    }
}

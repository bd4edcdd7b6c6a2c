/*
 * Checks three parts of the app core apart from its screens: the SqLite login store and the
 * ProtocolInfo values that sign-in writes, the JSON that SoftProtocol hands back when a request
 * cannot be answered, and DateUtility's display text and ISO tag on a date field. Each test runs
 * on the fresh app and database that JobTest sets up, so no test sees the login written by
 * another.
 */
package com.lormetec.group;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.garravan.time.DateUtility;
import com.lormetec.group.core.Login;
import com.lormetec.group.core.ProtocolInfo;
import com.lormetec.group.core.SqLite;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.LocalDate;

import static org.junit.Assert.*;

public class CoreRulesTest extends JobTest {

    /**
     * Joins the login's fields with spaces in one fixed order (did, name, mobile, email, user id,
     * role name, role id, photo), so a single string comparison checks all of them; String.join
     * writes a null field as "null".
     */
    static String fields(Login l) {
        return String.join(" ", l.getDid(), l.getName(), l.getMobile(), l.getEmail(), l.getUserId(),
                l.getRoleName(), String.valueOf(l.getRoleId()), l.getPhoto());
    }

    @Test
    public void sqLiteStoresUpdatesAndClearsTheLogin() {
        final Context c = RuntimeEnvironment.getApplication();
        final SqLite db = SqLite.newInstance(c);
        // The constructor takes the fields in another order than fields() prints them: role id 2,
        // user id "7", name, photo, did, mobile, email, role name. The expected string below shows
        // the mapping.
        db.login(new Login(2, "7", "Asha", "photos/a.png", "LG100007", "9000000007", "a@x.in", "Leader"), "sk7", "dev7");
        assertEquals("LG100007 Asha 9000000007 a@x.in 7 Leader 2 photos/a.png", fields(db.getLogin()));
        // login() also stores its second and third arguments where ProtocolInfo reads them back:
        // "dev7" as the Android id and "sk7" as sk.
        assertEquals("dev7 sk7", ProtocolInfo.newInstance(c).getAndroidId() + " " + ProtocolInfo.newInstance(c).getSk());
        db.updateRole("Star", 5);
        // Passing null for the photo changes name, email and mobile but keeps "photos/a.png";
        // updateRole has already replaced the role name and id with "Star" and 5.
        db.updateProfile("Asha R", "r@x.in", "9000000070", null);
        assertEquals("LG100007 Asha R 9000000070 r@x.in 7 Star 5 photos/a.png", fields(db.getLogin()));
        db.updateProfile("Asha R", "r@x.in", "9000000070", "photos/b.png");
        assertEquals("photos/b.png", db.getLogin().getPhoto());
        // After logout, getLogin() returns null and sk reads back as an empty string, not null.
        db.logout();
        assertNull(db.getLogin());
        assertEquals("", ProtocolInfo.newInstance(c).getSk());
    }

    @Test
    public void softProtocolAnswersNetworkFailuresAsJson() throws Exception {
        signIn("LG100002", "pass2345");
        // A file the server cannot serve comes back as this exact JSON with "internet" set to
        // true, not as an exception.
        assertEquals("{\"status\":false,\"message\":\"Turn On Internet Connection\",\"internet\":true}",
                request("files/missing.png", null));
        final int port;
        // Binding to port 0 and closing the socket at once gives a local port with nothing
        // listening. The dashboard request is then refused at connect time; the message is the
        // exception text and "internet" is absent. The @Before in JobTest sets api.url again for
        // every test, so this address does not carry over to other tests.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("api.url", "http://127.0.0.1:" + port + "/api/v1/");
        final JSONObject o = new JSONObject(request("dashboard", null));
        assertFalse(o.getBoolean("status"));
        assertEquals("Connection refused", o.getString("message"));
        assertFalse(o.has("internet"));
    }

    @Test
    public void dateUtilityShowsDayTextAndKeepsIsoTag() {
        final EditText t = new EditText(start(Activity.class));
        // With null, the tag becomes today's date in ISO form.
        DateUtility.setMyDate(t, null);
        assertEquals(LocalDate.now().toString(), t.getTag());
        DateUtility.setMyDate(t, "2024-03-05");
        // The field shows a two-digit day, a short month name, a comma and the year, while the tag
        // keeps yyyy-MM-dd.
        assertEquals("05 Mar, 2024", text(t));
        final View[] picked = {null};
        DateUtility.showSelectDateDialog(t, v -> picked[0] = v);
        final DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        final DatePicker p = d.getDatePicker();
        // DatePicker counts months from 0, so March shows as 2 and updateDate(2023, 11, 31) picks
        // 31 December.
        assertEquals("2024 2 5", p.getYear() + " " + p.getMonth() + " " + p.getDayOfMonth());
        p.updateDate(2023, 11, 31);
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The callback receives the edited field only after the positive button has set it;
        // waitUntil runs the looper until that happens.
        waitUntil(() -> picked[0] == t);
        assertEquals("31 Dec, 2023", text(t));
        assertEquals("2023-12-31", t.getTag());
        // A date that is not in ISO form makes setMyDate throw a RuntimeException.
        assertThrows(RuntimeException.class, () -> DateUtility.setMyDate(t, "05/03/2024"));
    }
}

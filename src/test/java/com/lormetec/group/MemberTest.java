/*
 * Drives the member screens (profile, edit profile, KYC, team tree and list, franchises, monthly
 * and weekly reports) under Robolectric against the local ApiServer, after signing in through
 * JobTest.signIn. Each test waits on a field that an activity fills when its request returns, such
 * as an adapter count, dateOfBirth or an approval code, and only then checks texts, rows, icons
 * and chart entries. The form tests fix one field at a time and press the button after each step.
 * refused checks that the next check in order rejects the form without opening a progress dialog.
 * pick and pickDate answer the image picker and the date dialog the way a member would.
 */
package com.lormetec.group;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.lormetec.group.activity.*;
import com.lormetec.group.core.*;
import com.lormetec.group.databinding.ActivityKycBinding;

import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.*;
import java.nio.file.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14-21: profile, edit profile, KYC, team tree and list, franchises, reports; then their checks. */
public class MemberTest extends JobTest {
    @Test
    public void profileShowsIncomesAndBothPieCharts() {
        signIn("LG100001", "secret123");
        final ProfileActivity p = start(ProfileActivity.class);
        // Five income rows mean the profile answer has been bound, so the header texts checked
        // next are already set.
        waitUntil(() -> p.incomeAdapter.getItemCount() == 5);
        final var b = p.binding;
        // Nine header fields are joined with "|" so one assertion covers them all; money is shown
        // with the rupee sign and two decimals.
        assertEquals("Asha Verma|9876543210|asha1@mail.example|3 Park Street, Pune|PV0001|Gold Leader|8|₹6780.50|₹2370.00",
                String.join("|", text(b.textViewName), text(b.textViewNumber), text(b.textViewEmail),
                        text(b.textViewAddress), text(b.textViewPVCode), text(b.textViewRoll),
                        text(b.textViewDirectUser), text(b.textViewTotalIncome), text(b.textViewCurrentIncome)));
        // row lays the list out first, so the holders for positions 0 and 1 exist before
        // findViewById is called on them.
        assertEquals("₹3000.00", text(row(b.recyclerViewIncome, 0).itemView.findViewById(R.id.textViewAmount)));
        assertEquals("₹1050.00", text(row(b.recyclerViewCurrentIncome, 1).itemView.findViewById(R.id.textViewAmount)));
        // The first chart's slices follow the income list (3000 is its row 0), and the second
        // chart's follow the current-income list (1050 is its row 1). A zero slice is still an
        // entry, so all five are counted.
        assertPie(b.pieChart, 3000, 2250, 330.5f, 1200, 0);
        assertPie(b.pieChart2, 920, 1050, 0, 400, 0);
    }

    /**
     * Checks the slice count, each value within 0.001, and that slice i has the i-th of five fixed
     * colours. Callers pass at most five values, one for each colour.
     */
    private static void assertPie(PieChart chart, float... values) {
        final PieDataSet set = chart.getData().getDataSet();
        assertEquals(values.length, set.getEntries().size());
        final String[] codes = {"#E53935", "#1E88E5", "#43A047", "#FB8C00", "#8E24AA"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], set.getEntries().get(i).getValue(), 0.001);
            assertEquals(Color.parseColor(codes[i]), set.getColor(i));
        }
    }

    /** LG100003: no other test reads its email, address, date of birth or photo. */
    @Test
    public void editProfileUpdatesStoredLoginAndServer() throws IOException {
        signIn("LG100003", "pass3456");
        final ProfileActivity p = start(ProfileActivity.class);
        // Waiting for dateOfBirth makes sure the profile answer is in before the edit screen is
        // opened from it.
        waitUntil(() -> p.dateOfBirth != null);
        p.binding.buttonEditProfile.performClick();
        // The edit screen is started with the very intent the profile screen fired, so it gets
        // that screen's extras, including the stored birth date shown as "04 Apr, 1973".
        final EditProfileActivity e = start(EditProfileActivity.class, nextStarted(p));
        final var b = e.binding;
        assertEquals("04 Apr, 1973", text(b.editTextDateOfBirth));
        // A five-digit mobile number is refused; the ten-digit one set next passes.
        b.editTextMobile.setText("98765");
        refused(b.buttonUpdate, "Please check Mobile Number");
        b.editTextMobile.setText("9876543210");
        b.editTextEmail.setText("meena.iyer@mail.example");
        b.editTextAddress.setText("5 Lake Road, Pune");
        // Month 4 is May in DatePicker numbering, which the reloaded profile reports as
        // "1980-05-09".
        pickDate(b.editTextDateOfBirth, 1980, 4, 9);
        pick(e, b.imageViewUser);
        // The update sends the picked photo as well. Afterwards the stored login holds the new
        // email and a photo path under files/uploads/photo_3_.
        assertEquals("Profile updated", toastOf(b.buttonUpdate::performClick));
        final Login login = SqLite.newInstance(e).getLogin();
        assertEquals("meena.iyer@mail.example", login.email);
        assertTrue(login.photo, login.photo.startsWith("files/uploads/photo_3_"));

        // A new profile screen loads again from the server, which shows the change was saved there
        // and not only in SqLite.
        final ProfileActivity again = start(ProfileActivity.class);
        waitUntil(() -> "1980-05-09".equals(again.dateOfBirth));
        assertEquals("meena.iyer@mail.example", text(again.binding.textViewEmail));
        assertEquals("5 Lake Road, Pune", text(again.binding.textViewAddress));
    }

    @Test
    public void kycShowsStatusThenSubmissionGoesPending() throws IOException {
        signIn("LG100001", "secret123");
        final KycActivity seeded = start(KycActivity.class);
        // For this account, passbookApproved 2 goes with the cancel icon. After a submission, 3
        // goes with the pending icon (ic_wrong).
        waitUntil(() -> seeded.passbookApproved == 2);
        final ActivityKycBinding s = seeded.binding;
        assertEquals("123412341234", text(s.editTextAadhaar));
        assertTrue(s.radioButtonFemale.isChecked());
        final int ok = R.drawable.ic_check_circle, pending = R.drawable.ic_wrong;
        // The approved PAN locks its photo, the refused passbook keeps its photo and bank fields
        // editable, and the complete button stays visible so the member can submit again.
        assertArrayEquals(new int[]{ok, ok, pending, R.drawable.ic_cancel}, icons(s));
        assertFalse(s.imageViewPan.isEnabled());
        assertTrue(s.imageViewPassbook.isEnabled() && s.editTextIFSC.isEnabled());
        assertEquals(View.VISIBLE, s.buttonCompleteKyc.getVisibility());

        // signIn waits until getLogin() is not null; without this logout the old login would end
        // that wait before the second account is stored.
        SqLite.newInstance(seeded).logout();
        signIn("LG100002", "pass2345");
        final KycActivity k = start(KycActivity.class);
        final ActivityKycBinding b = k.binding;
        waitUntil(() -> k.aadharFrontApproved == 2);
        // With this account's empty form, the Aadhaar number is the first check to fail.
        refused(b.buttonCompleteKyc, "Please check Aadhaar Number");
        b.editTextAadhaar.setText("111122223333");
        b.editTextNomineeName.setText("Sita Patel");
        b.editNomineeContact.setText("9811100011");
        b.editTextNomineeRelation.setText("Sister");
        b.radioButtonFemale.performClick();
        b.editTextPan.setText("ABCDE9999Z");
        b.editTextAccountNumber.setText("998877");
        b.editTextIFSC.setText("HDFC0000123");
        b.editTextBankName.setText("HDFC Bank");
        for (View photo : new View[]{b.imageViewAadhaar1, b.imageViewAadhaar2, b.imageViewPan, b.imageViewPassbook})
            pick(k, photo);
        assertEquals("KYC submitted for review", toastOf(b.buttonCompleteKyc::performClick));
        // After the submission the screen reloads the KYC. Every document is then pending, the
        // form fields are disabled and the button is hidden.
        waitUntil(() -> k.passbookApproved == 3);
        assertArrayEquals(new int[]{pending, pending, pending, pending}, icons(b));
        assertEquals(View.GONE, b.buttonCompleteKyc.getVisibility());
        assertFalse(b.editTextAadhaar.isEnabled() || b.editTextBankName.isEnabled());
    }

    @Test
    public void teamTreeListsFourWaysAndExpandsAMember() {
        signIn("LG100001", "secret123");
        final TeamActivity t = start(TeamActivity.class);
        // The default view lists eight direct members; the header shows the team A and B counts
        // and their business volumes.
        waitUntil(() -> t.teamAdapter.getItemCount() == 8);
        final var b = t.binding;
        assertEquals("Ravi Patel (LG100002)", t.teamAdapter.teams.get(0).name);
        assertEquals("15|11|5450|4000", String.join("|", text(b.textViewTeamA), text(b.textViewTeamB),
                text(b.textViewBVA), text(b.textViewBVB)));
        final String[] titles = {"Direct Team (All)", "Team Group (All)", "Team Group"};
        // Clicking position 1, 3 and then 2 of the type list switches the view, giving 26, 26 and
        // 2 rows under the matching title. The view shown at the start is the default one.
        final int[] types = {1, 3, 2}, counts = {26, 26, 2};
        for (int i = 0; i < 3; i++) {
            row(b.recyclerViewType, types[i]).itemView.performClick();
            final int count = counts[i];
            waitUntil(() -> t.teamAdapter.getItemCount() == count);
            assertEquals(titles[i], text(b.textViewTitle));
        }
        // Clicking a row's checkbox loads that member's own team into a child adapter held on the
        // row's model; isExpand becomes true once it has arrived.
        row(b.recyclerView, 0).itemView.findViewById(R.id.checkbox).performClick();
        final var ravi = t.teamAdapter.teams.get(0);
        waitUntil(ravi::isExpand);
        assertEquals(2, ravi.getTeamAdapter().getItemCount());
        assertEquals("Kavita Reddy (LG100005)", ravi.getTeamAdapter().teams.get(1).name);
    }

    @Test
    public void teamListPagesByTwenty() {
        signIn("LG100001", "secret123");
        final TeamListActivity l = start(TeamListActivity.class);
        // The first page holds 20 rows. Scrolling to the end asks for page 2, which adds the
        // remaining six for 26 in all.
        waitUntil(() -> l.teamListAdapter.getItemCount() == 20);
        final var first = l.teamListAdapter.teamLists.get(0);
        assertEquals("Ravi Patel|LG100002|LG100001|A", String.join("|", first.name, first.did, first.parent, first.part));
        scrollToEnd(l.binding.recyclerViewTeamList);
        waitUntil(() -> l.teamListAdapter.getItemCount() == 26);
        assertEquals("Usha Singh", l.teamListAdapter.teamLists.get(25).name);
        // Another scroll after the last, short page leaves page at 2.
        scrollToEnd(l.binding.recyclerViewTeamList);
        assertEquals(2, l.page);
    }

    @Test
    public void franchiseListPagesByTwenty() {
        signIn("LG100001", "secret123");
        final FranchiseActivity f = start(FranchiseActivity.class);
        waitUntil(() -> f.franchiseAdapter.getItemCount() == 20);
        assertEquals("Mumbai Store 1", f.franchiseAdapter.franchises.get(0).name);
        // Row 0 is a verified franchise and row 3 a pending one. Their status texts use different
        // colours, and the pending colour is fully opaque (alpha 255).
        final TextView verified = row(f.binding.recyclerView, 0).itemView.findViewById(R.id.textViewStatus);
        final TextView pending = row(f.binding.recyclerView, 3).itemView.findViewById(R.id.textViewStatus);
        assertEquals("Verified Pending", text(verified) + " " + text(pending));
        assertNotEquals(verified.getCurrentTextColor(), pending.getCurrentTextColor());
        assertEquals(255, Color.alpha(pending.getCurrentTextColor()));
        scrollToEnd(f.binding.recyclerView);
        // Page 2 adds three franchises, for 23 in all.
        waitUntil(() -> f.franchiseAdapter.getItemCount() == 23);
        assertEquals("Indore Store 23", f.franchiseAdapter.franchises.get(22).name);
    }

    @Test
    public void monthlyAndWeeklyReportsListRowsAndTotal() {
        signIn("LG100001", "secret123");
        final MonthlyReportActivity m = start(MonthlyReportActivity.class);
        // Six months are listed. The total below is printed as a plain double ("5125.0"), not with
        // the two decimals the profile uses.
        waitUntil(() -> m.monthIncomeAdapter.getItemCount() == 6);
        final var april = m.monthIncomeAdapter.monthIncomes.get(3);
        assertEquals("April 2025 1125.0", april.month + " " + april.total);
        assertEquals("₹5125.0", text(m.binding.textViewTotalIncome));

        final WeeklyReportActivity w = start(WeeklyReportActivity.class);
        waitUntil(() -> w.weekIncomeAdapter.getItemCount() == 8);
        final var second = w.weekIncomeAdapter.weekIncomes.get(1);
        // Weekly rows are keyed by an ISO date; eight weeks add up to 1690.0.
        assertEquals("2025-06-08 290.0", second.date + " " + second.total);
        assertEquals("₹1690.0", text(w.binding.textViewTotalIncome));
    }

    /** LG100003 has no KYC and no test submits one for it, so every photo is required. */
    @Test
    public void kycChecksRunInOrderAndSendNothing() throws IOException {
        signIn("LG100003", "pass3456");
        final KycActivity k = start(KycActivity.class);
        final ActivityKycBinding b = k.binding;
        final View go = b.buttonCompleteKyc;
        // The approval code reaching 2 shows that the empty KYC answer has been bound before the
        // checks start.
        waitUntil(() -> k.aadharFrontApproved == 2);
        // A refused camera is not asked for again at once.
        b.imageViewAadhaar1.performClick();
        final ShadowActivity.PermissionsRequest asked = shadowOf(k).getLastRequestedPermission();
        // Request code 100 answered with a denial must not start a second permission request, so
        // the last request is still the same object.
        k.onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(k).getLastRequestedPermission());
        // Eleven digits are refused; the twelve-digit number set next passes.
        b.editTextAadhaar.setText("11112222333");
        refused(go, "Please check Aadhaar Number");
        b.editTextAadhaar.setText("111122223333");
        refused(go, "Please check Nominee Name");
        b.editTextNomineeName.setText("Ram");
        // A five-digit nominee contact is refused, just as a short mobile number is.
        b.editNomineeContact.setText("98111");
        refused(go, "Please check Nominee Contact");
        b.editNomineeContact.setText("9811100011");
        refused(go, "Please check Relation with Nominee");
        b.editTextNomineeRelation.setText("Son");
        // Gender is checked after the nominee fields and before any photo.
        refused(go, "please select gender");
        b.radioButtonMale.performClick();
        refused(go, "Please select Aadhaar Front");
        pick(k, b.imageViewAadhaar1);
        refused(go, "Please select Aadhaar Back");
        pick(k, b.imageViewAadhaar2);
        // "ABC" is refused as a PAN; the ten-character value set next passes.
        b.editTextPan.setText("ABC");
        refused(go, "Please check PAN Number");
        b.editTextPan.setText("ABCDE9999Z");
        refused(go, "Please select PAN Photo");
        pick(k, b.imageViewPan);
        // The account number is checked only after the PAN photo. A four-digit number then passes.
        refused(go, "Please check Account Number");
        b.editTextAccountNumber.setText("1234");
        refused(go, "Please check IFSC Code");
        b.editTextIFSC.setText("SBIN0001");
        refused(go, "Please check Bank Name");
        b.editTextBankName.setText("SBI");
        // The passbook photo is the last check. Because every refusal opened no dialog, nothing
        // was sent to the server.
        refused(go, "Please select Passbook Photo");
    }

    @Test
    public void profileChecksRunInOrderAndSendNothing() {
        signIn("LG100001", "secret123");
        // Opened with only an empty general_key2 extra, the form has no date of birth, so the date
        // check is reached once name, email and mobile pass.
        final EditProfileActivity e = start(EditProfileActivity.class,
                new Intent(app(), EditProfileActivity.class).putExtra("general_key2", ""));
        final var b = e.binding;
        final View go = b.buttonUpdate;
        b.editTextName.setText("");
        refused(go, "Please check Name");
        b.editTextName.setText("Asha Verma");
        b.editTextEmail.setText("");
        refused(go, "Please check Email");
        b.editTextEmail.setText("asha1@mail.example");
        b.editTextMobile.setText("987654321");
        refused(go, "Please check Mobile Number");
        b.editTextMobile.setText("9876543210");
        refused(go, "Please select Date of Birth");
        pickDate(b.editTextDateOfBirth, 1971, 1, 2);
        // The address is checked after the date of birth.
        refused(go, "Please check Address");
    }

    /** The click shows the refusal and starts no request (no "please wait" dialog). */
    private static void refused(View button, String message) {
        // The latest dialog is kept from before the click so the check after it can show that no
        // new progress dialog opened.
        final Dialog before = ShadowDialog.getLatestDialog();
        assertEquals(message, toastOf(button::performClick));
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    private static void pickDate(View field, int year, int month, int day) {
        // Clicking the field opens a DatePickerDialog; the month passed in counts from 0.
        field.performClick();
        final DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dialog to close makes sure the positive button's handler has written the
        // field.
        waitUntil(() -> !d.isShowing());
    }

    /** Taps the photo and answers the image picker with a PNG file. */
    private static void pick(Activity a, View photo) throws IOException {
        // Granting the camera permission first sends the photo click straight to the picker,
        // without the permission request seen in the KYC checks test.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        final File file = new File(a.getCacheDir(), "pick.png");
        // Copies a PNG from the test classpath into the activity's cache directory, replacing the
        // file from any earlier pick.
        try (InputStream in = MemberTest.class.getResourceAsStream("/backend/files/img/green.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        photo.performClick();
        // The picker was started for a result; its own intent is answered with RESULT_OK and a
        // file Uri.
        final Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The photo view gets a tag once the picked image has been taken in; a null tag means it
        // has not.
        waitUntil(() -> photo.getTag() != null);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The status icon of each document (all shown). */
    private static int[] icons(ActivityKycBinding b) {
        // The four slots are, in order, Aadhaar front, Aadhaar back, PAN and passbook.
        // getCreatedFromResId returns the drawable's resource id, so icons compare as R.drawable
        // values.
        final int[] icons = new int[4];
        final ImageView[] alerts = {b.imageViewAadhar1Alert, b.imageViewAadhar2Alert, b.imageViewPanAlert, b.imageViewPassbookAlert};
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, alerts[i].getVisibility());
            icons[i] = shadowOf(alerts[i].getDrawable()).getCreatedFromResId();
        }
        return icons;
    }
}

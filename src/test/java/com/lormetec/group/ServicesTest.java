/*
 * Drives the commission, complaint, referral, download, address book and photo crop screens under
 * Robolectric against the local ApiServer, signing in through JobTest first except for the crop
 * screen. Its helpers read a text from a laid-out row, scroll a paged list until its second page
 * arrives, unwrap the text sent through a share chooser, fetch the newest DownloadManager request
 * and feed CropActivity a camera photo and touch events. Tests wait for adapter counts, page
 * numbers or toasts produced by the activities' requests, then check row texts, totals, intents
 * and files.
 */
package com.lormetec.group;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lormetec.group.activity.*;
import com.lormetec.group.adapter.DocumentAdapter;
import com.lormetec.group.model.Commission;
import com.lormetec.group.model.Complaint;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22-28: commissions, complaints, referrals, downloads, address book, photo crop. */
public class ServicesTest extends JobTest {

    /**
     * Returns the text of the view with the given id in row i, after JobTest.row has laid the list
     * out.
     */
    static String row(RecyclerView rv, int i, int id) {
        return text(row(rv, i).itemView.findViewById(id));
    }

    /** Once the first page is in, scrolls the list to its end until page 2 has arrived. */
    static void scrollToPage2(RecyclerView rv, BooleanSupplier loading, IntSupplier page) {
        // The scroll is repeated on each pass of the wait loop, but only while no page is loading.
        // The loop ends once page is 2 and the adapter holds more than the 20 rows of the first
        // page.
        waitUntil(() -> {
            if (!loading.getAsBoolean()) {
                scrollToEnd(rv);
            }
            return page.getAsInt() == 2 && rv.getAdapter().getItemCount() > 20;
        });
    }

    static String shared(Activity a, String title) {
        // Sharing starts an ACTION_CHOOSER whose title is the given title; the wrapped intent
        // carries the shared text.
        final Intent chooser = nextStarted(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    static DownloadManager.Request lastDownload() {
        // The shadow records DownloadManager requests in the order they were made, so index count
        // - 1 is the newest.
        final var dm = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        return dm.getRequest(dm.getRequestCount() - 1);
    }

    @Test
    public void commissionsFilterByTypeAndPageWithinIt() {
        signIn("LG100001", "secret123");
        final CommissionActivity a = start(CommissionActivity.class);
        // The first page shows 20 rows across all types, and the total covers every commission
        // (6780.50, the same as the profile's total income).
        waitUntil(() -> a.commissionAdapter.getItemCount() == 20);
        assertEquals("Total Amount ₹6780.50", text(a.binding.textViewTotalIncome));
        assertEquals(6, a.commissionTypeAdapter.getItemCount());
        assertEquals("Direct Income", row(a.binding.recyclerViewCommissionType, 1, R.id.textView));

        // Position 1 of the type list is Direct Income. Choosing it reloads the list for that type
        // and the total drops to 3000.00.
        row(a.binding.recyclerViewCommissionType, 1).itemView.performClick();
        // Scrolling near the end loads page 2 of the chosen type only: 24 Direct Income rows in all.
        scrollToPage2(a.binding.recyclerViewCommission, () -> a.loading, () -> a.page);
        assertEquals("Total Amount ₹3000.00", text(a.binding.textViewTotalIncome));
        for (Commission c : a.commissionAdapter.commissions)
            assertTrue(c.remark, c.remark.startsWith("Direct income from"));
        assertEquals(24, a.commissionAdapter.getItemCount());
        // Row 23 is the last of 20 + 4 rows. Each amount is shown with a "+ ₹" prefix and two
        // decimals.
        assertEquals("+ ₹150.00", row(a.binding.recyclerViewCommission, 23, R.id.textViewCommissionAmount));
    }

    @Test
    public void complaintsByCategoryAndANewOne() {
        signIn("LG100001", "secret123");
        final ComplaintActivity list = start(ComplaintActivity.class);
        // The list starts with three complaints across all categories.
        waitUntil(() -> list.complaintAdapter.getItemCount() == 3);
        assertEquals("KYC", row(list.binding.recyclerViewComplaintDetail, 0, R.id.textViewComplaintHeading));
        assertEquals("Resolved", row(list.binding.recyclerViewComplaintDetail, 2, R.id.textViewComplaintStatus));
        row(list.binding.recyclerViewComplaintType, 2).itemView.performClick(); // Payment
        waitUntil(() -> list.complaintAdapter.getItemCount() == 1);
        assertEquals("The commission of last week is not shown in my wallet.", list.complaintAdapter.complaints.get(0).detail);

        // The button only fires the intent, so the add screen is then started by hand.
        list.binding.buttonCreate.performClick();
        assertEquals(AddComplaintActivity.class.getName(), nextStarted(list).getComponent().getClassName());
        final AddComplaintActivity add = start(AddComplaintActivity.class);
        waitUntil(() -> add.complaintTypeAdapter.getItemCount() == 4);
        add.binding.editTextComplaint.setText("My order came without the invoice.");
        // The category is checked before the text. The short text is refused, while each longer
        // text in the loop is accepted; the chosen category stays selected between submissions.
        assertEquals("Please select Complaint Category", toastOf(add.binding.buttonSubmit::performClick));
        row(add.binding.recyclerViewComplaint, 0).itemView.performClick(); // Order
        add.binding.editTextComplaint.setText("Order is late.");
        assertEquals("Complaint should not be less than 20 words", toastOf(add.binding.buttonSubmit::performClick));
        // 20 new Order complaints make Order span two pages (the seeded one is the oldest).
        for (int i = 1; i <= 20; i++) {
            add.binding.editTextComplaint.setText("My order " + i + " came without the invoice.");
            assertEquals("Complaint submitted", toastOf(add.binding.buttonSubmit::performClick));
        }

        // New complaints come first, so row 0 is one of the 20 pending ones.
        final ComplaintActivity again = start(ComplaintActivity.class);
        waitUntil(() -> again.complaintAdapter.getItemCount() >= 20);
        assertEquals("Pending", row(again.binding.recyclerViewComplaintDetail, 0, R.id.textViewComplaintStatus));
        row(again.binding.recyclerViewComplaintType, 1).itemView.performClick(); // Order
        scrollToPage2(again.binding.recyclerViewComplaintDetail, () -> again.loading, () -> again.page);
        final List<Complaint> rows = again.complaintAdapter.complaints;
        for (Complaint c : rows)
            assertEquals("Order", c.heading);
        // The 20 new Order complaints plus the seeded one make 21, with the seeded one last as the
        // oldest.
        assertEquals(21, rows.size());
        assertEquals("My last order reached two days later than promised.", rows.get(20).detail);
    }

    @Test
    public void refersAMemberToGroupAOrBAndAFranchise() {
        signIn("LG100001", "secret123");
        // Each shared text joins the member's name and DID, the group and a registration link.
        // Groups A and B differ only in the link's last segment, and the franchise text uses
        // register1.
        final ReferActivity refer = start(ReferActivity.class);
        refer.findViewById(R.id.buttonReferA).performClick();
        assertEquals("Register in Lormetec Group BY Asha Verma [LG100001]  in Group A https://app.example/register/QTE=",
                shared(refer, "Refer GROUP A"));
        refer.findViewById(R.id.buttonReferB).performClick();
        assertEquals("Register in Lormetec Group BY Asha Verma [LG100001]  in Group B https://app.example/register/QjE=",
                shared(refer, "Refer GROUP B"));

        final ReferFranchiseActivity franchise = start(ReferFranchiseActivity.class);
        franchise.findViewById(R.id.buttonShareFranchise).performClick();
        assertEquals("Register franchise in Lormetec Group BY Asha Verma [LG100001] https://app.example/register1/MQ==",
                shared(franchise, "Refer FRANCHISE"));
    }

    @Test
    public void downloadsDocumentsAndPdfs() throws InterruptedException {
        signIn("LG100001", "secret123");
        final DownloadActivity a = start(DownloadActivity.class);
        final RecyclerView rv = a.findViewById(R.id.recyclerViewDocument);
        // The three documents are an image brochure, a PDF business plan and a video link.
        waitUntil(() -> a.documentAdapter.getItemCount() == 3);
        assertEquals("Product Brochure", row(rv, 0, R.id.textView));
        assertEquals("Introduction Video", row(rv, 2, R.id.textView));
        // A row rebound to the PDF while the brochure's image is still loading keeps the PDF icon.
        final DocumentAdapter.MyViewHolder reused = a.documentAdapter.onCreateViewHolder(rv, 0);
        layout(reused.itemView);
        Glide.get(a).clearMemory();
        a.documentAdapter.onBindViewHolder(reused, 0);
        a.documentAdapter.onBindViewHolder(reused, 1);
        final Drawable pdfIcon = reused.binding.imageView.getDrawable();
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(pdfIcon, reused.binding.imageView.getDrawable());

        // The video's button shares its link instead of downloading it.
        row(rv, 2).itemView.findViewById(R.id.imageViewDownload).performClick();
        assertEquals("https://video.example/watch/intro", shared(a, "Introduction Video"));
        // The image's button queues a DownloadManager request for the server's base URL plus the
        // file path, and shows a toast.
        assertEquals("Download start", toastOf(() -> row(rv, 0).itemView.findViewById(R.id.imageViewDownload).performClick()));
        assertEquals(server.baseUrl() + "files/docs/brochure.png", shadowOf(lastDownload()).getUri().toString());
        // The PDF's button opens a viewer with the relative path in general_key.
        row(rv, 1).itemView.findViewById(R.id.imageViewDownload).performClick();
        assertEquals("files/docs/business_plan.pdf", nextStarted(a).getStringExtra("general_key"));

        // The welcome letter opens with two pages. The ID card opens with one page and a download
        // menu item, whose request uses the card's url under the base URL.
        a.findViewById(R.id.buttonWelcome).performClick();
        assertEquals(2, pdf(nextStarted(a), "Welcome Letter").binding.pdfView.getPageCount());
        a.findViewById(R.id.buttonIDCard).performClick();
        final PdfActivity card = pdf(nextStarted(a), "ID Card");
        assertEquals(1, card.binding.pdfView.getPageCount());
        assertTrue(shadowOf(card).getOptionsMenu().findItem(R.id.itemDownload).isVisible());
        assertEquals("Download start", toastOf(() -> card.onOptionsItemSelected(new RoboMenuItem(R.id.itemDownload))));
        assertEquals(server.baseUrl() + card.url, shadowOf(lastDownload()).getUri().toString());

        // Any ACTION_DOWNLOAD_COMPLETE broadcast brings up the completion toast.
        assertEquals("Download completed\nPlease check download folder.", toastOf(() ->
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))));
    }

    /** Writes a 300x400 photo where the camera app was asked to. */
    static void takePhoto(CropActivity crop) throws IOException {
        // Writes a blank 300x400 ARGB PNG to photoFile, the file behind the EXTRA_OUTPUT Uri.
        try (OutputStream os = new FileOutputStream(crop.photoFile)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    static void touch(CropActivity crop, int action, int at) {
        // Builds a single event with x and y both set to at, passes it straight to onTouch, then
        // runs queued main-looper work so the frame's layout change is applied.
        crop.onTouch(crop.binding.viewCrop, MotionEvent.obtain(0, 0, action, at, at, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Checks the title extra, starts the viewer with the same intent and waits until its loading
     * view is hidden, which is when the page count is ready.
     */
    static PdfActivity pdf(Intent intent, String title) {
        assertEquals(title, intent.getStringExtra("general_key2"));
        final PdfActivity pdf = start(PdfActivity.class, intent);
        waitUntil(() -> pdf.binding.dialog.getRoot().getVisibility() == View.GONE);
        return pdf;
    }

    @Test
    public void keepsTheAddressBook() {
        signIn("LG100001", "secret123");
        // Save before any list has arrived asks for an address.
        final AddressActivity early = Robolectric.buildActivity(AddressActivity.class).create().get();
        assertEquals("Please select Address", toastOf(early.binding.buttonSave::performClick));
        final AddressActivity a = start(AddressActivity.class);
        final RecyclerView rv = a.binding.recyclerView;
        // addressAdapter stays null until the list arrives.
        waitUntil(() -> a.addressAdapter != null);
        assertEquals(2, a.addressAdapter.getItemCount());
        assertEquals("12 MG Road, Pune", row(rv, 1, R.id.textViewAddress));
        assertEquals("Work", row(rv, 1, R.id.textViewType));

        // The add form opens with the member's name already filled in.
        a.binding.buttonAddAddress1.performClick();
        assertEquals("Asha Verma", text(a.binding.editTextName));
        a.binding.editTextMobile.setText("98765");
        a.binding.editTextAddress.setText("7 Lake Road, Pune");
        assertEquals("Please check Mobile Number", toastOf(a.binding.buttonAdd::performClick));
        a.binding.editTextMobile.setText("9123456780");
        a.binding.editTextLandmark.setText("Near Lake");
        a.binding.radioGroup.check(R.id.radioButtonWork);
        assertEquals("Address added", toastOf(a.binding.buttonAdd::performClick));
        waitUntil(() -> a.addressAdapter.getItemCount() == 3);
        assertEquals("Landmark - Near Lake", row(rv, 2, R.id.textViewLandmark));

        // Edit fills the form from row 2; the same add button then sends an update and the row
        // count stays at 3.
        row(rv, 2).itemView.findViewById(R.id.buttonEdit).performClick();
        assertEquals("7 Lake Road, Pune", text(a.binding.editTextAddress));
        a.binding.editTextAddress.setText("");
        assertEquals("Please check Address", toastOf(a.binding.buttonAdd::performClick));
        a.binding.editTextAddress.setText("8 Lake Road, Pune");
        assertEquals("Address updated", toastOf(a.binding.buttonAdd::performClick));
        waitUntil(() -> a.addressAdapter.addresses.get(2).address.equals("8 Lake Road, Pune"));
        assertEquals(3, a.addressAdapter.getItemCount());

        // Delete first asks for confirmation; the address is removed only after the positive
        // button is pressed.
        row(rv, 2).itemView.findViewById(R.id.buttonDelete).performClick();
        final AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Address deleted", toastOf(confirm.getButton(AlertDialog.BUTTON_POSITIVE)::performClick));
        waitUntil(() -> a.addressAdapter.getItemCount() == 2);

        // The radio button in row 1 selects the address with id 2. Saving it as the default closes
        // the screen.
        row(rv, 1).itemView.findViewById(R.id.radioButton).performClick();
        assertEquals(2, a.addressAdapter.getId());
        assertEquals("Default address saved", toastOf(a.binding.buttonSave::performClick));
        assertTrue(a.isFinishing());
    }

    @Test
    public void cropsACameraPhoto() throws Exception {
        final CropActivity crop = start(CropActivity.class);
        // The screen asks the camera for a photo as soon as it starts, with a FileProvider content
        // Uri for photoFile under pictures/.
        final Intent camera = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        final Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.lormetec.group.fileprovider/pictures/" + crop.photoFile.getName(), out.toString());
        // The camera app writes its photo to the file behind that Uri, then reports OK without data.
        takePhoto(crop);
        // The result has no data, so the screen must read the photo from photoFile.
        shadowOf(crop).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, crop.binding.viewCrop.getVisibility());
        assertEquals(View.VISIBLE, crop.binding.linearLayoutIntro.getVisibility());
        // Dragged to the top left corner, then pinched wider: the frame stays inside the image.
        final View frame = crop.binding.viewCrop;
        // Dragging from 500 to -5000 would move the frame far up and left; it is held at 0,0. With
        // a second pointer and saveScale 1.2, the next move makes it 200 × 1.2 = 240 pixels a side
        // at mdpi.
        touch(crop, MotionEvent.ACTION_DOWN, 500);
        touch(crop, MotionEvent.ACTION_MOVE, -5000);
        touch(crop, MotionEvent.ACTION_DOWN, 0);
        touch(crop, MotionEvent.ACTION_POINTER_DOWN, 0);
        crop.saveScale = 1.2f;
        touch(crop, MotionEvent.ACTION_MOVE, 0);
        final RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) frame.getLayoutParams();
        assertEquals("240x240 at 0,0", at.width + "x" + at.height + " at " + at.leftMargin + "," + at.topMargin);

        // Done returns RESULT_OK with photoFile's Uri and writes the crop back into that file.
        crop.binding.buttonDone.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(Uri.fromFile(crop.photoFile), shadowOf(crop).getResultIntent().getData());
        final Bitmap cropped = BitmapFactory.decodeFile(crop.photoFile.getPath());
        assertEquals(200, cropped.getWidth()); // the 200dp crop frame at mdpi
        assertEquals(200, cropped.getHeight());

        // A photo that arrives after the system recreated the screen is still shown, and OK
        // closes the hint.
        final ActivityController<CropActivity> recreated = Robolectric.buildActivity(CropActivity.class).setup();
        // The request code is kept so the result can be sent through the recreated activity's
        // registry, the way the system delivers it after recreation.
        final int camera2 = shadowOf(recreated.get()).getNextStartedActivityForResult().requestCode;
        takePhoto(recreated.get());
        final CropActivity again = recreated.recreate().get();
        again.getActivityResultRegistry().dispatchResult(camera2, Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, again.binding.viewCrop.getVisibility());
        again.binding.buttonOK.performClick();
        assertEquals(View.GONE, again.binding.linearLayoutIntro.getVisibility());

        // Without a photo the screen closes with no result.
        final CropActivity none = start(CropActivity.class);
        // A cancelled camera makes the screen finish with RESULT_CANCELED and a message under
        // "extra_1".
        shadowOf(none).receiveResult(shadowOf(none).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());
        assertEquals("No Photo Select", shadowOf(none).getResultIntent().getStringExtra("extra_1"));
    }
}

/*
 * Drives the shopping screens end to end under Robolectric: dashboard, category products, product
 * detail, packages, cart, status screen and order history. Most tests sign in first, start an
 * activity, then wait for its adapters or views to fill before asserting on their text. Cart
 * contents are set through Utility.addToCart in the cart helper rather than through the UI. Pause
 * and resume is what an open screen is expected to need before it shows such changes. Orders for
 * the history test are booked with a direct request, so the list has known rows.
 */
package com.lormetec.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.activity.*;
import com.lormetec.group.adapter.*;
import com.lormetec.group.core.Utility;
import com.lormetec.group.fragment.ImageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Shop jobs, all as LG100001 (orders of LG100002/3 change LG100001's team BV); each test empties its cart. */
public class ShopTest extends JobTest {

    /**
     * Covers the signed-in member's header, three slider pages, four categories, the cart badge, a
     * category tap, every navigation item and the slider timer.
     */
    @Test
    public void dashboardShowsHeaderSliderCategoriesBadgeAndOpensEveryScreen() {
        signIn();
        ActivityController<DashboardActivity> c = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity d = c.get();
        waitUntil(() -> d.categoryAdapter.getItemCount() == 4);
        assertEquals("Asha Verma|9876543210|Gold Leader|LG100001", String.join("|", text(d.textViewHeaderName),
                text(d.textViewHeaderNumber), text(d.textViewHeaderRole), text(d.textViewHeaderDID)));
        assertEquals(3, d.sliderAdapter.getCount());
        assertEquals("Personal Care", d.categoryAdapter.categories.get(3).name);
        // Four categories is less than a full page of 20, and loading stays true, so no further
        // page is asked for; the paging test checks the same flag after a short page.
        assertTrue(d.loading);
        cart(d, 5, 1);
        // The line added above is not on screen yet; the badge is only expected to read 1 after
        // this pause and resume.
        c.pause().resume();
        waitUntil(() -> badge(d.binding.appbar.toolbar).equals("1"));
        // pm 3 drops the whole line, so the cart is empty again before the screens below are
        // opened.
        cart(d, 5, 3);
        // The row at position 1 is the second category, whose id 2 must reach the product screen
        // as extra_1.
        row(d.binding.recyclerViewCategory, 1).itemView.performClick();
        assertEquals(2, nextStarted(d).getLongExtra("extra_1", 0));
        // items and screens are matched by index, so both arrays must keep the same length and
        // order when a menu entry is added or moved.
        final int[] items = {R.id.itemProfile, R.id.itemKYC, R.id.itemPackage, R.id.itemOrder, R.id.itemTeam,
                R.id.itemFranchise, R.id.itemMonthlyReport, R.id.itemWeeklyReport, R.id.itemCommission, R.id.itemShare,
                R.id.itemComplaint, R.id.itemTeamList, R.id.itemShareFranchise, R.id.itemDownload};
        final Class<?>[] screens = {ProfileActivity.class, KycActivity.class, PackageActivity.class, OrderActivity.class,
                TeamActivity.class, FranchiseActivity.class, MonthlyReportActivity.class, WeeklyReportActivity.class,
                CommissionActivity.class, ReferActivity.class, ComplaintActivity.class, TeamListActivity.class,
                ReferFranchiseActivity.class, DownloadActivity.class};
        for (int i = 0; i < items.length; i++) {
            d.binding.navigationView.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), nextStarted(d).getComponent().getClassName());
        }
        // The slider turns every 5 s while the dashboard lives, and not after it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After 5 s of main looper time the pager has moved from page 0 to page 1.
        assertEquals(1, d.binding.viewPager.getCurrentItem());
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Still 1 after another 10 s once destroyed; a timer still running would have moved it at
        // least twice more.
        assertEquals(1, d.binding.viewPager.getCurrentItem());
    }

    /**
     * Opens category 1, picks a sub-category while page 2 of the whole category is still loading,
     * and adds a product.
     */
    @Test
    public void categoryProductsNarrowBySubCategoryAndAddToCart() throws InterruptedException {
        signIn();
        ProductActivity p = start(ProductActivity.class, new Intent().putExtra("extra_1", 1L));
        // 20 is one full page; category 1 has 22 products in all, as the paging test shows.
        waitUntil(() -> p.productAdapter.getItemCount() == 20);
        assertEquals(4, p.subCategoryAdapter.getItemCount());
        assertEquals("Ayurveda", p.subCategoryAdapter.subCategories.get(2).name);
        // Page 2 of the whole category is still on its way when Ayurveda is picked: it is dropped.
        final List<String> shown = new ArrayList<>();
        // Records every name the adapter holds on each full change, so a late page 2 shown even
        // briefly would be caught.
        p.productAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                p.productAdapter.products.forEach(product -> shown.add(product.name));
            }
        });
        scrollToEnd(p.binding.recyclerViewProduct);
        // Gives the page 2 request time to be under way before the filter changes.
        Thread.sleep(500);
        row(p.binding.recyclerViewCategory, 2).itemView.performClick();
        waitUntil(() -> p.productAdapter.getItemCount() == 7);
        // Sleep Aid is product 22 of category 1 and so only on page 2; its absence shows the late
        // page was dropped.
        assertFalse(shown.contains("Sleep Aid"));
        assertEquals("Tulsi Drops", p.productAdapter.products.get(0).name);
        assertEquals("Brahmi Syrup", p.productAdapter.products.get(6).name);
        // The add button of the third Ayurveda product is expected to be disabled.
        assertFalse(button(p.binding.recyclerViewProduct, 2).isEnabled());
        button(p.binding.recyclerViewProduct, 0).performClick();
        waitUntil(() -> badge(p.binding.appbar.toolbar).equals("1"));
        // Once the product is in the cart, its button offers the cart instead of adding again.
        assertEquals("Go to Cart", text(button(p.binding.recyclerViewProduct, 0)));
        // Removes product 9, which the tap on row 0 is expected to have added.
        cart(p, 9, 3);
    }

    @Test
    public void productDetailShowsImagesOpensOneLargeAndAddsToCart() {
        signIn();
        ProductDetailActivity d = start(ProductDetailActivity.class, new Intent().putExtra("extra_2", 1L));
        // The image adapter being set is taken as the sign that the detail has loaded.
        waitUntil(() -> d.imagePagerAdapter != null);
        assertEquals("Multivitamin ₹105.00", text(d.binding.textViewName) + " " + text(d.binding.textViewPriceAfterDiscount));
        assertEquals(3, d.imagePagerAdapter.getItemCount());
        // ViewPager2 creates its page fragments only when laid out, so without this the fragment
        // list stays empty.
        layout(d.binding.viewPager2);
        waitUntil(() -> !d.getSupportFragmentManager().getFragments().isEmpty());
        ((ImageFragment) d.getSupportFragmentManager().getFragments().get(0)).imageView.performClick();
        // Tapping the first page's image opens a dialog whose content root holds an ImageView with
        // the large picture.
        Dialog large = ShadowDialog.getLatestDialog();
        assertTrue(large.isShowing());
        assertTrue(((ViewGroup) large.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
        d.binding.buttonAddToCart.performClick();
        waitUntil(() -> text(d.binding.buttonAddToCart).equals("Go to Cart"));
        assertEquals("1", badge(d.binding.appbar.toolbar));
        // pm 3 takes product 1 out again.
        cart(d, 1, 3);
        ProductDetailActivity pv = start(ProductDetailActivity.class, new Intent().putExtra("extra_2", 3L));
        // Product 3 is PV-only: its button reads PV Product, and a tap is refused with a toast
        // instead of adding.
        waitUntil(() -> text(pv.binding.buttonAddToCart).equals("PV Product"));
        assertEquals("This is only PV Product.", toastOf(pv.binding.buttonAddToCart::performClick));
    }

    @Test
    public void packagesListAndAddToCart() {
        signIn();
        PackageActivity p = start(PackageActivity.class);
        waitUntil(() -> p.productAdapter.getItemCount() == 4);
        assertEquals("Starter Package", p.productAdapter.products.get(0).name);
        assertEquals("PV Booster Package", p.productAdapter.products.get(3).name);
        button(p.binding.recyclerViewProduct, 0).performClick();
        waitUntil(() -> badge(p.binding.appbar.toolbar).equals("1"));
        assertEquals("Go to Cart", text(button(p.binding.recyclerViewProduct, 0)));
        // Product 36 is the first package, the one just added.
        cart(p, 36, 3);
    }

    /** Also the totals rule: a line is dp x quantity; total and BV sum the lines. */
    @Test
    public void cartEditsLinesKeepsTotalsAndPlacesOrderWithAFranchise() throws InterruptedException {
        signIn();
        ActivityController<CartActivity> cc = Robolectric.buildActivity(CartActivity.class);
        // Opening the screen with an empty cart shows this toast during setup.
        assertEquals("Cart is empty", toastOf(cc::setup));
        CartActivity c = cc.get();
        cart(c, 1, 1);
        cart(c, 8, 1);
        // Lines added after the screen opened are expected only after this pause and resume.
        cc.pause().resume();
        waitUntil(() -> c.cartAdapter.getItemCount() == 2);
        // Two lines of one unit each: 375.00 = 105 (product 1) + 270 (product 8), BV 150 = 42 +
        // 108; the title counts lines, not units.
        assertEquals("₹375.00 150.00 Cart (2 Items)", totals(c));
        // At quantity 1 the minus button is disabled, so removing the last unit is left to delete.
        assertFalse(line(c, 0).binding.imageViewMinus.isEnabled());
        line(c, 0).binding.imageViewPlus.performClick();
        // One more unit of product 1 adds its dp and BV: 375 + 105 = 480, 150 + 42 = 192.
        waitUntil(() -> totals(c).equals("₹480.00 192.00 Cart (2 Items)"));
        assertEquals("2 ₹210.00", text(line(c, 0).binding.textViewQuantity) + " " + text(line(c, 0).binding.textViewTotalPrice));
        line(c, 0).binding.imageViewMinus.performClick();
        waitUntil(() -> totals(c).equals("₹375.00 150.00 Cart (2 Items)"));
        line(c, 1).binding.buttonDelete.performClick();
        // Deleting product 8's line leaves only the product 1 line: 105.00 and 42.00.
        waitUntil(() -> totals(c).equals("₹105.00 42.00 Cart (1 Items)"));
        assertEquals(19, c.spinnerAdapter.getCount());
        // The pay button stays disabled until a franchise entry is chosen.
        assertFalse(c.binding.buttonProcessToPay.isEnabled());
        // Position 2 is Nagpur Store 2, as the placed-order message below checks.
        c.binding.spinner.setSelection(2);
        waitUntil(c.binding.buttonProcessToPay::isEnabled);
        c.binding.buttonProcessToPay.performClick();
        Intent s = nextStarted(c);
        assertEquals(StatusActivity.class.getName(), s.getComponent().getClassName());
        assertEquals("Order Placed", s.getStringExtra("title"));
        // The order number varies, so it is matched with \d+; the first argument prints the actual
        // message on failure.
        assertTrue(s.getStringExtra("message"), s.getStringExtra("message")
                .matches("Order #\\d+ of 1 item\\(s\\), ₹105\\.00, placed with Nagpur Store 2\\."));
        assertTrue(s.getBooleanExtra("type", false));

        // Two lines deleted before the first answer is in: the line left shows its own product.
        cart(c, 1, 1);
        cart(c, 8, 1);
        cart(c, 4, 1);
        cc.pause().resume();
        waitUntil(() -> c.cartAdapter.getItemCount() == 3);
        line(c, 0).binding.buttonDelete.performClick();
        // Keeps the second tap apart from the first while the first delete may still be pending;
        // the check below catches a row bound to the wrong product.
        Thread.sleep(500);
        line(c, 1).binding.buttonDelete.performClick();
        waitUntil(() -> c.cartAdapter.getItemCount() == 1);
        assertEquals(c.cartAdapter.getProduct(0).name, text(line(c, 0).binding.textViewName));
        // A change the server refuses, as the line was removed elsewhere, leaves the line as it is.
        line(c, 0).binding.imageViewPlus.performClick();
        waitUntil(() -> text(line(c, 0).binding.textViewQuantity).equals("2"));
        // Removes the line behind the screen's back, so the screen still shows quantity 2; this
        // also leaves the cart empty, as every test must.
        request("cart-add", "{\"product_id\":" + c.cartAdapter.getProduct(0).getId() + ",\"pm\":3}");
        assertEquals("Product is not in the cart", toastOf(line(c, 0).binding.imageViewMinus::performClick));
        // A refused change keeps the quantity the screen showed instead of changing it.
        assertEquals("2", text(line(c, 0).binding.textViewQuantity));
    }

    @Test
    public void statusScreenFollowsPaymentStatusAndOpensOrders() {
        // Status screens are built from extras alone, without sign-in; sign-in is needed only for
        // the dashboard step.
        StatusActivity ok = status(true), failed = status(false);
        // Same title and message; type true gives a green title and success icon, false a red
        // title and failed icon.
        assertEquals("Order Placed|Done|" + ContextCompat.getColor(ok, R.color.green) + "|" + R.drawable.success_icon, look(ok));
        assertEquals("Order Placed|Done|" + ContextCompat.getColor(ok, R.color.red) + "|" + R.drawable.failed_icon, look(failed));
        failed.findViewById(R.id.buttonGotoOrderDetail).performClick();
        Intent next = nextStarted(failed);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        signIn();
        // The dashboard started with the button's intent is expected to go straight on to the
        // order list.
        assertEquals(OrderActivity.class.getName(), nextStarted(start(DashboardActivity.class, next)).getComponent().getClassName());
    }

    @Test
    public void ordersListNewestFirstAndDetailShowsTheOrderRows() {
        signIn();
        ActivityController<OrderActivity> cc = Robolectric.buildActivity(OrderActivity.class).setup();
        OrderActivity o = cc.get();
        cart(o, 4, 1);
        // First order: one unit of product 4.
        final long first = order();
        cart(o, 1, 1);
        cart(o, 1, 1);
        cart(o, 4, 1);
        // Second order: two of product 1 and one of product 4: 2 x 105 + 180 = 390, BV 2 x 42 + 72
        // = 156.
        final long second = order();
        cc.pause().resume();
        // At least two, not exactly two, so other orders of the member do not break it; the newest
        // must come first.
        waitUntil(() -> o.orderAdapter.getItemCount() >= 2 && o.orderAdapter.orders.get(0).id == second);
        assertEquals(first, o.orderAdapter.orders.get(1).id);
        OrderAdapter.ViewHolder h = (OrderAdapter.ViewHolder) row(o.binding.recyclerViewOrder, 0);
        assertEquals("Asha Verma 9876543210 ₹390.00 156.00", String.join(" ", text(h.binding.textViewName),
                text(h.binding.textViewMobile), text(h.binding.textViewTotal), text(h.binding.textViewBusinessVolume)));
        h.binding.buttonDetail.performClick();
        OrderDetailActivity d = start(OrderDetailActivity.class, nextStarted(o));
        waitUntil(() -> d.orderDetailAdapter.getItemCount() == 2);
        // The detail totals carry no ₹ sign, unlike the list row.
        assertEquals("Asha Verma 390.00 156.00", String.join(" ", text(d.binding.textViewName),
                text(d.binding.textViewTotal), text(d.binding.textViewBusinessVolume)));
        OrderDetailAdapter.ViewHolder r = (OrderDetailAdapter.ViewHolder) row(d.binding.recyclerViewOrderDetail, 0);
        assertEquals("Multivitamin 2 ₹210.00", String.join(" ", text(r.binding.textViewName),
                text(r.binding.textViewQuantity), text(r.binding.textViewTotal)));
        assertEquals("Calcium Plus", d.orderDetailAdapter.orderDetails.get(1).name);
    }

    @Test
    public void pagingAsksForMoreOnlyAfterAFullPage() {
        signIn();
        ProductActivity p = start(ProductActivity.class, new Intent().putExtra("extra_1", 1L));
        waitUntil(() -> p.productAdapter.getItemCount() == 20);
        // A full page of 20 leaves loading false, so scrolling may ask for page 2.
        assertFalse(p.loading);
        scrollToEnd(p.binding.recyclerViewProduct);
        // Page 2 brings 2 rows, a short page, so loading turns true and stops further requests.
        waitUntil(() -> p.productAdapter.getItemCount() == 22);
        assertEquals("Sleep Aid", p.productAdapter.products.get(21).name);
        assertTrue(p.loading);
        scrollToEnd(p.binding.recyclerViewProduct);
        // The second scroll must not ask for page 3, so page stays 2.
        assertEquals(2, p.page);
    }

    // region helpers
    private static void signIn() {
        signIn("LG100001", "secret123");
    }

    private static void cart(Activity a, long id, int pm) {
        // One-element array so the lambda can set the flag; the wait holds until addToCart's
        // callback has run.
        final boolean[] done = {false};
        // pm is the action: the tests use 1 to add a unit and 3 to drop the whole line.
        Utility.addToCart(a, id, pm, (ok, p, n) -> done[0] = true);
        waitUntil(() -> done[0]);
    }

    /** Books the cart with Nagpur Store 2; returns the order id. */
    private static long order() {
        // (?s) lets .* cross line breaks, so the whole answer becomes the digits after "Order #":
        // "Order #1007 of 1 item(s)..." gives 1007; with no match the text stays as it is and
        // parseLong throws.
        return Long.parseLong(request("book-order", "{\"fid\":2}").replaceAll("(?s).*Order #(\\d+).*", "$1"));
    }

    private static StatusActivity status(boolean type) {
        // type picks success or failure; title and message are fixed so look() can compare them.
        return start(StatusActivity.class, new Intent().putExtra("type", type).putExtra("title", "Order Placed").putExtra("message", "Done"));
    }

    /** Title, message, title colour (the theme's colorPrimary), icon. */
    private static String look(Activity a) {
        TextView title = a.findViewById(R.id.textViewTitle);
        // The icon is checked by the drawable resource it was created from, read through its
        // Robolectric shadow.
        return String.join("|", text(title), text(a.findViewById(R.id.textViewMessage)), "" + title.getCurrentTextColor(),
                "" + shadowOf(((ImageView) a.findViewById(R.id.imageViewTop)).getDrawable()).getCreatedFromResId());
    }

    private static String badge(Toolbar t) {
        // The badge is the TextView inside the action view of the cart menu item.
        return text(t.getMenu().findItem(R.id.itemCart).getActionView().findViewById(R.id.textViewBadge));
    }

    private static String totals(CartActivity c) {
        // For example "₹375.00 150.00 Cart (2 Items)": grand total, total BV and the activity
        // title.
        return text(c.binding.textViewGrandTotal) + " " + text(c.binding.textViewTotalBV) + " " + c.getTitle();
    }

    private static CartAdapter.ViewHolder line(CartActivity c, int i) {
        return (CartAdapter.ViewHolder) row(c.binding.recyclerViewCart, i);
    }

    private static View button(RecyclerView rv, int i) {
        return ((ProductAdapter.ViewHolder) row(rv, i)).binding.buttonAddToCart;
    }
    // endregion
}

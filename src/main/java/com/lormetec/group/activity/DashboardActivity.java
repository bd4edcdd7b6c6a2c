/*
 * Shows the home screen: a navigation drawer with the user's details, an auto-advancing image
 * slider, a paged category list and a cart badge. onResume reloads the header from the local login
 * record and requests page 1, and scrolling near the list's end requests the next page. Each good
 * response replaces the slider, appends categories, updates the stored role and cart count, and
 * redraws the menu. The scroll listener and getDashboardData share loading, page and request to
 * avoid duplicate page loads and to drop stale answers.
 */
package com.lormetec.group.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormetec.group.R;
import com.lormetec.group.adapter.CategoryAdapter;
import com.lormetec.group.adapter.SliderAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.Login;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.SqLite;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityDashboardBinding;
import com.lormetec.group.model.Category;
import com.lormetec.group.model.Slider;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ConstantConditions")
public class DashboardActivity extends BaseActivity {

    /**
     * cart is the count from the last good response, shown by the menu badge; page is the last
     * page requested.
     */
    public int cart, page;

    public TextView textViewHeaderName, textViewHeaderNumber;
    public TextView textViewHeaderRole, textViewHeaderDID;
    public CircleImageView imageViewHeaderPhoto;

    public ActivityDashboardBinding binding;

    public SliderAdapter sliderAdapter;
    public CategoryAdapter categoryAdapter;

    /**
     * True while a page loads, and also after an error or a short page, which stops further paging
     * until the next reset.
     */
    public boolean loading;
    /**
     * Id of the latest request; callbacks compare against it to ignore older responses.
     */
    public int request;
    /**
     * Bound to the thread that creates the activity; drives the slider loop.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar);
        View headerView = binding.navigationView.getHeaderView(0);
        textViewHeaderName = headerView.findViewById(R.id.textViewHeaderName);
        textViewHeaderNumber = headerView.findViewById(R.id.textViewHeaderNumber);
        textViewHeaderRole = headerView.findViewById(R.id.textViewHeaderRole);
        textViewHeaderDID = headerView.findViewById(R.id.textViewHeaderDID);
        imageViewHeaderPhoto = headerView.findViewById(R.id.imageViewHeaderPhoto);
        binding.textViewVersion.setText(String.format("Version %s", "1.0"));
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.appbar.toolbar, R.string.open, R.string.close);
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        actionBarDrawerToggle.syncState();
        // Calling showDots on every scroll callback keeps the indicator in step with the page
        // being shown.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                showDots();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        startSlider();
        sliderAdapter = new SliderAdapter(this);
        binding.viewPager.setAdapter(sliderAdapter);
        categoryAdapter = new CategoryAdapter(this);
        binding.recyclerViewCategory.setAdapter(categoryAdapter);
        // Each drawer item opens its screen and logout goes to Utility.logout; returning true
        // marks the item as handled.
        binding.navigationView.setNavigationItemSelectedListener(menuItem -> {
            int id = menuItem.getItemId();
            if (id == R.id.itemProfile) open(ProfileActivity.class);
            else if (id == R.id.itemKYC) open(KycActivity.class);
            else if (id == R.id.itemPackage) open(PackageActivity.class);
            else if (id == R.id.itemOrder) open(OrderActivity.class);
            else if (id == R.id.itemTeam) open(TeamActivity.class);
            else if (id == R.id.itemFranchise) open(FranchiseActivity.class);
            else if (id == R.id.itemMonthlyReport) open(MonthlyReportActivity.class);
            else if (id == R.id.itemWeeklyReport) open(WeeklyReportActivity.class);
            else if (id == R.id.itemCommission) open(CommissionActivity.class);
            else if (id == R.id.itemShare) open(ReferActivity.class);
            else if (id == R.id.itemComplaint) open(ComplaintActivity.class);
            else if (id == R.id.itemTeamList) open(TeamListActivity.class);
            else if (id == R.id.itemShareFranchise) open(ReferFranchiseActivity.class);
            else if (id == R.id.itemDownload) open(DownloadActivity.class);
            else if (id == R.id.itemLogout) Utility.logout(this);
            return true;
        });
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerViewCategory.getLayoutManager();
        // The scroll listener below needs the LinearLayoutManager set by the layout.
        if (layoutManager == null) throw new AssertionError();
        binding.recyclerViewCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                // Load the next page when the list is within five items of its end
                if (!loading && visibleItemCount + pastVisibleItems + 5 >= totalItemCount && pastVisibleItems >= 0)
                    getDashboardData(false);
            }
        });
        // Opens the orders screen on top when an extra_1 extra is present.
        if (getIntent().hasExtra("extra_1"))
            open(OrderActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateHeader();
        // Each return to this screen reloads from page 1, and that response replaces the category
        // list.
        getDashboardData(true);
    }

    public final void updateHeader() {
        // The header shows the locally stored login; with an empty photo the image view is left
        // unchanged.
        Login login = SqLite.newInstance(this).getLogin();
        textViewHeaderName.setText(login.getName());
        textViewHeaderNumber.setText(login.getMobile());
        textViewHeaderRole.setText(login.getRoleName());
        textViewHeaderDID.setText(login.getDid());
        if (!login.getPhoto().isEmpty()) {
            // The logo shows while the photo loads and if loading fails.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo);
            Glide.with(this).load(Utility.getGlideURL(login.getPhoto(), this)).apply(options).into(imageViewHeaderPhoto);
        }
    }

    /**
     * Builds one marker per slide, a distinct one for the current item, as HTML for the indicator
     * text.
     */
    public final void showDots() {
        StringBuilder builder = new StringBuilder();
        builder.append("<font color='black'>");
        for (int i = 0; i < sliderAdapter.getCount(); i++) {
            if (i == binding.viewPager.getCurrentItem()) {
                builder.append(" <font color='black'>&#9673;</font> ");
            } else {
                builder.append(" &#9675; ");
            }
        }
        builder.append("</font>");
        binding.textViewIndicator.setText(Utility.html(builder.toString().trim()));
    }

    /**
     * Reschedules itself every 5000 ms until the screen is destroyed. The first call happens
     * before sliderAdapter exists, so it only schedules the next tick. It wraps from the last page
     * back to 0.
     */
    public final void startSlider() {
        if (sliderAdapter != null) {
            int nextPage = binding.viewPager.getCurrentItem() + 1;
            if (nextPage == sliderAdapter.getCount()) nextPage = 0;
            binding.viewPager.setCurrentItem(nextPage, true);
        }
        handler.postDelayed(this::startSlider, 5000);
    }

    @Override
    public void onDestroy() {
        // A null token removes all pending callbacks, ending the slider loop that would otherwise
        // keep posting.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void getDashboardData(boolean resetPage) {
        // A reset runs even while a page is loading; a next-page request returns if one is in
        // progress.
        if (resetPage) page = 1;
        else {
            if (loading) return;
            else page++;
        }
        loading = true;
        // The id is captured so the callback can tell whether a newer request has been made since.
        final int current = ++request;
        Data data = new Data();
        data.put("page", page);
        data.put("v", 1);
        SoftProtocol protocol = new SoftProtocol(this, (response, key) -> {
            // An answer to a request that a later one has replaced is dropped.
            if (current != request) return;
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getBoolean("status")) {
                    // Page 1 clears the categories and scrolls to the top before the new items are
                    // added.
                    if (page == 1) {
                        binding.recyclerViewCategory.smoothScrollToPosition(0);
                        categoryAdapter.clear();
                    }
                    SqLite.newInstance(this).updateRole(jsonObject.getString("role_name"), jsonObject.getLong("role_id"));
                    updateHeader();
                    cart = jsonObject.getInt("cart");
                    // Rebuilds the menu, so onCreateOptionsMenu shows the new cart count.
                    invalidateMenu();
                    JSONArray array = jsonObject.getJSONArray("slider");
                    // The slider is replaced on every response, not appended to.
                    sliderAdapter.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        sliderAdapter.add(new Slider(item.getLong("mobile_slider_id"), item.getString("image")));
                    }
                    sliderAdapter.notifyDataSetChanged();
                    array = jsonObject.getJSONArray("category");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        categoryAdapter.add(new Category(item.getLong("category_id"), item.getString("name"), item.getString("image")));
                    }
                    categoryAdapter.notifyDataSetChanged();
                    // Only a full page of 20 re-enables paging; a page of 13, for example, leaves
                    // loading true and marks the end.
                    if (array.length() == 20) loading = false;
                } else Utility.show(this, jsonObject.getString("message"));
            } catch (JSONException e) {
                // JSON errors show the exception message, and loading stays true.
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), page == 1 ? getString(R.string.please_wait) : null);
        protocol.start("dashboard");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem cartItem = menu.findItem(R.id.itemCart);
        cartItem.setVisible(true);
        View view = cartItem.getActionView();
        if (view == null) throw new AssertionError();
        // Clicks on the custom action view open the cart.
        view.setOnClickListener(view1 -> {
            Intent intent = new Intent(this, CartActivity.class);
            startActivity(intent);
        });
        TextView textViewBadge = view.findViewById(R.id.textViewBadge);
        // Capped at 99: a cart count of 150 shows 99.
        textViewBadge.setText(String.valueOf(Math.min(cart, 99)));
        return true;
    }
}

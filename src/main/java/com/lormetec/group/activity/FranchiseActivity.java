/*
 * Shows a list of franchises that loads page by page from the "franchise-list" request and adds
 * the next page as the user scrolls near the end. onResume starts a fresh load from page 1, and
 * the scroll listener asks getFranchise for the following pages. The page, loading and request
 * fields are shared between the scroll listener and the response callback. The loading flag stops
 * new page requests while one is running, and it stays set once a page comes back with fewer than
 * 20 items. A request counter makes sure that only the newest response changes the list.
 */
package com.lormetec.group.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.adapter.FranchiseAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityFranchiseBinding;
import com.lormetec.group.model.Franchise;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FranchiseActivity extends BaseActivity {

    public ActivityFranchiseBinding binding;
    public FranchiseAdapter franchiseAdapter;
    /**
     * Page number of the most recent request; getFranchise(true) sets it to 1 and each follow-on
     * load increases it by one.
     */
    public int page;
    /**
     * True from the moment a request is sent, which makes the scroll listener and
     * getFranchise(false) do nothing; only a response holding a full page of 20 items clears it
     * again.
     */
    public boolean loading;
    /**
     * Counts every request sent; each response compares its own number against this to find out
     * whether a newer request has replaced it.
     */
    public int request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFranchiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);

        franchiseAdapter = new FranchiseAdapter(this);
        binding.recyclerView.setAdapter(franchiseAdapter);

        // The layout has to supply a LinearLayoutManager, because the scroll listener reads
        // visible positions from it; without one the screen fails here straight away.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null)
            throw new AssertionError();

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Loads the next page when the end of the list is within five rows of the screen.
                // Example: with 20 items, the first visible at position 12 and 4 visible, 4 + 12 +
                // 5 = 21 >= 20, so the next page is fetched. A negative first position means no
                // row is laid out yet.
                if (!loading && (visibleItemCount + firstVisibleItemPosition + 5) >= totalItemCount && firstVisibleItemPosition >= 0) {
                    getFranchise(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Each resume reloads from page 1, so the list is rebuilt whenever the user comes back to
        // this screen.
        getFranchise(true);
        super.onResume();
    }

    public void getFranchise(boolean first) {
        // A first load skips the loading check, so it always sends a request; the request counter
        // then drops any older response that was still pending.
        if (first) {
            page = 1;
        } else {
            if (loading)
                return;
            ++page;
        }

        loading = true;
        // Takes a new request number and keeps it for the callback to compare later.
        final int current = ++request;
        Data data = new Data();
        data.put("page", page);
        // Sends the page number with request type 1; only page 1 shows the please-wait message, so
        // later pages load without a progress prompt.
        new SoftProtocol(this, (response, key) -> {
            // An answer to a request that a later one has replaced is dropped.
            if (current != request) return;
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getBoolean("status")) {
                    // A page-1 response replaces the list instead of adding to it, and scrolls
                    // back to the top.
                    if (page == 1) {
                        binding.recyclerView.smoothScrollToPosition(0);
                        franchiseAdapter.clear();
                    }
                    JSONArray jsonArrayFranchise = jsonObject.getJSONArray("Franchise");
                    for (int i = 0; i < jsonArrayFranchise.length(); i++) {
                        JSONObject jsonObjectFranchise = jsonArrayFranchise.getJSONObject(i);
                        franchiseAdapter.add(new Franchise(jsonObjectFranchise.getLong("franchise_id"), jsonObjectFranchise.getString("name"),
                                jsonObjectFranchise.getString("owner"), jsonObjectFranchise.getString("address"), jsonObjectFranchise.getInt("verified"), jsonObjectFranchise.getString("time"), jsonObjectFranchise.getString("code")));
                    }
                    franchiseAdapter.notifyDataSetChanged();
                    // The empty view is checked after every successful response, so it shows only
                    // when the whole list, not just the last page, has no items.
                    if (franchiseAdapter.getItemCount() == 0) {
                        binding.viewEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.viewEmpty.setVisibility(View.GONE);
                    }
                    // A full page means more items may follow
                    if (jsonArrayFranchise.length() == 20)
                        loading = false;
                } else {
                    Utility.show(this, jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), page == 1 ? getString(R.string.please_wait) : null).start("franchise-list");
    }
}

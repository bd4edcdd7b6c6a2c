/*
 * Loads the team list page by page from "team-list" and appends each page to one adapter as the
 * user scrolls. The page and loading fields are shared by the scroll listener and getTeamList, and
 * they keep a scroll from starting a second request while one runs. loading is cleared only when a
 * reply brings a full page of 20 rows, so a shorter page stops further scroll-triggered loads.
 */
package com.lormetec.group.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.adapter.TeamListAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityTeamListBinding;
import com.lormetec.group.model.TeamList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamListActivity extends BaseActivity {
    public ActivityTeamListBinding binding;
    public TeamListAdapter teamListAdapter;
    public int page;
    public boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeamListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);
        teamListAdapter = new TeamListAdapter(this);
        binding.recyclerViewTeamList.setAdapter(teamListAdapter);
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerViewTeamList.getLayoutManager();
        if (layoutManager == null) {
            // The scroll logic needs the LinearLayoutManager set by the layout; without one the
            // screen fails here instead of at the first scroll.
            throw new AssertionError();
        }
        binding.recyclerViewTeamList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Loads the next page when within five rows of the end. With 20 rows, 6 visible
                // and the first at position 10, 6+10+5=21 ≥ 20, so it triggers. The position check
                // skips the -1 returned when no row is visible.
                if (!loading && (visibleItemCount + firstVisibleItemPosition + 5) >= totalItemCount && firstVisibleItemPosition >= 0) {
                    getTeamList(false);
                }
            }
        });
        getTeamList(true);
    }

    public void getTeamList(boolean resetPage) {
        if (resetPage) {
            // A reset always restarts at page 1 and bypasses the loading check, which only guards
            // scroll-driven loads.
            page = 1;
        } else {
            if (loading) return;
            page++;
        }
        Log.e("Scroll", page + " " + resetPage);
        loading = true;
        Data data = new Data();
        data.put("page", page);
        SoftProtocol protocol = new SoftProtocol(this, (response, key) -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getBoolean("status")) {
                    // The callback reads the page field at reply time. Page 1 clears the old rows
                    // and scrolls back to the top.
                    if (page == 1) {
                        binding.recyclerViewTeamList.smoothScrollToPosition(0);
                        teamListAdapter.clear();
                    }
                    JSONArray jsonArrayTeam = jsonObject.getJSONArray("team");
                    // The not-found image shows only for an empty first page; an empty later page
                    // simply adds nothing.
                    if (jsonArrayTeam.length() == 0 && page == 1) {
                        binding.imageTeamNotFound.setVisibility(View.VISIBLE);
                    } else {
                        binding.imageTeamNotFound.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < jsonArrayTeam.length(); i++) {
                        JSONObject jsonObjectTeamList = jsonArrayTeam.getJSONObject(i);
                        teamListAdapter.add(new TeamList(jsonObjectTeamList.getString("name"), jsonObjectTeamList.getString("did"), jsonObjectTeamList.getString("role"), jsonObjectTeamList.getString("parent"), jsonObjectTeamList.getString("sponsor"), jsonObjectTeamList.getString("time"), jsonObjectTeamList.getString("part")));
                    }
                    teamListAdapter.notifyDataSetChanged();
                    // Fewer than 20 rows marks the last page, so loading stays true and the scroll
                    // listener stops requesting more.
                    if (jsonArrayTeam.length() == 20) {
                        loading = false;
                    }
                } else {
                    Utility.show(this, jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), page == 1 ? getString(R.string.please_wait) : null);
        protocol.start("team-list");
    }
}

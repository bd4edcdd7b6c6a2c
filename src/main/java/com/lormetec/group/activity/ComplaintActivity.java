/*
 * Shows complaints page by page from the "complaints" endpoint, with a category strip to filter
 * them and a button that opens AddComplaintActivity. Every resume restarts at page 1 with category
 * 0, so a complaint added on the other screen appears on return. Paging follows the commission
 * list's scheme. The scroll listener asks for the next page within 5 rows of the end, loading
 * blocks overlapping or exhausted loads, and the request counter drops answers that a newer
 * request has replaced. Each response rebuilds the category strip before it appends complaint
 * rows.
 */
package com.lormetec.group.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.adapter.ComplaintAdapter;
import com.lormetec.group.adapter.ComplaintTypeAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityComplaintBinding;
import com.lormetec.group.model.Complaint;
import com.lormetec.group.model.ComplaintType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintActivity extends BaseActivity {
    public ActivityComplaintBinding binding;
    public int page;
    /**
     * Blocks scroll-triggered loads while a request is out; cleared only when a full page of 20
     * arrives.
     */
    public boolean loading;
    /**
     * Latest request number; a callback whose number differs ignores its response.
     */
    public int request;
    public ComplaintAdapter complaintAdapter;
    public ComplaintTypeAdapter complaintTypeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityComplaintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);

        // An alpha of 110 out of 255 makes the button's background partly transparent.
        binding.buttonCreate.getBackground().setAlpha(110);

        complaintTypeAdapter = new ComplaintTypeAdapter(this);
        binding.recyclerViewComplaintType.setAdapter(complaintTypeAdapter);

        complaintAdapter = new ComplaintAdapter(this);
        binding.recyclerViewComplaintDetail.setAdapter(complaintAdapter);

        // The scroll maths needs the LinearLayoutManager from the layout; without one the activity
        // stops here.
        final LinearLayoutManager layoutManager =
                (LinearLayoutManager) binding.recyclerViewComplaintDetail.getLayoutManager();
        if (layoutManager == null) {
            throw new AssertionError();
        }
        binding.recyclerViewComplaintDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Fires when the visible rows plus 5 reach the item count; for example 40 rows,
                // first visible 28 and 7 visible gives 40 ≥ 40.
                if (!loading && (visibleItemCount + firstVisibleItemPosition + 5) >= totalItemCount &&
                        firstVisibleItemPosition >= 0) {
                    // The next page keeps the category selected in the category strip.
                    getComplaints(false, complaintTypeAdapter.complaintTypes.get(complaintTypeAdapter.selectedItem).getId());
                }
            }
        });

        binding.buttonCreate.setOnClickListener(view -> open(AddComplaintActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here also performs the first load, since onCreate requests nothing itself.
        getComplaints(true, 0);
    }

    public void getComplaints(boolean resetPage, long id) {
        // A reset skips the loading check, so a resume can replace a page that is still in flight.
        if (resetPage) {
            page = 1;
        } else {
            if (loading) return;
            ++page;
        }

        loading = true;
        final int current = ++request;
        Data data = new Data();
        data.put("complaint_category_id", id);
        data.put("page", page);

        SoftProtocol protocol = new SoftProtocol(this, (response, key) -> {
            // An answer to a request that a later one has replaced is dropped.
            if (current != request) return;
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getBoolean("status")) {
                    // page is the field as it stands now; stale answers were already dropped, so
                    // it belongs to this request.
                    if (page == 1) {
                        binding.recyclerViewComplaintDetail.smoothScrollToPosition(0);
                        complaintAdapter.clear();
                    }

                    // The category array is required: without it JSONException is thrown and only
                    // its message is shown. On success the strip is rebuilt on every page, with
                    // "All" (id 0) first.
                    JSONArray jsonArrayComplaintCategory = jsonObject.getJSONArray("complaint_category");
                    complaintTypeAdapter.clear();
                    complaintTypeAdapter.add(new ComplaintType(0, "All"));
                    for (int i = 0; i < jsonArrayComplaintCategory.length(); ++i) {
                        JSONObject jsonObject1 = jsonArrayComplaintCategory.getJSONObject(i);
                        complaintTypeAdapter.add(new ComplaintType(jsonObject1.getLong("complaint_category_id"),
                                jsonObject1.getString("name")));
                    }
                    complaintTypeAdapter.notifyDataSetChanged();

                    if (jsonObject.has("complaints")) {
                        JSONArray jsonArrayComplaint = jsonObject.getJSONArray("complaints");
                        int len = jsonArrayComplaint.length();

                        // The empty layout is shown only when page 1 has no rows.
                        if (len == 0 & page == 1) {
                            binding.layoutEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutEmpty.setVisibility(View.GONE);
                        }

                        for (int i = 0; i < len; ++i) {
                            JSONObject jsonObject1 = jsonArrayComplaint.getJSONObject(i);

                            complaintAdapter.add(new Complaint(jsonObject1.getLong("complaint_id"),
                                    jsonObject1.getString("name"),
                                    jsonObject1.getString("complaint"),
                                    jsonObject1.getString("date"),
                                    jsonObject1.getInt("status")));
                        }
                        complaintAdapter.notifyDataSetChanged();
                        // Fewer than 20 rows marks the last page, leaving loading true so that
                        // scrolling asks for nothing more until the next reset.
                        if (len == 20) {
                            loading = false;
                        }
                    }
                } else {
                    Utility.show(this, jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), (page==1)?getString(R.string.please_wait):null);
        protocol.start("complaints");
    }
}

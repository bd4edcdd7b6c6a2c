/*
 * Shows the member's team in one of four views picked from a fixed list of commission types.
 * refresh maps a type id to a pair of request flags, retitles the screen, swaps in a fresh
 * TeamAdapter and calls getTeamData. getTeamData posts those flags to "teams" and fills the
 * adapter from the reply. The adapter field is replaced on each refresh, and the reply callback
 * fills whichever adapter the field holds when the reply arrives.
 */
package com.lormetec.group.activity;

import android.os.Bundle;
import android.view.View;

import com.lormetec.group.R;
import com.lormetec.group.adapter.CommissionTypeAdapter;
import com.lormetec.group.adapter.TeamAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityTeamBinding;
import com.lormetec.group.model.CommissionType;
import com.lormetec.group.model.Team;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamActivity extends BaseActivity {
    public TeamAdapter teamAdapter;
    public ActivityTeamBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);
        CommissionTypeAdapter commissionTypeAdapter = new CommissionTypeAdapter(this);
        // These ids are the cases refresh decodes into type and binary; onCreate loads id 1 first.
        commissionTypeAdapter.add(new CommissionType(1, getString(R.string.direct_team)));
        commissionTypeAdapter.add(new CommissionType(2, getString(R.string.direct_team_all)));
        commissionTypeAdapter.add(new CommissionType(3, getString(R.string.team_group)));
        commissionTypeAdapter.add(new CommissionType(4, getString(R.string.team_group_all)));
        binding.recyclerViewType.setAdapter(commissionTypeAdapter);
        refresh(1);
    }

    public final void getTeamData(int type, int binary) {
        Data data = new Data();
        data.put("id", 0);
        data.put("type", type);
        data.put("binary", binary);
        new SoftProtocol(this, (response, key) -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getBoolean("status")) {
                    teamAdapter.clear();
                    JSONArray jsonArrayTeam = jsonObject.getJSONArray("teams");
                    for (int i = 0; i < jsonArrayTeam.length(); i++) {
                        JSONObject jsonObject1 = jsonArrayTeam.getJSONObject(i);
                        // Each row keeps this activity and the current type and binary alongside
                        // its id, name and detail.
                        teamAdapter.add(new Team(jsonObject1.getLong("user_id"), jsonObject1.getString("name"), jsonObject1.getString("detail"), this, type, binary));
                    }

                    // Only team_a is tested, so a reply that has team_a but lacks team_b, bv_a or
                    // bv_b ends in the JSONException handler after the rows are already added.
                    if (jsonObject.has("team_a")) {
                        binding.textViewTeamA.setText(String.valueOf(jsonObject.getLong("team_a")));
                        binding.textViewTeamB.setText(String.valueOf(jsonObject.getLong("team_b")));
                        binding.textViewBVA.setText(String.valueOf(jsonObject.getLong("bv_a")));
                        binding.textViewBVB.setText(String.valueOf(jsonObject.getLong("bv_b")));
                    }
                    if (teamAdapter.getItemCount() > 0) {
                        binding.linearLayoutEmpty.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        binding.linearLayoutEmpty.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    Utility.show(this, jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), getString(R.string.please_wait)).start("teams");
    }

    /**
     * Ids 1 and 3 give type 1, and ids 1 and 2 give binary 1; anything else leaves 2. So 1 gives
     * (1,1), 2 gives (2,1), 3 gives (1,2) and 4 gives (2,2). An unknown id such as 5 is treated
     * like 4.
     */
    public void refresh(long commissionTypeId) {
        int type = 2;
        int binary = 2;
        if (commissionTypeId == 1 || commissionTypeId == 3) {
            type = 1;
        }
        if (commissionTypeId == 1 || commissionTypeId == 2) {
            binary = 1;
        }

        // Binary 1 selects the direct-team titles and binary 2 the group titles; type 1 picks the
        // first title of each pair.
        if (binary == 1) {
            setTitle(type == 1 ? R.string.direct_team : R.string.direct_team_all);
            binding.textViewTitle.setText(type == 1 ? R.string.direct_team : R.string.direct_team_all);
        } else {
            setTitle(type == 1 ? R.string.team_group : R.string.team_group_all);
            binding.textViewTitle.setText(type == 1 ? R.string.team_group : R.string.team_group_all);
        }
        // A new adapter per refresh drops the previous view's rows at once, before the new reply
        // arrives.
        teamAdapter = new TeamAdapter(this, type, binary);
        binding.recyclerView.setAdapter(teamAdapter);
        getTeamData(type, binary);
    }
}

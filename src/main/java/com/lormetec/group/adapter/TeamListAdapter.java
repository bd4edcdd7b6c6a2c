/*
 * Displays a flat list of TeamList records, one static row each with date, did, name, role,
 * sponsor, binary sponsor and group. Holders carry no listeners. add and clear leave notifying the
 * RecyclerView to the caller.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.databinding.AdapterTeamListBinding;
import com.lormetec.group.model.TeamList;

import java.util.ArrayList;
import java.util.List;

public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.MyViewHolder> {

    public final Activity activity;

    public final List<TeamList> teamLists;

    public TeamListAdapter(Activity activity) {
        this.activity = activity;
        this.teamLists = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(AdapterTeamListBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TeamList teamList = teamLists.get(position);

        holder.binding.textViewDate.setText(teamList.getDate());
        holder.binding.textViewDid.setText(teamList.getDid());
        holder.binding.textViewName.setText(teamList.getName());
        holder.binding.textViewRole.setText(teamList.getRole());
        // getParent fills the sponsor field and getSponsor fills the binary sponsor field; keep
        // this crossing when changing either.
        holder.binding.textViewSponsor.setText(teamList.getParent());
        holder.binding.textViewBinarySponsor.setText(teamList.getSponsor());
        // The part value is prefixed with "Group ", so "A" shows as "Group A"; the format has only
        // %s, so no locale is passed.
        holder.binding.textViewPart.setText(String.format("Group %s", teamList.getPart()));

    }

    @Override
    public int getItemCount() {
        return teamLists.size();
    }

    public void add(TeamList teamList) {
        this.teamLists.add(teamList);
    }

    public void clear() {
        this.teamLists.clear();
    }

    /**
     * Static because the holder needs nothing from the adapter instance.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final AdapterTeamListBinding binding;

        public MyViewHolder(AdapterTeamListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

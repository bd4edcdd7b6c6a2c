/*
 * Shows a tree of team members in which each row can expand to show its own nested TeamAdapter.
 * Ticking a row's checkbox toggles the row at once if its children are loaded. Otherwise it first
 * requests them through SoftProtocol under "teams", fills the child adapter, marks the team loaded
 * and then toggles. Each child Team built here receives this adapter's type and binary. The row
 * background is one random light color chosen per adapter instance.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.AdapterTeamBinding;
import com.lormetec.group.model.Team;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {

    public final Activity activity;
    /**
     * Picked once in the constructor and applied to every row view this adapter creates.
     */
    public final int bg;

    public final int type;
    public final int binary;

    public final List<Team> teams;

    public TeamAdapter(Activity activity, int type, int binary) {
        this.activity = activity;
        this.teams = new ArrayList<>();
        this.bg = generateRandomLightColor();
        this.type = type;
        this.binary = binary;
    }

    @NonNull
    @Override
    public TeamAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterTeamBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeamAdapter.ViewHolder holder, int position) {
        Team team = teams.get(position);

        holder.binding.textViewName.setText(Utility.html(team.getName()));
        holder.binding.textViewDetail.setText(Utility.html(team.getDetail()));
        // Numbering is 1-based: position 0 shows "1.".
        holder.binding.textViewSNo.setText(String.format(Locale.UK, "%d.", position + 1));
        holder.binding.checkbox.setChecked(team.isExpand());

        // A row has three states. Expanded with children shows the nested list. Expanded with no
        // children shows the empty message on a new random tint at each bind. Collapsed hides
        // both.
        if (team.isExpand()) {
            if (team.getTeamAdapter().getItemCount() > 0) {
                holder.binding.recyclerView.setAdapter(team.getTeamAdapter());
                holder.binding.recyclerView.setVisibility(View.VISIBLE);
                holder.binding.textViewNo.setVisibility(View.GONE);
            } else {
                holder.binding.recyclerView.setVisibility(View.GONE);
                holder.binding.textViewNo.setVisibility(View.VISIBLE);
                holder.binding.textViewNo.setBackgroundColor(generateRandomLightColor());
            }
        } else {
            holder.binding.recyclerView.setVisibility(View.GONE);
            holder.binding.textViewNo.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    public void add(Team team) {
        // The size is read before adding, so the new row's index is notified: with 3 rows, the
        // insert is reported at 3.
        int pos = getItemCount();
        teams.add(team);
        notifyItemInserted(pos);
    }

    /**
     * Unlike add, this does not notify; the fetch callback clears a child adapter and then refills
     * it with add, which reports each insert.
     */
    public void clear() {
        teams.clear();
    }

    /**
     * Flips the model flag and rebinds just that row, which redraws the checkbox and the nested
     * list from the model.
     */
    public final void update(Team team, int position) {
        team.toggleExpand();
        notifyItemChanged(position);
    }

    /**
     * Sends the team's id together with type and binary. On success, it replaces the child
     * adapter's rows with one Team per entry of "teams" and then expands the row at the position
     * captured when the tap happened.
     */
    public final void fetchItemAndUpdate(Team team, int position) {
        Data data = new Data();
        data.put("id", team.getId());
        data.put("type", type);
        data.put("binary", binary);

        new SoftProtocol(activity, (response, key) -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A false status leaves the team unloaded, so the next tap asks the server again.
                if (jsonObject.getBoolean("status")) {
                    team.getTeamAdapter().clear();

                    JSONArray jsonArrayTeam = jsonObject.getJSONArray("teams");
                    for (int i = 0; i < jsonArrayTeam.length(); i++) {

                        JSONObject jsonObject1 = jsonArrayTeam.getJSONObject(i);

                        team.getTeamAdapter().add(new Team(
                                jsonObject1.getLong("user_id"),
                                jsonObject1.getString("name"),
                                jsonObject1.getString("detail"),
                                activity,
                                type,
                                binary
                        ));
                    }

                    team.setLoaded(true);
                    update(team, position);
                } else {
                    // Rebinding unticks the checkbox that the tap ticked.
                    notifyItemChanged(position);
                    Utility.show(activity, jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                notifyItemChanged(position);
                Utility.show(activity, e.getMessage());
            }
        }, 1, data.toString(), activity.getString(R.string.please_wait)).start("teams");
    }

    public static int generateRandomLightColor() {
        Random random = new Random();

        // Generate random light values for RGB
        int red = random.nextInt(30) + 226; // 226 to 255
        int green = random.nextInt(30) + 226; // 226 to 255
        int blue = random.nextInt(30) + 226; // 226 to 255

        // Combine the RGB values into a single color

        return Color.rgb(red, green, blue);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final AdapterTeamBinding binding;

        public ViewHolder(@NonNull AdapterTeamBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            this.binding.getRoot().setBackgroundColor(bg);

            this.binding.checkbox.setOnClickListener(view -> {
                int position = getAdapterPosition();
                Team team = teams.get(position);

                // In either branch the checkbox's own tick is overwritten when the row rebinds
                // from team.isExpand().
                if (team.isLoaded()) {
                    update(team, position);
                } else {
                    fetchItemAndUpdate(team, position);
                }

            });
        }
    }

}

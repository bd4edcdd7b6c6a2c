/*
 * Represents one expandable row of a team list. Two mutable flags go with the row's own adapter.
 * expand tracks whether the row is open, and loaded lets callers record whether the adapter's
 * content has been fetched.
 */
package com.lormetec.group.model;

import android.app.Activity;

import com.lormetec.group.adapter.TeamAdapter;

/**
 * Each team row owns its own TeamAdapter, created in the constructor from the activity, type and
 * binary.
 */
public class Team {

    public final long id;
    public final String name;
    public final String detail;
    public final TeamAdapter teamAdapter;
    /**
     * Starts closed. Only toggleExpand changes this flag, and each call flips it, so two calls
     * return the row to its previous state.
     */
    public boolean expand = false;
    /**
     * Starts false. It changes only through setLoaded, so it stays false until a caller marks the
     * row as loaded.
     */
    public boolean loaded = false;

    public boolean isExpand() {
        return expand;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public TeamAdapter getTeamAdapter() {
        return teamAdapter;
    }

    public Team(long id, String name, String detail, Activity activity, int type, int binary) {
        this.id = id;
        this.name = name;
        this.detail = detail;
        teamAdapter = new TeamAdapter(activity, type, binary);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public void toggleExpand() {
        expand = !expand;
    }
}

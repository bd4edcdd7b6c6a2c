/*
 * Adapts a list of SpinnerItems for a Spinner using the platform's stock spinner layouts. The
 * closed view and each drop-down row are built or recycled by ArrayAdapter, then passed through
 * one helper. That helper replaces the row's text with the item's value and applies the stored
 * colour.
 */
package com.lormetec.group.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Spinner rows of SpinnerItems, each showing its value in the given text colour.
 */
public class SpinnerAdapter extends ArrayAdapter<SpinnerItem> {
    public final int textColor;

    public SpinnerAdapter(Context context, List<SpinnerItem> items, int textColor) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.textColor = textColor;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return setText(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return setText(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Recycled rows arrive with old text and colour, so both are set on every call. The cast holds
     * because both stock spinner layouts are a single TextView.
     */
    private View setText(View view, int position) {
        final TextView textView = (TextView) view;
        textView.setText(getItem(position).getValue());
        textView.setTextColor(textColor);
        return view;
    }
}

/*
 * Spinner adapter that draws both the closed spinner and its dropdown rows from
 * R.layout.spinner_item. The closed view uses ArrayAdapter's own view in purple_700 text. Dropdown
 * rows are inflated here in black, and their text comes from an array copied from the list at
 * construction.
 */
package com.obtedor.pedossapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

public class MySpinnerAdapter extends ArrayAdapter<String> {
    private final String[] items;
    private final LayoutInflater inflater;

    public MySpinnerAdapter(Context context, List<String> objects) {
        super(context, R.layout.spinner_item, objects);
        // Snapshot of the items that getDropDownView reads by position.
        items = objects.toArray(new String[0]);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.purple_700));
        return view;
    }

    @NonNull
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // A fresh row is inflated on each call because convertView is not reused.
        TextView view = (TextView) inflater.inflate(R.layout.spinner_item, parent, false);
        view.setText(items[position]);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        return view;
    }
}

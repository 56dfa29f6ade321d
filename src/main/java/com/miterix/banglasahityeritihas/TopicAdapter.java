package com.miterix.banglasahityeritihas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each topic's name in the given row layout, whose root is a TextView. The adapter is bound to
 * the very list it is given, so rows added to it show after notifyDataSetChanged.
 */
public class TopicAdapter extends ArrayAdapter<Topics> {
    private final int resource;

    public TopicAdapter(Context context, int resource, ArrayList<Topics> topics) {
        super(context, resource, topics);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when the list has no recycled one to offer.
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getTopicName());
        return convertView;
    }
}

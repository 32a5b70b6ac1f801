package com.galvebex.hdd.views.sprinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetix.answer.R;

import java.util.List;

/**
 * Rows of the spinner's drop-down list: one spinner_list_item per entry, showing the entry's
 * toString().
 */
public class NiceSpinnerAdapter<T> extends BaseAdapter {
    /** Text size in sp shared by the rows of every spinner; 0 keeps the size of the item layout. */
    private static int itemTextSize;

    private final Context context;
    private final List<T> items;
    private final int textColor;
    private final int backgroundSelector;
    private final int gravity;

    public NiceSpinnerAdapter(Context context, List<T> items, int textColor, int backgroundSelector, int gravity) {
        this.context = context;
        this.items = items;
        this.textColor = textColor;
        this.backgroundSelector = backgroundSelector;
        this.gravity = gravity;
    }

    /** Applies to rows made from now on, so it is called before the data source is attached. */
    public static void setItemTextSize(int size) {
        itemTextSize = size;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_list_item, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.text_view_spinner);
        textView.setText(String.valueOf(getItem(position)));
        textView.setTextColor(textColor);
        if (itemTextSize > 0) {
            textView.setTextSize(itemTextSize);
        }
        textView.setGravity(gravity);
        convertView.setBackgroundResource(backgroundSelector);
        return convertView;
    }
}

/*
 * Fills a list widget with rows that each pair an image resource from one array with a label from
 * a parallel string array at the same index, inflating a fresh item_event_type row on every
 * getView call.
 */
package com.velveto.MyIslamicCalendar.ADAPTERS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velveto.MyIslamicCalendar.R;

public class CustomEventTypeAdapter extends BaseAdapter {
    Context context;
    int profil[];
    String eventtype[];
    LayoutInflater inflater;

    public CustomEventTypeAdapter(Context applicationContext, int[] profil, String[] eventtype) {
        this.context = applicationContext;
        this.profil = profil;
        this.eventtype = eventtype;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        // The row count comes from profil alone, so eventtype must be at least as long, or getView
        // throws for the extra indexes.
        return profil.length;
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed, so callers must read the arrays by position themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.item_event_type, null);
        ImageView imageView = view.findViewById(R.id.ivEventType);
        TextView textView = view.findViewById(R.id.tvEventType);
        imageView.setImageResource(profil[i]);
        textView.setText(eventtype[i]);
        return view;
    }
}

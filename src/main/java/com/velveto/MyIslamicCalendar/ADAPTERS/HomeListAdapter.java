/*
 * Shows upcoming events in a RecyclerView, one lyout_events row each. setListData or setEvents
 * supplies the list and triggers a full refresh. onBindViewHolder then turns each event's Hijri
 * day, month and year offset into Hijri text, Gregorian text and a remaining-time string through
 * myLibrary, and picks an icon. Until a list is set, getItemCount reports 0.
 */
package com.velveto.MyIslamicCalendar.ADAPTERS;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveto.MyIslamicCalendar.DB.DAO.eventsDAO;
import com.velveto.MyIslamicCalendar.R;
import com.velveto.MyIslamicCalendar.myLibrary;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> {

    /**
     * Stays null until setListData or setEvents runs; getItemCount and onBindViewHolder both check
     * for that.
     */
    private List<eventsDAO.custNextevents> varEvents;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.lyout_events,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (varEvents != null) {
            final eventsDAO.custNextevents current = varEvents.get(position);

            holder.EventsTextView.setText(current.evName);
            holder.HijriTextView.setText(myLibrary.cust_convHijri2HijriDateFull(current.evTgl,current.evBln,current.evAddTahunnya));
            holder.GregTextView.setText(myLibrary.cust_convHijri2GregDateFull(current.evTgl,current.evBln,current.evAddTahunnya));
            // The remaining text is the difference from now to the Gregorian form of the same
            // Hijri date, built by a separate myLibrary call meant for diffing.
            holder.RemainingText.setText(myLibrary.findDifference(myLibrary.cust_convHijri2GregDateForDiff(current.evTgl,current.evBln,current.evAddTahunnya)));
            // A type-specific icon is used only when the type is nonzero and evProf1 is null; any
            // other case gets the fixed masjid-star icon.
            if (current.evType != 0 && current.evProf1 == null){
                holder.EventsImageView.setImageResource(myLibrary.selectIcon(current.evType));
            } else {
                holder.EventsImageView.setImageResource(R.mipmap.ic_masjidstar);
            }

        } else {
            // Covers the case of data not being ready yet.
            holder.EventsTextView.setText(R.string.no_data);
        }

        // A click only asks the adapter to rebind this row from the same data, so nothing changes
        // unless the list entry was changed beforehand.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemChanged(position);
            }
        });

    }

    /**
     * Copies into its own list, so later changes to listData do not reach the adapter.
     */
    public void setListData(List<eventsDAO.custNextevents> listData){
        varEvents = new ArrayList<>();
        varEvents.addAll(listData);
        notifyDataSetChanged();
    }

    /**
     * Unlike setListData, this keeps the caller's list itself, so later changes to that list show
     * up on the next rebind or notify.
     */
    public void setEvents(List<eventsDAO.custNextevents> events){
        varEvents = events;
        notifyDataSetChanged();
    }

    /**
     * Looks up the five child views once per inflated row, so binding only sets text and images.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private final TextView EventsTextView;
        private final TextView HijriTextView;
        private final TextView GregTextView;
        private final TextView RemainingText;
        private final ImageView EventsImageView;


        ViewHolder(View itemView) {
            super(itemView);
            EventsTextView = itemView.findViewById(R.id.primary_events);
            HijriTextView = itemView.findViewById(R.id.sub_Hijri);
            GregTextView = itemView.findViewById(R.id.sub_Greg);
            RemainingText = itemView.findViewById(R.id.sub_Remainding);
            EventsImageView = itemView.findViewById(R.id.imageView);
        }
    }

    @Override
    public int getItemCount() {
        if (varEvents != null) {
            return varEvents.size();
        } else return 0;
    }

}

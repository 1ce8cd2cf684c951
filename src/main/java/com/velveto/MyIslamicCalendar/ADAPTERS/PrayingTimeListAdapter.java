/*
 * Lists prayer times in a RecyclerView, one lyout_prayingtime row per JadwalSholat. Each row shows
 * the prayer name, its time and a difference text. The difference text also drives the row colour,
 * so a row whose text is not empty stands out against black rows. The list is fixed at
 * construction; a null list gives zero rows.
 */
package com.velveto.MyIslamicCalendar.ADAPTERS;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveto.MyIslamicCalendar.DB.JadwalSholat;
import com.velveto.MyIslamicCalendar.R;

import java.util.List;

public class PrayingTimeListAdapter extends RecyclerView.Adapter<PrayingTimeListAdapter.ViewHolder> {

    /**
     * Final, so the adapter always reads the list it was built with; to show new times, that same
     * list must be changed and the adapter notified.
     */
    private final List<JadwalSholat> mJamSholatList;

    public PrayingTimeListAdapter(List<JadwalSholat> mJamSholatListPar){
        this.mJamSholatList = mJamSholatListPar;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mJamSholatList != null) {
            JadwalSholat current = mJamSholatList.get(position);
            holder.tvNamaWaktuSholat.setText(current.getNamaWaktuSholat());
            holder.tvJamSholat.setText(current.getJamSholatnya());
            holder.tvMenjelangSholat.setText(current.getSelisihnya());
            // Any non-empty difference text gets the highlight colour, and an empty one gets
            // black, so at most the rows carrying that text stand out.
            if (!current.getSelisihnya().equals("")) {
                holder.llListRow.setBackgroundColor(Color.parseColor("#3B4337"));
            } else {
                holder.llListRow.setBackgroundColor(Color.parseColor("#000000"));
            }
        } else{
            holder.tvNamaWaktuSholat.setText(R.string.no_data);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.lyout_prayingtime,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (mJamSholatList != null) {
            return mJamSholatList.size();
        } else return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private final TextView tvNamaWaktuSholat;
        private final TextView tvJamSholat;
        private final TextView tvMenjelangSholat;
        /**
         * The row view whose background is recoloured on every bind; both branches set it, so a
         * reused holder never keeps an old highlight.
         */
        ConstraintLayout llListRow;

        ViewHolder(View itemView) {
            super(itemView);
            tvNamaWaktuSholat = itemView.findViewById(R.id.txtNamaWaktuSholat);
            tvJamSholat = itemView.findViewById(R.id.txtJamSholat);
            tvMenjelangSholat = itemView.findViewById(R.id.txtMenjelangSholat);
            llListRow = itemView.findViewById(R.id.prayListRcv);
        }

    }

}

/*
 * Shows entity_events rows in a RecyclerView. Each row is either a record (name, Hijri and
 * Gregorian date, icon) or, while its showMenu flag is set, an inline Cancel/Edit/Delete menu. A
 * long press on a record calls showMenu, which flags that row alone and rebinds the list, and
 * getItemViewType then gives that row the menu layout. The flags live on the entity objects in
 * listRecordEntity, so closeMenu clears them all in one pass. Edit and delete are handed to the
 * eventsListAdapter_CALLBACK given to the constructor, and the adapter never removes the item from
 * its own list.
 */
package com.velveto.MyIslamicCalendar.ADAPTERS;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velveto.MyIslamicCalendar.DB.ENTITY.entity_events;
import com.velveto.MyIslamicCalendar.R;
import com.velveto.MyIslamicCalendar.myLibrary;

import java.util.ArrayList;
import java.util.List;

public class eventsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; any view type
     * other than SHOW_MENU gets the record layout.
     */
    private final int SHOW_MENU = 1;
    private final int HIDE_MENU = 2;
    private final Context context;
    private eventsListAdapter_CALLBACK meventsListAdapterCALLBACK;
    /**
     * Holds the caller's own list after the constructor or setEvents, or a private copy after
     * setListData; getItemCount treats null as empty, but the other methods index into it
     * directly.
     */
    private List<entity_events> listRecordEntity;

    public eventsListAdapter(Context context, List<entity_events> eventsRecords, eventsListAdapter_CALLBACK meventsListAdapterCALLBACK) {
        this.context = context;
        this.listRecordEntity = eventsRecords;
        this.meventsListAdapterCALLBACK = meventsListAdapterCALLBACK;
    }

    @Override
    public int getItemViewType(int position) {
        // The showMenu flag alone decides the layout, so after showMenu(3) row 3 reports SHOW_MENU
        // and every other row HIDE_MENU.
        if(listRecordEntity.get(position).isShowMenu()){
            return SHOW_MENU;
        }
        else return HIDE_MENU;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        if (viewType == SHOW_MENU) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_menu1, parent, false);
            return new MenuViewHolder(view);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customevents_item, parent, false);
            return new RecordEventsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The listeners below capture this entity and this position, so Edit and Delete act on
        // whatever was bound to the row at bind time.
        entity_events current = listRecordEntity.get(position);

        if (holder instanceof RecordEventsViewHolder) {
            RecordEventsViewHolder recordHolder = (RecordEventsViewHolder) holder;

            recordHolder.eventsItemView.setText(current.getM_events_name());
            recordHolder.events_subHijri.setText(myLibrary.cust_convHijri2HijriDateFull(current.getM_events_tgl(), current.getM_events_bln(), current.getM_events_thn()));
            recordHolder.events_subGreg.setText(myLibrary.cust_convHijri2GregDateFull(current.getM_events_tgl(), current.getM_events_bln(), current.getM_events_thn()));

            // The type icon is used only when the type is non-zero and prof1 is null. For example,
            // type 2 with no prof1 gets selectIcon(2), while type 0, or any row whose prof1 is
            // set, falls through to the default image; the seeded system events have type 0.
            if (current.getM_events_type() != 0 && current.getM_events_prof1() == null) {
                recordHolder.evImageView.setImageResource(myLibrary.selectIcon(current.getM_events_type()));
            } else {
                // no profile image loading: show the default image
                recordHolder.evImageView.setImageResource(R.mipmap.ic_masjidstar);
            }

            recordHolder.events_container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // showMenu rebinds every row, so this row comes back as a MenuViewHolder on
                    // the next layout pass.
                    showMenu(position);
                    return true;
                }
            });
        }


        if(holder instanceof  MenuViewHolder){
            final MenuViewHolder mMenuViewHolder = (MenuViewHolder) holder;
            mMenuViewHolder.bttnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeMenu();
                }
            });

            mMenuViewHolder.bttnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the entity before the menu closes; the adapter itself
                    // changes no data for an edit.
                    meventsListAdapterCALLBACK.onEditButtonClick(current);
                    closeMenu();
                }
            });

            mMenuViewHolder.bttnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is shown and closeMenu runs at once, so the row turns back into a
                    // record while the dialog is still open; nothing is deleted unless YES is
                    // pressed.
                    MaterialAlertDialogBuilder myAlertDialog = new MaterialAlertDialogBuilder(v.getContext())
                            .setTitle("Attention")
                            .setMessage("Are you sure to delete this event?")
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    // Deleting the data is left to the callback. The notify calls
                                    // only tell the RecyclerView that the row at the bound
                                    // position went away and that the rows after it moved up.
                                    meventsListAdapterCALLBACK.onDeleteButtonClick(current);
                                    notifyItemRemoved(position);
                                    notifyItemRangeChanged(position, listRecordEntity.size());

                                    Toast.makeText(v.getContext(),"Deleted",Toast.LENGTH_SHORT).show();
                                }
                            })
                            .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // User cancelled the dialog
                                    Toast.makeText(v.getContext(),"Canceled",Toast.LENGTH_SHORT).show();
                                }
                            });
                    myAlertDialog.show();
                    closeMenu();
                }
            });
        }
    }

    /**
     * Copies the given items into a new list, so a list passed to the constructor or setEvents is
     * left as it is.
     */
    public void setListData(List<entity_events> listData){
        // A null listData makes addAll throw a NullPointerException.
        listRecordEntity = new ArrayList<>();

        listRecordEntity.addAll(listData);

        notifyDataSetChanged();
    }

    public boolean isMenuShown(){
        // Returns true as soon as any row is flagged; an empty list gives false.
        for(int i = 0; i < listRecordEntity.size(); i++) {
            if (listRecordEntity.get(i).isShowMenu())
                return true;
        }
        return false;
    }

    public void showMenu(int position){
        // Clearing every other row first keeps at most one menu open; a position outside the list
        // throws from get.
        for(int i = 0; i < listRecordEntity.size(); i++){
            if(i != position)
                listRecordEntity.get(i).setShowMenu(false);
        }
        listRecordEntity.get(position).setShowMenu(true);
        // A full refresh is needed because up to two rows change view type, the one that opens and
        // any that close.
        notifyDataSetChanged();
    }

    public void closeMenu(){
        for(int i = 0; i < listRecordEntity.size(); i++)
            listRecordEntity.get(i).setShowMenu(false);

        notifyDataSetChanged();

    }

    /**
     * Looks up the record layout's views once, so onBindViewHolder only sets text, image and the
     * long-press listener.
     */
    public class RecordEventsViewHolder extends RecyclerView.ViewHolder {
        private final TextView eventsItemView;
        private final TextView events_subHijri;
        private final TextView events_subGreg;
        private final ImageView evImageView;
        private final RelativeLayout events_container;

        private RecordEventsViewHolder(View itemView) {
            super(itemView);
            eventsItemView       = itemView.findViewById(R.id.primary_events);
            events_subHijri  = itemView.findViewById(R.id.sub_Hijri);
            events_subGreg   = itemView.findViewById(R.id.sub_Greg);
            evImageView      = itemView.findViewById(R.id.imageView);
            events_container   = itemView.findViewById(R.id.container);
        }
    }

    /**
     * The three LinearLayouts act as buttons and get their click listeners in onBindViewHolder.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bttnCancel, bttnEdit, bttnDelete;
        public MenuViewHolder(View view){
            super(view);

            bttnCancel = view.findViewById(R.id.mnBttnCancel);
            bttnEdit = view.findViewById(R.id.mnBttnEdit);
            bttnDelete = view.findViewById(R.id.mnBttnDelete);
        }
    }

    /**
     * Unlike setListData, this keeps the caller's list itself rather than a copy of it.
     */
    public void setEvents(List<entity_events> events){
        // After setEvents(null), getItemCount reports 0 until another list is set.
        listRecordEntity = events;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listRecordEntity != null ? listRecordEntity.size() : 0;
    }

    /**
     * No bounds check; an index outside the list throws from get.
     */
    public entity_events getEventsAt(int position) {
        return listRecordEntity.get(position);
    }

    /**
     * Implemented by the host; each method receives the entity bound to the menu row that was
     * tapped.
     */
    public interface eventsListAdapter_CALLBACK {
        void onEditButtonClick(entity_events events);
        void onDeleteButtonClick(entity_events events);
    }
}

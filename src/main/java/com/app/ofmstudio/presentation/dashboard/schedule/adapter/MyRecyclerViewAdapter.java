package com.app.ofmstudio.presentation.dashboard.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ofmstudio.R;
import com.app.ofmstudio.models.Schedule;
import com.google.android.material.button.MaterialButton;

import java.util.List;

/**
 * Shows one button per Schedule, labelled with its slot text; tapping a button reports that row's
 * Schedule to the listener.
 */
public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private List<Schedule> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public MyRecyclerViewAdapter(ItemClickListener itemClickListener, Context context, List<Schedule> scheduleList) {
        mClickListener = itemClickListener;
        this.mInflater = LayoutInflater.from(context);
        // The list is kept as given, not copied, so changes made to it elsewhere show up once the
        // adapter is notified.
        this.mData = scheduleList;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_timeslot, parent, false);
        return new ViewHolder(view);
    }

    // binds the slot text to the button in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Schedule schedule = mData.get(position);
        holder.materialButton.setText(schedule.getSlot());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MaterialButton materialButton;

        ViewHolder(View itemView) {
            super(itemView);
            materialButton = itemView.findViewById(R.id.btSlotTime);
            // Clicks are taken on the button itself, not on the row view.
            materialButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener may be null, or the row on its way out; clicks are then ignored.
            if (mClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                mClickListener.onItemClick(view, mData.get(getAdapterPosition()));
        }

    }

    // allows clicks events to be caught
    public interface ItemClickListener {
        void onItemClick(View view, Schedule schedule);
    }

}

/*
 * Shows a list of strings in a RecyclerView. onCreateViewHolder inflates item_main_fragment_three
 * with the activity's layout inflater, and ViewHoler looks up the row's TextView once.
 * onBindViewHolder then writes the string at the bound position into that TextView. getItemCount
 * reads the list's size on each call.
 */
package com.velriro.pumeido.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velriro.pumeido.R;

import java.util.List;

public class MainFragmentThreeAdapter extends RecyclerView.Adapter<MainFragmentThreeAdapter.ViewHoler> {
    private Activity mActivity;
    private List<String> stringList;

    public MainFragmentThreeAdapter(Activity mActivity, List<String> stringList) {
        this.mActivity = mActivity;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView but leaves attaching it to the RecyclerView.
        View view = mActivity.getLayoutInflater().inflate(R.layout.item_main_fragment_three, parent, false);
        return new ViewHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holer, int position) {
        String s = stringList.get(position);
        holer.textView.setText(s);
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    static class ViewHoler extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            // The lookup runs once per holder, so rebinding a recycled row needs no findViewById.
            textView = itemView.findViewById(R.id.tv_item_main_fragment_three);
        }
    }
}

/*
 * Wraps a given item view as a RecyclerView holder, adding no fields or binding logic.
 */
package com.evdavia.simplerecyclerview.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ProgressBarHolder extends RecyclerView.ViewHolder {

    public ProgressBarHolder(View itemView) {
        super(itemView);
    }
}

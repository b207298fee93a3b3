/*
 * Wraps a layout whose root is itself the RecyclerView, so bind does no child lookups and the
 * rootView and rvCalendar fields refer to the same object. inflate builds the view and hands it to
 * bind.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCalendar;

  private ItemCalendarBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvCalendar) {
    this.rootView = rootView;
    this.rvCalendar = rvCalendar;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // With no child lookup nothing else dereferences rootView, so this check is what stops a null
    // root from being stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    RecyclerView rvCalendar = (RecyclerView) rootView;

    return new ItemCalendarBinding((RecyclerView) rootView, rvCalendar);
  }
}

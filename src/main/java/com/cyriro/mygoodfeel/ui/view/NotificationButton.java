package com.cyriro.mygoodfeel.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.cyriro.mygoodfeel.App;
import com.cyriro.mygoodfeel.databinding.LayoutNotificationBtnBinding;
import com.cyriro.mygoodfeel.ui.activity.NotificationActivity;

/**
 * Bell button of the screen headers with the count of unread notifications. A tap opens the
 * notification list.
 * <p>
 * Written in Java so that Kotlin callers can use both {@code lifecycleOwner = x} and
 * {@code setLifecycleOwner(x)}.
 */
public class NotificationButton extends FrameLayout {

    /**
     * Unread count, posted by pushes and by reading a notification. Shared by every button.
     */
    public static final MutableLiveData<Integer> badgeEvent = new MutableLiveData<>();

    private final LayoutNotificationBtnBinding binding;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    public NotificationButton(@NonNull Context context) {
        this(context, null);
    }

    public NotificationButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutNotificationBtnBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ibNotification.setOnClickListener(v ->
                getContext().startActivity(new Intent(getContext(), NotificationActivity.class)));
        showBadge(0);
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Shows the unread count while the owner is active. Until a count has been posted, the
     * signed-in user's count is used.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (lifecycleOwner != null) {
            badgeEvent.removeObservers(lifecycleOwner);
        }
        lifecycleOwner = owner;
        if (owner == null) {
            return;
        }
        if (badgeEvent.getValue() == null) {
            badgeEvent.setValue(parseCount(App.Companion.getUser().getReadCnt()));
        }
        badgeEvent.observe(owner, count -> showBadge(count == null ? 0 : count));
    }

    private void showBadge(int count) {
        binding.tvNotificationBadge.setText(String.valueOf(count));
        binding.tvNotificationBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private static int parseCount(String count) {
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

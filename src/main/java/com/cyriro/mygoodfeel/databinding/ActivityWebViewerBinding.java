/*
 * Binds the views of the activity_web_viewer layout: a top bar container, a back button, a
 * progress bar, a title text and a WebView. inflate builds the tree and forwards its root to bind.
 * bind looks up each id in turn and constructs the binding only when all five are present;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ActivityWebViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id like the other fields; the layout root itself is reachable only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ProgressBar pbWebViewer;

  @NonNull
  public final TextView tvWebViewerTitle;

  /**
   * Only held here; the binding loads no page and sets no client.
   */
  @NonNull
  public final WebView wvWebViewer;

  private ActivityWebViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageButton ibBack,
      @NonNull ProgressBar pbWebViewer, @NonNull TextView tvWebViewerTitle,
      @NonNull WebView wvWebViewer) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ibBack = ibBack;
    this.pbWebViewer = pbWebViewer;
    this.tvWebViewerTitle = tvWebViewerTitle;
    this.wvWebViewer = wvWebViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so layout params can be generated; attaching is done by hand afterwards,
   * and attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityWebViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewerBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = rootView.findViewById(id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.pb_web_viewer;
      ProgressBar pbWebViewer = rootView.findViewById(id);
      if (pbWebViewer == null) {
        break missingId;
      }

      id = R.id.tv_web_viewer_title;
      TextView tvWebViewerTitle = rootView.findViewById(id);
      if (tvWebViewerTitle == null) {
        break missingId;
      }

      id = R.id.wv_web_viewer;
      WebView wvWebViewer = rootView.findViewById(id);
      if (wvWebViewer == null) {
        break missingId;
      }

      return new ActivityWebViewerBinding((ConstraintLayout) rootView, clTopBar, ibBack, pbWebViewer,
          tvWebViewerTitle, wvWebViewer);
    }
    // getResourceName gives the package:type/entry form; if the WebView is absent, for example,
    // the message ends in id/wv_web_viewer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

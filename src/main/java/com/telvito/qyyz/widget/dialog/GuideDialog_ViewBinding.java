/*
 * Connects GuideDialog's layout to its fields and click handler. The constructor looks up each
 * required view by id, stores it in the dialog's public fields and routes clicks on the video, the
 * close button and the play area to onViewClicked. unbind reverses this once, clearing the fields
 * and removing the listeners so the dialog no longer holds the views.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class GuideDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GuideDialog target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewVideoPlayer;

  private View viewLayoutPlay;

  private View viewClose;

  @UiThread
  public GuideDialog_ViewBinding(GuideDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.videoPlayer, "field 'videoPlayer' and method 'onViewClicked'");
    target.videoPlayer = Utils.castView(view, R.id.videoPlayer, "field 'videoPlayer'", VideoView.class);
    viewVideoPlayer = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive right after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tvSeek, "field 'tvSeek'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    // ivClose has no field in the dialog; only its click is wired.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPlay, "method 'onViewClicked'");
    viewLayoutPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideDialog target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.ivPlay = null;
    target.seekBar = null;
    target.tvSeek = null;
    target.tvDuration = null;

    viewVideoPlayer.setOnClickListener(null);
    viewVideoPlayer = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLayoutPlay.setOnClickListener(null);
    viewLayoutPlay = null;
  }
}

/*
 * Binds the R.layout.capture tree, a FrameLayout root holding a SurfaceView, a zxing
 * ViewfinderView, two ImageViews and a TextView. inflate builds the tree, and bind looks up five
 * children in order, failing with a NullPointerException that names the first missing id.
 * captureFrame is not looked up; it is taken from the root itself, so captureFrame and getRoot()
 * return the same FrameLayout.
 */
package com.daldetix.answer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.view.ViewfinderView;
import com.daldetix.answer.R;

public final class CaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView captureFlashlight;

  /**
   * The same object as rootView, assigned in bind.
   */
  @NonNull
  public final FrameLayout captureFrame;

  @NonNull
  public final SurfaceView capturePreviewView;

  @NonNull
  public final ImageView captureScanPhoto;

  @NonNull
  public final TextView captureTopHint;

  @NonNull
  public final ViewfinderView captureViewfinderView;

  private CaptureBinding(@NonNull FrameLayout rootView, @NonNull ImageView captureFlashlight,
      @NonNull FrameLayout captureFrame, @NonNull SurfaceView capturePreviewView,
      @NonNull ImageView captureScanPhoto, @NonNull TextView captureTopHint,
      @NonNull ViewfinderView captureViewfinderView) {
    this.rootView = rootView;
    this.captureFlashlight = captureFlashlight;
    this.captureFrame = captureFrame;
    this.capturePreviewView = capturePreviewView;
    this.captureScanPhoto = captureScanPhoto;
    this.captureTopHint = captureTopHint;
    this.captureViewfinderView = captureViewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of steps decides which error appears. If the flashlight lookup fails, a
   * NullPointerException is thrown before the root is ever cast. Otherwise a root that is not a
   * FrameLayout fails the cast below with ClassCastException before the preview lookup runs.
   */
  @NonNull
  public static CaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.capture_flashlight;
      ImageView captureFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (captureFlashlight == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, because findChildViewById searches only
      // below rootView and would never return the root.
      FrameLayout captureFrame = (FrameLayout) rootView;

      id = R.id.capture_preview_view;
      SurfaceView capturePreviewView = ViewBindings.findChildViewById(rootView, id);
      if (capturePreviewView == null) {
        break missingId;
      }

      id = R.id.capture_scan_photo;
      ImageView captureScanPhoto = ViewBindings.findChildViewById(rootView, id);
      if (captureScanPhoto == null) {
        break missingId;
      }

      id = R.id.capture_top_hint;
      TextView captureTopHint = ViewBindings.findChildViewById(rootView, id);
      if (captureTopHint == null) {
        break missingId;
      }

      id = R.id.capture_viewfinder_view;
      ViewfinderView captureViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (captureViewfinderView == null) {
        break missingId;
      }

      // The first two arguments are the same FrameLayout, so rootView and captureFrame end up
      // holding one view.
      return new CaptureBinding((FrameLayout) rootView, captureFlashlight, captureFrame,
          capturePreviewView, captureScanPhoto, captureTopHint, captureViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

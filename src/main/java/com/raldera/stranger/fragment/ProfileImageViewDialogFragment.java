/*
 * Shows one image full screen in a zoomable PhotoView, loading with Glide the URI string passed in
 * the fragment arguments under profile_image_uri.
 */
package com.raldera.stranger.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class ProfileImageViewDialogFragment extends DialogFragment {

  public PhotoView photoViewUser;

  @Override
  public void onStart() {
    super.onStart();
    // The layout is applied in onStart, once the dialog's window exists, and both null checks skip
    // it when there is no dialog or window.
    if (getDialog() != null && getDialog().getWindow() != null) {
      Window window = getDialog().getWindow();
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      window.setGravity(Gravity.CENTER);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_profile_view, container, false);
    ButterKnife.bind(this, root);
    // The fragment must be created with arguments, because a null result from getArguments()
    // throws here.
    String imageUri = getArguments().getString("profile_image_uri");
    Glide.with(this).load(imageUri).into(photoViewUser);
    return root;
  }
}

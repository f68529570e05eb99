/*
 * Binds MessageActivity's views from an inflated layout and attaches click listeners to the
 * profile picture, send, back and more-actions controls. The constructor assigns every field
 * before any click can arrive. unbind clears the activity's view fields, detaches each listener
 * and may run only once.
 */
package com.raldera.stranger.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

import app.stranger.ui.callbacks.ProfilePictureClickListener;
import app.stranger.ui.callbacks.SendClickListener;
import app.stranger.ui.callbacks.BackClickListener;
import app.stranger.ui.callbacks.ShowMoreActionsClickListener;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public MessageActivity target;

  public View profilePictureView;

  public View sendView;

  public View showMoreActionsView;

  public View backView;

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    // The findRequiredView calls throw when an id is missing from the layout, so a layout without
    // any of these views fails at bind time rather than later.
    View view;
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rvMessageList, "field 'rvMessageList'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    // The description string names both the field and the click method, and it appears only in the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ivProfilePicture, "field 'ivProfilePicture' and method 'onProfilePictureClick'");
    target.ivProfilePicture = Utils.castView(view, R.id.ivProfilePicture, "field 'ivProfilePicture'", ImageView.class);
    profilePictureView = view;
    view.setOnClickListener(new ProfilePictureClickListener(this, target));
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.pbSendMessage = Utils.findRequiredViewAsType(source, R.id.pbSendMessage, "field 'pbSendMessage'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onSendMessage'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", ImageButton.class);
    sendView = view;
    view.setOnClickListener(new SendClickListener(this, target));
    // Back and more-actions have no activity field. Only this binding keeps these views, so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ibShowMoreActions, "method 'onShowMoreActionsClick'");
    showMoreActionsView = view;
    view.setOnClickListener(new ShowMoreActionsClickListener(this, target));
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageList = null;
    target.etMessage = null;
    target.ivProfilePicture = null;
    target.tvUsername = null;
    target.pbSendMessage = null;
    target.btnSend = null;

    // The listeners are detached as well as the fields nulled, so the views stop referencing this
    // binding and the activity through their click listeners.
    profilePictureView.setOnClickListener(null);
    profilePictureView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
    showMoreActionsView.setOnClickListener(null);
    showMoreActionsView = null;
  }
}

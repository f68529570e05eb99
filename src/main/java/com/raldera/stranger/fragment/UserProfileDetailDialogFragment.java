/*
 * Shows a user profile taken from the "current_user" argument: the photo or a gender placeholder,
 * a gender icon, the name, and optional rows for bio, location, education and company. The report
 * button hands the host MessageActivity's user id, chat and listener to S.b, along with the
 * fragment manager stored during view creation, and then dismisses the dialog.
 */
package com.raldera.stranger.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import b.v.S;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.MessageActivity;
import com.raldera.stranger.entity.User;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

public class UserProfileDetailDialogFragment extends DialogFragment {

    public ImageView ivUser;

    public TextView tvMatchUsername;

    public ImageView ivMatchGender;

    public LinearLayout llMatchBio;

    public TextView tvMatchBio;

    public LinearLayout llMatchLocation;

    public TextView tvMatchLocation;

    public LinearLayout llMatchEdu;

    public TextView tvMatchEdu;

    public LinearLayout llMatchCompany;

    public TextView tvMatchCompany;

    public User user;
    public WeakReference<FragmentManager> fragmentManagerRef;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_detail, container, false);
        ButterKnife.bind(this, view);

        // The user and its gender must be non-null; getGender().longValue() unboxes and would
        // throw on null.
        user = (User) mArguments.getSerializable("current_user");
        // Kept for onReportClick, which needs the manager after the view is built.
        fragmentManagerRef = new WeakReference<>(mFragmentManager);

        if (user.getPurl() != null) {
            Glide.with(this)
                    .load(user.getPurl())
                    .into(ivUser);
        } else {
            Glide.with(this)
                    .load(Integer.valueOf(user.getGender().longValue() == 0L ? R.drawable.male : R.drawable.female))
                    .into(ivUser);
        }

        Glide.with(this)
                .load(Integer.valueOf(user.getGender().longValue() == 0L ? R.drawable.ic_gender_male_white : R.drawable.ic_gender_female_white))
                .into(ivMatchGender);

        tvMatchUsername.setText(user.getName());

        // A non-null value only makes its row visible; nothing here hides a row, so null values
        // keep the layout's own visibility.
        if (user.getBio() != null) {
            llMatchBio.setVisibility(View.VISIBLE);
            tvMatchBio.setText(user.getBio());
        }

        if (user.getLoc() != null) {
            llMatchLocation.setVisibility(View.VISIBLE);
            tvMatchLocation.setText(user.getLoc());
        }

        if (user.getEdu() != null) {
            llMatchEdu.setVisibility(View.VISIBLE);
            tvMatchEdu.setText(user.getEdu());
        }

        if (user.getCompany() != null) {
            llMatchCompany.setVisibility(View.VISIBLE);
            tvMatchCompany.setText(user.getCompany());
        }


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, content height, centred; applied again on every onStart call.
        if (mDialog != null && mDialog.getWindow() != null) {
            Window window = mDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    // Reports this user from the chat screen that shows the dialog.
    public void onReportClick() {
        // Requires a MessageActivity host, or this cast throws ClassCastException.
        MessageActivity activity = (MessageActivity) getActivity();
        S.b(activity, fragmentManagerRef.get(), activity.userInternalId, activity.chat, activity.moreActionsListener);
        // The dialog closes right after the hand-off.
        dismissInternal(false);
    }
}

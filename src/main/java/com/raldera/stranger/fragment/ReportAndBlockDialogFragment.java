/*
 * Shows three report buttons for another user. Each one adds a {reporter uid: category} entry to
 * the "reports" array of that user's Firestore document, and shows loading on the host
 * SessionActivity first. The success and failure listener classes take over from there and read
 * the fragment's state through the static accessors.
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
import com.raldera.stranger.entity.Chat;

import app.stranger.ui.callbacks.SessionActivity;
import app.fragmentcallbacks.ReportBlockFailureHandler;
import app.fragmentcallbacks.ReportSubmitSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FieldValue;

import app.stranger.constants.DefaultValues;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ReportAndBlockDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView, so reportUser works only after the view has been created.
     */
    public WeakReference<SessionActivity> listenerRef;
    public ChatsFragment.ChatsListener chatsListener;
    public String uid;
    public String reportedUserId;
    public Chat chat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_block, container, false);
        ButterKnife.bind(this, view);

        uid = mArguments.getString("uid");
        reportedUserId = mArguments.getString("reported_user_id");
        // The chat is deserialized from the arguments; it is not read by this class but exposed
        // through getChat.
        chat = (Chat) mArguments.getSerializable("chat");
        // If getActivity() returns something other than a SessionActivity, this cast throws
        // ClassCastException.
        listenerRef = new WeakReference<>((SessionActivity) getActivity());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null && mDialog.getWindow() != null) {
            Window window = mDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full width, content height, centred; applied again on every onStart call.
            window.setGravity(Gravity.CENTER);
        }
    }

    public final void reportUser(Long category) {
        listenerRef.get().showLoading();

        DocumentReference reportedUser = FirebaseFirestore.getInstance().collection("users").document(reportedUserId);
        // The entry is a one-key map, e.g. {uid: REPORT_HARASSMENT}. arrayUnion adds it only if an
        // equal element is not already in the array, so the same reporter sending the same
        // category twice stores one entry, while a different category adds a second one.
        Map<String, Long> report = new HashMap<>();
        report.put(uid, category);
        // update fails if the user document does not exist; that failure, like any other, goes to
        // ReportBlockFailureHandler.
        reportedUser.update("reports", FieldValue.arrayUnion(report))
                .addOnSuccessListener(new ReportSubmitSuccessListener(this))
                .addOnFailureListener(new ReportBlockFailureHandler(this));
    }

    public void onReportNudityClick() {
        reportUser(DefaultValues.REPORT_NUDITY);
    }

    public void onReportWrongGenderClick() {
        reportUser(DefaultValues.REPORT_WRONG_GENDER);
    }

    public void onReportHarassmentClick() {
        reportUser(DefaultValues.REPORT_HARASSMENT);
    }

    // Accessors used by the listener classes
    public static Chat getChat(ReportAndBlockDialogFragment fragment) {
        return fragment.chat;
    }

    public static ChatsFragment.ChatsListener getChatsListener(ReportAndBlockDialogFragment fragment) {
        return fragment.chatsListener;
    }

    public static String getUid(ReportAndBlockDialogFragment fragment) {
        return fragment.uid;
    }

    public static WeakReference<SessionActivity> getListenerRef(ReportAndBlockDialogFragment fragment) {
        return fragment.listenerRef;
    }
}

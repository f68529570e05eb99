/*
 * Binds a ChatsAdapter row by putting the profile image and username views into the holder. Two
 * message text views are looked up as well, so a layout without them fails when the row is bound.
 * unbind nulls the two stored fields and throws IllegalStateException if it is called again.
 */
package com.raldera.stranger.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

public class ChatsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ChatsAdapter.MyViewHolder target;

    public ChatsAdapter$MyViewHolder_ViewBinding(ChatsAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.ivProfilePicture = Utils.findRequiredViewAsType(source, R.id.ivProfilePicture, "field 'ivProfilePicture'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
        // These views are only required to exist; the holder keeps no reference to them
        TextView tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        // The lookup throws with the quoted description if the id is missing or the view is not a
        // TextView.
        TextView tvRemainingMessage = Utils.findRequiredViewAsType(source, R.id.tvRemainingMessage, "field 'tvRemainingMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatsAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the two fields set in the constructor are cleared, because the other two views were
        // never stored.
        target.ivProfilePicture = null;
        target.tvUsername = null;
    }
}

/*
 * Binds the two bubble containers and two message texts of a MessagesAdapter row into the holder's
 * fields. findRequiredViewAsType throws if any id is missing or has the wrong type. unbind clears
 * all four fields and may run only once; a second call throws IllegalStateException.
 */
package com.raldera.stranger.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

public class MessagesAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public MessagesAdapter.MyViewHolder target;

    public MessagesAdapter$MyViewHolder_ViewBinding(MessagesAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Both containers are bound on every row, because the adapter switches between them
        // instead of using two view types.
        target.llTargetUser = Utils.findRequiredViewAsType(source, R.id.llTargetUser, "field 'llTargetUser'", LinearLayout.class);
        target.llMine = Utils.findRequiredViewAsType(source, R.id.llMine, "field 'llMine'", LinearLayout.class);
        target.tvMessageTarget = Utils.findRequiredViewAsType(source, R.id.tvMessageTarget, "field 'tvMessageTarget'", TextView.class);
        target.tvMessageMine = Utils.findRequiredViewAsType(source, R.id.tvMessageMine, "field 'tvMessageMine'", TextView.class);
    }

    @Override
    public void unbind() {
        MessagesAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llTargetUser = null;
        target.llMine = null;
        target.tvMessageTarget = null;
        target.tvMessageMine = null;
    }
}

/*
 * Connects a member-row holder to the views inside its layout. The constructor looks up each
 * required view by its id and stores it in the matching holder field. unbind() later clears the
 * same fields, and it can run only once per binding.
 */
package com.selnolor.android.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class ManagerGroupMemberItemViewBinder$Holder_ViewBinding implements Unbinder {
    private ManagerGroupMemberItemViewBinder.Holder target;

    @UiThread
    public ManagerGroupMemberItemViewBinder$Holder_ViewBinding(ManagerGroupMemberItemViewBinder.Holder target, View source) {
        this.target = target;

        target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
        target.disableSpeak = Utils.findRequiredViewAsType(source, R.id.tv_disable_speak, "field 'disableSpeak'", TextView.class);
        target.setManager = Utils.findRequiredViewAsType(source, R.id.tv_set_manager, "field 'setManager'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
        target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // cutLine and rootView are kept as plain View, so no cast is checked for them.
        target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerGroupMemberItemViewBinder.Holder target = this.target;
        // Clearing target before nulling the fields means a second unbind() call finds null and
        // throws, rather than quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeMenuLayout = null;
        target.disableSpeak = null;
        target.setManager = null;
        target.tvDelete = null;
        target.ivIcon = null;
        target.ivRole = null;
        target.tvName = null;
        target.cutLine = null;
        target.rootView = null;
    }
}

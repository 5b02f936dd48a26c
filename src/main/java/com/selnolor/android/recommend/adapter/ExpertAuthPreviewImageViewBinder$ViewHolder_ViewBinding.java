/*
 * Butter Knife binding that fills the preview and remove ImageViews of
 * ExpertAuthPreviewImageViewBinder.ViewHolder from its item view, and nulls them again on unbind.
 */
package com.selnolor.android.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ExpertAuthPreviewImageViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private ExpertAuthPreviewImageViewBinder.ViewHolder target;

    public ExpertAuthPreviewImageViewBinder$ViewHolder_ViewBinding(ExpertAuthPreviewImageViewBinder.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType throws if the id is missing from the layout, with the quoted
        // field name in the message.
        viewHolder.ivPreview = Utils.findRequiredViewAsType(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
        viewHolder.ivRemove = Utils.findRequiredViewAsType(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExpertAuthPreviewImageViewBinder.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.ivPreview = null;
            viewHolder.ivRemove = null;
            return;
        }
        // Reached when unbind is called again after target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

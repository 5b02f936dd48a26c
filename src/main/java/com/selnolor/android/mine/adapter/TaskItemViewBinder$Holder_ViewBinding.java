/*
 * Butter Knife binding for TaskItemViewBinder.Holder: the constructor assigns the six task-row
 * views to the holder's fields by id. Each lookup is required, so a missing view or a view of the
 * wrong type fails when the holder is created, and the quoted field name appears in that error.
 * unbind nulls all six fields, and a second call throws.
 */
package com.selnolor.android.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class TaskItemViewBinder$Holder_ViewBinding implements Unbinder {
  private TaskItemViewBinder.Holder target;

  public TaskItemViewBinder$Holder_ViewBinding(TaskItemViewBinder.Holder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'ivIcon'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_task, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_task, "field 'tvTaskDesc'", TextView.class);
    target.tvTaskAppendDesc = Utils.findRequiredViewAsType(source, R.id.tv_append_desc_task, "field 'tvTaskAppendDesc'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn_do_task, "field 'tvBtn'", TextView.class);
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the IllegalStateException above
    // instead of clearing the fields twice.
    this.target = null;

    target.ivIcon = null;
    target.tvTaskTitle = null;
    target.tvTaskDesc = null;
    target.tvTaskAppendDesc = null;
    target.tvBtn = null;
    target.tvFinishNum = null;
  }
}

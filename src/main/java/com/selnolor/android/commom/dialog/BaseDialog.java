/*
 * Base for confirm-style dialogs: a shared layout holds a title, cancel and confirm buttons, and a
 * frame where each subclass's own view is placed. onCreate inflates the layout, binds the fields
 * through ButterKnife, widens the window to the screen and applies a side margin.
 * onDetachedFromWindow unbinds, which nulls the view fields. Both buttons dismiss first and then
 * call the optional listener. The text setters do nothing while the views are unbound, so they
 * only take effect between binding and detaching.
 */
package com.selnolor.android.commom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

public abstract class BaseDialog extends AlertDialog {
    protected BaseDialog.OnClickListener onClickListener;

    @BindView(R.id.tv_title_dialog)
    protected TextView tvTitle;
    @BindView(R.id.tv_cancel)
    protected TextView tvCancel;
    @BindView(R.id.tv_confirm)
    protected TextView tvConfirm;
    @BindView(R.id.fl_content)
    protected FrameLayout flContent;
    @BindView(R.id.layout_dialog_parent)
    protected LinearLayout layoutDialogParent;


    private int horizontalMargin;//两边的margin
    private Unbinder unBinder;

    public BaseDialog(Context context) {
        super(context, R.style.baseDialog);
        // Default side margin of 48dp, applied in onCreate unless setHorizontalMargin has changed
        // it.
        this.horizontalMargin = ResourceUtils.dp2px(48.0F);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_base_dialog);
        // Binding must come after setContentView because ButterKnife looks the views up in the
        // window's decor view. flContent and layoutDialogParent are used just below.
        unBinder = ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Uses the full screen width, so the visible inset comes from the margins on
            // layoutDialogParent, not from the window width.
            params.width = ResourceUtils.getScreenWidth();
            window.setAttributes(params);
        }
        // Calls the subclass's no-argument hook, not the Dialog method. The view it returns must
        // not already have a parent, or addView throws.
        flContent.addView(setContentView());

        //dialog头中尾的布局
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutDialogParent.getLayoutParams();
        params.setMargins(horizontalMargin, 0, horizontalMargin, 0);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Rebinds the views when the same instance is shown again after being detached. show()
        // runs this before it returns, so setters called right after show() reach the views.
        if (unBinder == null) {
            unBinder = ButterKnife.bind(this);
        }
    }

    /**
     * 解绑视图
     */
    @Override
    public void onDetachedFromWindow() {
        if (unBinder != null) {
            unBinder.unbind();
            // Cleared so that onStart binds again if the same dialog is shown once more.
            unBinder = null;
        }
        super.onDetachedFromWindow();
    }


    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        // The dialog is closed before the listener runs, and the listener may be absent.
        dismiss();
        if (onClickListener != null) {
            onClickListener.onCancel();
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        dismiss();
        if (onClickListener != null) {
            onClickListener.onConfirm();
        }
    }

    /**
     * 弹窗中的内容
     */
    protected abstract View setContentView();


    public interface OnClickListener {
        //取消点击监听
        void onCancel();

        //确定点击监听
        void onConfirm();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Both title overloads, like the cancel and confirm setters, ignore the call while the views
     * are unbound.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setCancel(String cancel) {
        if (tvCancel != null) {
            tvCancel.setText(cancel);
        }
    }

    public void setCancel(int cancel) {
        if (tvCancel != null) {
            tvCancel.setText(cancel);
        }
    }

    public void setConfirm(String ofName) {
        if (tvConfirm != null) {
            tvConfirm.setText(ofName);
        }
    }

    public void setConfirm(int ofName) {
        if (tvConfirm != null) {
            tvConfirm.setText(ofName);
        }
    }

    /**
     * 手动设置margin值
     *
     * @param margin 两边的margin
     */
    public void setHorizontalMargin(int margin) {
        // Requires the views to be bound, since layoutDialogParent is read without a null check.
        this.horizontalMargin = margin;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutDialogParent.getLayoutParams();
        params.setMargins(margin, 0, margin, 0);
    }
}

/*
 * Lets the user pick one report reason from a radio group and hands that reason's numeric code to
 * a listener when the dialog is confirmed. onCreate restyles the base dialog's title, confirm
 * button, content area and width, then maps each radio id to a code stored in reportType. Confirm
 * and cancel first run the base dialog's own handling, then notify the listener if one is set.
 */
package com.selnolor.android.commom.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

public class ReportCommunityInfoDialog extends BaseDialog {

    /**
     * Starts at 0 and stays 0 until a reason is checked, so confirming with no selection reports
     * 0.
     */
    private int reportType;
    private OnReportClickListener onReportClickListener;

    public ReportCommunityInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected View setContentView() {
        return  View.inflate(getContext(), R.layout.dialog_report_community_info, null);
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        if(onReportClickListener != null){
            onReportClickListener.onConfirm(reportType);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        if(onReportClickListener != null){
            onReportClickListener.onCancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("举报内容");
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvConfirm.setText("举报");

        // These casts assume the content frame sits in a LinearLayout and the dialog parent in a
        // FrameLayout, as laid out by the base dialog. Any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) flContent.getLayoutParams();
        contentParams.gravity = Gravity.START;
        contentParams.leftMargin = ResourceUtils.dp2px(20f);
        contentParams.bottomMargin = ResourceUtils.dp2px(20f);
        flContent.setLayoutParams(contentParams);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutDialogParent.getLayoutParams();
        params.width = ResourceUtils.dp2px(270f);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        layoutDialogParent.setLayoutParams(params);

        RadioGroup radioGroup = findViewById(R.id.radio_group);
        // If the inflated layout has no radio group, no listener is attached and reportType
        // remains 0.
        if(radioGroup != null) {
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                // Reason codes: abuse 1, personal attacks 2, regional discrimination 3,
                // advertising 4, deviation 5, other 6. An unknown id leaves the previous code in
                // place.
                switch (checkedId) {
                    case R.id.rb_deviation:
                        reportClick(5);
                        break;
                    case R.id.rb_personal_attacks:
                        reportClick(2);
                        break;
                    case R.id.rb_abuse_others:
                        reportClick(1);
                        break;
                    case R.id.rb_regional_discrimination:
                        reportClick(3);
                        break;
                    case R.id.rb_ad:
                        reportClick(4);
                        break;
                    case R.id.rb_other:
                        reportClick(6);
                        break;
                    default:
                        break;

                }
            });
        }
    }

    private void reportClick(int position){
        reportType = position;
    }

    public void setOnReportClickListener(OnReportClickListener listener){
        this.onReportClickListener = listener;
    }

    public interface OnReportClickListener{

        void onConfirm(int reportType);

        void onCancel();
    }

}

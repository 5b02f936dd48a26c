/*
 * Supplies expression images to a list-style view from a list of file names. getView resolves each
 * name to a mipmap resource in the app's own package and shows it. Taps are reported by position
 * to the listener set through setOnContentListener, which is read on each click.
 */
package com.selnolor.android.score.basketball.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.selnolor.android.R;

import java.util.List;

public class ExpressionAdapter extends ArrayAdapter<String> {

    private OnExpressionListener onExpressionListener;

    public ExpressionAdapter(Context context, int resource, List<String> data) {
        super(context, resource, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused and only inflated when none is passed in.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.layout_row_expression, null);
        }
        ImageView iv_expression = (ImageView) convertView.findViewById(R.id.iv_expression);
        String filename = getItem(position);
        // 根据表情的文件名，获取表情图片的资源ID
        int identifier = getContext().getResources().getIdentifier(filename, "mipmap",
                getContext().getPackageName());
        iv_expression.setImageResource(identifier);
        iv_expression.setOnClickListener(v -> {
            if (onExpressionListener != null) {
                onExpressionListener.onClick(position);
            }
        });
        return convertView;
    }

    public interface OnExpressionListener {
        void onClick(int position);
    }

    public void setOnContentListener(OnExpressionListener listener) {
        this.onExpressionListener = listener;
    }
}

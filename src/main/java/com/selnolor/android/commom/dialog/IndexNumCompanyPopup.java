package com.selnolor.android.commom.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.PopupWindow;

import com.selnolor.android.R;

/**
 * Picks the odds company whose basketball odds are shown: Bet365 (index 0) or 皇冠 (index 1), the
 * order of the screens' company id array {2, 3}. The company in use is shown selected. A pick or
 * 取消 goes to the listener, which closes the popup.
 */
public class IndexNumCompanyPopup extends PopupWindow {
    private OnItemClickListener onItemClickListener;

    public IndexNumCompanyPopup(Context context, int selectedPosition) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_index_num_company, null);
        TextView[] items = {view.findViewById(R.id.tv_company_bet365), view.findViewById(R.id.tv_company_crown)};
        for (int i = 0; i < items.length; i++) {
            int position = i;
            items[i].setSelected(i == selectedPosition);
            items[i].setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItem(position);
            });
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onCancel();
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(false);
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItem(int position);

        void onCancel();
    }
}

package com.selnolor.android.widget.bottompopumenu;

import android.app.Activity;

import com.drakeet.multitype.ItemViewBinder;

import java.util.List;

/**
 * The iOS-style action sheet: BottomListPopupWindow with the binder and the rows handed straight to
 * it (register, addAll), also after it is shown.
 */
public class IOSBottomListPopupWindow extends BottomListPopupWindow {

    public IOSBottomListPopupWindow(Activity activity) {
        super(activity);
    }

    public <T> void register(Class<T> clazz, ItemViewBinder<T, ?> binder) {
        getAdapter().register(clazz, binder);
    }

    public void addAll(List<?> rows) {
        getItems().addAll(rows);
        getAdapter().notifyDataSetChanged();
    }
}

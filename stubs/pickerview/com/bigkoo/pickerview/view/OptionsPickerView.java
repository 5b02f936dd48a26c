// A stand-in for Android-PickerView's OptionsPickerView, written for this app: only what its callers use.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * A picker that rises from the bottom of the screen: a bar with cancel, title and submit, above
 * one wheel (Android's NumberPicker) per column. With two columns the second lists the entries
 * under the first column's row. Submit hands the rows chosen to the listener and closes; cancel
 * or a tap outside only closes.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final LinearLayout wheels;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> items1;
    private List<List<T>> items2;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        Context context = options.context;
        wheels = new LinearLayout(context);
        wheel1 = wheel(context);
        wheel2 = wheel(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout backdrop = new FrameLayout(context);
        backdrop.setBackgroundColor(options.outSideColor);
        backdrop.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(options.bgColor);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, options.cancelText, options.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setTextColor(options.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(context, options.submitText, options.submitColor);
        submit.setOnClickListener(v -> {
            if (options.listener != null) {
                // With only two wheels, this stub always reports 0 as options3, while
                // Android-PickerView's OptionsPickerView can also carry a third linked column and
                // reports that column's chosen row there.
                options.listener.onOptionsSelect(wheel1.getValue(),
                        items2 != null ? wheel2.getValue() : 0, 0, v);
            }
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));

        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (items2 != null) {
                fillSecond(newVal, options.restoreItem ? 0 : wheel2.getValue());
            }
        });
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        backdrop.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(backdrop);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.buttonTextSizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(context, 15), 0, dp(context, 15), 0);
        return view;
    }

    private NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setTextColor(options.textColorCenter);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSizeSp,
                context.getResources().getDisplayMetrics()));
        return picker;
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** One column. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** Two linked columns: options2Items.get(i) lists the second column's rows under optionsItems.get(i). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items1 = options1Items;
        items2 = options2Items;
        wheels.removeAllViews();
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        fill(wheel1, options1Items, options.option1);
        if (options2Items != null) {
            wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            fillSecond(wheel1.getValue(), options.option2);
        }
    }

    private void fillSecond(int option1, int selected) {
        fill(wheel2, option1 < items2.size() ? items2.get(option1) : null, selected);
    }

    /** Shows items on the wheel (an empty row when there are none) with row selected, kept in range. */
    private void fill(NumberPicker picker, List<T> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

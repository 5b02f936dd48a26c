// A stand-in for Android-PickerView's OptionsPickerBuilder, written for this app: only what its callers use.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Collects the look and the first selection of an options picker; build() makes it. */
public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener listener;
    public String submitText = "确定";
    public String cancelText = "取消";
    public String titleText = "";
    public int buttonTextSizeSp = 17;
    public int contentTextSizeSp = 18;
    public int titleColor = Color.BLACK;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = Color.WHITE;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int outSideColor = 0x60000000;
    public int option1;
    public int option2;
    public boolean restoreItem;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /** Text size (sp) of the submit and cancel buttons. */
    public OptionsPickerBuilder setSubCalSize(int size) {
        this.buttonTextSizeSp = size;
        return this;
    }

    /** Text size (sp) of the wheels' rows. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        this.contentTextSizeSp = size;
        return this;
    }

    /** Android's wheel draws its own divider; its colour stays the platform's. */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        this.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** When the first column moves, the second goes back to its first row. */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        this.restoreItem = restoreItem;
        return this;
    }

    /** Rows carry no unit labels in this app, so there is nothing to centre. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    /** Colour of the screen around the picker. */
    public OptionsPickerBuilder setOutSideColor(int outSideColor) {
        this.outSideColor = outSideColor;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}

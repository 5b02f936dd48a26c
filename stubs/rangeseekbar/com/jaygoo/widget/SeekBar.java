// A stand-in for the RangeSeekBar library's SeekBar (one thumb of a RangeSeekBar), written for this app: only what its callers use.
package com.jaygoo.widget;

import java.text.DecimalFormat;

/** One thumb: its value and how its indicator shows that value. */
public class SeekBar {

    float value;
    private DecimalFormat decimalFormat;
    private String stringFormat;

    /** A java.text.DecimalFormat pattern for the value, e.g. "0" shows 25.6 as "26". */
    public void setIndicatorTextDecimalFormat(String formatPattern) {
        decimalFormat = new DecimalFormat(formatPattern);
    }

    /** A String.format pattern the formatted value is put into, e.g. "%s%%" gives "26%". */
    public void setIndicatorTextStringFormat(String formatPattern) {
        stringFormat = formatPattern;
    }

    String getIndicatorText() {
        String text = decimalFormat != null ? decimalFormat.format(value) : String.valueOf(value);
        return stringFormat != null ? String.format(stringFormat, text) : text;
    }
}

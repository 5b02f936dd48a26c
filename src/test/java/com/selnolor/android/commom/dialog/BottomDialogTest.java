/*
 * Checks that BottomDialog.show builds a two-column picker whose second column follows the
 * preselected first-column entry. It also checks that the submit button passes both positions and
 * both texts to the listener and closes the dialog. The dialog's views are found by walking its
 * window's decor view rather than by id.
 */
package com.selnolor.android.commom.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BottomDialogTest {

    @Test
    public void submitHandsChosenOptionsToListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ArrayList<String>> rounds = Arrays.asList(
                new ArrayList<>(Arrays.asList("第1轮", "第2轮")),
                new ArrayList<>(Arrays.asList("A组", "B组", "C组")));
        List<String> chosen = new ArrayList<>();
        // The first column is preselected at index 1 (杯赛) and the second at index 0. The listener
        // records its four arguments as strings, in order.
        BottomDialog.show(activity, Arrays.asList("联赛", "杯赛"), rounds, 1, 0,
                (position1, position2, text1, text2) -> chosen.addAll(Arrays.asList(
                        String.valueOf(position1), String.valueOf(position2), text1, text2)));

        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        NumberPicker second = null;
        View submit = null;
        // If there are several NumberPickers, the last one in tree order is kept, which is taken
        // as the second column. The submit button is the TextView whose text is 确定.
        for (View view : views) {
            if (view instanceof NumberPicker) {
                second = (NumberPicker) view;
            } else if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                submit = view;
            }
        }
        // The second column lists the groups under the preselected 杯赛.
        assertEquals(Arrays.asList("A组", "B组", "C组"), Arrays.asList(second.getDisplayedValues()));
        // Index 2 is C组, so the listener should receive positions 1 and 2 together with 杯赛 and C组.
        second.setValue(2);
        submit.performClick();

        assertEquals(Arrays.asList("1", "2", "杯赛", "C组"), chosen);
        assertFalse(dialog.isShowing());
    }

    /**
     * Pre-order walk: adds the view itself, then each of its descendants.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

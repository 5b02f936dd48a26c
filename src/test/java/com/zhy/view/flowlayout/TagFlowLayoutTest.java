package com.zhy.view.flowlayout;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    @Test
    public void tappingATagReportsItsPositionAndView() {
        // Set up as the app's search-history tags are: a TextView per word, a click listener.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> history = new ArrayList<>(Arrays.asList("湖人", "勇士", "火箭"));
        TagFlowLayout flowLayout = new TagFlowLayout(activity);
        TagAdapter<String> adapter = new TagAdapter<String>(history) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(activity);
                tv.setText(s);
                return tv;
            }
        };
        flowLayout.setAdapter(adapter);
        List<String> clicked = new ArrayList<>();
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            clicked.add(position + ":" + ((TextView) view).getText() + ":" + (parent == flowLayout));
            return true;
        });
        // The app edits the list in place and then notifies the adapter.
        history.add(0, "骑士");
        adapter.notifyDataChanged();

        flowLayout.getChildAt(2).performClick();

        assertEquals(4, flowLayout.getChildCount());
        assertEquals(Arrays.asList("2:勇士:true"), clicked);
    }
}

package com.selnolor.android.score.football;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.score.main.FootballMainFragment;

/**
 * The old football hub FootballMainFragment has no host activity in the app; its onResume looks up
 * the host's R.id.settings and R.id.selectBtn. This test host holds those two buttons and the hub.
 */
public class FbTestHost extends AppCompatActivity {

    public FootballMainFragment hub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View settings = new View(this);
        settings.setId(R.id.settings);
        settings.setVisibility(View.GONE);
        View select = new View(this);
        select.setId(R.id.selectBtn);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(settings);
        root.addView(select);
        root.addView(container, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        hub = FootballMainFragment.getInstance();
        getSupportFragmentManager().beginTransaction().add(container.getId(), hub).commitNow();
    }

    public <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : hub.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}

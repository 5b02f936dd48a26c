/*
 * Dialog that turns burn-after-reading on or off and picks its timer from six preset durations in
 * seconds, laid out in a three-column grid. The switch icon holds the on/off state and shows or
 * hides the grid. The nested binder keeps its own selected position and reports each change back
 * to the dialog through a listener, so the dialog's selectIndex stays in step. Callers read the
 * result through isSelected() and getSelectTime() once the user confirms.
 */
package com.selnolor.android.message.util;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.dialog.BaseDialog;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.GridItemDecoration;

import java.util.ArrayList;

public class BurnAfterReadingDialog extends BaseDialog {
    private RecyclerView rvSection;
    private ImageView ivSwitch;
    /**
     * Starts from the constructor value and is flipped by the switch. It is exposed as 1 or 0 by
     * isSelected().
     */
    private boolean isSelected;
    /**
     * Index into list, not a duration. It starts from the constructor value and is updated by the
     * binder's callback.
     */
    private int selectIndex;
    /**
     * Built in setContentView, so it is null until the content view has been created.
     */
    private ArrayList<Integer> list;

    public BurnAfterReadingDialog(Context context, boolean isSelected, int selectIndex) {
        super(context);
        this.isSelected = isSelected;
        this.selectIndex = selectIndex;
    }

    @Override
    protected View setContentView() {
        View view = View.inflate(getContext(), R.layout.dialog_burn_after_reading, null);
        ivSwitch = view.findViewById(R.id.image_switch);
        rvSection = view.findViewById(R.id.rv_section);

        ivSwitch.setSelected(isSelected);
        // Each tap flips the flag and keeps the icon state and the grid's visibility matched to
        // it.
        ivSwitch.setOnClickListener(v -> {
            isSelected = !isSelected;
            ivSwitch.setSelected(isSelected);
            rvSection.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        });

        rvSection.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvSection.addItemDecoration(new GridItemDecoration.Builder(getContext())
                .margin(0, 0).color(R.color.transparent).horSize(ResourceUtils.dp2px(12)).verSize(ResourceUtils.dp2px(12))
                .build());
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        SectionItemViewBinder binder = new SectionItemViewBinder(selectIndex);
        // The lambda parameter shadows the field, so the index the binder reports is written into
        // the dialog's own selectIndex.
        binder.setSectionChangeListener(selectIndex -> this.selectIndex = selectIndex);
        adapter.register(Integer.class, binder);
        list = new ArrayList<>();
        // All values are seconds, shown through Utils.formatSec: 10 s, 30 s, 1 min, 5 min, 30 min
        // and 60 min.
        list.add(10);
        list.add(30);
        list.add(60);
        list.add(5 * 60);
        list.add(30 * 60);
        list.add(60 * 60);
        adapter.setItems(list);
        rvSection.setAdapter(adapter);
        // Matches the grid's starting visibility to the initial state, since the click listener
        // only handles later toggles.
        rvSection.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        setHorizontalMargin(ResourceUtils.dp2px(22));
        setTitle(R.string.burn_after_reading);
        return view;
    }

    @Override
    public void onConfirm() {
        if (onClickListener != null) {
            onClickListener.onConfirm();
        }
        dismiss();
    }

    public int isSelected() {
        return isSelected ? 1 : 0;
    }

    /**
     * Maps the chosen index to seconds, for example index 3 gives 300. selectIndex must lie in
     * 0..5, and setContentView must have run first.
     */
    public int getSelectTime() {
        return list.get(selectIndex);
    }

    /**
     * Binds each duration to a tile and tracks which position is highlighted.
     */
    private static class SectionItemViewBinder extends ItemViewBinder<Integer, SectionItemViewBinder.Holder> {
        interface onSectionChangeListener {
            void onSectionChange(int selectIndex);
        }

        private onSectionChangeListener sectionChangeListener;
        private int selectIndex;

        public SectionItemViewBinder(int selectIndex) {
            this.selectIndex = selectIndex;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
            return new Holder(layoutInflater.inflate(
                    R.layout.item_section_burn_after_read, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, @NonNull Integer item) {
            int index = getPosition(holder);
            // One third of the screen width after 54 dp is taken off each side. For example, on a
            // 1080 px screen where 54 dp is 162 px: (1080 - 324) / 3 = 252. The height then
            // becomes 252 * 36 / 89 = 101 px.
            int width = (int) ((ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(54) * 2) / 3f);
            Log.w("尺寸", holder.tvSection.getLayoutParams().width + "::" + holder.tvSection.getWidth() + "::" + holder.tvSection.getMeasuredWidth());
            holder.tvSection.getLayoutParams().height = (int) (width * 36f / 89f);
            holder.tvSection.setText(Utils.formatSec(item));
            // Selection is decided by adapter position, so the highlight follows the index and not
            // the duration value.
            holder.tvSection.setSelected(index == selectIndex);
            holder.tvSection.setOnClickListener(view -> {
                // A tap on the tile that is already selected does nothing and sends no callback.
                if (selectIndex == index) {
                    return;
                }

                selectIndex = index;
                // Rebinds every tile so the old highlight is cleared and the new one drawn.
                getAdapter().notifyDataSetChanged();
                if (sectionChangeListener != null) {
                    sectionChangeListener.onSectionChange(selectIndex);
                }
            });
        }

        public void setSectionChangeListener(onSectionChangeListener sectionChangeListener) {
            this.sectionChangeListener = sectionChangeListener;
        }

        static class Holder extends RecyclerView.ViewHolder {
            TextView tvSection;

            public Holder(@NonNull View itemView) {
                super(itemView);

                tvSection = itemView.findViewById(R.id.tv_section);
            }
        }
    }
}

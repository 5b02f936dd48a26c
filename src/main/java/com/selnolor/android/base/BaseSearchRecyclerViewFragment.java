/*
 * Adds a search box over the list fragment. Each edit either filters getOriginalData through
 * addInSearch into tempList and then calls setSearchResult, or, when the box is empty, restores
 * the list through resetOriginalData. The clear icon shows only while there is text, and both
 * cancel and clear empty the box, which takes the restore path.
 */
package com.selnolor.android.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchRecyclerViewFragment<T> extends BaseRecyclerViewFragment {
    @BindView(R.id.edit_search)
    EditText editText;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancel;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    protected List<T> tempList = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the filter is rebuilt from the full data on each
                // keystroke.
                if (Utils.isEditTextEmpty(editText)) {
                    showOriginal();
                    ivClear.setVisibility(View.GONE);

                } else {
                    showSearchData(s);
                    ivClear.setVisibility(View.VISIBLE);

                }
            }
        });


        View.OnClickListener clickListener = v -> {
            // Setting empty text fires the watcher, which restores the original data and hides the
            // clear icon.
            editText.setText("");
            editText.setSelection(0);
        };
        tvCancel.setOnClickListener(clickListener);
        ivClear.setOnClickListener(clickListener);

    }

    private void showSearchData(CharSequence s) {
        // Cleared first so results do not build up; an empty original list returns before
        // setSearchResult, leaving tempList empty.
        tempList.clear();
        List<T> list = getOriginalData();
        if (Utils.isEmpty(list)) {
            return;
        }
        for (T t : list) {
            // A null return excludes the item. Example: three originals with two non-null returns
            // give a tempList of size 2.
            T item = addInSearch(t, s);
            if (item != null) {
                tempList.add(item);
            }
        }
        setSearchResult();


    }

    protected void showOriginal() {
        resetOriginalData();
    }

    protected abstract T addInSearch(T t, CharSequence charSequence);


    protected abstract List<T> getOriginalData();

    protected abstract void resetOriginalData();


    protected abstract void setSearchResult();
}

/*
 * Shared search screen for subclasses. The user types into a box capped at 20 characters and
 * starts a search with the keyboard's search action, the Enter key, or a tap on the result row.
 * onSearch trims the text into mKeyword and hands off to the subclass's toSearch only when
 * something is left. Subclasses supply initViewModel, decide through isShowSearchButton whether
 * the result row appears while typing, and report outcomes with showContent or showEmpty.
 */
package com.selnolor.android.message.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.utils.KeyboardUtil;

public abstract class BaseSearchActivity extends BaseRecyclerViewActivity {
    @BindView(R.id.rl_search) RelativeLayout rlSearch;//搜索背景
    @BindView(R.id.rl_search_result) RelativeLayout rlSearchResult;//搜索结果背景

    @BindView(R.id.edit_search) EditText etSearch;//搜索框
    @BindView(R.id.iv_clear_input) ImageView ivClear;//清空搜索框
    @BindView(R.id.tv_search_result) TextView tvSearchResult;//搜索结果
    @BindView(R.id.tv_support_range) TextView tvSupportRange;//搜索支持的范围

    /**
     * Holds the trimmed keyword of the last search, which subclasses read in toSearch. It is null
     * until onSearch first runs.
     */
    public   String mKeyword;

    @Override
    protected void initData() {
        initViewModel();
    }

    @Override
    protected void initView() {
        super.initView();

        findViewById(R.id.status_bar_view).setBackgroundColor(ResourceUtils.getColorById(R.color.white));

        etSearch.setFilters(new InputFilter[]{emptyFilter,new InputFilter.LengthFilter(20)});
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides the clear icon and the result row. Otherwise the row
                // mirrors the typed text untrimmed, so "ab " shows as "ab ".
                if(s == null || TextUtils.isEmpty(s.toString())){
                    ivClear.setVisibility(View.GONE);
                    showSearchButton(false);
                }else{
                    ivClear.setVisibility(View.VISIBLE);
                    showSearchButton(true);
                    tvSearchResult.setText(s.toString());
                }
            }
        });
        // The keyboard hide call runs for every editor action. Only IME_ACTION_SEARCH starts a
        // search and consumes the event; other actions fall through to default handling.
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            KeyboardUtil.hide(this,etSearch);
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                onSearch();
                return true;
            }
            return false;
        });
        KeyboardUtil.show(this,etSearch);

        // These ids join the inherited ignoreIds list that showContent passes to the state layout.
        ignoreIds.add(R.id.rl_search_result);
        ignoreIds.add(R.id.tv_support_range);
    }

    private void showSearchButton(boolean show){
        // Does nothing for subclasses that return false, so their result row keeps the visibility
        // the layout gives it.
        if(isShowSearchButton()){
            rlSearchResult.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 是否显示搜索关键词查询的按钮
     */
    protected abstract boolean isShowSearchButton();

    protected abstract void initViewModel();

    @OnClick(R.id.tv_right)
    public void onCancel(){
        finish();
    }

    @OnClick(R.id.iv_clear_input)
    public void clearInput(){
        etSearch.setText("");
        etSearch.setSelection(0);
    }

    @OnClick(R.id.rl_search_result)
    public void onSearch(){
        showSearchButton(false);
        tvSupportRange.setVisibility(View.GONE);
        // Trimming turns a keyword of only spaces, such as "  ", into an empty string, so toSearch
        // is skipped. The result row and range hint are still hidden.
        mKeyword = etSearch.getText().toString().trim();
        if(mKeyword.length()!=0) {
            toSearch();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event){
        // Only the down half of an Enter press triggers the search, so the matching key-up does
        // not fire it again. Other keys go to the default dispatch.
        if(event.getAction()==KeyEvent.ACTION_DOWN && event.getKeyCode()==KeyEvent.KEYCODE_ENTER){
            onSearch();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    protected abstract void toSearch();

    protected void showContent(){
        mStateLayout.showContent(ignoreIds);
    }

    protected void showEmpty(){
        mStateLayout.showEmpty(R.drawable.ic_search_no_result,ResourceUtils.getString(R.string.search_no_result), new Integer[]{R.id.status_bar_view, R.id.rl_search});
    }

    public void showEmpty(String content){
        // Builds the no-result message around the given text instead of using the fixed string
        // resource. Both variants pass the status bar and search box ids with the same empty-state
        // image.
        mStateLayout.showEmpty(R.drawable.ic_search_no_result,"没有找到“"+content+"”相关的结果", new Integer[]{R.id.status_bar_view, R.id.rl_search});
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_base;
    }

    // 禁止输入单个空格
    private InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if(source.equals(" ")){
            return  "";
        }
        return null;
    };

}

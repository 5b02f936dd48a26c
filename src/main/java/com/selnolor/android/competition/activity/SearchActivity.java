/*
 * Hosts a search screen whose fragment container shows a search page and, after a query, a result
 * page chosen by the intent's source type: 0 and 2 use basketball results, 4 uses live results,
 * and any other value uses football results. initView reads that type and wires up the text field.
 * initData then places the matching search page without a back stack entry. doSearch either hands
 * the query to an existing result fragment or adds a new one under the STACK_SEARCH_RESULT back
 * stack name. Emptying the field, the clear icon and cancel all pop that entry to return to the
 * search page.
 */
package com.selnolor.android.competition.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.competition.fragment.SearchBBResultFragment;
import com.selnolor.android.competition.fragment.SearchFBResultFragment;
import com.selnolor.android.competition.fragment.SearchFragment;
import com.selnolor.android.live.subfragment.LiveSearchFragment;
import com.selnolor.android.live.subfragment.SearchLiveResultFragment;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.state_layout_content)
    FrameLayout stateLayoutContent;

    /**
     * Back stack name shared by addFragment for result pages and by removeFragment, which pops
     * back to and including the entry with this name.
     */
    private static final String STACK_SEARCH_RESULT = "stack_search_result";
    private static final String KEY_SOURCE_TYPE = "SOURCE_TYPE";
    private SearchFragment searchFragment;
    private LiveSearchFragment liveSearchFragment;

    /**
     * Holds the intent's source type; 1 is also the value read when no extra was passed, which
     * selects the football pages.
     */
    private int source_type = 1;

    /**
     * Passes no source type extra, so initView falls back to 1. Starting an activity from a
     * non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, SearchActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * @param source_type 0、2:篮球 4:直播 其他:足球
     */
    public static void startActivity(Context context,int source_type) {
        Intent intent = new Intent(context, SearchActivity.class);
        // initView reads this back under the same key.
        intent.putExtra(KEY_SOURCE_TYPE,source_type);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_live;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initData() {
        // Relies on source_type having been read in initView; if this ran first, the field would
        // still hold 1 and SearchFragment would be chosen. A null stack name keeps the search page
        // off the back stack, so popping the result entry brings it back.
        if(source_type == 4){
            if(liveSearchFragment == null)
                liveSearchFragment = new LiveSearchFragment();
            addFragment(liveSearchFragment, null);
        }else{
            if(searchFragment == null)
                searchFragment = new SearchFragment();
            addFragment(searchFragment, null);
        }

    }

    @Override
    protected void initView() {
        // The default 1 matches the field initializer when the extra is absent.
        source_type = getIntent().getIntExtra(KEY_SOURCE_TYPE,1);
        editSearch.requestFocus();
        editSearch.setHint(R.string.hint_search_score);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear icon. Any change that leaves the field empty
                // hides the icon and pops a result page, including the empty text written by
                // cancelSearch and clearSearchInput.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);

                }else {
                    ivClear.setVisibility(View.GONE);

                    // Emptying the field pops the result page. It only pops when a result fragment
                    // of the type looked up here is present (basketball for 0 and 2, as doSearch).
                    if(source_type == 2 || source_type == 0){
                        if(hasBBResultFrag() != null){
                            removeFragment();
                        }
                    }else if(source_type == 4){
                        if(hasLiveResultFrag() != null){
                            removeFragment();
                        }
                    }else{
                        if(hasResultFrag() !=null){
                            removeFragment();
                        }
                    }


                }
            }
        });

        editSearch.setOnClickListener(v -> {
            editSearch.requestFocus();
        });

        // Only the keyboard's search action is handled, and returning true consumes it; every
        // other action returns false so default handling applies. The keyboard is hidden even when
        // the text is empty, in which case no search runs.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    //搜索要做的操作
                    String text = editSearch.getText().toString();
                    hideKeyBroad();//隐藏键盘
                    if (TextUtils.isEmpty(text)) return true;
                    //搜索内容…
                    doSearch(text);
                    return true;

            }
            return false;
        });
    }

    /**
     * Normalizes the query and writes it back into the field: " abc " becomes "ABC", with the
     * cursor placed at index 3. The same source_type branches as the watcher pick the result type.
     * An existing result fragment of that type gets search(str); otherwise a new one is added
     * under STACK_SEARCH_RESULT, so repeated searches reuse one result page instead of stacking
     * entries.
     */
    public void doSearch(String str) {
        str = str.trim().toUpperCase();
        editSearch.setText(str);
        editSearch.setSelection(str.length());
        if (source_type == 2 || source_type == 0) {
            SearchBBResultFragment searchBBResultFragment = hasBBResultFrag();
            if (searchBBResultFragment != null) {
                searchBBResultFragment.search(str);
            } else {
                addFragment(SearchBBResultFragment.newInstance(str), STACK_SEARCH_RESULT);
            }

        }else if(source_type == 4){
            SearchLiveResultFragment searchLiveResultFragment = hasLiveResultFrag();
            if (searchLiveResultFragment != null) {
                searchLiveResultFragment.search(str);
            } else {
                addFragment(SearchLiveResultFragment.newInstance(str), STACK_SEARCH_RESULT);
            }
        }

        else {
            SearchFBResultFragment searchFBResultFragment = hasResultFrag();
            if (searchFBResultFragment != null) {
                searchFBResultFragment.search(str);
            } else {
                addFragment(SearchFBResultFragment.newInstance(str), STACK_SEARCH_RESULT);
            }
        }

    }

    /**
     * Scans the fragments held by the support fragment manager and returns the first football
     * result fragment, or null when none is present. The two methods below do the same for
     * basketball and live results.
     */
    private SearchFBResultFragment hasResultFrag() {
        List<Fragment> flist = getSupportFragmentManager().getFragments();
        for (Fragment fragment : flist) {
            if (fragment instanceof SearchFBResultFragment) {
                return (SearchFBResultFragment) fragment;
            }
        }
        return null;
    }

    private SearchBBResultFragment hasBBResultFrag() {
        List<Fragment> flist = getSupportFragmentManager().getFragments();
        for (Fragment fragment : flist) {
            if (fragment instanceof SearchBBResultFragment) {
                return (SearchBBResultFragment) fragment;
            }
        }
        return null;
    }

    private SearchLiveResultFragment hasLiveResultFrag() {
        List<Fragment> flist = getSupportFragmentManager().getFragments();
        for (Fragment fragment : flist) {
            if (fragment instanceof SearchLiveResultFragment) {
                return (SearchLiveResultFragment) fragment;
            }
        }
        return null;
    }


    /**
     * Setting empty text first runs the watcher, which pops any result page, before the back press
     * acts.
     */
    @OnClick(R.id.tv_cancel_search)
    public void cancelSearch(View v) {
        editSearch.setText("");
        onBackPressed();
    }

    /**
     * The empty text runs the watcher's type-specific pop, and removeFragment then pops by name
     * whatever result entry is on the stack.
     */
    @OnClick(R.id.iv_clear)
    public void clearSearchInput(View v) {
        editSearch.setText("");
        removeFragment();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyBroad() {
        // Without a focused view there is no window token to pass, and the second getCurrentFocus
        // call below would return null.
        if (getCurrentFocus() == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 添加 Fragment，注意 replace 和 add 的区别。
     * @param fragment
     */
    public void addFragment(Fragment fragment, String stackName) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever fragment is in the container before adding this one. With a
        // stack name the transaction is recorded, so popping it restores the previous fragment.
        // commit schedules the transaction rather than running it at once, so a getFragments
        // lookup right after this call may not see the new fragment yet.
        ft.replace(R.id.state_layout_content, fragment);
        if(!TextUtils.isEmpty(stackName)){
            ft.addToBackStack(stackName);
        }
        ft.commit();
    }





    private void removeFragment() {
        // POP_BACK_STACK_INCLUSIVE pops the named entry itself along with anything added above it,
        // bringing back the search page.
        getSupportFragmentManager().popBackStack(STACK_SEARCH_RESULT, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

}

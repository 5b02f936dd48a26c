/*
 * Static FAQ screen. initView registers a binder for Question items and pairs the question_title
 * and question_content string arrays by index into Question objects. It adds them to the base list
 * and refreshes the adapter once. Pull to refresh and load more are switched off and pure scroll
 * mode is on, so refresh and loadMore stay empty.
 */
package com.selnolor.android.mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionsActivity extends BaseRecyclerViewActivity {
    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnablePureScrollMode(true);
        tvTitle.setText(R.string.title_question);
        // The binder is registered before any items are added, so the adapter can map Question
        // items to this binder.
        mAdapter.register(Question.class, new QuestionItemViewBinder());
        String[] title = ResourceUtils.getStringArray(R.array.question_title);
        String[] content = ResourceUtils.getStringArray(R.array.question_content);
        // Extra entries in the longer array are dropped. For example, 6 titles and 5 contents give
        // 5 questions.
        int len = Math.min(title.length, content.length);
        List<Question> list = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            Question question = new Question(title[i], content[i]);
            list.add(question);
        }
        mItems.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected void loadMore() {
    }

    /**
     * Holds one title and its answer text. The binder reads both fields directly.
     */
    private static class Question {
        private String title;
        private String content;

        public Question(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    /**
     * Inflates item_question for each row and copies the title and content into its two text
     * views. Holder looks the views up once per inflated row, so binding only has to set text.
     */
    private static class QuestionItemViewBinder extends ItemViewBinder<Question, QuestionItemViewBinder.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new Holder(inflater.inflate(R.layout.item_question, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, @NonNull Question question) {
            holder.tvTitle.setText(question.title);
            holder.tvContent.setText(question.content);
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvContent;

            public Holder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title_question);
                tvContent = itemView.findViewById(R.id.tv_content_question);
            }
        }
    }
}

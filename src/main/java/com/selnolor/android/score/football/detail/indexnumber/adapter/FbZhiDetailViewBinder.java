/*
 * initData fills the company list, marks the entity's current company as selected, empties the
 * history list and starts the timer. Each timer tick calls getDetail, which requests the selected
 * company's history and rebuilds the detail rows. A company click moves the selection and restarts
 * the timer. A detach or a hide click cancels it. timer_detail and curPosition live on the binder,
 * not the holder, so every row this binder handles shares one timer and one selection index.
 */
package com.selnolor.android.score.football.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.FormatUtils;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.indexnumber.entity.FbZhiDetail;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumHistoryRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumRes;
import com.selnolor.android.score.football.detail.service.IndexNumService;
import com.selnolor.android.utils.DateUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the company list for a match next to the change history of the selected company. While the
 * row is attached, it reloads that history every 3 seconds.
 */
public class FbZhiDetailViewBinder extends ItemViewBinder<FbZhiDetail, FbZhiDetailViewBinder.UIViewHolder> {

    public interface OnViewBinderInterface {
        void onCompanyItemClick(int position);

        void onHideDetailClick();
    }

    private OnViewBinderInterface onViewBinderInterface;
    /**
     * There is one timer per binder, so starting polling for any row cancels the polling started
     * earlier for any other row.
     */
    private Timer timer_detail;

    public FbZhiDetailViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_zhi_detail_fb, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull FbZhiDetail fbZhiDetail) {
        initData(holder, fbZhiDetail);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull UIViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // item is null until the holder's first bind. The binder-wide curPosition is used here, so
        // a reattached row resumes polling for the last selected company.
        if (holder.item != null) {
            startTimer_detail(holder, holder.item, curPosition);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull UIViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // This cancels the single shared timer, so detaching any row of this type stops polling
        // altogether.
        stopTimer_detail();
    }


    private void initData(@NonNull UIViewHolder viewHolder, FbZhiDetail item) {
        viewHolder.item = item;
        // Polling is cancelled before the owner is told, so no new history request starts after
        // the click.
        viewHolder.hideDetailBtn.setOnClickListener(v -> {
            stopTimer_detail();
            onViewBinderInterface.onHideDetailClick();
        });

        // The lambda's curPosition is the clicked row, while this.curPosition still holds the
        // previous selection and is used to clear it before being overwritten. Example: selection
        // at 2, click on 5. Row 2 is unselected and redrawn, row 5 is selected and redrawn,
        // curPosition becomes 5, and polling restarts for company 5.
        viewHolder.adapter_company.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(curPosition -> {
            viewHolder.mItems_company.get(this.curPosition).setSelected(false);
            viewHolder.adapter_company.notifyItemChanged(this.curPosition);

            viewHolder.mItems_company.get(curPosition).setSelected(true);
            viewHolder.adapter_company.notifyItemChanged(curPosition);

            this.curPosition = curPosition;
            startTimer_detail(viewHolder, item, curPosition);
        }));
        viewHolder.mItems_company.clear();
        viewHolder.mItems_company.addAll(item.getCompanyList());
        // item.getCurPosition() must be a valid index into the company list, or get throws; an
        // empty company list throws here.
        viewHolder.mItems_company.get(item.getCurPosition()).setSelected(true);
        viewHolder.adapter_company.notifyDataSetChanged();
        curPosition = item.getCurPosition();

        // History rows from the previous bind are dropped at once, so the detail list stays empty
        // until the first response arrives.
        viewHolder.mItems_detail.clear();
        viewHolder.adapter_detail.notifyDataSetChanged();

        startTimer_detail(viewHolder, item, item.getCurPosition());
    }

    /**
     * Index of the selected company, shared by every row this binder handles. It is set on bind
     * and on company click.
     */
    private int curPosition;

    private void startTimer_detail(UIViewHolder holder, FbZhiDetail item, int companyPosition) {
        // Cancelling first means no timer from an earlier start keeps running. A cancelled Timer
        // can't be scheduled again, so a new one is made each time.
        stopTimer_detail();
        timer_detail = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                ViseLog.i("定时器——指数——详情——正在执行");
                // companyPosition is captured when the timer starts, so every tick asks for the
                // same company until the timer is restarted. The task runs on the Timer's own
                // background thread.
                getDetail(holder, item.getIndexNumber_type(), item.getCompanyList().get(companyPosition).getCompanyId(), item.getCompId());
            }
        };
        // A delay of 0 sends the first request at once instead of after the first period.
        timer_detail.schedule(timerTask, 0, 3 * 1000);
    }

    /**
     * cancel leaves timer_detail non-null, and calling cancel twice is harmless. The fragment calls
     * it when it stops being visible.
     */
    public void stopTimer_detail() {
        if (timer_detail != null) {
            ViseLog.i("定时器——指数——详情——取消执行");
            timer_detail.cancel();
        }
    }

    private void getDetail(UIViewHolder holder, int type, int companyId, String gid) {
        // Each success rebuilds the whole history list. A failure or error leaves the rows already
        // shown untouched.
        Api.requestFbDetailZhiChild(type, companyId, gid, new RequestCallback<IndexNumHistoryRes>() {
            @Override
            public void onSucceed(IndexNumHistoryRes res) {
                List<IndexNumDetailEntity> list = new ArrayList<>();
                for (int i = 0; i < res.getData().size(); i++) {
                    IndexNumDetailEntity entity = new IndexNumDetailEntity();
                    entity.setHome(FormatUtils.formatDouble(res.getData().get(i).getLeft()));

                    // The handicap color compares each entry's middle value with the next entry's.
                    // The last entry has nothing to compare with and gets no pankou color set.
                    if (i != res.getData().size() - 1) {
                        double lastMiddle = res.getData().get(i + 1).getMiddle();
                        entity.setPankouColor(IndexNumService.getColor(res.getData().get(i).getMiddle(), lastMiddle));
                    }

                    entity.setPankou(ExpertService.Goal2GoalCn3(res.getData().get(i).getMiddle()));
                    entity.setAway(FormatUtils.formatDouble(res.getData().get(i).getRight()));
                    // Status 1 shows changeTime as a date. Status above 1 shows the time text. Any
                    // other status leaves datetime unset.
                    if (res.getData().get(i).getStatus() == 1) {//即时
                        entity.setDatetime(DateUtils.long2Date(res.getData().get(i).getChangeTime()));
                    } else if (res.getData().get(i).getStatus() > 1) {//滚球
                        //时间-例如33，90+
                        if (StringUtils.isNumber(res.getData().get(i).getTime())
                                || res.getData().get(i).getTime().contains("+")) {
                            // Numeric or stoppage-time text gets a minute mark, so 33 becomes 33'
                            // and 90+ becomes 90+'. Other text is shown unchanged.
                            entity.setDatetime(res.getData().get(i).getTime() + "'");
                        } else {
                            //滚球：-半，完
                            entity.setDatetime(res.getData().get(i).getTime());
                        }
                    }
                    list.add(entity);
                }
                // The list the detail adapter already holds is refilled in place, so one full
                // refresh shows the new rows.
                holder.mItems_detail.clear();
                holder.mItems_detail.addAll(list);
                holder.adapter_detail.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int status, String error) {

            }

            @Override
            public void onError() {

            }
        });
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hideDetailBtn)
        ImageView hideDetailBtn;
        @BindView(R.id.recycler_view_company)
        RecyclerView recyclerViewCompany;
        @BindView(R.id.recycler_view_data)
        RecyclerView recyclerViewData;

        /**
         * There are two separate adapter and list pairs. Company rows are typed so initData can
         * set their selected flag. Detail rows are plain Objects for the multi-type adapter.
         */
        MultiTypeAdapter adapter_company = new MultiTypeAdapter();
        List<IndexNumRes.DataBean.CompanyListBean> mItems_company = new ArrayList<>();

        MultiTypeAdapter adapter_detail = new MultiTypeAdapter();
        List<Object> mItems_detail = new ArrayList<>();

        /**
         * The last bound entity, read when the holder is attached again to restart polling.
         */
        FbZhiDetail item;

        UIViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            RecycleViewUtil.setLinearLayoutVertical(recyclerViewCompany);
            recyclerViewCompany.setAdapter(adapter_company);
            adapter_company.setItems(mItems_company);

            RecycleViewUtil.setLinearLayoutVertical(recyclerViewData);
            recyclerViewData.setAdapter(adapter_detail);
            // Detail rows are registered once here. Company rows are registered on every bind,
            // because their click handler captures the bound item.
            adapter_detail.register(IndexNumDetailEntity.class, new IndexNumber01DetailViewBinder());
            adapter_detail.setItems(mItems_detail);

            //防止item闪烁
            recyclerViewCompany.setItemAnimator(null);
            recyclerViewData.setItemAnimator(null);
        }
    }
}

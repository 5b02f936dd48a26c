/*
 * Shows a full-screen, swipeable preview of a list of image addresses, opened at a chosen index.
 * enterActivity puts the list and the start index into the Intent; initData reads them back, sets
 * a PhotoViewPagerAdapter on the ViewPager and jumps to that index. The title shows the current
 * page as "n/total" and is updated on each page change, and tapping a photo closes the screen.
 */
package com.selnolor.android.live.subactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewViewActivity extends BaseActivity {

    public static final String IMAGE_LIST = "IMAGE_LIST";
    public static final String IMAGE_POSITION = "IMAGE_POSITION";

    @BindView(R.id.photo_viewpager)
    ViewPager mViewpager;

    private List<String> mImgUrls = new ArrayList<>();
    private int position;

    /**
     * position is zero-based: with a list of 5 and position 2, the screen opens on the third
     * image, titled "3/5".
     */
    public static void enterActivity(Context context, ArrayList<String> imgList, int position) {
        Intent intent = new Intent(context, ImagePreviewViewActivity.class);
        intent.putExtra(IMAGE_POSITION, position);
        intent.putStringArrayListExtra(IMAGE_LIST, imgList);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        showGlobalLoading();
        Intent intent = getIntent();
        mImgUrls = intent.getStringArrayListExtra(IMAGE_LIST);
        position = intent.getIntExtra(IMAGE_POSITION, 0);
        mViewpager.setAdapter(new PhotoViewPagerAdapter(this, mImgUrls));
        // The title is one-based, so position 0 in a list of 4 reads "1/4".
        tvTitle.setText((position + 1) + "/" + mImgUrls.size());
        mViewpager.setCurrentItem(position);
        dismissGlobalLoading();
    }

    @Override
    protected void initView() {
        tvTitle.setTextColor(Color.WHITE);
        ivBack.setImageResource(R.mipmap.bar_icon_back_white);
        ivBack.setOnClickListener(v -> finish());
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the title in step with swipes, using the same one-based format as initData.
            @Override
            public void onPageSelected(int position) {
                tvTitle.setText((position + 1) + "/" + mImgUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view_layout;
    }

    @Override
    protected int setStatusBarColorInt() {
        // A color int of zero is fully transparent.
        return 0;
    }

    /**
     * Pages are built on demand: each instantiateItem creates a new PhotoView and destroyItem
     * removes it, so only the pages the ViewPager keeps stay attached.
     */
    public class PhotoViewPagerAdapter extends PagerAdapter {
        private AppCompatActivity mContext;
        private List<String> mImgUrls;

        public PhotoViewPagerAdapter(AppCompatActivity mContext, List<String> mImgUrls) {
            this.mContext = mContext;
            this.mImgUrls = mImgUrls;
        }

        @Override
        public int getCount() {
            // A null list yields no pages instead of failing.
            return mImgUrls == null ? 0 : mImgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView mPhotoView = new PhotoView(mContext);
            // A failed load falls back to a placeholder drawable.
            Glide.with(mContext).load(mImgUrls.get(position)).error(R.drawable.icon_team_default).into(mPhotoView);
            PhotoViewAttacher mAttacher = new PhotoViewAttacher(mPhotoView);
            // A single tap on the photo finishes the hosting activity.
            mAttacher.setOnPhotoTapListener((view, x, y) -> {
                mContext.finish();
            });
            container.addView(mPhotoView);
            return mPhotoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

/*
 * Shows a swipeable full-screen pager of chat images and videos, opened through the static enter
 * method, which passes the list and start index as intent extras. The user can save, share,
 * forward, edit or scan a QR code on the page shown. The pics list is filled once in initData and
 * read by every action through the pager's current index, so list order and page order must match.
 * Remote media is fetched off the main thread, either by blocking Glide calls inside RxJava or by
 * a Retrofit download copied into MediaStore, and results are delivered back on the main thread. A
 * scanned group link leads to a GroupViewModel query whose answer opens a screen or shows a toast,
 * then closes this activity.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CloseUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.message.adapter.MessageImageViewerAdapter;
import com.selnolor.android.message.util.LinkParse;
import com.selnolor.android.message.viewModel.GroupViewModel;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.bottompopumenu.BottomListPopupWindow;
import com.selnolor.android.widget.bottompopumenu.StringViewBinder;
import com.gyf.immersionbar.ImmersionBar;
import com.dralario.chat.net.DownloadApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.JoinGroupEntity;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

public class MessageImageViewerActivity extends BaseActivity implements MessageImageViewerAdapter.OnCallBackActivity {
    /**
     * Intent extra keys that enter writes and initData reads; both sides must use the same key.
     */
    private static final String EXTRA_PIC_LIST = "extra_pic_list";
    private static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    /**
     * Starts the viewer on the item at currentPosition of pics. Android refuses to start an
     * activity from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK is set, so that flag is
     * added only in that case.
     */
    public static void enter(Context context, ArrayList<PreViewMediaMessage> pics, int currentPosition) {
        Intent intent = new Intent(context, MessageImageViewerActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PIC_LIST, pics);
        intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @BindView(R.id.preview_view_pager)
    PreviewViewPager previewViewPager;

    @BindView(R.id.page_index)
    TextView pageIndex;

    @BindView(R.id.space)
    Space space;

    @BindView(R.id.iv_edit)
    ImageView ivEdit;


    /**
     * Pager adapter, built in initData from this activity; it also serves as the callback target
     * for the adapter's back press and long press.
     */
    protected MessageImageViewerAdapter adapter;

    /**
     * Items shown by the pager, indexed the same way as the pages; filled only in initData and
     * never replaced afterwards.
     */
    private ArrayList<PreViewMediaMessage> pics = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_viewer;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.parseColor("#99000000");
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected void initData() {
        // Stays 0 when there is no intent or no position extra, so the pager opens on the first
        // page.
        int currentPosition = 0;
        if (getIntent() != null) {
            ArrayList<PreViewMediaMessage> pics = getIntent().getParcelableArrayListExtra(EXTRA_PIC_LIST);
            if (pics != null) {
                // The extras are copied into the field list rather than replacing it, so a missing
                // list leaves an empty pager instead of a null field.
                this.pics.addAll(pics);
            }
            currentPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        }

        adapter = new MessageImageViewerAdapter(this, this);
        adapter.bindData(pics);
        previewViewPager.setAdapter(adapter);
        previewViewPager.setCurrentItem(currentPosition);
        adapter.setCurrentItem(currentPosition);
        // The label is 1-based: a start index of 2 in a list of 5 reads as page 3 of 5.
        pageIndex.setText(ResourceUtils.getString(R.string.args_page_index_image_viewer, currentPosition + 1, pics.size()));
        showEdit(currentPosition);
        // A long press always opens the image menu (type 10001), whatever the type of the item
        // pressed.
        adapter.setImageLongListener((path, url) -> showBottomPopup(path, url, 10001));
    }

    /**
     * Builds and shows the action sheet for one item. Row 0 saves the current page, row 1 scans a
     * QR code when type is 10001 and shares a video otherwise, and any later row shares a picture.
     * The rows come from a string array picked by type, so that array's order must match these
     * positions.
     */
    private void showBottomPopup(String path, String url, int type) {
        BottomListPopupWindow bottomListPopupWindow = new BottomListPopupWindow(this);
        StringViewBinder viewBinder = new StringViewBinder();
        viewBinder.setOnItemClickListener(position -> {
            bottomListPopupWindow.dismiss();
            if (position == 0) {
                // Saves the pager's current item, not the path or url passed in, so it relies on
                // the menu having been opened for the page shown.
                clickSavePic();
            } else if (position == 1) {
                if (type == 10001) {
                    qrCode(path, url);
                } else {
                    shareVideo(path, url);
                }
            } else {
                sharePic(path, url);
            }
        });

        bottomListPopupWindow.getAdapter().register(String.class, viewBinder);
        String[] imageOpItems;
        if (type == 10001) {
            imageOpItems = getResources().getStringArray(R.array.edit_popup_image_viewer);
        } else {
            imageOpItems = getResources().getStringArray(R.array.edit_popup_video_viewer);
        }
        bottomListPopupWindow.getItems().addAll(Arrays.asList(imageOpItems));
        bottomListPopupWindow.getAdapter().notifyDataSetChanged();
        bottomListPopupWindow.show();
    }

    private void sharePic(String path, String url) {
        // A non-empty local path to an existing file is shared directly; otherwise the url is
        // downloaded first.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            systemSharePic(getFileUri(new File(path)));
        } else {
            showGlobalLoading();
            //通过Rxjava把Glide的使用转为同步的方式（默认为异步）
            Flowable.create((FlowableOnSubscribe<File>) e -> {
                //获取文件
                File file = Glide.with(MyApp.getContext())
                        .downloadOnly()
                        .load(url)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                // Glide's get blocks until the download finishes, which is why this runs on a new
                // thread and hands the file to the main thread for sharing.
                e.onNext(file);//发射
            }, BackpressureStrategy.BUFFER)//背压模式
                    .subscribeOn(Schedulers.newThread())//在被观察者中开启 新线程
                    .observeOn(AndroidSchedulers.mainThread())//在观察者中开启主线程
                    .subscribe(file -> {
                        dismissGlobalLoading();
                        systemSharePic(getFileUri(file));
                    }, throwable -> {
                        dismissGlobalLoading();
                        // A failed download only hides the loading indicator and logs; the user
                        // gets no message.
                        Log.w(TAG, "sharePic onError", throwable);
                    });
        }
    }

    private Uri getFileUri(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(MyApp.getContext(),
                    MyApp.getContext().getPackageName() + ".fileProvider",
                    file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Opens the system share chooser with the file as a stream. The MIME type is always image/png,
     * whatever format the file is in.
     */
    private void systemSharePic(Uri file) {
        Log.w(TAG, "systemSharePic：" + file.toString());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, file);
        startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.share_to)));
    }

    /**
     * Shares a video from the local path when that file exists; otherwise downloads the url,
     * copies it into MediaStore and shares the resulting content URI.
     */
    private void shareVideo(String path, String url) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            systemShareVideo(getFileUri(new File(path)));
        } else {
            showGlobalLoading();
            // The download runs on the io scheduler and its body is read inside map, so no network
            // or disk work reaches the main thread.
            DownloadApiService service = RetrofitUtils.getInstance().create(DownloadApiService.class);
            service.downloadFile("bytes=0-", url)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    // The body stream is copied into MediaStore on the io thread. A failed copy
                    // is passed on as Uri.EMPTY.
                    .map(responseBody -> {
                        Uri saved = insertAndScanFile(responseBody.byteStream(), url);
                        // RxJava 2 rejects a null from map, so a failed copy is replaced by
                        // Uri.EMPTY and tested for in onNext.
                        return saved == null ? Uri.EMPTY : saved;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Uri>() {
                        // Set only after a successful share, so the success toast in onComplete
                        // appears just for downloads that were shared.
                        private boolean shared;

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Uri uri) {
                            dismissGlobalLoading();
                            if (Uri.EMPTY.equals(uri)) {
                                ToastUtils.showCenter(R.string.video_download_fail);
                            } else {
                                shared = true;
                                systemShareVideo(uri);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed download hides the indicator and shows the same failure
                            // toast as a failed copy.
                            dismissGlobalLoading();
                            Log.w(TAG, "onError");
                            ToastUtils.showCenter(R.string.video_download_fail);
                        }

                        @Override
                        public void onComplete() {
                            Log.w(TAG, "onComplete");
                            if (shared) {
                                ToastUtils.showCenter(R.string.video_download_success);
                            }
                        }
                    });
        }
    }

    private void systemShareVideo(Uri file) {
        Log.w(TAG, "systemShareVideo：" + file.toString());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, file);
        startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.share_to)));
    }

    /**
     * Scans the image for a QR code, reading the local file when it exists and otherwise
     * downloading the url with a blocking Glide call on a new thread.
     */
    private void qrCode(String path, String url) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            analyzeQrCode(path);
        } else {
            showGlobalLoading();
            //通过Rxjava把Glide的使用转为同步的方式（默认为异步）
            Flowable.create((FlowableOnSubscribe<File>) e -> {
                //获取文件
                File file = Glide.with(MyApp.getContext())
                        .downloadOnly()
                        .load(url)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                e.onNext(file);//发射
            }, BackpressureStrategy.BUFFER)//背压模式
                    .subscribeOn(Schedulers.newThread())//在被观察者中开启 新线程
                    .observeOn(AndroidSchedulers.mainThread())//在观察者中开启主线程
                    .subscribe(file -> {
                        dismissGlobalLoading();
                        // The decoder reads from a path, so the downloaded cache file is passed by
                        // its absolute path.
                        analyzeQrCode(file.getAbsolutePath());
                    }, throwable -> {
                        dismissGlobalLoading();
                        Log.w(TAG, "qrCode onError", throwable);
                    });
        }
    }

    private void analyzeQrCode(String path) {
        // On a decoded code the beep plays and the text goes to LinkParse; its callback hands the
        // parsed link to enterGroup. A decode failure shows the no-result toast.
        CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                playBeep();
                LinkParse.parseLink(MessageImageViewerActivity.this, result, uri -> {
                    enterGroup(uri);
                });
            }

            @Override
            public void onAnalyzeFailed() {
                ToastUtils.showCenter(R.string.scan_no_result);
            }
        });
    }

    /**
     * The beep player currently held; null when none exists. playBeep replaces it and stopPlay
     * releases it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * 系统播放声音
     */
    private void playBeep() {
        // A call while a player exists releases it first. A new player is then created and
        // played.
        if (mediaPlayer != null) {
            Log.w(TAG, "stopPlay ,playSound");
            stopPlay();
        }
        mediaPlayer = MediaPlayer.create(this,
                R.raw.scan_sucess);
        mediaPlayer.setLooping(false);
        mediaPlayer.start();
    }

    /**
     * Resets, stops and releases the player, then clears the field so the next playBeep builds a
     * fresh one. A call with no player does nothing, so it can safely run from onDestroy.
     */
    private void stopPlay() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.reset();
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }


    @Override
    protected void initView() {
        // 设置全面屏
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.black)
                .init();
        // Status bar height in pixels, used as a top margin so the page label and back button sit
        // below the status bar once the layout is full screen.
        int top = ImmersionBar.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pageIndex.getLayoutParams();
        // setMargins changes the params object the view already holds, so no setLayoutParams call
        // follows.
        layoutParams.setMargins(0, top, 0, 0);

        ConstraintLayout.LayoutParams ivLayoutParams = (ConstraintLayout.LayoutParams) ivBack.getLayoutParams();
        ivLayoutParams.setMargins(0, top, 0, 0);

        previewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.w("预览", "onPageSelected:" + position);
                // Keeps the 1-based label, the adapter's current index and the edit button in step
                // with the selected page.
                pageIndex.setText(ResourceUtils.getString(R.string.args_page_index_image_viewer,
                        position + 1, pics.size()));
                adapter.setCurrentItem(position);
                showEdit(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps one page on each side of the current one loaded.
        previewViewPager.setOffscreenPageLimit(1);

    }

    /**
     * An item of type 10036 hides both the edit button and the spacer; any other type shows both.
     * An empty list or an index outside the list changes nothing.
     */
    private void showEdit(int position) {
        if (!Utils.isEmpty(pics) && position >= 0 && position < pics.size()) {
            ivEdit.setVisibility(pics.get(position).getMsgType() == 10036 ? View.GONE : View.VISIBLE);
            space.setVisibility(pics.get(position).getMsgType() != 10036 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A ChatMessage is forwarded as a message, and a LocalImageMessage is sent by its local path
     * and type. Any other item type does nothing.
     */
    @OnClick(R.id.iv_share)
    public void clickSharePic() {
        if (pics.get(previewViewPager.getCurrentItem()) instanceof ChatMessage) {
            ArrayList<ChatMessage> list = new ArrayList<>();
            list.add((ChatMessage) pics.get(previewViewPager.getCurrentItem()));
            ForwardActivity.enter(this, list);
        } else if (pics.get(previewViewPager.getCurrentItem()) instanceof LocalImageMessage) {
            ForwardActivity.sendLocalMedia(this, pics.get(previewViewPager.getCurrentItem()).getPath(), pics.get(previewViewPager.getCurrentItem()).getMsgType());
        }
    }

    /**
     * Type 10036 is saved through the video download path; every other type is saved as a bitmap
     * image.
     */
    @OnClick(R.id.iv_save)
    public void clickSavePic() {
        if (pics.get(previewViewPager.getCurrentItem()).getMsgType() == 10036) {
            saveVideo();
        } else {
            savePic();
        }
    }

    /**
     * Opens the action sheet with the current item's own type, unlike the long press, which always
     * passes 10001.
     */
    @OnClick(R.id.iv_more)
    public void clickMore() {
        PreViewMediaMessage preViewMediaMessage = pics.get(previewViewPager.getCurrentItem());
        showBottomPopup(preViewMediaMessage.getPath(), preViewMediaMessage.getUrl(), preViewMediaMessage.getMsgType());
    }

    @OnClick(R.id.iv_edit)
    public void clickEdit() {
        editPic();
    }


    /**
     * Opens ImageEditActivity for the current image. A local file is used when its path is
     * non-empty and the file exists; otherwise loadImage downloads it first. The edited result
     * goes to a new millis-named jpg in the external cache directory.
     */
    private void editPic() {
        String path = pics.get(previewViewPager.getCurrentItem()).getPath();
        if (!TextUtils.isEmpty(path)) {
            File saveDir = getExternalCacheDir();
            Log.w(TAG, "编辑保存地址:" + saveDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
            File fileTemp = new File(path);
            if (fileTemp.exists()) {
                // The request code makes onActivityResult pick up the saved path when the editor
                // returns.
                startActivityForResult(new Intent(this, ImageEditActivity.class)
                        .putExtra("IMAGE_URI", Uri.fromFile(fileTemp))
                        .putExtra("IMAGE_SAVE_PATH", saveDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg"), RQ_LOCAL_EDIT);
            } else {
                loadImage();
            }

        } else {
            loadImage();
        }
    }

    /**
     * Downloads the current item's url to a file through Glide and starts the editor on it once
     * ready.
     */
    private void loadImage() {
        Glide.with(this)
                .asFile()
                .load(pics.get(previewViewPager.getCurrentItem()).getUrl())
                .addListener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        Log.w(TAG, "loadFile失败");
                        // Returning false lets Glide carry on with its normal failure handling;
                        // the editor is not opened.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        Log.w(TAG, "loadFile成功:" + resource.getAbsolutePath());
                        File saveDir = getExternalCacheDir();
                        Log.w(TAG, "编辑保存地址:" + saveDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
                        startActivityForResult(new Intent(MessageImageViewerActivity.this, ImageEditActivity.class)
                                .putExtra("IMAGE_URI", Uri.fromFile(resource))
                                .putExtra("IMAGE_SAVE_PATH", saveDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg"), RQ_LOCAL_EDIT);
                        // Returning true marks the result as handled by this listener.
                        return true;
                    }
                })
                .submit();
    }

    /**
     * Loads the current url as a bitmap and saves it as a gallery image.
     */
    private void savePic() {
        Glide.with(this)
                .asBitmap()
                .load(pics.get(previewViewPager.getCurrentItem()).getUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // The jpg first goes to the app's own DCIM directory under external
                            // files, named by the current millis.
                            File saveWhere = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                            File file = new File(saveWhere, System.currentTimeMillis() + ".jpg");
                            FileOutputStream out = new FileOutputStream(file);

                            // JPEG at quality 80, whatever format the source was.
                            resource.compress(Bitmap.CompressFormat.JPEG, 80, out);
                            out.flush();
                            out.close();
                            //插入图库
                            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);

                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file));
                            sendBroadcast(intent);
                            ToastUtils.showCenter(R.string.qr_code_saved);
                            Log.w(TAG, "图片路径:" + file.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showCenter(R.string.picture_save_error);
                        }
                    }
                });
    }

    /**
     * Called by the adapter when it asks to go back; it closes the viewer.
     */
    @Override
    public void onActivityBackPressed() {
        finish();
    }

    /**
     * Downloads the current item's url into MediaStore like shareVideo, but shows no loading
     * indicator and does not share. The success toast appears in onComplete only when a URI was
     * saved.
     */
    private void saveVideo() {
        String videoPath = pics.get(previewViewPager.getCurrentItem()).getUrl();
        DownloadApiService service = RetrofitUtils.getInstance().create(DownloadApiService.class);
        service.downloadFile("bytes=0-", videoPath)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(responseBody -> {
                    Uri saved = insertAndScanFile(responseBody.byteStream(), videoPath);
                    return saved == null ? Uri.EMPTY : saved;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Uri>() {
                    private boolean saved;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Uri uri) {
                        // Uri.EMPTY marks a failed copy, as produced by the map step above.
                        if (Uri.EMPTY.equals(uri)) {
                            ToastUtils.showCenter(R.string.video_download_fail);
                        } else {
                            saved = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w(TAG, "onError");
                        ToastUtils.showCenter(R.string.video_download_fail);
                    }

                    @Override
                    public void onComplete() {
                        Log.w(TAG, "onComplete");
                        if (saved) {
                            ToastUtils.showCenter(R.string.video_download_success);
                        }
                    }
                });
    }


    /**
     * Inserts a video row into MediaStore and copies the stream into it, returning the new content
     * URI or null on failure. The input stream is closed on every path, including when the insert
     * itself fails.
     */
    private Uri insertAndScanFile(InputStream inputStream, String videoPath) {
        // The name is the current millis plus the URL tail from its last dot. For example
        // ".../clip.mov" gives "1700000000000.mov", and no dot at all gives ".mp4". Only a dot
        // after the last slash counts, so "a.com/v?x=1.2" gives ".2".
        String displayName = System.currentTimeMillis() + getSuffix(videoPath);
        Log.w(TAG, "下载视频" + displayName);
        // The MIME type comes from the JDK file-name map by extension, so an extension it does not
        // know gives no type.
        Log.w(TAG, "下载视频" + getMineType(displayName));
        ContentValues contentValues = new ContentValues();
        //设置文件名
        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
        //设置文件类型
        contentValues.put(MediaStore.Video.Media.MIME_TYPE, getMineType(displayName));
        // From Android Q on, the file is placed by relative path in the Movies folder; before Q,
        // an absolute path under external storage is written to the DATA column.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            //保存到Movies文件夹
            contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        } else {
            contentValues.put(MediaStore.Video.Media.DATA, Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_MOVIES + File.separator + displayName);
        }

        ContentResolver contentResolver = getContentResolver();
        Uri uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        // A failed insert gives no row to write to, so the stream is closed here and the caller
        // sees null.
        if (uri == null) {
            CloseUtils.closeIOQuietly(inputStream);
            return null;
        }
        OutputStream outputStream = null;
        try {
            outputStream = contentResolver.openOutputStream(uri);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // FileUtils.copy exists only from Android Q; older versions copy by hand with a
                // 2048-byte buffer.
                FileUtils.copy(inputStream, outputStream);
            } else {
                byte[] fileReader = new byte[2048];
                int read;
                while ((read = inputStream.read(fileReader)) != -1) {
                    outputStream.write(fileReader, 0, read);
                }
            }
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // An IO failure returns null, which callers turn into Uri.EMPTY and a failure toast;
            // the finally block still runs and closes both streams.
            return null;
        } finally {
            // Closing again after the explicit closes above has no effect on an already closed
            // stream, and it covers the case where the copy threw before reaching them.
            CloseUtils.closeIOQuietly(inputStream);
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return uri;
    }


    /**
     * 获取视频文件后缀名
     *
     * @param path 视频下载地址
     * @return 文件后缀
     */
    private String getSuffix(String path) {
        // A null or empty path, or one with no dot after its last slash, falls back to ".mp4".
        if (TextUtils.isEmpty(path) || path.lastIndexOf(".") <= path.lastIndexOf("/")) {
            return ".mp4";
        }
        // The whole tail from the last dot is kept, query included: "h/v.mp4?t=1" gives
        // ".mp4?t=1".
        return path.substring(path.lastIndexOf("."));
    }

    /**
     * 获取MIME类型
     *
     * @param fileName 文件名称
     * @return MIME  image/jpeg|image/png|video/mp4
     */
    public static String getMineType(String fileName) {
        // Public and static, so it can be used without an activity instance.
        return URLConnection.getFileNameMap().getContentTypeFor(fileName);
    }

    /**
     * Request code that ties editor launches from editPic and loadImage to the check in
     * onActivityResult.
     */
    private static final int RQ_LOCAL_EDIT = 0x38BC;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful edit for this request, with result data present.
        if (requestCode == RQ_LOCAL_EDIT && resultCode == RESULT_OK && data != null) {
            // The edited image is sent onward by the save path the editor returns, as type 10001.
            ForwardActivity.sendLocalMedia(this, data.getStringExtra("IMAGE_SAVE_PATH"), 10001);
        }
    }

    /**
     * Created on the first call to getGroupViewModel and reused afterwards.
     */
    private GroupViewModel groupViewModel;


    private void enterGroup(Uri uri) {
        // The group id and nick name are read from the query parameters of the scanned link.
        int groupId = Utils.parseSafeStringToInt(uri.getQueryParameter("id"));
        String name = uri.getQueryParameter("nickName");
        getGroupViewModel(uri, groupId, name).isJoinGroup(groupId, name);
    }

    /**
     * Creates the view model on first use and registers one observer on its join-state result. The
     * observer is registered only once, and it keeps the uri and groupId captured on that first
     * call.
     */
    private GroupViewModel getGroupViewModel(Uri uri, int groupId, String name) {
        if (groupViewModel == null) {
            groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
            groupViewModel.scanQrCodeIsJoinGroupResult().observe(this, baseResponseBean -> {
                if (baseResponseBean != null && baseResponseBean.isOk() && baseResponseBean.getData() != null) {
                    int hasCheck = Utils.parseSafeStringToInt(uri.getQueryParameter("hasCheck"));
                    JoinGroupEntity joinGroupEntity = baseResponseBean.getData();
                    // State 1 opens the group chat, 2 opens the group info, and 3 means a join
                    // request is still being checked. Any other state shows the server message.
                    if (joinGroupEntity.getState() == 1) {
                        GroupChatActivity.enterGroupChat(this, groupId);
                    } else if (joinGroupEntity.getState() == 2) {
                        MessageGroupInfoActivity.enterActivity(this, groupId);
                    } else if (joinGroupEntity.getState() == 3) {
                        ToastUtils.show(getString(R.string.tip_join_request_checking));
                    } else {
                        ToastUtils.show(baseResponseBean.getMsg());
                    }
                } else {
                    if (baseResponseBean != null && baseResponseBean.getMsg() != null) {
                        ToastUtils.show(baseResponseBean.getMsg());
                    } else {
                        ToastUtils.show(getString(R.string.toast_group_is_no_exit));
                    }
                }
                // Every result, whether success, refusal or error, ends by closing the viewer.
                finish();
            });
        }
        return groupViewModel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any beep player still held, so it does not outlive the activity.
        stopPlay();
    }
}

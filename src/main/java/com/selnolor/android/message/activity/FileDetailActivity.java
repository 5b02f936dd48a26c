/*
 * Shows a chat file's icon, name and size, and lets the user download, open, share or forward it.
 * initData reads the FileBean extra and resolves a local path, preferring the record stored under
 * the file's md5. The download button then opens an existing file or calls downloadFile.
 * downloadFile streams the response body into the app's downloads directory inside a callback and
 * posts byte counts to progressHandler for the percentage label, while the Rx observer restores
 * the button on completion or error. curLength, downloadFailed and downloadDisposable are shared
 * by these paths, and cancelDownload disposes the request on pause and in onDestroy.
 */
package com.selnolor.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.message.util.FilePathUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.dralario.chat.net.DownloadApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.FilePath;
import com.dralario.chat.utils.FileUtils;
import com.dralario.chat.utils.Utils;
import com.shengrendan.wheelview.util.ConvertUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;

import okhttp3.ResponseBody;

/**
 * 文件详情页
 */
public class FileDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which enter stores the FileBean and initData reads it back.
     */
    private static final String KEY_BEAN = "key_bean";
    @BindView(R.id.iv_file_icon)
    ImageView ivFileIcon;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_file_size)
    TextView tvFileSize;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_pause)
    ImageView ivPause;

    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;

    /**
     * Bytes written so far in the current download; downloadFile resets it to zero and
     * progressHandler adds each chunk to it.
     */
    long curLength;
    private FileBean fileBean;
    /**
     * Set in onSubscribe; cancelDownload disposes it to stop a running download.
     */
    private Disposable downloadDisposable;
    /**
     * Set by the write callback when the target path is rejected or writing fails, and read in
     * onComplete to choose between the re-download state and the open state. It is volatile so a
     * write from the download callback is visible to onComplete on the main thread.
     */
    private volatile boolean downloadFailed;


    /**
     * Created with the no-argument constructor while the activity is being constructed, so it uses
     * that thread's looper, and handleMessage updates tvProgress there rather than inside the
     * write loop.
     */
    private final Handler progressHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message carries the chunk length in arg1 and the response's total length in
            // obj. Example: chunks adding up to 512000 bytes of a 1024000-byte body give 512000 /
            // 1024000 = 0.5, shown as 50.
            long totalByte = (long) msg.obj;
            curLength += msg.arg1;
            int progress = (int) ((double) curLength / totalByte * 100);
            Log.w(TAG, "文件下载 progress:" + progress + "%");
            // The view may already have been cleared by unbind when a late message arrives, hence
            // the null check.
            if (tvProgress != null) {
                tvProgress.setText(String.format("%s%%", ResourceUtils.getString(R.string.title_downloading, progress)));
            }
        }
    };

    /**
     * The FileBean is passed as a Parcelable extra; initData reads it back with
     * getParcelableExtra.
     */
    public static void enter(Context context, FileBean fileBean) {
        Intent intent = new Intent(context, FileDetailActivity.class);
        intent.putExtra(KEY_BEAN, fileBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Precondition: the activity is started through enter with a FileBean, because the
        // following lines dereference it directly.
        fileBean = (FileBean) getIntent().getParcelableExtra(KEY_BEAN);
        Log.w("文件", "文件信息：" + fileBean.toString());

        ivFileIcon.setImageResource(Utils.getFileIcon(fileBean.getFileName()));
        tvFileName.setText(fileBean.getFileName());
        tvFileSize.setText(ConvertUtils.toFileSizeString(fileBean.getFileSize()));

        // If the resolved path exists on disk it is written back to fileBean, so the later checks
        // in the dialog, share, open and download paths see the local copy.
        String filePath = getFilePath();
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            tvDownload.setText(R.string.title_open_file);
            fileBean.setFilePath(filePath);
        } else {
            tvDownload.setText(R.string.download_file);
        }
    }

    private String getFilePath() {
        FilePath localFile = null;
        // A file without an md5 skips the stored-path lookup and falls back to the path carried in
        // the bean.
        if (!TextUtils.isEmpty(fileBean.getMd5())) {
            localFile = FilePathUtil.getLocalFile(fileBean.getMd5());
        }
        String filePath;
        if (null != localFile) {
            Log.w("文件", "数据库存储信息：" + localFile.toString());
            filePath = localFile.getFilePath();
        } else {
            filePath = fileBean.getFilePath();
        }
        return filePath;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_detail;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @OnClick({R.id.iv_more, R.id.tv_download})
    public void onClick(View view) {
        // tv_download either opens or downloads the file; iv_more opens the action sheet.
        switch (view.getId()) {
            case R.id.iv_more:
                showBottomDialog();
                break;
            case R.id.tv_download:
                startDownload(true);
                break;
        }
    }

    /**
     * dialog的bottom
     */
    private void showBottomDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View sheetView = View.inflate(this, R.layout.layout_dialog_bottom_file, null);
        dialog.setContentView(sheetView);
        // Clears the sheet container's default background so the inflated layout's own background
        // shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        TextView tvForward = (TextView) dialog.findViewById(R.id.tv_forward);
        TextView tvOpen = (TextView) dialog.findViewById(R.id.tv_open);
        TextView tvShare = (TextView) dialog.findViewById(R.id.tv_share);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        String filePath = fileBean.getFilePath();
        // Open and share are offered only when a local copy exists. Forward is always offered,
        // because it sends the bean rather than the file.
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            Utils.showView(tvOpen, tvShare);
            tvOpen.setOnClickListener(v -> {
                dialog.dismiss();
                openFile();
            });
        } else {
            Utils.hideView(tvOpen, tvShare);
        }
        tvForward.setOnClickListener(v -> {
            dialog.dismiss();
            toForward();
        });
        tvShare.setOnClickListener(v -> {
            dialog.dismiss();
            shareFile();
        });
        dialog.show();
    }

    private void shareFile() {
        if (!TextUtils.isEmpty(fileBean.getFilePath()) && new File(fileBean.getFilePath()).exists()) {
            Uri filePathUri=null;
            if (Build.VERSION.SDK_INT >= 24) {
                 filePathUri = FileProvider.getUriForFile(MyApp.getContext(),
                        MyApp.getContext().getPackageName() + ".fileProvider",
                        new File(fileBean.getFilePath()));
            } else {
                filePathUri = Uri.fromFile(new File(fileBean.getFilePath()));
            }
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, filePathUri);
            // The wildcard type lets any share target accept the stream.
            intent.setType("*/*");
            this.startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.share_to)));
        } else {
            ToastUtils.showCenter(R.string.file_not_exist);
        }

    }

    /**
     * Wraps the bean as JSON in one ChatMessage with message type 10035 and passes a one-item list
     * to ForwardActivity.
     */
    private void toForward() {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setContent(new Gson().toJson(fileBean));
        chatMessage.setMsgType(10035);
        ArrayList<ChatMessage> selectMessageList = new ArrayList<>();
        selectMessageList.add(chatMessage);
        ForwardActivity.enter(this, selectMessageList);
    }

    @OnClick({R.id.progress_bar, R.id.iv_pause})
    public void onPauseClick(View view) {
        // Both the bar and the pause icon stop the download. There is no resume: downloadFile
        // always requests from byte zero and resets curLength.
        switch (view.getId()) {
            case R.id.iv_pause:
            case R.id.progress_bar:
                startDownload(false);
                break;
        }
    }

    /**
     * true shows the progress bar, pause icon and percentage in place of the download button;
     * false reverses this.
     */
    private void showProgress(boolean flag) {
        tvDownload.setVisibility(flag ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(flag ? View.VISIBLE : View.GONE);
        ivPause.setVisibility(flag ? View.VISIBLE : View.GONE);
        tvProgress.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    private void startDownload(boolean isFirst) {
        // isFirst is true when called from the download button and false when called from the
        // pause controls.
        if (isFirst) {
            String filePath = fileBean.getFilePath();
            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                openFile();
            } else {
                downloadFile();
            }
        } else {
            tvDownload.setText(R.string.re_download);
            showProgress(false);
            cancelDownload();
        }
    }

    private void cancelDownload() {
        if (downloadDisposable != null) {
            Log.w(TAG, "cancelDownload ");
            downloadDisposable.dispose();
        }
    }

    private void openFile() {
        if (!TextUtils.isEmpty(fileBean.getFilePath()) && new File(fileBean.getFilePath()).exists()) {
            Uri uri;
            uri = UriUtils.file2Uri(new File(fileBean.getFilePath()));
            //获取文件file的MIME类型
            String type = getMimeType(new File(fileBean.getFilePath()).getName());
            // URLConnection's file name map returns null for extensions it does not know. Such a
            // file cannot be handed to a viewer, so the user gets a toast instead.
            if (type == null) {
                ToastUtils.showCenter(R.string.file_mime_type_is_null);
            } else {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The read grant lets the receiving app read the URI; NEW_TASK starts the viewer
                // in its own task.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setDataAndType(uri, type);
                //跳转
                startActivity(intent);
            }
        } else {
            ToastUtils.showCenter(R.string.file_not_exist);
        }
    }

    /**
     * Compares canonical forms, so ".." segments and symbolic links are resolved before the parent
     * is matched. A null dir is treated as the current working directory, and any I/O error counts
     * as outside.
     */
    private static boolean isInDirectory(File dir, File file) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            File base = (dir != null ? dir : new File("")).getCanonicalFile();
            return base.equals(parent);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The type is looked up from the file name's extension only; the file's contents are not read.
     */
    public static String getMimeType(String filename) {
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        return filenameMap.getContentTypeFor(filename);
    }

    private void downloadFile() {
        // Resetting here makes each attempt count progress from zero and clears a failure left by
        // a previous attempt.
        curLength = 0;
        downloadFailed = false;
        showProgress(true);
        // The callback given to getDownloadRetrofit does the actual writing. The observer below
        // only tracks the subscription and the final state, and its onNext is empty.
        RetrofitUtils.getDownloadRetrofit(responseBody -> {
            Log.w(TAG, "onNext totalByte:" + responseBody.contentLength());
            File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // Only the last name segment of the bean's file name is kept, e.g. "docs/a.pdf"
            // becomes "a.pdf". isInDirectory then confirms that the result sits directly inside
            // the downloads directory.
            File newFile = new File(externalFilesDir, new File(fileBean.getFileName()).getName());
            if (!isInDirectory(externalFilesDir, newFile)) {
                downloadFailed = true;
                ToastUtils.showCenter(getString(R.string.file_download_fail));
                return;
            }
            // An existing file with the same name is not overwritten; FileUtils.renameFile
            // supplies the target instead.
            if (newFile.exists()) {//如果文件存在
                newFile = FileUtils.renameFile(MyApp.getContext(), newFile);
            }
            InputStream inputStream = null;
            FileOutputStream fos = null;
            try {
                inputStream = responseBody.byteStream();
                fos = new FileOutputStream(newFile);
                byte[] buffer = new byte[2048];
                int len;
                // Reads in 2048-byte chunks. Each chunk's length is posted to progressHandler
                // before the chunk is written, so the label can run one chunk ahead of the disk.
                while ((len = inputStream.read(buffer)) != -1) {
                    Message msg = new Message();
                    msg.arg1 = len;
                    msg.obj = responseBody.contentLength();
                    progressHandler.sendMessage(msg);
                    fos.write(buffer, 0, len);
                }
                // The path is set on the bean, and stored with the bean's id and md5, only after
                // the whole body is written, so getFilePath finds it on the next visit.
                fileBean.setFilePath(newFile.getPath());
                //本地存储 保存访问过文件的存储路径
                FilePathUtil.save(newFile.getPath(), fileBean.getId(), fileBean.getMd5());
            } catch (Exception e) {
                e.printStackTrace();
                downloadFailed = true;
                // A partial file is deleted so later existence checks do not treat it as complete.
                if (newFile.exists()) {
                    newFile.delete();
                }
                ToastUtils.showCenter(getString(R.string.file_download_fail));
            } finally {
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other close.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).create(DownloadApiService.class)
                .downloadFile("bytes=0-", fileBean.getFileUrl())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that pause and onDestroy can dispose the request.
                        downloadDisposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w(TAG, "onError");
                        // A failed request puts the screen back into the re-download state.
                        ToastUtils.showCenter(getString(R.string.file_download_fail));
                        tvDownload.setText(R.string.re_download);
                        showProgress(false);
                    }

                    @Override
                    public void onComplete() {
                        Log.w(TAG, "onComplete");
                        // The write callback catches its own errors and does not fail the stream,
                        // so downloadFailed decides whether the download succeeded.
                        if (downloadFailed) {
                            tvDownload.setText(R.string.re_download);
                            showProgress(false);
                            return;
                        }
                        // On success the saved path is shown and the file is opened straight away.
                        ToastUtils.show(getString(R.string.toast_file_path, fileBean.getFilePath()), Toast.LENGTH_LONG);
                        openFile();
                        showProgress(false);
                        tvDownload.setText(R.string.title_open_file);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the request when the screen closes, so observer callbacks no longer
        // reach the views after destroy.
        cancelDownload();
        super.onDestroy();
    }
}

/*
 * Shows a card with the user's avatar, nickname, account number and a QR code pointing to their
 * friend link. It then captures the card as an image and saves it to the app's DCIM folder and the
 * media gallery. onCreate inflates the layout, binds views through ButterKnife, and builds the
 * name text and the QR bitmap. show() schedules the capture half a second later, reports the saved
 * path through OnPicSavedListener and dismisses the dialog. A failed capture or write shows an
 * error toast instead.
 */
package com.selnolor.android.message.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;

public class UserInfoCardDialog extends AlertDialog {
    private static final String TAG = "UserInfoCardDialog";

    /**
     * userInfo and its number must be non-null by onCreate, because the number's length is read
     * there.
     */
    private UserInfo userInfo;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;
    @BindView(R.id.iv_icon_qr)
    ImageView ivQrIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_tip_qr_code)
    TextView tvTip;

    private OnPicSavedListener onPicSavedListener;

    public UserInfoCardDialog(Context context, UserInfo item) {
        super(context, R.style.baseDialog);
        this.userInfo = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_info_card);
        // Binding must follow setContentView so the ids resolve against the inflated card layout.
        ButterKnife.bind(this);
        tvTip.setText(ResourceUtils.getString(R.string.args_qr_tip, ResourceUtils.getString(R.string.app_name)));
        ImageUtils.loadDrawableForTextView(userInfo.getPortrait(), tvUserName, R.drawable.ic_place_holder_user_header, R.drawable.ic_place_holder_user_header, ResourceUtils.getDimen(R.dimen.size_icon_user_header_qr_code), 0);
        SpannableStringBuilder sp = new SpannableStringBuilder(userInfo.getNickName());
        sp.append("\n").append(userInfo.getNumber());
        // nP is where the number starts. Example: nickname "Ann" and number "1234" build
        // "Ann\n1234" of length 8, so nP = 8 - 4 = 4, and the three spans cover only "1234",
        // drawing it grey, at normal weight and at 0.8 size.
        int nP = sp.length() - userInfo.getNumber().length();
        sp.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), nP, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.NORMAL), nP, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new RelativeSizeSpan(0.8f), nP, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserName.setText(sp);
        // This uses the same stored prefix and fallback as LinkParse, so a scanned card matches
        // its friend pattern.
        String qUrl = MMKVUtils.getString("key_qr_code_url");
        if (TextUtils.isEmpty(qUrl)) {
            qUrl = "http://www.qr.example";
        }
        createQrCode(qUrl);
    }

    private void createQrCode(String qUrl) {
        int w = ResourceUtils.dp2px(238);
        // The QR encodes qUrl + "/friend?id=" + the user's id (LinkParse reads it), as a 238 dp square.
        Bitmap qrCode = CodeUtils.createImage(qUrl + "/friend?id=" + userInfo.getId(), w, w, null);
        ivQRCode.setImageBitmap(qrCode);
        ImageUtils.loadImageWithCorner(ivQrIcon, userInfo.getPortrait(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(8));
    }


    @Override
    public void show() {
        // The capture runs 500 ms after show, after the card has had time to lay out and draw. If
        // the drawing cache is still null at that point, the error toast appears.
        super.show();
        llRoot.postDelayed(() -> {
            llRoot.setDrawingCacheEnabled(true);
            Bitmap drawingCache = llRoot.getDrawingCache();
            if (drawingCache != null) {
                FileOutputStream fos = null;
                try {
                    File appDir = MyApp.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
                    // The file name is the current time in milliseconds plus ".jpg", so saves made
                    // in different milliseconds get distinct names.
                    File file = new File(appDir, System.currentTimeMillis() + ".jpg");
                    fos = new FileOutputStream(file);
                    drawingCache.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.flush();
                    fos.close();
                    // The JPEG is inserted into MediaStore for the gallery, and the scan broadcast
                    // asks the media scanner to index the file in the app folder as well.
                    MediaStore.Images.Media.insertImage(MyApp.getContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    MyApp.getContext().sendBroadcast(intent);
                    Log.w(TAG, "图片路径:" + file.getAbsolutePath());
                    llRoot.setDrawingCacheEnabled(false);
                    // The listener receives the absolute path of the app-folder copy before the
                    // dialog is dismissed.
                    if (onPicSavedListener != null) {
                        onPicSavedListener.onSaved(file.getAbsolutePath());
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the stream may still be open, so it is closed here; the success
                    // path closes it before the MediaStore insert.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception closeError) {
                            closeError.printStackTrace();
                        }
                    }
                    ChatToastUtils.showCenter(R.string.picture_save_error);
                }
            } else {
                ChatToastUtils.showCenter(R.string.picture_save_error);
            }
        }, 500);
    }

    public void setOnPicSavedListener(OnPicSavedListener onPicSavedListener) {
        this.onPicSavedListener = onPicSavedListener;
    }

    public interface OnPicSavedListener {
        void onSaved(String uri);
    }
}

/*
 * Shows app toasts through one custom layout and keeps a single static Toast, so each new message
 * cancels the one still on screen. The show overloads turn resource ids or format strings into
 * text and funnel into show(CharSequence, int), which places the toast at center gravity 65dp
 * down. The showCenter overloads place it at exact center with no offset. Null or empty text is
 * skipped silently on both paths.
 */
package com.selnolor.android.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;

/**
 * 统一Toast显示规则
 *
 */
public class ToastUtils {
    /**
     * Holds the last toast shown so the next call can cancel it; only the most recent message
     * stays visible.
     */
    private static Toast toast = null;  //声明一个Toast对象的引用

    public static void show(int resourceId) {
        show(MyApp.getContext().getResources().getText(resourceId), Toast.LENGTH_SHORT); //短时间显示Toast信息
    }

    /**
     * With two int arguments this overload is chosen over show(int, Object...), so the second
     * value is taken as a duration, not as a format argument.
     */
    public static void show(int resourceId, int duration) {  //显示字符串资源的信息，显示时间可调整
        show(MyApp.getContext().getResources().getText(resourceId), duration);
    }

    public static void show(CharSequence text) {   //直接显示文本串的信息
        show(text, Toast.LENGTH_SHORT);   //设定为短暂的时间
    }

    public static void show(CharSequence text, int duration) {  //最常用的方法
        if (text == null || TextUtils.isEmpty(text.toString()))
            return;
        // Cancelling before building a new toast keeps messages from queuing one after another.
        if (toast != null) toast.cancel();   //如果进入则说明文本串不为空
        initToast(text, duration);    //初始化Toast
        toast.show();

    }

    //自定义Toast
    private static void initToast(CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        View view = LayoutInflater.from(MyApp.getContext()).inflate(R.layout.layout_diy_toast, null);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        tv_message.setText(text);
        toast = new Toast(MyApp.getContext());
        // Both branches make the same call, so any gravity is applied as given.
        if (gravity == Gravity.BOTTOM) { //底部
            toast.setGravity(gravity, xOffset, yOffset);
        } else {//居中
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.setDuration(duration);
        toast.setView(view);     //设置视图显示的内容
    }

    private static void initToast(CharSequence text, int duration) {
        // A positive y offset with center gravity shifts the toast below the center, by 65dp
        // converted to pixels.
        initToast(text, duration, Gravity.CENTER, 0, ResourceUtils.dp2px(65.0F));
    }

    public static void show(int format, Object... args) {   //满足String.format的字符串格式化的需要
        show(String.format(MyApp.getContext().getResources().getString(format), args), Toast.LENGTH_SHORT);
    }

    public static void show(String format, Object... args) {   //满足String.format的字符串格式化的需要
        show(String.format(format, args));
    }

    public static void showCenter(String msg) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
        if (toast != null) toast.cancel();   //如果进入则说明文本串不为空
        initToast(msg, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);    //初始化Toast
        toast.show();
    }

    public static void showCenter(int resId){
        showCenter(ResourceUtils.getString(resId));
    }

    public static void showCenter(int resId,Object... args){
        showCenter(ResourceUtils.getString(resId,args));
    }

    public static void showCenter(String format, Object... args) {
        showCenter(String.format(format, args));
    }

    public static void toastApiError(String msg){
        if (!TextUtils.isEmpty(msg)) {
            showCenter(msg);
        }else{
            // A blank API message is replaced by the generic network error string.
            showCenter(R.string.net_request_error);
        }
    }
}

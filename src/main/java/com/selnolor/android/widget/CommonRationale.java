/*
 * Explains to the user which permissions are about to be requested and lets them continue or stop.
 * showRationale turns the requested permissions into readable names, one per line, inside a string
 * resource, and shows a confirm dialog with that text. Cancel calls executor.cancel and confirm
 * calls executor.execute.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.text.TextUtils;

import com.selnolor.android.R;
import com.selnolor.android.commom.dialog.BaseDialog;
import com.selnolor.android.message.util.SimpleConfirmDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class CommonRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> data, RequestExecutor executor) {
        String tip = context.getString(R.string.request_permission,
                TextUtils.join("\n", Permission.transformText(context, data)));
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(context);
        // Tip, title and listener are applied after show. The request stays pending until one of
        // the dialog's two buttons calls the executor.
        dialog.show();
        dialog.setTip(tip);
        dialog.setTitle(R.string.title_permission_request);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onCancel() {
                executor.cancel();
            }

            @Override
            public void onConfirm() {
                // 允许
                executor.execute();
            }
        });
    }

}

/*
 * Shows one system message. enterActivity packs a title, a date and a content string into an
 * Intent, and initData reads them back into the header title, the date line and the message body.
 * The BaseActivity hooks supply the layout, a white status bar with dark font, and a white header.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.mine.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;

public class SystemMessageDetailsActivity extends BaseActivity {


  @BindView(R.id.tv_date_time)
  TextView tvDate;

  @BindView(R.id.tv_message_content)
  ShapeTextView tvMessageContent;
  /**
   * title name
   */
  public static final String EXTRA_TITLE_NAME = "title_name";

  /**
   * message date
   */
  public static final String EXTRA_MESSAGE_DATE = "message_name";
  /**
   * message content.
   */
  public static final String EXTRA_MESSAGE_CONTENT = "message_content";

  /**
   * Any argument may be null; initData substitutes defaults or hides the matching view when it
   * reads the extras back.
   */
  public static void enterActivity(Context context, String title ,  String date,   String content) {
    Intent intent = new Intent(context,SystemMessageDetailsActivity.class);
    intent.putExtra(EXTRA_TITLE_NAME,title);
    intent.putExtra(EXTRA_MESSAGE_DATE,date);
    intent.putExtra(EXTRA_MESSAGE_CONTENT,content);
    // A context that is not an Activity, such as the application context, has no task of its own
    // to join, so FLAG_ACTIVITY_NEW_TASK is added only in that case.
    if (context instanceof Activity) {
      context.startActivity(intent);
    }else {
      context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_system_message_detail_layout;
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
  protected void initView() {
    // ll_base_header is looked up directly rather than bound, and turned white to match the white
    // status bar set by setStatusBarColorInt.
    LinearLayout header = findViewById(R.id.ll_base_header);
    header.setBackgroundColor(Color.WHITE);
  }

  @Override
  protected void initData() {
    if (getIntent()!=null) {
      String title = getIntent().getStringExtra(EXTRA_TITLE_NAME);
      // A missing or empty title falls back to a fixed default title, so the header is never left
      // blank.
      if (StringUtils.isNotNull(title)) {
        tvTitle.setText(title);
      }else {
        tvTitle.setText("系统消息");
      }
      String date = getIntent().getStringExtra(EXTRA_MESSAGE_DATE);
      // Without a date, the whole date view is hidden with GONE, so it takes no space in the
      // layout.
      if (StringUtils.isNotNull(date)) {
        tvDate.setText(date);
        tvDate.setVisibility(View.VISIBLE);
      }else {
        tvDate.setVisibility(View.GONE);
      }
      String messageContent = getIntent().getStringExtra(EXTRA_MESSAGE_CONTENT);
      // With no content, the body keeps whatever text the layout gives it.
      if (StringUtils.isNotNull(messageContent)) {
        tvMessageContent.setText(messageContent);
      }
    }
  }
}

/*
 * Builds a paged emoji panel and adds incoming group messages to chat lists. getViewList names the
 * emoji files f1 to fN and splits them into pages of 35, with a delete key at the end of each
 * page. It wires every key to setOnItemClickListener, which either deletes before the cursor or
 * inserts, at the cursor, the SmileUtils string found by reflection. PAGE_SIZE is shared static
 * state that getViewList sets before building any page. The addContentToListview overloads turn a
 * GroupMsg into a GMsg, append it and tell the adapter about the new last row.
 */
package com.selnolor.android.score.basketball.chat.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.RegexUtils;
import com.selnolor.android.group.entity.GroupMsg;
import com.selnolor.android.score.basketball.chat.adapter.ExpressionAdapter;
import com.selnolor.android.score.basketball.chat.adapter.GroupChatAdapter;
import com.selnolor.android.score.basketball.chat.adapter.GroupChatMsgAdapter;
import com.selnolor.android.score.basketball.chat.constant.ChatMsgType;
import com.selnolor.android.score.basketball.chat.entity.GMsg;
import com.selnolor.android.score.basketball.chat.entity.Msg;
import com.selnolor.android.score.basketball.chat.view.ExpandGridView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ExpressionUtil {

    /**
     * Stays 0 until getViewList sets it from RegexUtils.ceil(TOTAL, PAGE).
     */
    private static int PAGE_SIZE;//计算分页
    private static int PAGE = 35;//每页显示35个
    /**
     * Paging uses this fixed total rather than SmileUtils.getEmoCount(), so the name list must
     * hold at least 75 entries or subList throws.
     */
    private static int TOTAL = 75;//表情的总数

    /**
     * Key appended to every page; setOnItemClickListener treats a tap on it as backspace.
     */
    private static String BTN_DELETE = "delete_expression";
    /**
     * Each emoji name must match a public static String field of SmileUtils, because
     * setOnItemClickListener reads it by reflection.
     */
    private static String mClassName = SmileUtils.class.getName();
    private static String PREFIX_GIF = "f";//gif文件的前缀

    /**
     * 设置表情面板的监听事件
     *
     * @param position
     * @param adapter
     */
    public static void setOnItemClickListener(Context context, int position, ExpressionAdapter adapter, EditText editText) {
        String str = adapter.getItem(position);
        try {
            if (BTN_DELETE.equals(str)) {
                //删除表情
                if (!TextUtils.isEmpty(editText.getText())) {
                    int selectionS = editText.getSelectionStart();
                    // At cursor 0 there is nothing before it to delete, and a selection start of
                    // -1 (no cursor) also skips deletion.
                    if (selectionS > 0) {
                        String content = editText.getText().toString();
                        //截取光标前的内容
                        String subStrings = content.substring(0, selectionS);
                        int startSmile = subStrings.lastIndexOf("[");
                        if (startSmile != -1) {
                            CharSequence cs = subStrings.substring(startSmile, selectionS);
                            if (SmileUtils.containsKey(cs.toString())) {
                                editText.getEditableText().delete(startSmile, selectionS);
                            } else {
                                editText.getEditableText().delete(selectionS - 1, selectionS);
                            }
                        } else {
                            editText.getEditableText().delete(selectionS - 1, selectionS);
                        }
                    }
                }
            } else {
                // getField finds only public fields, so a name with no matching field throws here;
                // the catch below swallows it and the text stays unchanged.
                Field field = Class.forName(mClassName).getField(str);
                String ds = (String) field.get(null);
                String content = editText.getText().toString();
                // Falls back to 0 when there is no cursor (-1), so the emoji is inserted at the
                // start.
                int index = Math.max(editText.getSelectionStart(), 0);
                // Building from the current text keeps its existing spans, so earlier emoji images
                // survive setText.
                SpannableStringBuilder builder = new SpannableStringBuilder(editText.getText());
                Spannable s = SmileUtils.getSmiledText(context, ds);
                builder.insert(index, s);
                editText.setText(builder);
                // Puts the cursor just after the inserted span; index 4 plus a 4-character span
                // gives 8.
                int i = index + s.length();
                editText.setSelection(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds page i; with three pages, page 0 holds items 0-34 and page 1 holds 35-69. The last
     * page ends at 75 instead of 105, so it holds 5 emoji. Each page then gets the delete key.
     */
    private static View getGridChildView(final Context context, int i, List<String> expressionList, EditText editText) {
        View view = View.inflate(context, R.layout.layout_expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        List<String> list = new ArrayList<>();
        for (int j = 0; j < PAGE_SIZE; j++) {
            int size = TOTAL ,start = j * PAGE, end = j * PAGE + PAGE;
            if (j == PAGE_SIZE - 1) {
                end = size;
            }
            if (i == j) {
                List<String> strings = expressionList.subList(start, end);
                list.addAll(strings);
                list.add(BTN_DELETE);
                break;
            }
        }
        // The listener captures this page's adapter, so a tapped position is read from this page's
        // list, including its delete key.
        ExpressionAdapter mGvAdapter = new ExpressionAdapter(context, 1, list);
        gv.setAdapter(mGvAdapter);
        mGvAdapter.setOnContentListener(position-> setOnItemClickListener(context,position, mGvAdapter,editText));
        return view;
    }

    /**
     * Names run from f1 to f<getSum>, so 3 gives f1, f2, f3; zero or less gives an empty list.
     */
    private static List<String> getExpressionRes(int getSum) {
        List<String> reslist = new ArrayList<>();
        for (int x = 1; x <= getSum; x++) {
            String filename = PREFIX_GIF + x;
            reslist.add(filename);
        }
        return reslist;
    }
    public static List<View> getViewList(Context context,EditText editText){

        List<String> reslist = getExpressionRes(SmileUtils.getEmoCount()); //获取所有的表情
        List<View> lv = new ArrayList<>();
        PAGE_SIZE = RegexUtils.ceil(TOTAL , PAGE);
        for (int a = 0; a < PAGE_SIZE; a++) {
            lv.add(getGridChildView(context,a, reslist,editText));//创建分页，这里面是表情
        }
        return lv;
    }

    /**
     * Announces the row at size - 1, so it must be called right after the item is appended to the
     * list the adapter shows.
     */
    private static void notifyItemInserted(List<Msg> chatList, MultiTypeAdapter adapter) {
        adapter.notifyItemInserted(chatList.size() - 1);
    }

    // 把消息放入到list中
    public static void addContentToListview(GroupMsg message, List<GMsg> gMsgList, GroupChatAdapter chatAdapter, RecyclerView currentRv) {
        // Only TYPE_NORMAL messages get sender data; welcome, mute and close-room messages keep
        // only their type and content.
        GMsg gMsg = new GMsg();
        gMsg.setType(message.getSysType());
        gMsg.setContent(message.getContent());

        switch (message.getSysType()) {
            case ChatMsgType.TYPE_NORMAL: // 消息
                int role = message.getRoleType();
                gMsg.setGroupId(message.getGroupId());
                gMsg.setMemberId(message.getGroupMemberId());
                // A user name that looks like a phone number is masked before display.
                gMsg.setName(ChatUtil.getPhone(message.getUserName()));
                gMsg.setRole(role);
                gMsg.setIcon(message.getUserIcon());
                break;
        }
        gMsgList.add(gMsg);
        // Resolves to the GroupChatAdapter overload below, with the new last index as the insert
        // position.
        notifyItemInserted(gMsgList, chatAdapter);
    }

    /**
     * Same as the overload above, but for GroupChatMsgAdapter, and it does not copy the user's
     * icon.
     */
    public static void addContentToListview(GroupMsg message, List<GMsg> gMsgList, GroupChatMsgAdapter chatAdapter, RecyclerView currentRv) {
        GMsg gMsg = new GMsg();
        gMsg.setContent(message.getContent());
        gMsg.setType(message.getSysType());
        switch (message.getSysType()) {
            case ChatMsgType.TYPE_NORMAL: // 消息
                int role = message.getRoleType();
                gMsg.setGroupId(message.getGroupId());
                gMsg.setMemberId(message.getGroupMemberId());
                gMsg.setName(ChatUtil.getPhone(message.getUserName()));
                gMsg.setRole(role);
                break;


        }
        gMsgList.add(gMsg);
        notifyItemInserted(gMsgList, chatAdapter);
    }
    private static void notifyItemInserted(List<GMsg> gMsgList, GroupChatMsgAdapter chatAdapter) {
        chatAdapter.notifyItemInserted(gMsgList.size() - 1);
    }
    private static void notifyItemInserted(List<GMsg> gMsgList, GroupChatAdapter chatAdapter) {
        chatAdapter.notifyItemInserted(gMsgList.size() - 1);
    }

    /**
     * Jumps to index size - 1, the row that addContentToListview appends last.
     */
    public static void scrollToPosition(List<Msg> chatList, RecyclerView chatListView) {
        chatListView.scrollToPosition(chatList.size() - 1);
    }

    /**
     * Group-list counterpart of scrollToPosition, taking a GMsg list.
     */
    public static void scrollToPosition_group(List<GMsg> gchatList, RecyclerView chatListView){
        chatListView.scrollToPosition(gchatList .size() - 1);
    }
}

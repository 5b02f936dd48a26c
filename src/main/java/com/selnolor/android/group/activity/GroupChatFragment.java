/*
 * Shows a topic group's chat as a growing list, filtered to this group's id. Messages come to
 * onChatReceive through a broadcast receiver that is registered, together with the socket service
 * start, only on the first onSupportVisible. onDestroy undoes both, but only if they were done.
 * The group is parsed once in onCreate from the JSON that getInstance put in the arguments. The
 * input's bottom margin can be set before or after the view exists, because the value is stored
 * and applied in onCreateView.
 */
package com.selnolor.android.group.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.group.constant.GroupSysType;
import com.selnolor.android.group.entity.GroupImfoRes;
import com.selnolor.android.group.entity.GroupMsg;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.socket.util.GroupChatSocketUtil;
import com.selnolor.android.socket.util.GroupSocketReceiver;
import com.selnolor.android.socket.util.SocketConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊球 of a match's topic group (football match detail): the group's messages come over the group
 * socket (GroupChatSocketUtil, relayed by GroupSocketReceiver) from the first time the tab shows;
 * a member's message is "name: content", a system message its text. What I type goes out over the
 * same socket; logged out, the input asks to log in first.
 */
public class GroupChatFragment extends BaseMainFragment implements GroupSocketReceiver.Message {
    /**
     * Argument key: getInstance writes the group JSON under it, and onCreate reads it back.
     */
    private static final String EXTRA_GROUP_BEAN = "extra_group_bean";

    /**
     * Stays null without arguments; onChatReceive then drops every message and send sends nothing.
     */
    private GroupImfoRes.DataBean.GroupBean group;
    /**
     * The same list is given to the adapter, so messages are appended here and never removed.
     */
    private final List<Object> items = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private RecyclerView recyclerView;
    private EditText etContent;
    private LinearLayout layoutInput;
    /**
     * Stored so that a margin set before onCreateView can still be applied there.
     */
    private int inputLayoutBottomMargin;
    private GroupSocketReceiver receiver;
    /**
     * Set on the first visible call, so later ones neither register a second receiver nor restart
     * the service; onDestroy reads it to decide whether to stop the service.
     */
    private boolean started;

    /**
     * @param groupBean the group (GroupImfoRes.DataBean.GroupBean) as JSON
     */
    public static GroupChatFragment getInstance(String groupBean) {
        GroupChatFragment fragment = new GroupChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_GROUP_BEAN, groupBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            group = JSON.parseObject(getArguments().getString(EXTRA_GROUP_BEAN), GroupImfoRes.DataBean.GroupBean.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_group_chat, container, false);
        recyclerView = root.findViewById(R.id.recycler_view);
        etContent = root.findViewById(R.id.et_content);
        layoutInput = root.findViewById(R.id.layout_input);
        adapter = new MultiTypeAdapter();
        adapter.register(GroupMsg.class, new GroupMsgViewBinder());
        adapter.setItems(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        root.findViewById(R.id.tv_send).setOnClickListener(v -> send());
        // Applies a margin that setMarginBottom may have stored before the view existed.
        setMarginBottom(inputLayoutBottomMargin);
        return root;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs once, and only while attached; an unattached call leaves started false, so a later
        // call can still start.
        if (started || getContext() == null) return;
        started = true;
        receiver = new GroupSocketReceiver();
        receiver.setMessage(this);
        IntentFilter filter = new IntentFilter(SocketConst.RECEIVER_ACTION_GROUP);
        // From API 33 the flag form is used, and RECEIVER_NOT_EXPORTED limits delivery to this
        // app's own broadcasts.
        if (Build.VERSION.SDK_INT >= 33) {
            requireContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(receiver, filter);
        }
        // The service starts after the receiver is in place, so frames relayed at once already
        // have a listener.
        GroupChatSocketUtil.startService();
    }

    @Override
    public void onChatReceive(String message) {
        GroupMsg msg;
        try {
            // Text that does not parse is dropped without any notice.
            msg = JSON.parseObject(message, GroupMsg.class);
        } catch (Exception e) {
            return;
        }
        // Messages for another group are ignored; for example groupId 12 while this group is 7 is
        // dropped.
        if (msg == null || group == null || msg.getGroupId() != group.getId()) return;
        items.add(msg);
        // The new row is the last index; it is inserted alone and scrolled into view.
        adapter.notifyItemInserted(items.size() - 1);
        recyclerView.scrollToPosition(items.size() - 1);
    }

    private void send() {
        // When logged out the typed text is left in place and the login screen opens instead.
        if (!LoginService.isAutoLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        String content = etContent.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and keeps the field as it is.
        if (content.isEmpty() || group == null) return;
        JSONObject frame = new JSONObject();
        // The frame is {"groupId": id, "content": trimmed text}, serialized to a string for the
        // socket.
        frame.put("groupId", group.getId());
        frame.put("content", content);
        GroupChatSocketUtil.send(frame.toJSONString());
        // Cleared once the frame is handed to the socket, whatever becomes of it after.
        etContent.setText("");
    }

    /**
     * Lifts the input above the match detail's bottom bar.
     */
    public void setMarginBottom(int inputLayoutBottomMargin) {
        // Always stored; applied at once only if the input view already exists.
        this.inputLayoutBottomMargin = inputLayoutBottomMargin;
        // The cast needs the input's parent to be a FrameLayout.
        if (layoutInput != null) {
            ((FrameLayout.LayoutParams) layoutInput.getLayoutParams()).bottomMargin = inputLayoutBottomMargin;
            layoutInput.requestLayout();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only what onSupportVisible registered, and only while a context is at hand.
        if (receiver != null && getContext() != null) {
            requireContext().unregisterReceiver(receiver);
        }
        // The service is stopped only if this fragment started it.
        if (started) {
            GroupChatSocketUtil.stopService();
        }
        super.onDestroy();
    }

    /**
     * A member's message as "name: content"; other kinds as their text.
     */
    static class GroupMsgViewBinder extends ItemViewBinder<GroupMsg, GroupMsgViewBinder.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new Holder(inflater.inflate(R.layout.item_group_chat_msg, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, @NonNull GroupMsg item) {
            // TYPE_NORMAL shows the sender's name, a full-width colon, then the content; any other
            // kind shows the content alone.
            holder.tvContent.setText(item.getSysType() == GroupSysType.TYPE_NORMAL
                    ? item.getUserName() + "：" + item.getContent() : item.getContent());
        }

        static class Holder extends RecyclerView.ViewHolder {
            TextView tvContent;

            Holder(@NonNull View itemView) {
                super(itemView);
                tvContent = itemView.findViewById(R.id.tv_content);
            }
        }
    }
}

package com.selnolor.android.message.datasource;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.SocketEntity;

import io.reactivex.Flowable;

/**
 * Base of the chat data sources: each one can ask for the address of the chat socket.
 */
public abstract class BaseChatDataSource extends DataSource {

    public abstract Flowable<BaseResponseBean<SocketEntity>> requestChatToken();
}

/*
 * Checks a chat message's signature on a worker thread through RxAsyncTask, then on the UI thread
 * posts messages that pass to KEY_IMReceiveChatMessageObserver; messages that fail are dropped.
 */
package com.lordemex.xyty1.app.service;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.lordemex.xyty.baselib.data.live.ChatMsgBody;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.rxjava.task.RxAsyncTask;

class VerifyChatMsgTask extends RxAsyncTask<ChatMsgBody, Boolean> {

    final ChatMsgBody chatMsgBody;

    /**
     * The first argument is the worker input passed to doInThread; the second is stored and is the
     * body that gets posted. HashtagService passes the same body for both.
     */
    VerifyChatMsgTask(ChatMsgBody chatMsgBody, ChatMsgBody chatMsgBody2) {
        super(chatMsgBody);
        this.chatMsgBody = chatMsgBody2;
    }

    @Override
    public Boolean doInThread(ChatMsgBody body) {
        // 自己发送的类型14消息无需验签
        if (this.chatMsgBody.getMsgType() == 14 && LoginManager.getUserInfo() != null && this.chatMsgBody.getUserId().equals("" + LoginManager.getUserInfo().getUid())) {
            return true;
        }

        boolean result = HashtagService.verifyChatMsg(body);

        if (null != this.chatMsgBody) {
            Logan.b("HashtagService", "验签结果result=" + result + "//content=" + this.chatMsgBody.toString());
        }
        return result;
    }

    @Override
    public void doInUIThread(Boolean result) {
        if (result) {
            LiveEventBus.get("KEY_IMReceiveChatMessageObserver").post(this.chatMsgBody);
        }
    }
}

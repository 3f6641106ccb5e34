package com.lordemex.xyty.xyty2.model.vm;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

/**
 * State of the publish-success page: the material's id and whether a button already took over
 * from the page's timed close.
 */
public class PublishMtlSuccessVM extends ViewModel {
    private volatile boolean ifNotSendFinish;

    public String getMtlId(Intent intent) {
        return intent == null ? null : intent.getStringExtra("MTL_ID");
    }

    public boolean isIfNotSendFinish() {
        return ifNotSendFinish;
    }

    public void setIfNotSendFinish(boolean ifNotSendFinish) {
        this.ifNotSendFinish = ifNotSendFinish;
    }
}

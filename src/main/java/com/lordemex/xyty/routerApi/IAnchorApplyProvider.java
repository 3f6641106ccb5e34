package com.lordemex.xyty.routerApi;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Applying to become an anchor, reached at "/LIVE/AnchorApplyProvider".
 */
public interface IAnchorApplyProvider extends IProvider {

    /** The screen the apply entry sits on. */
    void bind(Fragment host);

    /** Tells whether the apply entry is to show. */
    void checkApplyState(OnCallback callback);

    void apply(LifecycleOwner owner);

    interface OnCallback {
        void onResult(boolean show);
    }
}

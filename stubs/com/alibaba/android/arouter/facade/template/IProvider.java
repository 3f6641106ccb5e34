// Stand-in for ARouter's IProvider (see launcher/ARouter): a service reached by a path, one instance per app.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}

// Stand-in for the domain-provider SDK's WarningCallback (not served by any registry).
package com.bfw.tydomain.provider.callback;

public interface WarningCallback {

    void onCallback();
}

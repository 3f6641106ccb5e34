// Stand-in for the domain-provider SDK's Callback (not served by any registry).
package com.bfw.tydomain.provider.callback;

public interface Callback<T> {

    void onCallback(T t);
}

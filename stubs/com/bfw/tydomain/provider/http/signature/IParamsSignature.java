// Stand-in for the domain-provider SDK's IParamsSignature (not served by any registry).
package com.bfw.tydomain.provider.http.signature;

import java.util.Map;

public interface IParamsSignature {

    Map<String, String> getSign(String content);
}

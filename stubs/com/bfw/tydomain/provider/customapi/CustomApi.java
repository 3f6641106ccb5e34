// Stand-in for the domain-provider SDK's CustomApi (not served by any registry): where the domain list is asked.
package com.bfw.tydomain.provider.customapi;

import java.util.Map;

public interface CustomApi {

    String getHost();

    String getApi();

    Map<String, String> getParams();
}

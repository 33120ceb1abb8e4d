// Stand-in for the ad SDK's minified helper tydylp: a map holding one entry.
package com.kwad.components.ad;

import java.util.Collections;
import java.util.Map;

public final class gojs {

    private gojs() {
    }

    public static Map<String, String> tydylp(String key, String value) {
        return Collections.singletonMap(key, value);
    }
}

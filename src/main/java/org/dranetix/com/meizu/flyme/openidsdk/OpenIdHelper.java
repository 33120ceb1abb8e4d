package org.dranetix.com.meizu.flyme.openidsdk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class OpenIdHelper {
    public static Method gojs;

    /**
     * Fetches the application Context through ActivityThread.currentApplication by reflection and
     * returns false when that lookup fails or yields null. The Method is cached in the static
     * field after the first successful lookup.
     */
    public static final boolean gojs() {
        Context applicationContext = null;
        try {
            // The reflective lookup runs only while the cached handle is unset, so later calls go
            // straight to invoke.
            if (gojs == null) {
                gojs = Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]);
                gojs.setAccessible(true);
            }
            applicationContext = (Context) gojs.invoke(null, new Object[0]);
        } catch (Exception e) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
        }
        if (applicationContext == null) {
            return false;
        }
        return b.nysqnqbo().lxvodaug(applicationContext, false);
    }

    // Returns the cached id while it is still valid, otherwise queries the Flyme content provider.
    public static String nysqnqbo(Context context) {
        b manager = b.nysqnqbo();
        Context applicationContext = context.getApplicationContext();
        OpenId openId = manager.nysqnqbo;
        String str = null;
        if (openId == null) {
            return null;
        }
        // openId.gojs is compared against current millis as an expiry time, so the stored value is
        // returned without a query while that time lies in the future.
        if (openId.gojs > System.currentTimeMillis()) {
            return openId.nysqnqbo;
        }
        if (!manager.lxvodaug(applicationContext, true)) {
            return null;
        }
        Uri parse = Uri.parse("content://com.meizu.flyme.openidsdk/");
        Cursor cursor = null;
        try {
            // openId.lxvodaug is passed as the single selection argument to the provider query.
            String[] strArr = new String[]{openId.lxvodaug};
            cursor = applicationContext.getContentResolver().query(parse, null, null, strArr, null);
            if (cursor != null) {
                ValueData valueData = b.gojs(cursor);
                str = valueData.gojs;
                // The cache is overwritten before the status check, so even a result with a status
                // other than 1000 is stored and returned.
                openId.nysqnqbo = str;
                openId.gojs = valueData.lxvodaug;
                if (valueData.nysqnqbo != 1000) {
                    manager.dpohx(applicationContext);
                    if (!manager.lxvodaug(applicationContext, false)) {
                        boolean z = manager.lxvodaug(applicationContext, true);
                        "not support, forceQuery isSupported: ".concat(String.valueOf(z));
                    }
                }
            } else if (manager.lxvodaug(applicationContext, false)) {
                boolean z2 = manager.lxvodaug(applicationContext, true);
                "forceQuery isSupported : ".concat(String.valueOf(z2));
            }
        } catch (Exception e) {
            e.getMessage();
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        // Exceptions are caught above and fall through to here. Only non-Exception throwables
        // close the cursor in the catch block and rethrow.
        if (cursor != null) {
            cursor.close();
        }
        return str;
    }
}

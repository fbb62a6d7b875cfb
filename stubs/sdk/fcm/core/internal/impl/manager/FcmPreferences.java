// Stands in for the 4399 union anti-addiction SDK.
// Keeps the screen orientation and the guardian password; teen mode is on while a password is kept.
package sdk.fcm.core.internal.impl.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class FcmPreferences {
    public static class Holder {
        public static final FcmPreferences INSTANCE = new FcmPreferences();
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("hykb_fcm", Context.MODE_PRIVATE);
    }

    public int getOrientation(Context context, int defaultValue) {
        return preferences(context).getInt("orientation", defaultValue);
    }

    public void setOrientation(Context context, int orientation) {
        preferences(context).edit().putInt("orientation", orientation).apply();
    }

    public String getPassword(Context context) {
        return preferences(context).getString("password", null);
    }

    /** A null password turns teen mode off. */
    public void setPassword(Context context, String password) {
        preferences(context).edit().putString("password", password).apply();
    }

    public boolean isFcmOpen(Context context) {
        return getPassword(context) != null;
    }
}

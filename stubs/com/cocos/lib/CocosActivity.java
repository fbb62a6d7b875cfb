// Stands in for the Cocos engine's CocosActivity; no engine or renderer runs here.
package com.cocos.lib;

import android.app.Activity;
import android.os.Bundle;

public class CocosActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CocosHelper.sActivity = this;
    }
}

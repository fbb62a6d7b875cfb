// Stands in for the 4399 union anti-addiction SDK.
package com.m3839.fcm.sdk.internal.ui;

import android.app.Activity;

public class HykbBaseActivity extends Activity {
}

// Stands in for the 4399 union anti-addiction SDK.
package sdk.fcm.base.config;

public class FcmSdkParams {
    public static int orientation;
}

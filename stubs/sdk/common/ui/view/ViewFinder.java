// Stands in for the 4399 union anti-addiction SDK.
package sdk.common.ui.view;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public class ViewFinder {
    public static View findView(Activity activity, Resources resources, String name, String type) {
        return activity.findViewById(resources.getIdentifier(name, type, activity.getPackageName()));
    }
}

// Stands in for the 4399 union anti-addiction SDK.
// A plain dialog with one password field; a non-empty entry is handed on.
package sdk.fcm.core.internal.impl.listener;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import java.util.function.Consumer;

class PasswordDialog {
    static void show(Activity activity, Consumer<String> onPassword) {
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity)
                .setTitle("请输入监护密码")
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    String password = input.getText().toString();
                    if (!password.isEmpty()) {
                        onPassword.accept(password);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

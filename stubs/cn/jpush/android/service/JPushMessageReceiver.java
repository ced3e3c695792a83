// Stand-in for JPush (a service not served by Maven Central): only the members this app calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Delivers what a test hands it: onReceive reads the kind from extra {@link #EXTRA_KIND},
 * the content from extra {@link #EXTRA_MESSAGE} (and, for a command, the code from
 * {@link #EXTRA_CMD}) and calls the matching callback.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_CMD = "cmd";

    public static final String KIND_REGISTER = "register";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String KIND_MULTI_ACTION = "multi_action";
    public static final String KIND_COMMAND = "command";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Callbacks come only from the kind and message extras a test puts on the intent, not from
        // the JPush service's own broadcasts as in the real receiver; a missing or unknown kind is
        // dropped.
        String kind = intent.getStringExtra(EXTRA_KIND);
        String content = intent.getStringExtra(EXTRA_MESSAGE);
        if (kind == null) {
            return;
        }
        switch (kind) {
            case KIND_REGISTER:
                onRegister(context, content);
                break;
            case KIND_MESSAGE:
                onMessage(context, new CustomMessage(content));
                break;
            case KIND_NOTIFICATION_ARRIVED:
                onNotifyMessageArrived(context, new NotificationMessage(content));
                break;
            case KIND_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, new NotificationMessage(content));
                break;
            case KIND_MULTI_ACTION:
                onMultiActionClicked(context, intent);
                break;
            case KIND_COMMAND:
                // A missing cmd extra arrives as code 0.
                onCommandResult(context, new CmdMessage(intent.getIntExtra(EXTRA_CMD, 0)));
                break;
            default:
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }
}

/*
 * Screen-switching helpers around login and a setup step for pull-to-refresh lists.
 */
package com.beltevan.peixunku.tools;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.beltevan.peixunku.common.FinalVarible;
import com.beltevan.peixunku.view.LoginActivity;
import com.beltevan.peixunku.view.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.simple.eventbus.EventBus;

public class HelperUtil {

    /**
     * 登录成功后进入主页，并关闭登录页（LoginActivity 订阅了 login_exit）
     */
    public static void startMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // The empty string is only a payload; the LOGIN_EXIT tag is what routes the event. It is
        // posted after startActivity, so the main screen is already requested when the login
        // screen reacts.
        EventBus.getDefault().post("", FinalVarible.LOGIN_EXIT);
    }

    public static void startLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TOP finishes every activity above an existing LoginActivity in the task and brings
        // that LoginActivity to the front, rather than stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * 列表可下拉刷新、上拉加载，返回其中的ListView
     */
    public static ListView setRefreshListview(Activity activity, PullToRefreshListView refreshListView) {
        // BOTH enables pull-down refresh and pull-up load. The returned inner ListView is where
        // callers attach adapters and item listeners.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        return refreshListView.getRefreshableView();
    }
}

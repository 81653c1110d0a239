package com.beltevan.peixunku.trainingprogram;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.beltevan.peixunku.AppTest;
import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.trainingprogram.MySoukeFragment;
import com.beltevan.peixunku.view.trainingprogram.TransProFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the course and training-session tests: a new teacher signed in, the training tab, pickers and sheets. */
abstract class TeacherTest extends AppTest {
    MainActivity main;
    String uid;

    /** Signs in a new teacher (user_type 1) kept in the server's store. */
    void newTeacher() {
        uid = server.store.newId();
        String phone = String.format("139%08d", Integer.parseInt(uid));
        server.store.insert("user", row("id", uid, "uid", uid, "phone", phone, "password", "123456", "nickname", "老师" + uid,
                "user_type", "1", "privacy", "2", "sex", "1"));
        main = signIn(phone, "123456");
    }

    /** A course of the teacher kept in the store; answers its cid. */
    String course(String name, String industryIds) {
        return server.store.insert("course", row("uid", uid, "name", name, "content", name + "的描述", "characteristic", name + "的特色",
                "industry_id", industryIds, "course_field_id", "")).get("id").getAsString();
    }

    /** A training session of the course kept in the store (status "0" draft, "1" published, "2" finished); answers its pid. */
    String session(String cid, String status, String cityId, String cityName, String nature) {
        JsonObject p = row("cid", cid, "uid", uid, "name", "课" + cid, "content", "描述", "characteristic", "特色", "city_id", cityId,
                "city_name", cityName, "product_nature", nature, "start_time", "", "end_time", "", "time_count", "", "train_object", "经理",
                "train_organization", "单位" + cid, "student_count", "12", "address", "路" + cid, "status", status,
                "praise_start_time", status.equals("2") ? Store.now() : "0");
        p.add("images", new JsonArray());
        return server.store.insert("product", p).get("id").getAsString();
    }

    static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** The "my courses" page of the training tab. */
    View mySouke() {
        click(main, R.id.radio1);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof TransProFragment)
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof MySoukeFragment) return c.getView();
        throw new AssertionError("no MySoukeFragment");
    }

    static ListView list(View page) {
        return ((PullToRefreshListView) page.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Whether a toast with this text was shown (the app's toasts carry their own view). */
    static boolean toasted(String msg) {
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) if (text(t.getView().findViewById(R.id.message)).equals(msg)) return true;
        return false;
    }

    /** Ticks the checkbox of a picker's row. */
    static void check(ListView lv, int row) {
        lv.getChildAt(row).findViewById(R.id.checkbox).performClick();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Sets the columns of the picker popup shown last and taps its "确定". */
    static void pick(int... values) {
        ViewGroup root = (ViewGroup) popup().getContentView();
        ViewGroup cols = (ViewGroup) root.getChildAt(1);
        for (int i = 0; i < values.length; i++) ((NumberPicker) cols.getChildAt(i)).setValue(values[i]);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
    }

    static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Taps the item of the action sheet shown last. */
    static void sheet(String item) {
        ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tools_sheet_items);
        for (int i = 0; i < items.getChildCount(); i++)
            if (items.getChildAt(i) instanceof TextView && text(items.getChildAt(i)).equals(item)) {
                items.getChildAt(i).performClick();
                return;
            }
        fail("no sheet item " + item);
    }
}

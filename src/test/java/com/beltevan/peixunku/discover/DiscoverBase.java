package com.beltevan.peixunku.discover;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.beltevan.peixunku.AppTest;
import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;
import com.beltevan.peixunku.view.find.FindteachFragment;
import com.beltevan.peixunku.view.mine.AddCityActivity2;
import com.beltevan.peixunku.view.trainingprogram.AddIndustryCateActivity2;
import com.beltevan.peixunku.view.trainingprogram.ComtraFragment2;
import com.beltevan.peixunku.view.trainingprogram.ProtechFragment2;
import com.beltevan.peixunku.view.trainingprogram.SoukeActivity2;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the discovery tests: fresh users in the server's store, pages of pagers, list rows, pickers and popups. */
abstract class DiscoverBase extends AppTest {
    /** A fresh user (password 123456) in the server's store, with the given fields (name/value pairs). */
    static JsonObject user(String... kv) {
        String id = server.store.newId();
        JsonObject u = insert("user", "id", id, "uid", id, "phone", String.format("137%08d", Integer.parseInt(id)), "password", "123456", "nickname", "", "portrait", "",
                "sex", "1", "birthday", "", "user_type", "-1", "privacy", "2");
        for (int i = 0; i < kv.length; i += 2) u.addProperty(kv[i], kv[i + 1]);
        return u;
    }

    /** A row (name/value pairs) put in the server's store. */
    static JsonObject insert(String table, String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return server.store.insert(table, o);
    }

    /** Runs the main looper until no loading dialog shows: the requests made so far have answered. */
    static void settle() {
        waitUntil("the answers", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.tools_loading_msg) != null));
    }

    /** Finds the teacher by name on the discover tab and opens their profile. */
    static AttentionGaydetailActivity profile(MainActivity main, String name) {
        click(main, R.id.radio2);
        View page = page(main.getSupportFragmentManager(), FindteachFragment.class);
        ((TextView) page.findViewById(R.id.edName)).setText(name);
        page.findViewById(R.id.btn_login).performClick();
        settle();
        row((ListView) page.findViewById(R.id.listview), 0).performClick();
        AttentionGaydetailActivity a = next(AttentionGaydetailActivity.class);
        settle();
        return a;
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** On a search page's city screen: picks the province's first city and confirms (province -1: confirms none, clearing the filter). */
    static void city(View page, int province) {
        page.findViewById(R.id.tvDis).performClick();
        AddCityActivity2 a = next(AddCityActivity2.class);
        settle();
        if (province >= 0) {
            click(a, R.id.ly_pro);
            pick(province);
        }
        click(a, R.id.bar_right_button2);
        gone(a);
    }

    /** On a search page's industry screen: toggles the row of the first group and confirms. */
    static void industry(View page, int row) {
        page.findViewById(R.id.tvHangye).performClick();
        AddIndustryCateActivity2 a = next(AddIndustryCateActivity2.class);
        row((ListView) a.findViewById(R.id.listview_content), row).findViewById(R.id.checkbox).performClick();
        click(a, R.id.bar_right_button2);
        gone(a);
    }

    /** On a search page's course field screen: toggles the row of the general fields and confirms. */
    static void field(View page, int row) {
        page.findViewById(R.id.tvSouke).performClick();
        SoukeActivity2 a = next(SoukeActivity2.class);
        row((ListView) page(a.getSupportFragmentManager(), ComtraFragment2.class).findViewById(R.id.listview), row)
                .findViewById(R.id.checkbox).performClick();
        click(a, R.id.bar_right_button2);
        gone(a);
    }

    /** On a search page's course field screen: toggles the row of the group on the professional fields' page and confirms. */
    static void field(View page, int group, int row) {
        page.findViewById(R.id.tvSouke).performClick();
        SoukeActivity2 a = next(SoukeActivity2.class);
        click(a, R.id.radioFemale);
        View fields = page(a.getSupportFragmentManager(), ProtechFragment2.class);
        ListView groups = (ListView) fields.findViewById(R.id.listview_tilte);
        groups.performItemClick(row(groups, group), group, group);
        row((ListView) fields.findViewById(R.id.listview_content), row).findViewById(R.id.checkbox).performClick();
        click(a, R.id.bar_right_button2);
        gone(a);
    }

    /** Destroys a screen that finished, as the system does (Robolectric leaves it alive and subscribed). */
    static void gone(Activity a) {
        assertTrue(a.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
    }

    static String s(JsonObject u, String f) {
        return u.get(f).getAsString();
    }

    /** The view of the first fragment of the class among the manager's fragments and their children. */
    static View page(FragmentManager fm, Class<?> cls) {
        if (fm.getFragments() != null) for (Fragment f : fm.getFragments()) {
            if (f == null) continue;
            if (cls.isInstance(f)) return f.getView();
            View v = f.getHost() == null ? null : page(f.getChildFragmentManager(), cls);
            if (v != null) return v;
        }
        return null;
    }

    /** The row views of a list (as its adapter makes them). */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks the view of the popup shown last. */
    static void popup(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        settle();
    }

    /** Clicks the view of the dialog shown last. */
    static void dialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    /** Picks the value in the picker popup shown last and confirms. */
    static void pick(int value) {
        ViewGroup root = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setValue(value);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
    }
}

/*
 * Drives the teacher search on the discover tab with two users sharing a unique nickname tag. Each
 * city, industry and field filter is applied through the DiscoverBase helpers, and its label is
 * checked. A search then shows the narrowed count. Clearing the filters restores both rows, and
 * opening them leads to the own profile centre or to another's profile. A professional field then
 * selects only the second user.
 */
package com.beltevan.peixunku.discover;

import android.view.View;
import android.widget.ListView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;
import com.beltevan.peixunku.view.find.FindteachFragment;
import com.beltevan.peixunku.view.mine.MyProCentetActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FindTeacherTest extends DiscoverBase {
    @Test
    public void findsTeachersByNameCityIndustryAndFieldThenOpensProfiles() {
        String tag = "师" + server.store.newId();
        // The signed-in user is one of the two results, and the two differ in user_type, area and
        // field.
        JsonObject me = user("nickname", tag + "甲", "user_type", "1", "area_id", "331", "industry_id", "12", "course_field_id", "102");
        user("nickname", tag + "乙", "user_type", "2", "area_id", "442", "industry_id", "12", "course_field_id", "202");
        MainActivity main = signIn(s(me, "phone"), "123456");
        click(main, R.id.radio2);
        View page = page(main.getSupportFragmentManager(), FindteachFragment.class);
        ListView list = (ListView) page.findViewById(R.id.listview);
        ((android.widget.TextView) page.findViewById(R.id.edName)).setText(tag);
        search(page, 2);
        city(page, 3);
        assertEquals("杭州市", text(page, R.id.tvDis));
        search(page, 1);
        industry(page, 1);
        assertTrue(text(page, R.id.tvHangye).startsWith("互联网运营"));
        search(page, 1);
        field(page, 1);
        assertEquals("职业素养", text(page, R.id.tvSouke));
        search(page, 1);
        assertEquals(tag + "甲", text(row(list, 0), R.id.tv_name));

        city(page, -1);
        industry(page, 1);
        field(page, 1);
        // Clearing all three filters empties all three labels.
        assertEquals("", text(page, R.id.tvDis) + text(page, R.id.tvHangye) + text(page, R.id.tvSouke));
        search(page, 2);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tvState).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tvStatecom).getVisibility());
        // Row 0 is the signed-in user, so it opens the own profile centre. Row 1 opens the other
        // user's profile.
        row(list, 0).performClick();
        next(MyProCentetActivity.class);
        row(list, 1).performClick();
        AttentionGaydetailActivity profile = next(AttentionGaydetailActivity.class);
        settle();
        assertEquals(tag + "乙", text(profile.getWindow().getDecorView(), R.id.tvTilename));
        // Picks row 1 of group 0 on the professional fields page, which only the second user's
        // field passes.
        field(page, 0, 1);
        assertEquals("移动开发", text(page, R.id.tvSouke));
        search(page, 1);
        assertEquals(tag + "乙", text(row(list, 0), R.id.tv_name));
        ((android.widget.TextView) page.findViewById(R.id.edName)).setText(tag + "无");
        // A tag with a suffix no nickname has gives zero rows and the no-data toast.
        search(page, 0);
        assertEquals("暂无相关数据", lastToast());
    }

    private static void search(View page, int rows) {
        page.findViewById(R.id.btn_login).performClick();
        settle();
        assertEquals(rows, ((ListView) page.findViewById(R.id.listview)).getAdapter().getCount());
    }
}

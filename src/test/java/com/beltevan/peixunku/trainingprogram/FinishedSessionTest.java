/*
 * Drives the page of a finished training session (status "2"). The test seeds a course, one
 * session and one stored comment, then opens the session from its course page. It checks the
 * details shown, posting a comment, adding photos from the album and the camera, the full-screen
 * preview, deleting a photo and a share found in the ShareSDK log. Each photo change is checked in
 * the store's "images" array as well as in the grid. Reopening the session at the end shows the
 * comments and photos come back from the server.
 */
package com.beltevan.peixunku.trainingprogram;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.trainingprogram.EditCourseActivity;
import com.beltevan.peixunku.view.trainingprogram.MySoukeCourseActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import photoview.ViewPagerActivity;
import photoview.photoselector.model.PhotoModel;
import photoview.photoselector.ui.PhotoSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A finished session's page: details, photos, comments, share. */
public class FinishedSessionTest extends TeacherTest {
    /**
     * The course page, assigned in the test and reused by openSession() so the same session list
     * can be opened twice.
     */
    private EditCourseActivity course;

    /**
     * Expects exactly one session row, and waits for tvName to get text as the sign that the
     * details have loaded.
     */
    private MySoukeCourseActivity openSession() {
        ListView sessions = (ListView) course.findViewById(R.id.listview);
        waitUntil("the session listed", () -> sessions.getChildCount() == 1);
        sessions.getChildAt(0).performClick();
        MySoukeCourseActivity page = next(MySoukeCourseActivity.class);
        waitUntil("the details", () -> !text(page, R.id.tvName).isEmpty());
        return page;
    }

    /**
     * Writes the name's bytes into a file in external storage, so a real file exists at the path
     * handed to the page; the content is not an image.
     */
    private static File picture(String name) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes());
        }
        return f;
    }

    private static View cell(GridView grid, int i) {
        return grid.getChildAt(i).findViewById(R.id.gride_img);
    }

    /**
     * Re-reads the session from the store on each call, so waits see saves as they land.
     */
    private int images(String pid) {
        return server.store.byId("product", pid).getAsJsonArray("images").size();
    }

    @Test
    public void photosCommentsAndShare() throws IOException {
        newTeacher();
        String pid = session(course("时间管理", ""), "2", "311", "上海上海市", "2");
        server.store.insert("comment", row("type", "1", "pid", pid, "uid", "2", "content", "收获很大", "layer", "1", "reply_layer", "0", "delete", "0"));
        View souke = mySouke();
        waitUntil("my course listed", () -> list(souke).getChildCount() == 1);
        list(souke).getChildAt(0).performClick();
        course = next(EditCourseActivity.class);
        MySoukeCourseActivity page = openSession();
        JsonObject p = server.store.byId("product", pid);
        // The fields are joined with "|". "12" is the student_count that session() stores, and
        // "内训" is shown for the nature "2" passed to session() above.
        assertEquals(p.get("name").getAsString() + "|内训|上海上海市|" + p.get("address").getAsString() + "|12|点赞数：0", text(page, R.id.tvName)
                + "|" + text(page, R.id.tvChar) + "|" + text(page, R.id.tvAddress) + "|" + text(page, R.id.tvDetaiaddress) + "|"
                + text(page, R.id.tvCount) + "|" + text(page, R.id.tvNum));
        ListView comments = (ListView) page.findViewById(R.id.listview);
        assertEquals(1, comments.getAdapter().getCount());
        // Sending while the field is empty must be refused with a toast, and the comment count
        // must stay at 1.
        click(page, R.id.bt_send);
        waitUntil("an empty comment refused", () -> toasted("评论内容不能为空"));
        type(page, R.id.et_content, "谢谢大家");
        click(page, R.id.bt_send);
        waitUntil("the comment listed", () -> comments.getAdapter().getCount() == 2);

        // The grid has one more child than there are photos. With no photos cell 0 opens the
        // sheet, after one photo cell 1 does, and with two photos cell 1 is the second photo and
        // opens the viewer.
        GridView grid = (GridView) page.findViewById(R.id.gridView);
        cell(grid, 0).performClick();
        sheet("相册");
        Intent album = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(PhotoSelectorActivity.class.getName(), album.getComponent().getClassName());
        ArrayList<PhotoModel> photos = new ArrayList<>();
        photos.add(new PhotoModel(picture("album.jpg").getPath()));
        // The album result carries the chosen PhotoModel list under the "photos" extra.
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
        waitUntil("the album photo saved", () -> images(pid) == 1 && grid.getChildCount() == 2);
        MediaScanner.install();
        cell(grid, 1).performClick();
        sheet("拍照");
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        // The camera result carries no data Intent; temp.jpg is written to external storage before
        // the result is delivered, so a file exists there when it arrives.
        picture("temp.jpg");
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil("the camera photo saved", () -> images(pid) == 2 && grid.getChildCount() == 3);
        // Remembered so the check below proves that deleting cell 0 removes the first image and
        // shifts this one to index 0.
        String second = server.store.byId("product", pid).getAsJsonArray("images").get(1).getAsString();
        cell(grid, 1).performClick();
        ViewPagerActivity full = next(ViewPagerActivity.class);
        // POSITION is the tapped cell's index, and PATH lists both stored photos.
        assertEquals(1, full.getIntent().getIntExtra("POSITION", -1));
        assertEquals(2, full.getIntent().getStringArrayListExtra("PATH").size());
        cell(grid, 0).performLongClick();
        sheet("是的");
        waitUntil("the first photo deleted", () -> images(pid) == 1);
        assertEquals(second, server.store.byId("product", pid).getAsJsonArray("images").get(0).getAsString());

        click(page, R.id.bar_right_button2);
        popup().getContentView().findViewById(R.id.tv_weixin).performClick();
        // Passes if any ShareSDK log line holds both the title and a share URL ending in this pid;
        // session() names the session "课" plus the cid, which the "title=课" prefix matches.
        boolean shared = false;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("ShareSDK"))
            shared |= l.msg.contains("title=课") && l.msg.contains("url=http://app.example/wap.php?share_id=" + pid);
        assertTrue(shared);

        // The grid adapter's count of 2 is the one photo left after the deletion plus the add
        // cell, and the comment count of 2 is the seeded comment plus the one sent.
        MySoukeCourseActivity again = openSession();
        waitUntil("2 comments and 2 photos again", () -> ((ListView) again.findViewById(R.id.listview)).getAdapter().getCount() == 2
                && ((GridView) again.findViewById(R.id.gridView)).getAdapter().getCount() == 2);
    }
}

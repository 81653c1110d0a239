/*
 * Exercises a course session's class circle as a learner. Sessions, members, posts and bans are
 * set up through ClassJobTest's API helpers. The test then walks the circle list, the post editor
 * with a photo-picker result supplied by the test, article details with comments and replies, and
 * the report screen, and checks both the screens and the server's store.
 */
package com.beltevan.peixunku.classes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.home.my_group.PosttieActivity;
import com.beltevan.peixunku.view.trainingprogram.CourseAllActivity;
import com.beltevan.peixunku.view.trainingprogram.CourseDiscussActivity;
import com.beltevan.peixunku.view.trainingprogram.CourseItemDetailActivity;
import com.beltevan.peixunku.view.setting.JuBaoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import photoview.photoselector.model.PhotoModel;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassCircleTest extends ClassJobTest {
    @Test
    public void aLearnerReadsPostsCommentsAndReportsInTheCircle() throws Exception {
        // A new owner account creates the session; pid is its id, and every later call uses it.
        String pid = newSession(token(newUser()), "班级圈课", false);
        String matePhone = newUser(), mate = token(matePhone);
        api("Product/addStudent", "token", mate, "pid", pid);
        // The classmate's article exists before the learner opens the circle, so the first load
        // shows one article.
        api("ProductForum/addArticle", "token", mate, "pid", pid, "title", "同学的帖子", "content", "大家好");
        String learner = newUser();
        api("Product/addStudent", "token", token(learner), "pid", pid);
        // Signs the app in as the learner, who has already joined the session.
        signIn(learner, "123456");
        // The session id travels as the "bean" extra.
        CourseDiscussActivity discuss = open(CourseDiscussActivity.class, new Intent().putExtra("bean", pid));
        // Waits until lyContent turns visible, which is when the session page has loaded.
        waitUntil("the session page", () -> discuss.findViewById(R.id.lyContent).getVisibility() == View.VISIBLE);
        click(discuss, R.id.tv_discuss);
        CourseAllActivity circle = next(CourseAllActivity.class);
        ListView articles = (ListView) circle.findViewById(R.id.listview);
        waitUntil("the circle", () -> articles.getAdapter().getCount() == 1);
        assertEquals("班级圈课", text(circle, R.id.tvTilename));
        // Two members: the classmate and the learner, both added with Product/addStudent.
        assertEquals("2", text(circle, R.id.tvMember));

        api("ProductForum/addArticle", "token", mate, "pid", pid, "content", "第二篇");
        // Pulling the scroll view reloads the list, which now picks up the article posted through
        // the API.
        pull(circle.findViewById(R.id.scrollView));
        waitUntil("the new article", () -> articles.getAdapter().getCount() == 2);

        click(circle, R.id.bar_right_button2);
        PosttieActivity post = next(PosttieActivity.class);
        type(post, R.id.postmessage_title, "我的心得");
        type(post, R.id.ed_input, "收获很大");
        GridView photos = (GridView) post.findViewById(R.id.gridView1);
        // The first grid cell opens a bottom sheet whose first item starts the photo picker for a
        // result.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.gride_img).performClick();
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.tools_sheet_items)).getChildAt(0).performClick();
        ArrayList<PhotoModel> picked = new ArrayList<>();
        picked.add(new PhotoModel(picture("a.png")));
        picked.add(new PhotoModel(picture("b.png")));
        Intent request = shadowOf(post).getNextStartedActivityForResult().intent;
        // Delivers to the editor the result of the picker request: two PhotoModels for files made
        // by picture().
        shadowOf(post).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("photos", picked));
        // The grid holds one cell more than there are photos, so two photos give a count of 3.
        waitUntil("the photos", () -> photos.getAdapter().getCount() == 3);
        click(post, R.id.bar_right_button);
        waitUntil("the post", post::isFinishing);
        waitUntil("my article", () -> articles.getAdapter().getCount() == 3);
        // The learner's article is the third row, after the two earlier articles.
        View mine = row(articles, 2);
        assertEquals("我的心得", ((TextView) mine.findViewById(R.id.tvCourseName)).getText().toString());
        // Both picked photos are shown on the row.
        assertEquals(2, ((GridView) mine.findViewById(R.id.gridView)).getAdapter().getCount());
        mine.performClick();
        CourseItemDetailActivity article = next(CourseItemDetailActivity.class);
        waitUntil("the article", () -> article.findViewById(R.id.lyContent).getVisibility() == View.VISIBLE);
        assertEquals("收获很大", text(article, R.id.tvContent));
        assertEquals(2, ((GridView) article.findViewById(R.id.gridView)).getAdapter().getCount());
        ListView comments = (ListView) article.findViewById(R.id.listview);
        type(article, R.id.et_content, "补充一点");
        click(article, R.id.bt_send);
        waitUntil("my comment", () -> comments.getAdapter().getCount() == 1);
        // The name shown on the comment row is the learner's phone number.
        assertEquals(learner, ((TextView) row(comments, 0).findViewById(R.id.tvName)).getText().toString());
        // Clicking a comment makes the next comment sent a reply to it, and the reply row shows
        // tvTolayer.
        comments.performItemClick(row(comments, 0), 0, 0);
        type(article, R.id.et_content, "再补充");
        click(article, R.id.bt_send);
        waitUntil("my reply", () -> comments.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, row(comments, 1).findViewById(R.id.tvTolayer).getVisibility());
        click(article, R.id.bar_left_button);
        // Back in the circle, the row's tvCount already reads 2 comments.
        assertEquals("2", ((TextView) row(articles, 2).findViewById(R.id.tvCount)).getText().toString());
        row(articles, 2).performClick();
        ListView saved = (ListView) next(CourseItemDetailActivity.class).findViewById(R.id.listview);
        // Reopening the article loads both comments back from the server.
        waitUntil("the saved comments", () -> saved.getAdapter().getCount() == 2);

        row(articles, 0).performClick();
        CourseItemDetailActivity theirs = next(CourseItemDetailActivity.class);
        waitUntil("their article", () -> theirs.findViewById(R.id.lyContent).getVisibility() == View.VISIBLE);
        // On another member's article, tvCount opens the report screen.
        click(theirs, R.id.tvCount);
        JuBaoActivity report = next(JuBaoActivity.class);
        click(report, R.id.bar_right_button);
        // An empty report is refused with a toast.
        assertTrue(toasted("请输入举报内容"));
        type(report, R.id.ed_input, "发广告");
        click(report, R.id.bar_right_button);
        waitUntil("the report", report::isFinishing);
        assertEquals("发广告", Store.str(server.store.first("report", "uid", uid(learner)), "mark"));
        // The report stores the typed text as mark and the reported author's uid as res_id, and is
        // found by the reporter's uid.
        assertEquals(uid(matePhone), Store.str(server.store.first("report", "uid", uid(learner)), "res_id"));
    }

    @Test
    public void aMutedMembersPostIsRefusedAndAnEmptyOneNotSent() throws Exception {
        String owner = token(newUser());
        // The owner's token is kept so it can mute, and later unmute, the learner through
        // Product/banned.
        String pid = newSession(owner, "禁言课", false);
        String learner = newUser();
        api("Product/addStudent", "token", token(learner), "pid", pid);
        api("Product/banned", "token", owner, "pid", pid, "uid", uid(learner), "banned", "1");
        signIn(learner, "123456");
        CourseAllActivity circle = open(CourseAllActivity.class, new Intent().putExtra("bean", pid));
        waitUntil("the circle", () -> circle.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        click(circle, R.id.bar_right_button2);
        PosttieActivity post = next(PosttieActivity.class);
        click(post, R.id.bar_right_button);
        // A post with no content is refused with a toast.
        assertTrue(toasted("请输入内容"));
        type(post, R.id.ed_input, "我想说话");
        GridView photos = (GridView) post.findViewById(R.id.gridView1);
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.gride_img).performClick();
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.tools_sheet_items)).getChildAt(0).performClick();
        ArrayList<PhotoModel> picked = new ArrayList<>();
        picked.add(new PhotoModel(picture("c.png")));
        Intent request = shadowOf(post).getNextStartedActivityForResult().intent;
        shadowOf(post).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("photos", picked));
        // One photo plus the extra cell gives a count of 2.
        waitUntil("the photo", () -> photos.getAdapter().getCount() == 2);
        click(post, R.id.bar_right_button);
        // The server refuses the muted member; the editor stays open, and no article is stored for
        // the session.
        waitUntil("the refusal", () -> toasted("您已被禁言"));
        assertFalse(post.isFinishing());
        assertTrue(server.store.where("article", "pid", pid).isEmpty());
        // once unmuted, the same post goes out with its one photo, not the earlier upload again
        api("Product/banned", "token", owner, "pid", pid, "uid", uid(learner), "banned", "0");
        click(post, R.id.bar_right_button);
        waitUntil("the post", post::isFinishing);
        assertEquals(1, server.store.first("article", "pid", pid).getAsJsonArray("images").size());
    }

    /** A small picture file on the device, as the photo picker would hand it over. */
    static String picture(String name) throws Exception {
        // A 40x30 solid blue PNG written to the app's cache directory; PhotoModel is built from
        // its path.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }
}

/*
 * Robolectric tests of the dictionary screens: the fragments that MainActivity hosts in
 * R.id.fragment, search, paged word lists, word details with sound and collecting, translation,
 * the user page, and the base screen's status views and dialogs. The helpers open screens, check
 * which activity a click starts and count list rows. Paging is driven by pullUp, which scrolls to
 * the end and drags upward. failedPullUp points the server property elsewhere for one load-more
 * and then points it back. Collected words are checked in the default Realm.
 */
package com.quarilor.renmai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.RecyclerViewBase;
import com.quarilor.renmai.activity.AboutActivity;
import com.quarilor.renmai.activity.FeedbackActivity;
import com.quarilor.renmai.activity.InvitationActivity;
import com.quarilor.renmai.activity.LoginActivity;
import com.quarilor.renmai.activity.MainActivity;
import com.quarilor.renmai.activity.MyCollectionActivity;
import com.quarilor.renmai.activity.SearchActivity;
import com.quarilor.renmai.activity.WordsDetailsActivity;
import com.quarilor.renmai.activity.WorksListActivity;
import com.quarilor.renmai.bean.WordInfoBean;
import com.quarilor.renmai.databinding.ActivityMainBinding;
import com.quarilor.renmai.databinding.ActivityMainTopBarBaseBinding;
import com.quarilor.renmai.fragment.ClazzFragment;
import com.quarilor.renmai.fragment.HomeFragment;
import com.quarilor.renmai.fragment.TranslationFragment;
import com.quarilor.renmai.fragment.UserFragment;
import com.quarilor.renmai.manager.AccountManager;
import com.readystatesoftware.chuck.ChuckInterceptor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.Arrays;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The dictionary with its four fragments hosted in MainActivity's container, and the library through these screens. */
public class DictionaryTest extends AppTest {

    /**
     * Each call opens a new MainActivity.
     */
    private static MainActivity main() {
        return (MainActivity) open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Returns the same fragment after MainActivity.initFragment has placed it in R.id.fragment;
     * the host activity is not kept.
     */
    private static <F extends Fragment> F host(F fragment) {
        main().initFragment(fragment, R.id.fragment);
        return fragment;
    }

    /** Clicks the view and returns the screen that opens, checking which it is. */
    private static Intent click(View view, Class<? extends Activity> expected) {
        // nextIntent waits up to 1 s for the started activity.
        view.performClick();
        Intent next = nextIntent(1000);
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Counts adapter items, so rows that are not laid out are counted too.
     */
    private static int rows(RecyclerViewBase list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Counts the requests ChuckInterceptor logged whose URL contains the path. A count that does
     * not change shows that no request was sent.
     */
    private static long searches(String path) {
        return ChuckInterceptor.getTransactions().stream().filter(t -> t.url.contains(path)).count();
    }

    /** Scrolls to the end of the list and drags up past it, as the user asks for more. */
    private static void pullUp(RecyclerViewBase list) {
        // The list must sit at its last row for the drag to ask for more.
        RecyclerView recycler = list.getRecyclerView();
        recycler.scrollToPosition(rows(list) - 1);
        advance(10);
        // The drag goes to the RecyclerView's parent, the layout that handles pulling.
        View refresh = (View) recycler.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y 300 and a move to y 100, an upward drag of 200 px, then up at y 100, 10 ms
        // apart.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 100, 0));
    }

    /** A load-more that fails as with no network; the server is back afterwards. */
    private static void failedPullUp(RecyclerViewBase list) {
        System.setProperty("renmai.server", "http://127.0.0.1:1/");
        pullUp(list);
        assertTrue(toastShown("网络异常，请检查网络"));
        // Restoring the property lets later requests reach the test server again.
        System.setProperty("renmai.server", server.url());
    }

    /**
     * Depth-first search for the first TextView with exactly this text, or null if there is none.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads, through Robolectric's shadow, the resource id the image's drawable was created from.
     */
    private static int imageRes(ImageView view) {
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeOpensSearchTextbooksAndMore() {
        MainActivity main = main();
        HomeFragment home = new HomeFragment();
        main.initFragment(home, R.id.fragment);
        View view = home.getView();
        // The search box opens SearchActivity, textbook9 opens WorksListActivity with classId "9",
        // and "more" selects the second bottom-bar item, index 1.
        click(view.findViewById(R.id.ll_search), SearchActivity.class);
        assertEquals("9", click(view.findViewById(R.id.textbook9), WorksListActivity.class).getStringExtra("classId"));
        view.findViewById(R.id.more).performClick();
        ActivityMainBinding binding = main.getViewDataBinding();
        assertTrue(binding.bottomBar.getChildAt(1).isSelected());
    }

    @Test
    public void classesShowTheirLabelsWhichOpenTheirWords() {
        ClazzFragment clazz = host(new ClazzFragment());
        RecyclerViewBase list = clazz.getView().findViewById(R.id.rv);
        assertTrue(waitFor(() -> texts(list).equals(Arrays.asList("生活", "水果", "动物", "基础", "颜色"))));
        // The label's parent row is clicked to open that class's words, which list each word
        // followed by its meaning.
        Intent words = click((View) withText(list, "颜色").getParent(), WorksListActivity.class);
        Activity screen = open(words);
        assertTrue(waitFor(() -> texts(screen.findViewById(R.id.rv)).equals(Arrays.asList(
                "red", "adj. 红色的\nn. 红色\n", "green", "adj. 绿色的\nn. 绿色\n", "blue", "adj. 蓝色的\nn. 蓝色\n"))));
    }

    @Test
    public void searchRunsAsTypedTwentyAPageAndOpensDetails() {
        Activity search = open(new Intent(app(), SearchActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        RecyclerViewBase list = search.findViewById(R.id.rv);
        // Search runs as text is typed, with no button. "ca" gives one result, and its row opens
        // details with autoId 5.
        box.setText("ca");
        assertTrue(waitFor(() -> texts(list).equals(Arrays.asList("cat", "n. 猫"))));
        assertEquals(5, click(list.getRecyclerView().getChildAt(0), WordsDetailsActivity.class).getIntExtra("autoId", 0));

        // "n" fills the first page with 20 rows. A failed load-more leaves them in place, and the
        // next one brings the total to 27. "xyz" empties the list.
        box.setText("n");
        assertTrue(waitFor(() -> rows(list) == 20));
        failedPullUp(list);
        pullUp(list);
        assertTrue(waitFor(() -> rows(list) == 27));
        box.setText("xyz");
        assertTrue(waitFor(() -> rows(list) == 0));
    }

    @Test
    public void wordListPagesWhileFullAndShowsEmptyView() throws Exception {
        Activity fruits = open(new Intent(app(), WorksListActivity.class).putExtra("classId", "1"));
        RecyclerViewBase list = fruits.findViewById(R.id.rv);
        // Class "1" has 21 words, 20 then 1. A page shorter than 20 ends paging, so a further
        // pull-up sends no request and the list stays at 21.
        assertTrue(waitFor(() -> rows(list) == 20));
        failedPullUp(list);
        pullUp(list);
        assertTrue(waitFor(() -> rows(list) == 21));
        long asked = searches("xydc/subInfoList");
        pullUp(list);
        // Real time passes so that a request on a background thread would be logged before the
        // count is taken.
        Thread.sleep(300);
        advance(10);
        assertEquals(asked, searches("xydc/subInfoList"));
        assertEquals(21, rows(list));

        // Class "9" has no words and shows the empty-view text.
        Activity none = open(new Intent(app(), WorksListActivity.class).putExtra("classId", "9"));
        assertTrue(waitFor(() -> texts(none.findViewById(R.id.rv)).equals(Arrays.asList("暂无数据"))));
    }

    @Test
    public void detailsPlayAndCollectIntoTheCollection() throws Exception {
        // Without an autoId extra the details screen only shows a toast.
        open(new Intent(app(), WordsDetailsActivity.class));
        assertTrue(toastShown("词汇不存在"));

        View user = host(new UserFragment()).getView();
        Activity empty = open(click(user.findViewById(R.id.ll_collection), MyCollectionActivity.class));
        advance(10);
        assertEquals(Arrays.asList("暂无数据"), texts(empty.findViewById(R.id.rv)));

        // MediaInfo(800, 500) gives the sound of word 3 a duration of 800 ms and a preparation
        // delay of 500 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "sound/3.mp3"), new ShadowMediaPlayer.MediaInfo(800, 500));
        Activity details = open(new Intent(app(), WordsDetailsActivity.class).putExtra("autoId", 3));
        assertTrue(waitFor(() -> texts(details.findViewById(android.R.id.content)).containsAll(Arrays.asList("释义", "orange", "n. 橙子\nadj. 橙色的\n"))));
        ImageView star = details.findViewById(R.id.collection);
        assertEquals(R.mipmap.ic_collect_normal, imageRes(star));
        Field player = WordsDetailsActivity.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        MediaPlayer sound = (MediaPlayer) player.get(details);
        // ASSERT fails the test on any call made in a wrong player state, so the first tap, made
        // while the sound is still being prepared, must not start it.
        Shadows.shadowOf(sound).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // a tap while the sound is still being prepared waits for the next one
        details.findViewById(R.id.sound).performClick();
        // 500 ms covers the preparation delay, so the second tap plays the sound.
        advance(500);
        details.findViewById(R.id.sound).performClick();
        assertTrue(sound.isPlaying());
        star.performClick();
        assertEquals(R.mipmap.ic_collect_selected, imageRes(star));

        // The controller is kept so that the collection screen can be paused and resumed around
        // the change made in details.
        ActivityController<MyCollectionActivity> collection = Robolectric.buildActivity(MyCollectionActivity.class,
                click(user.findViewById(R.id.ll_collection), MyCollectionActivity.class)).setup();
        RecyclerViewBase collected = collection.get().findViewById(R.id.rv);
        advance(10);
        assertEquals(Arrays.asList("orange", "n. 橙子\nadj. 橙色的\n"), texts(collected));
        Activity again = open(click(collected.getRecyclerView().getChildAt(0), WordsDetailsActivity.class));
        // The collection is paused before the star is cleared so that its resume has to reload.
        collection.pause();
        ImageView star2 = again.findViewById(R.id.collection);
        assertTrue(waitFor(() -> imageRes(star2) == R.mipmap.ic_collect_selected));
        star2.performClick();
        assertEquals(R.mipmap.ic_collect_normal, imageRes(star2));
        // Clearing the star deletes the WordInfoBean row, and no row is left.
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(WordInfoBean.class).findAll().size());
        realm.close();
        collection.resume();
        // After the resume the list shows the empty view.
        advance(10);
        assertEquals(Arrays.asList("暂无数据"), texts(collected));
    }

    @Test
    public void translationSwapsLanguagesAndAsksForText() {
        View view = host(new TranslationFragment()).getView();
        TextView result = view.findViewById(R.id.result_trtranslate);
        EditText text = view.findViewById(R.id.text);
        // Empty input only shows a toast. "change" swaps the two language labels and the
        // direction, so the second text is translated back.
        view.findViewById(R.id.btn_translate).performClick();
        assertTrue(toastShown("请输入要翻译的内容"));
        text.setText("你好世界");
        view.findViewById(R.id.btn_translate).performClick();
        assertTrue(waitFor(() -> result.getText().toString().equals("hello world")));

        view.findViewById(R.id.change).performClick();
        assertEquals("英文", ((TextView) view.findViewById(R.id.text1)).getText().toString());
        assertEquals("中文", ((TextView) view.findViewById(R.id.text2)).getText().toString());
        text.setText("hello world");
        view.findViewById(R.id.btn_translate).performClick();
        assertTrue(waitFor(() -> result.getText().toString().equals("你好世界")));
    }

    @Test
    public void userPageLinksFeedbackAndLogout() {
        // A stored login makes the logout button show. Feedback with empty content shows a toast
        // and stays open; with content it submits and finishes.
        login("13800000001");
        View view = host(new UserFragment()).getView();
        click(view.findViewById(R.id.ll_about), AboutActivity.class);
        click(view.findViewById(R.id.ll_share), InvitationActivity.class);
        Activity feedback = open(click(view.findViewById(R.id.ll_feedback), FeedbackActivity.class));
        feedback.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastShown("请填写意见建议"));
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.content)).setText("很好用");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastShown("提交成功"));
        assertTrue(feedback.isFinishing());

        // Logout clears the stored login, resets the name label, hides the button, and the name
        // label then opens LoginActivity.
        view.findViewById(R.id.btn_logout).performClick();
        assertEquals(null, AccountManager.getInstance(app()).getLoginBean());
        assertEquals("注册/登录", ((TextView) view.findViewById(R.id.btn_name)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.btn_logout).getVisibility());
        click(view.findViewById(R.id.btn_name), LoginActivity.class);
    }

    @Test
    public void fragmentsSwitchInTheMainContainer() {
        MainActivity main = main();
        HomeFragment home = new HomeFragment();
        ClazzFragment clazz = new ClazzFragment();
        UserFragment user = new UserFragment();
        // initFragment adds both fragments. switchFragment hides the others and shows its
        // fragment. A new UserFragment takes the place of the old one, which is no longer added.
        main.initFragment(home, R.id.fragment);
        main.initFragment(clazz, R.id.fragment);
        main.switchFragment(user, R.id.fragment);
        assertTrue(home.isHidden() && clazz.isHidden());
        assertTrue(user.isAdded() && !user.isHidden());
        main.switchFragment(home, R.id.fragment);
        assertTrue(user.isHidden() && !home.isHidden() && clazz.isHidden());
        UserFragment again = new UserFragment();
        main.switchFragment(again, R.id.fragment);
        assertTrue(again.isAdded() && !again.isHidden() && !user.isAdded() && home.isHidden());
    }

    @Test
    public void statusViewsTakeCustomTextAndImageAndTipDialogsShow() {
        FeedbackActivity feedback = (FeedbackActivity) open(new Intent(app(), FeedbackActivity.class));
        View content = ((ActivityMainTopBarBaseBinding) feedback.getViewDataBinding()).viewContent;
        // The no-data view uses the custom text and image, the no-network view the custom text,
        // and showSuccess brings the content back with its submit button text.
        feedback.setNoDataText("还没有反馈");
        feedback.setNoDataImg(R.mipmap.ic_collect_normal);
        feedback.showNoDataView();
        advance(10);
        assertEquals(Arrays.asList("还没有反馈"), texts(content));
        assertEquals(R.mipmap.ic_collect_normal, imageRes(content.findViewById(com.base.library.R.id.img_empty)));
        feedback.setNoNetText("网络不给力");
        feedback.showNoNetWorkView();
        advance(10);
        assertEquals(Arrays.asList("网络不给力"), texts(content));
        feedback.showSuccess();
        advance(10);
        assertEquals(Arrays.asList("提交"), texts(content));

        TranslationFragment translation = host(new TranslationFragment());
        translation.setNoDataText("没有结果");
        translation.showNoDataView();
        advance(10);
        assertEquals(Arrays.asList("没有结果"), texts(translation.getView()));
        // After two tips in a row, the latest dialog shows only the second text.
        translation.showInfoTips("已复制");
        translation.showInfoTips("已收藏");
        assertEquals(Arrays.asList("已收藏"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        translation.hideDialog();

        feedback.showLoadingDialog("加载中");
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("加载中"), texts(first.getWindow().getDecorView()));
        // A second loading dialog closes the first, and hideLoadingDialog closes the second.
        feedback.showLoadingDialog("提交中");
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertEquals(Arrays.asList("提交中"), texts(second.getWindow().getDecorView()));
        feedback.hideLoadingDialog();
        assertFalse(second.isShowing());
    }
}

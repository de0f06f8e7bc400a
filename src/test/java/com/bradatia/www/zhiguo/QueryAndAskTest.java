/*
 * Robolectric tests of the screens reached from the my tab: score and certificate query, query
 * results, asking a question, and the question home. Each test starts the shared server. The
 * helpers click a view and then run one looper turn, read a TextView's text, build the query form
 * for a state extra, and read the latest alert dialog's message. Questions the ask form submits
 * are read back as JSON through StandIn.questions().
 */
package com.bradatia.www.zhiguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bradatia.www.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.bradatia.www.newApp.activity.query.ChengJiJieGuoActivity;
import com.bradatia.www.newApp.activity.query.ResultsAndCertificateActivity;
import com.bradatia.www.newApp.activity.questionandanswer.AskQuestionActivity;
import com.bradatia.www.newApp.activity.questionandanswer.QuestionHomeActivity;
import com.bradatia.www.zhiguo.activity.video.OnlineLearnActivity;
import com.bradatia.www.zhiguo.main.MainActicityBottomMenu;
import com.bradatia.www.zhiguo.util.SPreferencesmyy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QueryAndAskTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A click followed by one looper turn, so work the click posted to the main thread runs before
     * the test checks.
     */
    private static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        StandIn.waitFor(() -> true);
    }

    private static Activity query(String state) {
        // The state extra picks the form variant; the tests tell the variants apart by their hint
        // text.
        return Robolectric.buildActivity(ResultsAndCertificateActivity.class, new Intent().putExtra("state", state)).setup().get();
    }

    private static String dialog() {
        // String.valueOf turns a null message into the text "null" rather than throwing while a
        // wait polls.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void myPageOpensEachEntry() throws Exception {
        // Extra 4 opens the my tab directly.
        Activity menu = Robolectric.buildActivity(MainActicityBottomMenu.class, new Intent().putExtra("chioceitem", 4)).setup().get();
        int[] entries = {R.id.my_learn, R.id.my_login, R.id.my_score, R.id.my_certificate, R.id.my_ask, R.id.my_question};
        Class<?>[] screens = {OnlineLearnActivity.class, LoginAndRegisterActivity.class, ResultsAndCertificateActivity.class,
                ResultsAndCertificateActivity.class, AskQuestionActivity.class, QuestionHomeActivity.class};
        // The score and certificate entries open the same query activity, told apart by state "1"
        // and "2". The other entries send no state.
        String[] states = {null, null, "1", "2", null, null};
        for (int i = 0; i < entries.length; i++) {
            click(menu, entries[i]);
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(states[i], intent.getStringExtra("state"));
            // Each started intent is also built into its activity, so every target must set up
            // from exactly the intent the menu sends.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
    }

    @Test
    public void scoreQueryFillsTheIdAndOpensTheResults() throws Exception {
        // A stored token lets the form fetch the user's ID number, which it fills in only after
        // the reply arrives.
        SPreferencesmyy.setData(RuntimeEnvironment.getApplication(), "user_token", "token-zhang");
        Activity form = query("1");
        EditText id = form.findViewById(R.id.input_name);
        EditText ticket = form.findViewById(R.id.input_name_card);
        assertEquals("输入准考证号", ticket.getHint().toString());
        StandIn.waitFor(() -> id.getText().length() > 0);
        assertEquals("110101199001011234", id.getText().toString());
        ticket.setText("2017002");
        click(form, R.id.chaxun);
        // The typed ticket number travels as ticketno. The results screen queries with it and must
        // list one matching row.
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals("2017002", intent.getStringExtra("ticketno"));
        Activity results = Robolectric.buildActivity(ChengJiJieGuoActivity.class, intent).setup().get();
        ListView list = results.findViewById(R.id.my_zheng_shu_recycler);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("张三  质量管理", ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1)).getText().toString());
        // The title bar's right view shows a toast, and its back view finishes the form.
        click(form, R.id.tvCommonRight);
        assertEquals("跳转说明", ShadowToast.getTextOfLatestToast());
        click(form, R.id.ivCommonTitleBack);
        assertTrue(form.isFinishing());
    }

    @Test
    public void emptyQueryFormAndEmptyResultsShowTheirDialogs() throws Exception {
        Activity form = query("2");
        assertEquals("输入证书编号", ((EditText) form.findViewById(R.id.input_name_card)).getHint().toString());
        // Submitting with both fields empty must show a dialog and start nothing.
        click(form, R.id.chaxun);
        assertEquals("请至少输入一个搜索条件", dialog());
        assertEquals(null, shadowOf(form).getNextStartedActivity());

        // A query that matches nothing shows a dialog, and its positive button must close the
        // results screen.
        Activity results = Robolectric.buildActivity(ChengJiJieGuoActivity.class,
                new Intent().putExtra("IDCard", "310101198505052345").putExtra("ticketno", "2017001")).setup().get();
        StandIn.waitFor(() -> dialog().equals("没有查询到您想要查询的成绩"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(results::isFinishing);
    }

    /** Picks the option of the picker that the clicked view opens. */
    private static String[] pick(Activity ask, int id, int option) throws Exception {
        // Opens the picker dialog, selects the option index, and confirms. It returns all option
        // labels so the caller can check the full list.
        click(ask, id);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker picker = (NumberPicker) shadowOf(dialog).getView();
        picker.setValue(option);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> true);
        return picker.getDisplayedValues();
    }

    private static void submitShows(Activity ask, String toast) throws Exception {
        // Resetting first stops an earlier identical toast from satisfying the wait.
        ShadowToast.reset();
        click(ask, R.id.ask_question_tijiao);
        StandIn.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void askFormChecksTypeTitleContentAndSendsTheReward() throws Exception {
        Activity ask = Robolectric.buildActivity(AskQuestionActivity.class).setup().get();
        submitShows(ask, "请选择您要提问的问题类型");
        // The type labels load from the server, so the test keeps tapping the type view until the
        // picker has labels.
        StandIn.waitFor(() -> {
            ask.findViewById(R.id.ask_question_type).performClick();
            return ((NumberPicker) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getDisplayedValues() != null;
        });
        // Index 1 picks the second label, which the type view then shows.
        assertEquals("[考试-内审员-报名, 课程-网络班, 其他]", java.util.Arrays.toString(pick(ask, R.id.ask_question_type, 1)));
        assertEquals("课程-网络班", text(ask, R.id.ask_question_type));
        submitShows(ask, "请输入问题的标题");
        ((EditText) ask.findViewById(R.id.ask_question_title)).setText("报名时间");
        submitShows(ask, "请输入问题的内容，不大于100字");
        ((EditText) ask.findViewById(R.id.ask_question_content)).setText("何时报名");
        // The counter shows the content's length out of 100: four characters give 4/100.
        assertEquals("4/100", text(ask, R.id.ask_question_content_zishu));

        // Once type, title and content are set the form submits. With no reward picked, it sends
        // money 0.
        submitShows(ask, "提交问题");
        StandIn.waitFor(() -> StandIn.questions().contains("\"money\":\"0\""));
        // Reward option 3 shows as 20分 and is sent as money 20, together with ClassID 21 and the
        // title as topic.
        pick(ask, R.id.ask_question_xuanshang, 3);
        assertEquals("20分", text(ask, R.id.ask_question_xuanshang));
        submitShows(ask, "提交问题");
        StandIn.waitFor(() -> StandIn.questions().contains("\"money\":\"20\""));
        assertTrue(StandIn.questions().contains("\"ClassID\":\"21\""));
        assertTrue(StandIn.questions().contains("\"topic\":\"报名时间\""));
        click(ask, R.id.ivCommonTitleBack);
        assertTrue(ask.isFinishing());
    }

    @Test
    public void questionHomeShowsItsLayout() {
        Activity home = Robolectric.buildActivity(QuestionHomeActivity.class).setup().get();
        // Checks only that the content view has a child, that is, that a layout was inflated.
        assertNotNull(((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
    }
}

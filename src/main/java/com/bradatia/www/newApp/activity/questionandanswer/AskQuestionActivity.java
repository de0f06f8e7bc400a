/*
 * Provides a form for posting a question with a category, a title, content and an optional reward.
 * On creation it asks the server for question categories. Each entry's nested category chain
 * becomes one "A-B-C" label, and its class id goes into a second list at the same index. Tapping
 * the type or reward field builds a fresh picker from those lists and shows it. Picking a type
 * stores its class id, which submission requires along with a non-empty title and content.
 * Submission turns the reward label back into a number and sends every field to the commit
 * endpoint.
 */
package com.bradatia.www.newApp.activity.questionandanswer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.bradatia.www.newApp.activity.bean.AskTypeBean;
import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.activity.BaseActivity;
import com.bradatia.www.zhiguo.net.HttpRuselt;
import com.bradatia.www.zhiguo.net.MyOkHttp;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AskQuestionActivity extends BaseActivity {
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.ask_question_type)
    TextView askQuestionType;
    @BindView(R.id.ask_question_title)
    EditText askQuestionTitle;
    @BindView(R.id.ask_question_content)
    EditText askQuestionContent;
    @BindView(R.id.ask_question_content_zishu)
    TextView askQuestionContentZishu;
    @BindView(R.id.ask_question_xuanshang)
    TextView askQuestionXuanshang;
    @BindView(R.id.ask_question_tijiao)
    TextView askQuestionTijiao;
    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    private OptionsPickerView mRewardPickerView;
    private OptionsPickerView mTypePickerView;
    private AutoLinearLayout allLayout;
    /**
     * Class id of the chosen category, set only by the type picker's listener; while it is null or
     * empty, sumbitAsk stops before sending anything.
     */
    private String ClassID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        allLayout = findViewById(R.id.all_layout);
        ButterKnife.bind(this);

        tvCommonTitle.setText("提问");
        tvCommonTitle.setVisibility(View.VISIBLE);

        getAskTypr();

        // After each edit the counter shows the current length over 100, e.g. 37 characters gives
        // "37/100"; the watcher only reports the length and does not cut longer input.
        askQuestionContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                askQuestionContentZishu.setText(s.length() + "/100");
            }
        });

    }

    /**
     * Both pickers are rebuilt on every tap before being shown, so the type picker lists whatever
     * categories have been added to mType by then.
     */
    @OnClick({R.id.ask_question_tijiao, R.id.ask_question_type, R.id.ask_question_xuanshang, R.id.ivCommonTitleBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ask_question_tijiao:
                sumbitAsk();
                break;
            case R.id.ask_question_type:
                getleixing();
                mTypePickerView.show();
                break;
            case R.id.ask_question_xuanshang:
                getjifen();
                mRewardPickerView.show();
                break;
            case R.id.ivCommonTitleBack:
                finish();
                break;
        }
    }

    /**
     * mType and classIdList stay parallel: getAskTypr always appends to both together, so one
     * picker index selects a label and its class id.
     */
    private ArrayList<String> mType = new ArrayList<>();
    private ArrayList<String> classIdList = new ArrayList<>();

    /*
     * 获取提问类型
     * */
    private void getAskTypr() {
        // The request is asynchronous, so categories appear only after this callback runs; entries
        // are added only when the response status is 1, and any other status leaves both lists
        // unchanged.
        MyOkHttp.getInstance().getData(mContext, "https://app.example:8443//ask/type", new HashMap<String, Object>(), new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gson = new Gson();
                AskTypeBean askTypeBean = gson.fromJson(s, AskTypeBean.class);
                if (askTypeBean.getStatus() == 1) {
                    List<AskTypeBean.DataBean> data = askTypeBean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // Each entry can nest at most two child levels; the names along the chain
                        // are joined with "-" and the deepest level present supplies the id, e.g.
                        // top "A" with child "B" and no grandchild yields label "A-B" and B's
                        // class id.
                        AskTypeBean.DataBean.AskClassBeanX askClass = data.get(i).getAskClass();
                        String classname = data.get(i).getClassName();
                        if (askClass == null) {
                            mType.add(classname);
                            classIdList.add("" + data.get(i).getClassid());
                        } else {
                            classname = classname + "-" + askClass.getClassName();
                            AskTypeBean.DataBean.AskClassBeanX.AskClassBean askClass1 = askClass.getAskClass();
                            if (askClass1 == null) {
                                mType.add(classname);
                                classIdList.add("" + askClass.getClassid());
                            } else {
                                classname = classname + "-" + askClass1.getClassName();

                                mType.add(classname);
                                classIdList.add("" + askClass1.getClassid());
                            }
                        }
                    }
                }
            }

            @Override
            public void seterr(Throwable e) {
                showToast(e.toString());
            }
        });
    }

    public void getleixing() {
        mTypePickerView = new OptionsPickerView(this);
        mTypePickerView.setPicker(mType);
        mTypePickerView.setCyclic(false);
        mTypePickerView.setCancelable(true);
        // Starts the wheel on index 1, the second entry.
        mTypePickerView.setSelectOptions(1);
        mTypePickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Label and ClassID are read at the same index, which relies on the two lists
                // being parallel.
                askQuestionType.setText(mType.get(options1));
                ClassID = classIdList.get(options1);
            }
        });
    }

    public void getjifen() {
        mRewardPickerView = new OptionsPickerView(this);
        // These four labels are also the strings sumbitAsk compares against to choose the money
        // value, so a changed label here must be changed there too.
        final ArrayList<String> jifen = new ArrayList<>();
        jifen.add("无悬赏");
        jifen.add("5分");
        jifen.add("10分");
        jifen.add("20分");

        mRewardPickerView.setPicker(jifen);
        mRewardPickerView.setCyclic(false);
        mRewardPickerView.setCancelable(true);
        mRewardPickerView.setSelectOptions(1);
        mRewardPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                askQuestionXuanshang.setText(jifen.get(options1));
            }
        });
    }

    /*
     * 提交这个问题
     * */
    private void sumbitAsk() {

        // Checks run in the order type, title, content; only the first missing item is reported
        // and the request is not sent.
        if (TextUtils.isEmpty(ClassID)) {
            showToast("请选择您要提问的问题类型");
            return;
        } else if (TextUtils.isEmpty(askQuestionTitle.getText().toString())) {
            showToast("请输入问题的标题");
            return;
        } else if (TextUtils.isEmpty(askQuestionContent.getText().toString())) {
            showToast("请输入问题的内容，不大于100字");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("TopicID", "");
        map.put("ClassID", ClassID);
        map.put("topic", askQuestionTitle.getText().toString());
        map.put("content", askQuestionContent.getText().toString());
        // Maps the shown reward label back to points, e.g. "10分" puts money 10; if the text
        // matches none of the four labels, the map gets no money entry at all.
        String s = askQuestionXuanshang.getText().toString();
        if (s.equals("无悬赏")) {
            map.put("money", 0);
        } else if (s.equals("5分")) {
            map.put("money", 5);
        } else if (s.equals("10分")) {
            map.put("money", 10);
        } else if (s.equals("20分")) {
            map.put("money", 20);
        }

        MyOkHttp.getInstance().getData(mContext, "https://app.example:8443//ask/commit", map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                // The success toast is shown whatever the response body contains; the body is not
                // parsed.
                showToast("提交问题");
            }

            @Override
            public void seterr(Throwable e) {
                showToast(e.toString());
            }
        });


    }

}

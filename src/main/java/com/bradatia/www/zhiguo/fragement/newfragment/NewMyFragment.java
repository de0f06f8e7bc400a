/*
 * Inflates the my-page layout, attaches this fragment as click listener to each entry view in
 * ENTRIES, and in onClick maps the clicked id to an activity to start. Score and certificate both
 * open ResultsAndCertificateActivity and differ only by the "state" extra, "1" or "2". mContext
 * comes from BaseFragement's onAttach, which has run by the time a view can be clicked.
 */
package com.bradatia.www.zhiguo.fragement.newfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradatia.www.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.bradatia.www.newApp.activity.query.ResultsAndCertificateActivity;
import com.bradatia.www.newApp.activity.questionandanswer.AskQuestionActivity;
import com.bradatia.www.newApp.activity.questionandanswer.QuestionHomeActivity;
import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.activity.BaseFragement;
import com.bradatia.www.zhiguo.activity.video.OnlineLearnActivity;

/**
 * The my tab: my learning, log in, score query, certificate query, ask a question, question home.
 */
public class NewMyFragment extends BaseFragement implements View.OnClickListener {
    /**
     * Every id here must exist in new_my_fragment, else findViewById returns null and setting the
     * listener throws; each id also needs its own case below, since unmatched ids fall to default.
     */
    private static final int[] ENTRIES = {R.id.my_learn, R.id.my_login, R.id.my_score, R.id.my_certificate, R.id.my_ask, R.id.my_question};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_my_fragment, container, false);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.my_learn:
                intent.setClass(mContext, OnlineLearnActivity.class);
                break;
            case R.id.my_login:
                intent.setClass(mContext, LoginAndRegisterActivity.class);
                break;
            case R.id.my_score:
                intent.setClass(mContext, ResultsAndCertificateActivity.class).putExtra("state", "1");
                break;
            case R.id.my_certificate:
                intent.setClass(mContext, ResultsAndCertificateActivity.class).putExtra("state", "2");
                break;
            case R.id.my_ask:
                intent.setClass(mContext, AskQuestionActivity.class);
                break;
            // Default stands for R.id.my_question; any other view given this listener would also
            // open QuestionHomeActivity.
            default:
                intent.setClass(mContext, QuestionHomeActivity.class);
                break;
        }
        startActivity(intent);
    }
}

/*
 * Shows the question home layout and nothing else; unlike AskQuestionActivity it extends
 * AppCompatActivity directly rather than BaseActivity.
 */
package com.bradatia.www.newApp.activity.questionandanswer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bradatia.www.zhiguo.R;

public class QuestionHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_home);
    }
}

/*
 * Reads the wanted course id, the title and the whole course list from the launching Intent, and
 * sets the title bar with a back button that finishes. It then looks for the matching course in
 * the list and fills the course_item view through CourseBottomAdapter.show.
 */
package com.bradatia.www.zhiguo.activity.F2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.activity.BaseActivity;
import com.bradatia.www.zhiguo.adapter.CourseBottomAdapter;
import com.bradatia.www.zhiguo.bean.CourseFragmentBottomBean;

import java.util.List;

/**
 * Shows the course of extra "id" out of the list in extra "data", under extra "title".
 */
public class CourseDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
        String id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tvCommonTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ivCommonTitleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list arrives serialized, which is why the course bean is Serializable; callers must
        // pass both "id" and "data".
        List<CourseFragmentBottomBean.DataBean> data = (List<CourseFragmentBottomBean.DataBean>) getIntent().getSerializableExtra("data");
        for (CourseFragmentBottomBean.DataBean course : data) {
            // getId() + "" turns a null id into the text "null" rather than throwing; with
            // duplicate ids every match is drawn into the same view, so the last one stays.
            if (id.equals(course.getId() + "")) {
                CourseBottomAdapter.show(findViewById(R.id.course_item), course);
            }
        }
    }
}

/*
 * Builds the filter popup's buttons at runtime from the course_price and course_content string
 * arrays. Each price becomes a radio button in the layout's RadioGroup, and each content option
 * becomes a checkbox. Choices saved under course_list_jia and course_list_con pre-check the
 * buttons: a button is checked when a saved bean's id equals its array index plus one. Confirm and
 * reset both write these two keys before closing the popup and calling the listener.
 */
package com.bradatia.www.newApp.myview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bradatia.www.newApp.activity.bean.CourseSelectBean;
import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.util.SPreferencesmyy;

import java.util.ArrayList;

/**
 * The course filter: one price band, any number of content options. Confirm reports and keeps the
 * choices, reset clears them and reports (null, null). Option ids start at 1.
 */
public class CourseSelectPopupWindow extends PopupWindow {

    public interface ItemListener {
        void onItemLister(ArrayList<CourseSelectBean> jiage, ArrayList<CourseSelectBean> content);
    }

    /**
     * A button's index in these lists plus one is its option id. Reordering the string arrays
     * therefore changes what the saved ids refer to.
     */
    private final ArrayList<CompoundButton> priceButtons = new ArrayList<>();
    private final ArrayList<CompoundButton> contentButtons = new ArrayList<>();

    public CourseSelectPopupWindow(final Activity activity, final ItemListener itemListener) {
        super(View.inflate(activity, R.layout.popup_course_select, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        RadioGroup priceGroup = view.findViewById(R.id.select_price);
        LinearLayout contentGroup = view.findViewById(R.id.select_content);
        String[] prices = activity.getResources().getStringArray(R.array.course_price);
        String[] contents = activity.getResources().getStringArray(R.array.course_content);
        // Choices saved by a previous confirm; a button starts checked when one of these carries
        // its id.
        ArrayList<CourseSelectBean> jia = SPreferencesmyy.getCourseListData(activity, "course_list_jia");
        ArrayList<CourseSelectBean> con = SPreferencesmyy.getCourseListData(activity, "course_list_con");
        for (int i = 0; i < prices.length; i++) {
            // Example: with a saved price id of 2, the button built at i = 1, the second price,
            // starts checked.
            priceButtons.add(option(new RadioButton(activity), priceGroup, prices[i], contains(jia, i + 1)));
        }
        for (int i = 0; i < contents.length; i++) {
            contentButtons.add(option(new CheckBox(activity), contentGroup, contents[i], contains(con, i + 1)));
        }
        view.findViewById(R.id.select_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with the third price and the first and fourth content options checked,
                // this gives ids [3] and [1, 4].
                ArrayList<CourseSelectBean> jiage = checked(priceButtons);
                ArrayList<CourseSelectBean> content = checked(contentButtons);
                SPreferencesmyy.setCourseListData(activity, "course_list_jia", jiage);
                SPreferencesmyy.setCourseListData(activity, "course_list_con", content);
                dismiss();
                itemListener.onItemLister(jiage, content);
            }
        });
        view.findViewById(R.id.select_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset stores null where confirm stores lists, and the listener receives null for
                // both instead of empty lists.
                SPreferencesmyy.setCourseListData(activity, "course_list_jia", null);
                SPreferencesmyy.setCourseListData(activity, "course_list_con", null);
                dismiss();
                itemListener.onItemLister(null, null);
            }
        });
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private static CompoundButton option(CompoundButton button, ViewGroup group, String text, boolean checked) {
        button.setText(text);
        // The button is added to its group before setChecked, so a RadioButton's state is set
        // while the group can enforce a single choice.
        group.addView(button);
        button.setChecked(checked);
        return button;
    }

    private static boolean contains(ArrayList<CourseSelectBean> list, int id) {
        for (CourseSelectBean bean : list) {
            if (bean.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each checked button becomes a bean with id i + 1 and its current text. With no button
     * checked, the result is an empty list, not null.
     */
    private static ArrayList<CourseSelectBean> checked(ArrayList<CompoundButton> buttons) {
        ArrayList<CourseSelectBean> list = new ArrayList<>();
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).isChecked()) {
                list.add(new CourseSelectBean(i + 1, buttons.get(i).getText().toString()));
            }
        }
        return list;
    }
}

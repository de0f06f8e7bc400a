/*
 * Builds a popup as wide as its anchor's parent allows and as tall as its content, holding a
 * ListView of the parent labels in the platform one-line layout. Tapping row i dismisses the popup
 * and then calls selectCategory(i, 0), so the second value is always zero.
 */
package com.bradatia.www.newApp.myview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Drop-down list of the parent labels; a tap closes it and reports the label's position.
 */
public class SelectPopupWindow extends PopupWindow {

    public interface SelectCategory {
        void selectCategory(int parentSelectposition, int childrenSelectposition);
    }

    public SelectPopupWindow(String[] parentStrings, String[][] childrenStrings, Activity activity, final SelectCategory selectCategory) {
        super(activity);
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, parentStrings));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                selectCategory.selectCategory(position, 0);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable together with the background set above, so a tap outside or the back key
        // closes the popup.
        setFocusable(true);
    }
}

package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseMultiItemQuickAdapterTest {

    static class Row implements MultiItemEntity {
        final int type;
        final String text;

        Row(int type, String text) {
            this.type = type;
            this.text = text;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    static class RowAdapter extends BaseMultiItemQuickAdapter<Row, BaseViewHolder> {
        RowAdapter() {
            super(new ArrayList<>(Arrays.asList(new Row(1, "one"), new Row(2, "two"), new Row(1, "three"))));
            addItemType(1, android.R.layout.simple_list_item_1);
            addItemType(2, android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, Row item, int position) {
            helper.setText(android.R.id.text1, item.text);
            if (item.type == 2) {
                helper.addOnClickListener(android.R.id.text2);
            }
        }
    }

    @Test
    public void bindsRowsByTypeAndDeliversChildClickWithDataPosition() {
        Context context = ApplicationProvider.getApplicationContext();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        RowAdapter adapter = new RowAdapter();
        adapter.addHeaderView(new TextView(context));
        list.setAdapter(adapter);
        int[] clicked = {-1};
        adapter.setOnItemChildClickListener((a, view, position) -> clicked[0] = position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(4, list.getChildCount());
        assertEquals("three", ((TextView) adapter.getViewByPosition(list, 2, android.R.id.text1)).getText().toString());
        assertNull(adapter.getViewByPosition(list, 0, android.R.id.text2));
        View child = adapter.getViewByPosition(list, 1, android.R.id.text2);
        assertNotNull(child);
        child.performClick();
        assertEquals(1, clicked[0]);
        assertEquals("two", adapter.getData().get(clicked[0]).text);
    }
}

package com.lordemex.xyty.circle;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lordemex.xyty.circle.model.entity.CircleHotItemBean;
import com.lordemex.xyty.base.ScreenUtils;
import com.lordemex.xyty.circle.ui.adapter.CircleHotAdapter;
import com.lordemex.xyty.circle.ui.adapter.CircleSelectAdapter;
import com.lordemex.xyty.xyty1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircleScreensTest {

    static List<CircleHotItemBean> circles(String... names) {
        List<CircleHotItemBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            CircleHotItemBean bean = new CircleHotItemBean();
            bean.id = i + 1;
            bean.circleName = names[i];
            list.add(bean);
        }
        return list;
    }

    static RecyclerView laidOut(RecyclerView.Adapter<?> adapter, int orientation) {
        Context context = ApplicationProvider.getApplicationContext();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void allCirclesListShowsEachCircleWithInsetDividersButTheLast() {
        RecyclerView list = laidOut(new CircleSelectAdapter(circles("英雄联盟", "DOTA2", "王者荣耀")), RecyclerView.VERTICAL);
        assertEquals(3, list.getChildCount());
        int inset = (int) list.getResources().getDimension(R.dimen.dp_14);
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            LinearLayout.LayoutParams line = (LinearLayout.LayoutParams) row.findViewById(R.id.line).getLayoutParams();
            assertEquals(i == 2 ? 0 : inset, line.leftMargin);
        }
        assertEquals("DOTA2", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvCircleName)).getText().toString());
    }

    @Test
    public void hotCirclesRowShowsEachCircleSizedFiveToTheScreen() {
        RecyclerView row = laidOut(new CircleHotAdapter(circles("英雄联盟", "DOTA2")), RecyclerView.HORIZONTAL);
        View second = row.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("DOTA2", ((TextView) second.findViewById(R.id.name_author)).getText().toString());
        float density = row.getResources().getDisplayMetrics().density;
        int margin = (int) (((ScreenUtils.getScreenWidth() - (int) (14 * density + 0.5f)) / 5f - 54 * density) / 2);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) second.getLayoutParams();
        assertEquals(margin, params.leftMargin);
        assertEquals(margin, params.rightMargin);
    }
}

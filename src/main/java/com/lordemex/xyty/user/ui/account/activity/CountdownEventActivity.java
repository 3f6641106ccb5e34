/*
 * Shows a fixed rules page for bullet comments: an intro paragraph, eight numbered rules in bold
 * skin color, and a closing paragraph. The app name is inserted into the title and into rule 6.
 * initView finds the views and sets the title, initData builds the text and sets it, and bindEvent
 * lets the title bar close the screen.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.github.skin.support.content.res.SkinCompatResources;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.user.R;

/**
 * 弹幕规则
 **/
public class CountdownEventActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView ruleContentText;

    /**
     * Applies bold and the skin color across the whole string. The color is looked up on each call
     * so it follows the active skin, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
     * outside the spans.
     */
    private SpannableString buildStyledText(String content) {
        SpannableString spanString = new SpannableString(content);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        spanString.setSpan(span, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int themeColor = SkinCompatResources.getColor(this, R.color.skin_2C2A29_E5FFFFFF);
        ForegroundColorSpan fcs = new ForegroundColorSpan(themeColor);
        spanString.setSpan(fcs, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CountdownEventActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Both action 1 and action 2 finish the screen; other actions do nothing.
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        // Returns the field set in initView, so it is null before that runs.
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wcc;
    }

    @Override
    protected void initData() {
        // Read once and reused inside rule 6.
        String value = AppUtils.getAppName();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        // The intro and closing paragraphs are appended as plain strings, so only the eight rules
        // carry styling. Each rule is wrapped in newlines for spacing.
        spannableBuilder.append("    为维护良好的弹幕氛围，让观众有更好的观看体验，我们将对弹幕内容作出如下规定， 望大家严格遵守，共创和谐文明的直播氛围。\n");
        spannableBuilder.append(buildStyledText("\n1、严禁发送广告类弹幕；\n"));
        spannableBuilder.append(buildStyledText("\n2、严禁发送涉政、反动言论类弹幕；\n"));
        spannableBuilder.append(buildStyledText("\n3、严禁发送引战、人身攻击、嘲讽特定人群或者地域歧视类弹幕；\n"));
        spannableBuilder.append(buildStyledText("\n4、严禁利用特殊文字、符号等恶意刷屏；\n"));
        spannableBuilder.append(buildStyledText("\n5、严禁发送恶意抹黑平台及宣传其他平台或主播类弹幕；\n"));
        spannableBuilder.append(buildStyledText("\n6、严禁假冒" + value + "官方工作人员发送弹幕；\n"));
        spannableBuilder.append(buildStyledText("\n7、严禁宣传淫秽色情及其他违反相关法律法规规定内容的弹幕；\n"));
        spannableBuilder.append(buildStyledText("\n8、严禁通过弹幕传播国家、网站及重要人物的不实信息和新闻。\n"));
        spannableBuilder.append("\n对于违反上诉规定的弹幕内容，管理员将根据情节严重对账号进行封禁处理，望大家相互监督，积极举报，共同建立一个纯净文明的直播平台。");
        ruleContentText.setText(spannableBuilder);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.commonTitleBar);
        // The l0 format string receives the app name as its argument.
        String title = AppUtils.getFormattedString(R.string.l0, AppUtils.getAppName());
        titleBar.setCenterTitle(title);
        ruleContentText = findViewById(R.id.tv_rule_content);
    }

    @Override
    protected void processClick(View v) {

    }
}

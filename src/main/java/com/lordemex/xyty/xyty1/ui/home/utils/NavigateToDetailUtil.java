/*
 * Answers login questions through LoginManager and starts other screens. The login screen is
 * reached through ARouter by path. The user, material and expert-list screens are started by
 * class-name strings, and images go to whatever app can view their URI. Whenever the given Context
 * is not an Activity, the intent gets FLAG_ACTIVITY_NEW_TASK. Two view helpers sit alongside: a
 * recursive walk of a view tree and a cursor-drawable setter.
 */
package com.lordemex.xyty.xyty1.ui.home.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.xyty1.data.MaterialDetailParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Login checks and the jumps from lists to detail screens.
 */
public class NavigateToDetailUtil {

    public static final String PATH_LOGIN = "/USER/LoginRegisterActivity";
    /**
     * Targets are named by string and started with setClassName, so a name no installed activity
     * has only fails at startActivity, with ActivityNotFoundException.
     */
    private static final String USER_SPACE_ACTIVITY = "com.lordemex.xyty.xyty1.ui.personal.view.AdvancedSearchActivity";
    private static final String MATERIAL_DETAIL_ACTIVITY = "com.lordemex.xyty.xyty2.view.ui.activity.LikeHistoryActivity";
    private static final String EXPERT_LIST_ACTIVITY = "com.lordemex.xyty.xyty2.view.ui.activity.MaterialExpertListActivity";

    public static boolean isLogin() {
        return LoginManager.isLogin();
    }

    public static boolean isSelf(String userId) {
        // The stored id goes through String.valueOf before comparing, so a numeric id 42 matches
        // "42"; a null userId never matches, and a logged-out user is never self.
        return isLogin() && String.valueOf(LoginManager.getUserId()).equals(userId);
    }

    /** Only a logged-in user may publish. */
    public static boolean canShowPublish() {
        return isLogin();
    }

    public static void toLogin(Context context) {
        ARouter.getInstance().build(PATH_LOGIN).navigation(context);
    }

    /** A user's space (type: the zone tab to open, 0 info ... 4 anchor). */
    public static void toUserDetail(Context context, String userId, int type) {
        Intent intent = new Intent().setClassName(context, USER_SPACE_ACTIVITY);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        // Starting an activity from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A material's (tip's) detail. */
    public static void toMaterialDetail(Activity activity, String id) {
        // The id is wrapped in MaterialDetailParams and sent as the "params" extra; unlike
        // toRankList, there is no null check on activity here.
        activity.startActivity(new Intent().setClassName(activity, MATERIAL_DETAIL_ACTIVITY)
                .putExtra("params", new MaterialDetailParams(id)));
    }

    /** The experts of a ranking (type 3 overall, 2 winning streak, 1 hit rate; 0 overall). */
    public static void toRankList(Activity activity, int type) {
        // A null activity makes this a no-op; toExpertRank and toHotSubscription both end up here.
        if (activity != null) {
            activity.startActivity(new Intent().setClassName(activity, EXPERT_LIST_ACTIVITY).putExtra("type", type));
        }
    }

    public static void toExpertRank(Activity activity, int type) {
        toRankList(activity, type);
    }

    /** The experts most subscribed to: the overall ranking. */
    public static void toHotSubscription(Activity activity) {
        toRankList(activity, 0);
    }

    /** Shows the image at index (in the system's viewer). */
    public static void toImagePreview(Context context, List<String> images, int index) {
        // A null list or an index outside it returns silently, e.g. index 3 of a three-image list.
        if (images == null || index < 0 || index >= images.size()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(images.get(index)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A null from resolveActivity means no app can view the URI; checking first avoids
        // ActivityNotFoundException from startActivity.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** Every view inside the given one, depth first. */
    public static List<View> getAllChildViews(View view) {
        List<View> views = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                views.add(child);
                // Each child is added before its own descendants, giving pre-order: for a root
                // holding B (which holds C) and then D, the list is B, C, D; the root itself is
                // never included.
                views.addAll(getAllChildViews(child));
            }
        }
        return views;
    }

    public static void setCursorDrawable(EditText editText, int drawableRes) {
        // setTextCursorDrawable exists only from API 29 (Q); on older versions the call is skipped
        // and the default cursor stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(drawableRes);
        }
    }
}

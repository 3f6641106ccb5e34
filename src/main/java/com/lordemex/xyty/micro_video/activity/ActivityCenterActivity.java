/*
 * Shows a full-screen, vertically paged list of short videos and plays the one on the selected
 * page. The list comes either from MicroVideoParams.getVideoList or from microVideoVm.refresh, and
 * both feed the same observer, which appends to videos and selects a starting page once the
 * RecyclerView has a height. PagerLayoutManager reports page changes to pageListener, which
 * records currentPosition and hands the item view to playCurrentVideo. That method rebinds
 * videoView and currentVideo, which the click handlers, gestures and event-bus observers then act
 * on. Selecting the last item triggers loadMore, whose results are appended in place.
 */
package com.lordemex.xyty.micro_video.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videocontroller.MicroVideoController;
import com.dueeeke.videocontroller.component.micro.video.MicroVideoVodControlView;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.lordemex.xyty.baselib.utils.StringParser;
import com.lordemex.xyty.common.base.BaseRefreshActivity;
import com.lordemex.xyty.common.base.LifecycleHandler;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.callback.LifecycleDownloadCallback;
import com.lordemex.xyty.common.data.bean.FollowState;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.sharesdk.MicroVideoShareDialog;
import com.lordemex.xyty.common.sharesdk.ShareSdkParamBean;
import com.lordemex.xyty.common.sharesdk.ShareSdkUtils;
import com.lordemex.xyty.common.statusbar.StatusBarUtils;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.common.widget.FollowLayout;
import com.lordemex.xyty.micro_video.adapter.MicroVideoAdapter;
import com.lordemex.xyty.micro_video.bean.MicroVideo;
import com.lordemex.xyty.micro_video.cache.PreloadManager;
import com.lordemex.xyty.micro_video.presenter.MicroVideoVM;
import com.lordemex.xyty.micro_video.util.MicroVideoParams;
import com.lordemex.xyty.micro_video.util.SoftKeyBoardListener;
import com.lordemex.xyty.micro_video.widget.LoveAnimationView;
import com.lordemex.xyty.micro_video.widget.OnViewPagerListener;
import com.lordemex.xyty.micro_video.widget.PagerLayoutManager;
import com.lordemex.xyty.routerApi.IReportProvider;
import com.lordemex.xyty.utils.CacheVideoHeightManager;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;
import com.lordemex.xyty.xyty1.ui.home.vm.CommentVM;
import com.lordemex.xyty.xyty1.ui.home.widget.DeleteMicroVideoDialog;
import com.lordemex.xyty.xyty1.ui.home.widget.MicroVideoSaveDialog;
import com.lordemex.xyty.xyty1.ui.microvideo.CommentHelper;
import com.lordemex.xyty.xyty1.ui.personal.view.AdvancedSearchActivity;
import com.lordemex.xyty.xyty1.utils.StringUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rxhttp.wrapper.entity.Progress;

@Route
public class ActivityCenterActivity extends BaseRefreshActivity {
    /**
     * Backing list handed to MicroVideoAdapter in setupList; observers append to it and then
     * notify the adapter, so any change here needs a matching notify call.
     */
    private List<MicroVideo> videos = new ArrayList<>();
    private RecyclerView recyclerView;
    private DKVideoView videoView;
    private PreloadManager preloadManager;
    private PagerLayoutManager pagerLayoutManager;
    private MicroVideoAdapter videoAdapter;
    private OnViewPagerListener pageListener;
    /**
     * Index of the page last passed to onPageSelected; like, comment, share-count and follow
     * updates all look up their views at this index.
     */
    private int currentPosition = 0;
    private boolean isFirstLoad = true;
    private ProgressBar progressBar;
    private MicroVideoVM microVideoVm;
    private ShareSdkParamBean shareParam = new ShareSdkParamBean("", "", "", "", "");
    /**
     * The video at currentPosition, reassigned in playCurrentVideo; until the first page plays it
     * is a freshly constructed MicroVideo, so share, comment and author actions read that object's
     * fields before then.
     */
    private MicroVideo currentVideo = new MicroVideo();
    private CommentVM commentVm;
    private DeleteMicroVideoDialog deleteDialog = null;
    /**
     * Set on every confirmDelete call and read only when the reused dialog is confirmed, so the
     * single dialog deletes the most recently requested id.
     */
    private String deleteId;
    private Observer<LiveDataResult<List<MicroVideo>>> listObserver;
    private MicroVideoSaveDialog saveDialog = null;
    /**
     * RecyclerView height in pixels, -1 until measured; selectPageWhenLaidOut waits for a positive
     * value because selectPage scrolls by height times position.
     */
    private int viewHeight = -1;
    private LifecycleHandler handler = new LifecycleHandler(this);
    private boolean firstPageShown = false;
    /**
     * Starts false so the first onPageRelease callback only flips it and releases nothing; every
     * later release stops the player in the outgoing item.
     */
    private boolean videoReleased = false;
    private CommentHelper commentHelper;
    private RelativeLayout bottomLayout;
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Play URL captured when download is chosen in the share dialog, kept in a field so saveImage
     * can still reach it after the permission prompt returns.
     */
    String downloadUrl = "";
    private RelativeLayout guideLayout;
    private ImageView guideImage;
    private TextView guideText;
    private GestureDetector gestureDetector;
    private LoveAnimationView loveAnimationView;
    private IReportProvider reportProvider;
    private LinearLayout backLayout;
    /**
     * Launch parameters from the "params" intent extra; initVM replaces a missing extra with an
     * empty map before handing it to microVideoVm.
     */
    Map<String, String> params;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        // Follow changes made elsewhere are routed to onFollowChanged, which updates only the item
        // at currentPosition.
        FollowState.registerFollowChangeEvent(this, this::onFollowChanged);
        // Handles the first page of data, whether fetched by refresh or injected by initData. A
        // non-empty list is appended and a start page chosen; an empty list or a failed result
        // shows the empty-page state.
        listObserver = new Observer<LiveDataResult<List<MicroVideo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MicroVideo>> result) {
                if (result == null) return;
                try {
                    if (result.isSuccess()) {
                        List<MicroVideo> list = result.getData();
                        if (list != null && !list.isEmpty()) {

                            videos.addAll(list);
                            videoAdapter.notifyDataSetChanged();
                            if (params != null) {
                                // The start index comes from the launch params; an index outside
                                // the loaded list selects no page here.
                                int position = MicroVideoParams.getPosition(params);
                                if (position >= 0 && position < videoAdapter.getData().size()) {
                                    selectPageWhenLaidOut(recyclerView, position);
                                }
                            } else {
                                selectPageWhenLaidOut(recyclerView, 0);
                            }
                        } else {
                            showPageEmpty(getString(R.string.dr));
                        }
                    } else {
                        showPageEmpty(getString(R.string.dr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };
        microVideoVm.refreshData.observe(this, listObserver);
        // Appends later pages; positionStart is captured before addAll so the inserted range is
        // exact, e.g. 10 videos plus 4 new ones notify a range starting at 10 with count 4. A null
        // or empty page falls back to a full notifyDataSetChanged.
        microVideoVm.loadMoreData.observe(this, new Observer<LiveDataResult<List<MicroVideo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MicroVideo>> result) {
                if (result == null) return;
                if (result.isSuccess()) {
                    List<MicroVideo> items = result.getData();
                    int positionStart = videos.size();
                    if (items != null) {
                        videos.addAll(items);
                    }
                    if (items == null || items.isEmpty()) {
                        videoAdapter.notifyDataSetChanged();
                    } else {
                        videoAdapter.notifyItemRangeInserted(positionStart, items.size());
                    }

                } else {
                    result.getError();
                }


            }
        });

        observeCommentCount();

        // Each share event bumps the current video's share count by one, parsing the stored
        // string, so "12" becomes 13 in both the visible counter and the model; if the counter
        // view is not on screen the model is left unchanged.
        LiveEventBus.get("KEY_MICRO_SHARE_STATISTICS", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        TextView tvShareCount = (TextView) videoAdapter.getViewByPosition(recyclerView, currentPosition, R.id.tvShareCount);
                        if (tvShareCount != null) {
                            String count = String.valueOf(StringParser.parseInt(currentVideo.getSharesCount()) + 1);
                            tvShareCount.setText(StringUtils.formatCount(count));
                            currentVideo.setSharesCount(count);
                        }


                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.rn6;
    }

    @Override
    protected boolean isTouchHideSoftInput() {
        return false;
    }


    @Override
    protected void initData() {
        // A list passed in through MicroVideoParams is pushed straight into listObserver as a
        // synthetic result, so it takes the same path as fetched data and no refresh request is
        // made. listObserver is created in bindEvent; if it is still null here the passed list is
        // not shown and no refresh runs either.
        List<MicroVideo> list = MicroVideoParams.getVideoList();
        if (list != null && !list.isEmpty()) {
            if (listObserver != null) {
                LiveDataResult<List<MicroVideo>> resultLiveData = new LiveDataResult<>();
                resultLiveData.setData(list);
                listObserver.onChanged(resultLiveData);
            }
        } else {
            microVideoVm.refresh();
        }
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Both view models are obtained before the params are read, and setParams runs here,
        // before initData may call microVideoVm.refresh.
        microVideoVm = getViewModel(MicroVideoVM.class);
        commentVm = getViewModel(CommentVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            params = (Map<String, String>) intent.getSerializableExtra("params");
        }
        // From here on params is never null, so later reads such as MicroVideoParams.getPosition
        // and getUserId receive a map even when the activity was started without the extra.
        if (params == null) params = new HashMap<>();
        microVideoVm.setParams(params);
    }


    @Override
    protected void initView() {
        // The comment helper is shared with commentVm and is later given the current video in
        // openComment.
        commentHelper = new CommentHelper(this);
        commentVm.setCommentHelper(commentHelper);
        // The detector is built before setupList so videoAdapter.setGestureDetector receives a
        // non-null instance.
        initGestureDetector();
        initStatusBar();
        recyclerView = findViewById(R.id.rvVideo);
        microVideoVm.bindRecyclerView(recyclerView);
        // post defers the read until after the first layout pass, when getHeight returns the real
        // size instead of 0.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                viewHeight = recyclerView.getHeight();
            }
        });
        loveAnimationView = findViewById(R.id.loveAnimationView);
        bottomLayout = findViewById(R.id.rlBottom);
        progressBar = findViewById(R.id.bottomProgress);
        guideLayout = findViewById(R.id.rlGuide);
        guideImage = findViewById(R.id.ivGuide);
        guideText = findViewById(R.id.tvGuide);
        backLayout = findViewById(R.id.llBack);
        // The status bar is made transparent, so the back button is pushed down by the status bar
        // height to keep it from sitting under the bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backLayout.getLayoutParams();
        params.topMargin = getStatusHeight();
        backLayout.setLayoutParams(params);
        setupList();
        initSoftKeyBoard();
        //初始化视频宽高
        CacheVideoHeightManager.setHeight(0);
        // The report provider is looked up through ARouter by path and may be null, so its init,
        // report and onDestroy calls are guarded.
        reportProvider = (IReportProvider) ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null) {
            reportProvider.init(this);
        }
        // Tapping the bottom bar opens only the comment input, not the comment list.
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openComment(true);
            }
        });

        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideLayout.setVisibility(View.GONE);
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last so the guide views it fills are already bound.
        updateGuide();
    }


    /**
     * Wires the adapter, a vertical PagerLayoutManager that shares the PreloadManager instance,
     * and the page listener that drives playback, then routes item child clicks to the matching
     * action.
     */
    private void setupList() {
        videoAdapter = new MicroVideoAdapter(videos);
        recyclerView.setAdapter(videoAdapter);
        preloadManager = PreloadManager.getInstance(this);
        pagerLayoutManager = new PagerLayoutManager(this,
                OrientationHelper.VERTICAL);
        pagerLayoutManager.setPreloadManager(preloadManager);
        recyclerView.setLayoutManager(pagerLayoutManager);
        pageListener = new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position, View itemView) {
                if (videoReleased) {
                    DKVideoView videoView = itemView.findViewById(R.id.dkVideoView);
                    if (videoView != null) {
                        videoView.release();
                    }

                }
                videoReleased = true;

            }

            @Override
            public void onPageInit(View itemView) {
                if (!firstPageShown) {
                    firstPageShown = true;

                }
            }

            // progressBar is reset before playCurrentVideo binds the new item, so the previous
            // video's progress does not carry over; isBottom becomes hasNext and triggers
            // loadMore.
            @Override
            public void onPageSelected(int position, boolean isBottom, View itemView) {
                currentPosition = position;
                progressBar.setProgress(0);
                playCurrentVideo(itemView, isBottom);
            }
        };
        pagerLayoutManager.setOnViewPagerListener(pageListener);
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (R.id.ivAvatar == id || R.id.tvNickname == id) {
                    openAuthorPage();
                } else if (R.id.ivLike == id) {
                    toggleLike(view, position);
                } else if (R.id.ivComment == id) {
                    openComment(false);
                } else if (R.id.ivShare == id) {
                    showShareDialog();
                } else if (R.id.ivMore == id) {
                    // The more button opens the same share dialog as the share button, which also
                    // carries the favourite, download, report and delete actions.
                    showShareDialog();
                } else if (R.id.follow_attention == id) {
                    toggleFollow(view, position);

                }
            }
        });
        videoAdapter.setGestureDetector(gestureDetector);
    }


    /**
     * Selects a page only once the RecyclerView has a height; otherwise it posts the call,
     * re-reads the height after layout, and then selects.
     */
    private void selectPageWhenLaidOut(final RecyclerView list, final int position) {
        if (viewHeight > 0) {
            selectPage(list, position);
        } else {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    viewHeight = recyclerView.getHeight();
                    selectPage(list, position);
                }
            });

        }
    }


    /**
     * Scrolls the list to itemPos and calls onPageSelected on that item's root view, which starts
     * its playback. An empty list or an out-of-range position returns without doing anything.
     */
    private void selectPage(RecyclerView list, int itemPos) {
        try {
            List<MicroVideo> data = videoAdapter.getData();
            if (data == null || data.isEmpty() || itemPos < 0 || itemPos >= data.size()) {
                return;
            }
            // On the first call currentPosition is still 0, so selecting position 0, or
            // re-selecting the current page, skips the release step.
            if (itemPos == currentPosition) {
                //首次进入播放
                //view的高度
                list.scrollBy(0, list.getHeight() * itemPos);
                View itemView = videoAdapter.getViewByPosition(list, itemPos, R.id.rlRoot);
                if (itemView != null && pageListener != null) {
                    pageListener.onPageSelected(itemPos, itemPos == data.size() - 1, itemView);
                }
                return;
            }

            // The outgoing page is released before scrolling, and only for a current position
            // above 0 that still exists in the list.
            if (currentPosition > 0 && currentPosition < data.size()) {
                View lastItemView = videoAdapter.getViewByPosition(list, currentPosition, R.id.rlRoot);
                if (lastItemView != null) {
                    if (pageListener != null) {
                        pageListener.onPageRelease(false, currentPosition, lastItemView);
                    }
                }
            }
            // scrollBy is relative to the current offset; with a 1920 px list and itemPos 3 it
            // moves 5760 px, which lands on page 3 when starting from the top.
            list.scrollBy(0, list.getHeight() * itemPos);
            View itemView = videoAdapter.getViewByPosition(list, itemPos, R.id.rlRoot);
            if (itemView != null && pageListener != null) {
                pageListener.onPageSelected(itemPos, itemPos == data.size() - 1, itemView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Drops the current item after a successful delete. A single remaining video closes the
     * screen; otherwise the neighbour that takes its place is played after a 500 ms delay, giving
     * the RecyclerView time to lay out the changed rows so getViewByPosition can find the view.
     */
    private void removeCurrentVideo() {
        if (videos.size() == 1) {
            finish();
        } else {
            try {
                final int removed = currentPosition;
                // Removing the last item moves playback back one, e.g. with 5 videos and current
                // index 4 the video at index 3 is selected.
                if (currentPosition == videos.size() - 1) {
                    videoAdapter.remove(currentPosition);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View itemView = videoAdapter.getViewByPosition(recyclerView, removed - 1, R.id.rlRoot);
                                if (itemView != null && pageListener != null) {
                                    pageListener.onPageSelected(removed - 1, removed - 1 == videoAdapter.getData().size() - 1, itemView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);

                } else {
                    // Otherwise the following video shifts into the same index, e.g. deleting
                    // index 2 of 5 plays the former index 3, now at 2.
                    videoAdapter.remove(currentPosition);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View itemView = videoAdapter.getViewByPosition(recyclerView, removed, R.id.rlRoot);
                                if (itemView != null && pageListener != null) {
                                    pageListener.onPageSelected(removed, removed == videoAdapter.getData().size() - 1, itemView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The dialog and its listener are built once and reused; on confirm it dismisses, asks
     * microVideoVm to delete deleteId and, on success, removes the current item from the pager.
     */
    private void confirmDelete(final String id) {
        deleteId = id;
        if (deleteDialog == null) {
            deleteDialog = new DeleteMicroVideoDialog(this, "", getString(R.string.iv));
            deleteDialog.setListener(new DeleteMicroVideoDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    deleteDialog.dismiss();
                }

                @Override
                public void sure() {
                    deleteDialog.dismiss();
                    microVideoVm.deleteVideo(deleteId, new LifecycleCallback<String>(ActivityCenterActivity.this) {
                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtils.show(msg);
                        }

                        @Override
                        public void onSuccess(String s) {
                            ToastUtils.show(s);
                            removeCurrentVideo();
                        }
                    });

                }
            });
        }
        deleteDialog.show();
    }

    private void dismissSaveDialog() {
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    /**
     * isCancel is the current favourite state, so a favourited video is unfavourited; the model
     * flag flips only on success, which keeps the next share dialog consistent with the server
     * result.
     */
    private void toggleFavorite(final boolean isCancel, String videoId) {
        microVideoVm.favorite(isCancel, videoId, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String s) {

                ToastUtils.show(s);
                currentVideo.setFavorite(!isCancel);
            }
        });
    }

    /**
     * When the video's author matches the user id in the launch params this screen simply
     * finishes; any other author's profile is opened on top.
     */
    private void openAuthorPage() {
        String originId = MicroVideoParams.getUserId(params);
        if (!TextUtils.isEmpty(originId) && originId.equals(currentVideo.getUserId())) {
            finish();
        } else {

            AdvancedSearchActivity.startProfile(ActivityCenterActivity.this, currentVideo.getUserId(), 2);
        }

    }


    /**
     * Shows one of three guide overlays per visit, advancing the stored step 1, 2, 3 and then -1;
     * the default of 1 means a first run starts at the first guide, and once the value is -1 the
     * overlay stays hidden.
     */
    private void updateGuide() {
        int guideType = SpUtil.getInt("guide_int", 1);
        if (guideType == 1) {
            guideImage.setImageResource(R.drawable.rht);
            guideText.setText(getString(R.string.io));
            guideLayout.setVisibility(View.VISIBLE);
            SpUtil.putInt("guide_int", 2);
        } else if (guideType == 2) {
            guideImage.setImageResource(R.drawable.rhk);
            guideText.setText(getString(R.string.ix));
            guideLayout.setVisibility(View.VISIBLE);
            SpUtil.putInt("guide_int", 3);
        } else if (guideType == 3) {
            guideImage.setImageResource(R.drawable.rhh);
            guideText.setText(getString(R.string.i6));
            guideLayout.setVisibility(View.VISIBLE);
            SpUtil.putInt("guide_int", -1);
        } else {
            guideLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Incremented by each double tap and cleared by the next confirmed single tap, which then does
     * not toggle playback.
     */
    private int tapCount = 0;


    private void initGestureDetector() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            // Toggles pause and resume on videoView, which is the player bound by the last
            // playCurrentVideo call.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapCount > 0) {
                    tapCount = 0;
                    return true;
                }

                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.resume();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {

                // A double tap only ever likes: an already liked video is left as is, and
                // toggleLike itself redirects guests to login.
                View likeView = videoAdapter.getViewByPosition(recyclerView, currentPosition, R.id.ivLike);
                if (!currentVideo.isLike()) {
                    toggleLike(likeView, currentPosition);
                }
                if (NavigateToDetailUtil.isLogin()) {
                    // Hearts are throttled to one per 500 ms, e.g. taps at 0 ms and 300 ms draw
                    // one heart, and a third at 600 ms draws another.
                    if (lastLikeTime == 0 || System.currentTimeMillis() - lastLikeTime > 500) {
                        loveAnimationView.addLove(e);
                        lastLikeTime = System.currentTimeMillis();
                    }
                }

                tapCount++;
                return true;
            }

            // Timestamp of the last drawn heart; 0 means none has been drawn yet.
            long lastLikeTime = 0;

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A vertical movement over 50 px is consumed without action; a mostly horizontal
                // leftward swipe of more than 50 px, e.g. from x 400 to x 300, opens the author
                // page.
                if (Math.abs(e1.getY() - e2.getY()) > 50.0F) {
                    return true;
                } else {
                    if (e1.getX() - e2.getX() > 50.0F
                            && Math.abs(velocityX) > 0.0F) {
                        openAuthorPage();
                        return true;
                    } else {
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }
                }


            }
        });
    }

    /**
     * Failures from the status bar helpers are printed and ignored, so they never stop initView.
     */
    private void initStatusBar() {
        try {
            Window window = getWindow();
            StatusBarUtils.setTranslucent(window);
            StatusBarUtils.setStatusBarMode(window);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the active player and the preload cache, then the report provider, before the base
     * class tears down.
     */
    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.release();
        }
        if (preloadManager != null) {
            preloadManager.release();
        }
        if (reportProvider != null) {
            reportProvider.onDestroy();
        }
        super.onDestroy();

    }


    /**
     * The player is paused and muted while the screen is hidden, and onResume reverses both.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
            videoView.setMute(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
            videoView.setMute(false);
        }
    }


    /**
     * Applies an external follow change to the item at currentPosition, updating its user model
     * and, if the view is on screen, its follow button.
     */
    private void onFollowChanged(FollowState followState) {
        if (followState != null) {
            boolean isFollow = followState.isFollow();
            MicroVideo video = videoAdapter.getData().get(currentPosition);
            if (video != null) {
                video.getUser().setAttentionStatus(isFollow);
            }
            FollowLayout follow_attention = (FollowLayout) videoAdapter.getViewByPosition(recyclerView, currentPosition, R.id.follow_attention);
            if (follow_attention != null) {
                follow_attention.setSelected(isFollow);
            }
        }
    }

    /**
     * Logged-in users get a like or unlike request depending on the item's state captured before
     * the call; the tapped view stays disabled until the callback so repeat taps cannot send a
     * second request. Guests are sent to login.
     */
    private void toggleLike(final View view, final int position) {
        if (NavigateToDetailUtil.isLogin()) {
            final MicroVideo video = videoAdapter.getData().get(position);
            String id = video.getId();
            final boolean isLike = video.isLike();
            final String likeCountStr = video.getLikeCount();
            final ImageView likeIcon = (ImageView) videoAdapter.getViewByPosition(recyclerView, position, R.id.ivLike);
            final TextView likeText = (TextView) videoAdapter.getViewByPosition(recyclerView, position, R.id.tvLikeCount);
            view.setEnabled(false);
            microVideoVm.like(id, isLike, new LifecycleCallback<String>(this) {
                @Override
                public void onSuccess(String s) {
                    if (likeIcon != null) {
                        likeIcon.setSelected(!isLike);
                    }
                    if (likeText != null) {
                        // The stored count is adjusted by one, e.g. "7" becomes 8 on like and 6 on
                        // unlike; a result of 0 or less shows a fixed string instead. The model's
                        // like flag and count are written inside this block, so they change only
                        // when the count view was found.
                        int likeCount = StringParser.parseInt(likeCountStr);
                        int likeCountTemp = -1;
                        if (!isLike) {
                            likeCountTemp = likeCount + 1;
                        } else {
                            likeCountTemp = likeCount - 1;
                        }
                        if (likeCountTemp > 0) {
                            likeText.setText(StringUtils.formatCount(String.valueOf(likeCountTemp)));
                        } else {
                            likeText.setText(getString(R.string.p4));
                        }

                        video.setLike(!isLike);
                        video.setLikeCount(String.valueOf(likeCountTemp));
                    }
                    view.setEnabled(true);

                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(msg);
                    view.setEnabled(true);
                }
            });
        } else {
            NavigateToDetailUtil.toLogin((Activity) mContext);
        }

    }


    /**
     * Starts this screen for a result from either an Activity or a Fragment owner; params travels
     * as a Serializable extra, so callers must pass a serializable map such as HashMap. Any other
     * owner type starts nothing.
     */
    public static void launch(LifecycleOwner owner, Map<String, String> params, int requestCode) {
        if (owner == null) return;
        if (owner instanceof Activity) {
            Intent intent = new Intent((Activity) owner, ActivityCenterActivity.class);
            intent.putExtra("params", (Serializable) params);
            ((Activity) owner).startActivityForResult(intent, requestCode);
        } else if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            Intent intent = new Intent(fragment.getActivity(), ActivityCenterActivity.class);
            intent.putExtra("params", (Serializable) params);
            fragment.startActivityForResult(intent, requestCode);
        }

    }


    /**
     * Binds a fresh controller to the DKVideoView inside the selected item, starts it with the
     * video at currentPosition and records the play. hasNext is the isBottom flag from the pager,
     * so reaching the last item requests the next page.
     */
    private void playCurrentVideo(View itemView, boolean hasNext) {
        if (itemView != null) {
            videoView = itemView.findViewById(R.id.dkVideoView);
            MicroVideoController controller = new MicroVideoController(this);
            controller.setEnableOrientation(false);

            final MicroVideoVodControlView vodControlView = new MicroVideoVodControlView(this);
            vodControlView.showBottomProgress(false);
            controller.addControlComponent(vodControlView);
            controller.addControlComponent(new IControlComponent() {
                @Override
                public void attach(@NonNull ControlWrapper controlWrapper) {

                }

                @Override
                public View getView() {
                    return null;
                }

                @Override
                public void show(Animation anim) {

                }

                @Override
                public void hide(Animation anim) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // The same videoView is replayed in place, so the pager keeps its page and no
                    // new selection happens.
                    if (playState == 5) {
                        //视频重播
                        videoView.replay(true);

                    }

                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void setProgress(int duration, int position) {
                    if (duration > 0) {
                        // Playback position is scaled to the bar's max, e.g. 15000 of 60000 ms
                        // with a max of 1000 gives 250.
                        int value = (int) ((position * 1.0 / duration) * (progressBar.getMax()));
                        progressBar.setProgress(value);
                    }
                    int percent = videoView.getBufferedPercentage();
                    // Buffering of 95 percent or more fills the secondary bar; below that the
                    // percentage is multiplied by ten, e.g. 40 percent sets 400.
                    if (percent >= 95) {
                        progressBar.setSecondaryProgress(progressBar.getMax());
                    } else {
                        progressBar.setSecondaryProgress(percent * 10);
                    }
                }

                @Override
                public void onLockStateChanged(boolean isLocked) {

                }

                @Override
                public void adjustView(int orientation, int space) {

                }
            }, true);
            videoView.setVideoController(controller);
            // The only caller is onPageSelected, which has already set currentPosition, so
            // currentVideo matches the page being played.
            currentVideo = videos.get(currentPosition);
            preloadManager.setPlayingUrl(currentVideo.getPlayUrl());
            videoView.setUrl(currentVideo.getPlayUrl());
            videoView.start();
            microVideoVm.recordPlay(currentVideo.getId(), new LifecycleCallback<String>(this) {
                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onSuccess(String s) {

                }
            });
            if (hasNext) {
                microVideoVm.loadMore();
            }
        }

    }


    /**
     * Replaces the current item's comment counter when a count arrives on the event bus; 0 or less
     * shows a fixed string, and the model's count is updated even if the view is off screen.
     */
    private void observeCommentCount() {
        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer count) {
                        TextView commentCount = (TextView) videoAdapter.getViewByPosition(recyclerView, currentPosition, R.id.tvCommentCount);
                        if (commentCount != null) {
                            if (count > 0) {
                                commentCount.setText(StringUtils.formatCount(String.valueOf(count)));
                            } else {
                                commentCount.setText(getString(R.string.i1));
                            }
                        }
                        currentVideo.setCommentCount(String.valueOf(count));
                    }
                });
    }


    /**
     * EasyPermissions calls this after the storage permissions requested with code 1204 in
     * showShareDialog are granted, and it downloads the URL kept in downloadUrl.
     */
    @AfterPermissionGranted(1204)
    protected void saveImage() {
        if (!TextUtils.isEmpty(downloadUrl)) {
            downloadVideo(downloadUrl);
        }
    }

    /**
     * The saved path for each URL is kept in SpUtil under the URL itself; if that file still
     * exists the user is told it is saved and no download starts.
     */
    private void downloadVideo(final String url) {
        String savedPath = SpUtil.getString(url, "");
        if (!TextUtils.isEmpty(savedPath)) {
            try {
                File file = new File(savedPath);
                if (file.isFile() && file.exists()) {
                    ToastUtils.show(getString(R.string.ij));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The progress dialog is shown at 0 before the request starts; the callbacks then update
        // it and dismiss it on success or failure.
        showSaveProgress(0);

        microVideoVm.download(this, url, new LifecycleDownloadCallback<String>(this) {
            @Override
            public void onProgress(Progress progress) {
                showSaveProgress(progress.getProgress());
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissSaveDialog();
                ToastUtils.show(getString(R.string.i4));
            }

            @Override
            public void onSuccess(String s) {
                dismissSaveDialog();
                ToastUtils.show(getString(R.string.ij));
                final File file = new File(s);
                Uri data = Uri.fromFile(file);
                // The media scanner broadcast makes the new file visible to other apps, and only
                // then is the path stored so a later request for the same URL can skip
                // downloading.
                final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data);
                sendBroadcast(intent);
                SpUtil.putString(url, s);
            }
        });
    }


    private void initSoftKeyBoard() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {

            }

            @Override
            public void onKeyBoardHide(int height) {

            }
        });
    }

    /**
     * Builds share parameters from the current video and opens the share dialog; logged-out users
     * go to login and a video without an id shows a message instead. The extra dialog items map to
     * actions: 6 toggles favourite, 7 downloads, 8 reports and 9 asks to delete.
     */
    private void showShareDialog() {

        shareParam = new ShareSdkParamBean(currentVideo.getTitle(),
                currentVideo.getWebShareUrl()
                ,
                currentVideo.getTitle(), currentVideo.getCoverPicture(), currentVideo.getWebShareUrl(), currentVideo.getId(), "4");

        if (NavigateToDetailUtil.isLogin()) {
            if (!TextUtils.isEmpty(currentVideo.getId())) {
                shareParam.setShowMore(true);
                shareParam.setShareType(1);
                shareParam.setVideoId(currentVideo.getId());
                ShareSdkUtils.showMicroVideoShare(ActivityCenterActivity.this, shareParam, NavigateToDetailUtil.isSelf(currentVideo.getUserId()), false, currentVideo.isFavorite(), new MicroVideoShareDialog.OnOtherItemClickLister() {
                    @Override
                    public void onOtherItemClick(int type, View view) {
                        if (type == 6) {
                            toggleFavorite(currentVideo.isFavorite(), currentVideo.getId());
                        } else if (type == 7) {
                            // The URL is kept in downloadUrl so saveImage can use it if the
                            // permission request has to complete first.
                            downloadUrl = currentVideo.getPlayUrl();
                            if (hasPermissions()) {
                                downloadVideo(downloadUrl);
                            } else {
                                EasyPermissions.requestPermissions(ActivityCenterActivity.this,
                                        "这个应用程序需要申请以下权限", 1204,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                        } else if (type == 8) {
                            if (reportProvider != null) {
                                reportProvider.report(currentVideo.getId(), 6);
                            }

                        } else if (type == 9) {
                            confirmDelete(currentVideo.getId());
                        }


                    }
                });
            } else {
                showToastMsgShort(getString(R.string.d0));
            }

        } else {
            NavigateToDetailUtil.toLogin(this);
        }
    }

    /**
     * Lazily creates one non-cancelable save dialog, shows it if hidden and sets its progress, so
     * repeated progress calls reuse the same dialog.
     */
    private void showSaveProgress(int progress) {
        if (saveDialog == null) {
            saveDialog = new MicroVideoSaveDialog(this);
            saveDialog.setCancelable(false);
        }
        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }
        saveDialog.setProgress(progress);
    }


    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * isCancel is the current follow state, so followed authors get an unfollow request and others
     * a follow; the button and model flip only on success, and the tapped view stays disabled
     * until the callback.
     */
    private void toggleFollow(final View view, final int position) {
        if (NavigateToDetailUtil.isLogin()) {
            final MicroVideo video = videoAdapter.getData().get(position);
            final boolean isCancel = video.getUser().isAttentionStatus();
            final FollowLayout follow_attention = (FollowLayout) videoAdapter.getViewByPosition(recyclerView, position, R.id.follow_attention);
            view.setEnabled(false);
            microVideoVm.follow(isCancel, video.getUserId(), new LifecycleCallback<String>(this) {
                @Override
                public void onSuccess(String s) {
                    if (follow_attention != null) {
                        follow_attention.setSelected(!isCancel);
                    }
                    video.getUser().setAttentionStatus(!isCancel);
                    ToastUtils.show(s);
                    view.setEnabled(true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(msg);
                    view.setEnabled(true);
                }
            });
        } else {
            NavigateToDetailUtil.toLogin((Activity) mContext);
        }

    }

    /**
     * true opens the comment input and false the comment list; both require login and first give
     * commentHelper the current video's id and comment count, with an empty count treated as 0.
     */
    private void openComment(boolean isOnlyComment) {
        if (!isOnlyComment) {
            if (NavigateToDetailUtil.isLogin()) {
                int commentCount = TextUtils.isEmpty(currentVideo.getCommentCount()) ? 0 : Integer.parseInt(currentVideo.getCommentCount());
                commentHelper.setVideo(currentVideo.getId(), commentCount, commentVm);
                commentHelper.showCommentList();
            } else {
                NavigateToDetailUtil.toLogin(this);
            }
        } else {
            if (NavigateToDetailUtil.isLogin()) {
                int commentCount = TextUtils.isEmpty(currentVideo.getCommentCount()) ? 0 : Integer.parseInt(currentVideo.getCommentCount());
                commentHelper.setVideo(currentVideo.getId(), commentCount, commentVm);
                commentHelper.showCommentInput();
            } else {
                NavigateToDetailUtil.toLogin(this);
            }
        }

    }


}

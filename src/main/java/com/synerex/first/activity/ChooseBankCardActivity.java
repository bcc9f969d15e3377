/*
 * Lists the user's bank accounts and lets one be deleted by swiping. When started in pick mode, a
 * tapped account is handed back to the caller. The list is fetched from the server on every
 * resume, after each successful delete, and on retry from the error state, and the result replaces
 * the adapter's contents. The right-hand title action opens the add-card screen. Because the list
 * reloads on resume, a card added there appears on return. initRecyclerView creates the adapter
 * that loadBankCards later fills.
 */
package com.synerex.first.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.adapter.ChooseBankCardAdapter;
import com.synerex.first.model.AccountBankBean;
import com.synerex.first.model.HttpResult;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.List;

/**
 * des:银行卡列表界面
 */
public class ChooseBankCardActivity extends BaseActivity {

  @BindView(R.id.title_bar) ThemeNormalTitleBar titleBar;
  @BindView(R.id.act_recyclerview) SwipeMenuRecyclerView actRecyclerView;
  //选择模式
  private static final int MODE_PICKER = 1;
  /**
   * Read from the "flag" extra. A caller that omits it gets 0, so tapping a card does nothing and
   * the screen only lists and deletes.
   */
  private int pickMode;

  private ChooseBankCardAdapter adapter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void initParams() {
    pickMode = getIntent().getIntExtra("flag", 0);
  }

  @Override protected void initData() {

  }

  @Override protected int getLayoutId() {
    return R.layout.activity_choose_stores;
  }

  /**
   * The list is loaded here rather than once at creation, so it refreshes each time the user comes
   * back from the add-card screen.
   */
  @Override protected void onResume() {
    super.onResume();

    //重新加载银行卡
    loadBankCards();
  }

  private void loadBankCards() {
    setNetworkState(true);
    ApiClient.getInstance()
        .getBankAccounts()
        .compose(requestTransformer)
        .subscribe(new HttpResultObserver<List<AccountBankBean>>(context) {
          @Override protected void onSuccess(HttpResult<List<AccountBankBean>> result) {
            hideState();
            // The server's list is handed to the adapter as a whole. On failure the whole screen
            // switches to the error state, and its retry comes back through onRetry below.
            adapter.updateBankList(result.data);
          }

          @Override protected void onFailure(int code, String message) {
            showErrorState();
          }
        });
  }

  @Override protected void onRetry() {
    super.onRetry();
    loadBankCards();
  }

  @Override protected void setStatusBar() {
    super.setStatusBar();

    com.gyf.barlibrary.ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
  }

  @Override protected void initView() {
    initTitleBar();
    initRecyclerView();
    // The layout also contains an act_new_stores view, which this screen hides.
    findViewById(R.id.act_new_stores).setVisibility(View.GONE);
  }

  private void initTitleBar() {
    String title = getIntent().getStringExtra("title");
    titleBar.setTitleText(title);
    titleBar.setOnBackListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    // The right title text acts as the add button, and its colour is set to black explicitly.
    titleBar.setRightTitle("添加");
    titleBar.setRightTitleVisibility(true);
    titleBar.setRightColor(getResources().getColor(R.color.black));
    titleBar.setOnRightTextListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        com.blankj.utilcode.util.LogUtils.e(className, "添加银行卡");
        openActivity(AddBankCardActivity.class);
      }
    });
  }

  private void initRecyclerView() {
    // Draws a 10 dp gap in the background colour between rows. No gap is drawn after the last row
    // or around headers and footers.
    com.jude.easyrecyclerview.decoration.DividerDecoration itemDecoration =
        new com.jude.easyrecyclerview.decoration.DividerDecoration(getResources().getColor(R.color.app_bg_color),
            com.blankj.utilcode.util.SizeUtils.dp2px(10.0F), 0, 0);
    itemDecoration.setDrawLastItem(false);
    itemDecoration.setDrawHeaderFooter(false);
    actRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    actRecyclerView.addItemDecoration(itemDecoration);
    actRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
    actRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
    // Automatic load-more is switched off and marked finished, so the whole list comes from a
    // single request with no paging.
    actRecyclerView.setAutoLoadMore(false);
    actRecyclerView.loadMoreFinish(false, false);

    adapter = new ChooseBankCardAdapter(this);
    // Every row tap goes to returnCard, which acts only in pick mode.
    adapter.setOnItemClickListener((AccountBankBean bean) -> {
      returnCard(bean);
    });
    actRecyclerView.setAdapter(adapter);
  }

  /**
   * 如果是选中模式，则选中当前的银行卡
   */
  private void returnCard(AccountBankBean bean) {
    // In pick mode the tapped account goes back under the "card" extra with RESULT_OK, and the
    // screen closes. In any other mode the tap is ignored.
    if (pickMode == MODE_PICKER) {
      Intent intent = new Intent();
      intent.putExtra("card", bean);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override protected void initListener() {

  }

  /**
   * 菜单创建器。在Item要创建菜单的时候调用。
   */
  private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
    @Override public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
        int viewType) {
      // Each row gets the same right-side menu with one delete item. Its width comes from the
      // dimen_60 resource, and its height matches the row.
      int width = getResources().getDimensionPixelSize(R.dimen.dimen_60);
      // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
      // 2. 指定具体的高，比如80;
      // 3. WRAP_CONTENT，自身高度，不推荐;
      SwipeMenuItem deleteItem = new SwipeMenuItem(ChooseBankCardActivity.this).setBackground(R.color.detel_color)
          .setText("删除")
          .setTextColor(Color.WHITE)
          .setWidth(width)
          .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
      // 各种文字和图标属性设置。
      rightMenu.addMenuItem(deleteItem);
    }
  };

  /**
   * RecyclerView的Item的Menu点击监听。
   */
  private SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
    @Override public void onItemClick(SwipeMenuBridge menuBridge) {
      // 先关闭菜单。
      menuBridge.closeMenu();
      // 左侧还是右侧菜单：
      int direction = menuBridge.getDirection();
      // RecyclerView的Item的position。
      int adapterPosition = menuBridge.getAdapterPosition();
      int menuIndex =
          menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position；

      // Only the right menu is handled, and its first entry, delete, is the only action.
      if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
        // Index 0 is the single delete item built by swipeMenuCreator. The adapter position
        // selects the account whose id is sent for deletion.
        if (menuIndex == 0) {
          //删除
          int id = adapter.getBankList().get(adapterPosition).id;
          com.blankj.utilcode.util.LogUtils.e(className, "银行卡ID：", id);
          deleteCard(id);
        }
      }
    }
  };

  private void deleteCard(int bankId) {
    ApiClient.getInstance()
        .deleteBankAccount(bankId)
        .compose(requestTransformer)
        .subscribe(new HttpResultObserver<Object>(context) {
          // Deletion sets no loading state. On success the list is reloaded from the server rather
          // than the row being removed locally. On failure the list stays as it was and the
          // message is shown.
          @Override protected void onSuccess(HttpResult<Object> result) {
            com.blankj.utilcode.util.LogUtils.e(className, result);
            ToastUtils.showShort(result.message);
            loadBankCards();
          }

          @Override protected void onFailure(int code, String message) {
            com.blankj.utilcode.util.LogUtils.e(className, "code, message: ", code, message);
            ToastUtils.showShort(message);
          }
        });
  }
}

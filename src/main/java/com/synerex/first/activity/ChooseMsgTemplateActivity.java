/*
 * Lets the user pick one SMS template and hand it back to the screen that opened this one. Each
 * time the screen comes to the front, loadTemplates fetches page 1 with up to 100 templates and
 * refills the adapter, or hides the template container when nothing comes back. The adapter is
 * built on the first non-empty response and keeps one footer and one delete listener, which
 * triggers another reload. The send button looks for the first checked template and accepts it
 * only if its status is 0. It then finishes with RESULT_OK and the template in the "moban" extra.
 * Both add buttons open AddSmsTemplateActivity.
 */
package com.synerex.first.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.synerex.first.R;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.adapter.ChooseMsgTemplateAdapter;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.SmsTemplateBean;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.utils.DensityUtils;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 选择模板页面
 */
public class ChooseMsgTemplateActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_haiweitianjia)
    TextView mHaiweitianjia;
    @BindView(R.id.m_tianJiaDuanXinMoBan_1_btn)
    TextView mTianJiaDuanXinMoBan1Btn;
    @BindView(R.id.m_recycler_view)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.m_fasongXiaoxi_btn)
    TextView mFasongXiaoxiBtn;
    @BindView(R.id.m_tianJiaDuanXinMoBan_2_btn)
    TextView mTianJiaDuanXinMoBan2Btn;
    @BindView(R.id.m_duanxinMoban_container)
    RelativeLayout mDuanxinMobanContainer;


    /**
     * Null until the first response with at least one template, so the footer and delete listener
     * below are attached exactly once.
     */
    private ChooseMsgTemplateAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initData means templates added or changed on another
        // screen show up when this one returns to the front.
        loadTemplates();
    }

    private void loadTemplates() {
        // Turns on the loading state; onSuccess clears it with hideState.
        setNetworkState(true);
        ApiClient.getInstance().getSmsTemplates(1, 100)
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<List<SmsTemplateBean>>(activity) {
                    @Override
                    protected void onSuccess(HttpResult<List<SmsTemplateBean>> result) {
                        hideState();
                        // Null or empty data hides the whole container but leaves any rows already
                        // in the adapter untouched.
                        if(result.data!=null&&!result.data.isEmpty()){
                            mDuanxinMobanContainer.setVisibility(View.VISIBLE);
                            // Creating the adapter only once keeps repeated reloads from stacking
                            // extra footers and delete listeners.
                            if (adapter == null) {
                                adapter = new ChooseMsgTemplateAdapter(context);
                                mRecyclerView.setAdapter(adapter);
                                adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
                                    @Override
                                    public View onCreateView(ViewGroup viewGroup) {
                                        View view = new View(context);
                                        // The footer is a blank view 150dp tall, so the list
                                        // always ends with that much empty space below the last
                                        // template.
                                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context,150f)));
                                        return view;
                                    }

                                    @Override
                                    public void onBindView(View view) {

                                    }
                                });
                                adapter.setOnDeleteListener(new ChooseMsgTemplateAdapter.OnDeleteListener() {
                                    @Override
                                    public void onDeleted() {
                                        // A delete is reflected by fetching the whole list again
                                        // rather than removing the row locally.
                                        loadTemplates();
                                    }
                                });
                            }
                            // Clearing first makes each response replace the list instead of
                            // appending to it.
                            adapter.clear();
                            adapter.addAll(result.data);
                        }else {
                            mDuanxinMobanContainer.setVisibility(View.GONE);
                        }
                    }

                    // Unlike onSuccess, this path does not call hideState and relies on
                    // showErrorState.
                    @Override
                    protected void onFailure(int code, String message) {
                        showErrorState();
                    }
                });
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retrying from the error state runs the same request again.
        loadTemplates();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar with dark icons, to match the white title bar area.
        com.gyf.barlibrary.ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        titleBar.setTitleText("模板选择");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        // Draws 10dp gaps in the app background colour between rows, skipping the gap after the
        // last row and around the footer.
        com.jude.easyrecyclerview.decoration.DividerDecoration itemDecoration = new com.jude.easyrecyclerview.decoration.DividerDecoration(getResources().getColor(R.color.app_bg_color),
                SizeUtils.dp2px(10f), 0, 0);
        itemDecoration.setDrawLastItem(false);
        itemDecoration.setDrawHeaderFooter(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));
    }

    @Override
    protected void initListener() {

    }

    /**
     * Six views route here, but only the two add buttons and the send button have a case; clicks
     * on the other three do nothing.
     */
    @OnClick({R.id.m_haiweitianjia, R.id.m_tianJiaDuanXinMoBan_1_btn, R.id.m_recycler_view, R.id.m_fasongXiaoxi_btn, R.id.m_tianJiaDuanXinMoBan_2_btn, R.id.m_duanxinMoban_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_tianJiaDuanXinMoBan_1_btn:
            case R.id.m_tianJiaDuanXinMoBan_2_btn:
                openActivity(AddSmsTemplateActivity.class);
                break;
            case R.id.m_fasongXiaoxi_btn:
                Intent intent = new Intent();
                SmsTemplateBean moban = null;
                // The first checked template in list order wins, so if several are checked, the
                // earliest one is returned.
                for (SmsTemplateBean bean : adapter.getAllData()) {
                    if(bean.check){
                        moban = bean;
                        break;
                    }
                }
                if (moban == null) {
            ToastUtils.showShort("请选择一个模板");
                    return;
                }
                // Only status 0 puts the template into the result; statuses 1 and 2 show a toast
                // and keep the screen open.
                int status = moban.status;
        if(status==0){
            ToastUtils.showShort("短信模板：通过审核");
                    intent.putExtra("moban",moban);
                }else if(1==status){
            ToastUtils.showShort("短信模板：待审核，请选择别的模板");
                    return;
                }else if(2==status){
            ToastUtils.showShort("短信模板：审核失败，请选择别的模板");
                    return;
                }
                // The caller reads the chosen template from the "moban" extra of this RESULT_OK
                // intent.
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moban_xuanze;
    }
}

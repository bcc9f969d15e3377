package com.synerex.first.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.j;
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
import com.jude.easyrecyclerview.a.d;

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


    private ChooseMsgTemplateAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
        loadTemplates();
    }

    /**
     * Runs on every onResume, on reload and after an adapter refresh, so the list is refetched
     * each time the page returns, for example after adding a template. The request asks for page 1
     * with a page size of 100, so at most 100 templates are shown.
     */
    private void loadTemplates() {
        showLoading(true);
        ApiClient.getInstance().getSmsTemplates(1, 100)
                .compose(bindUntilDestroy)
                .subscribe(new HttpResultObserver<List<SmsTemplateBean>>(mActivity) {
                    @Override
                    protected void onSuccess(HttpResult<List<SmsTemplateBean>> result) {
                        hideLoading();
                        // A null or empty list hides the whole template container instead of
                        // showing an empty list.
                        if(result.data!=null&&!result.data.isEmpty()){
                            mDuanxinMobanContainer.setVisibility(View.VISIBLE);
                            // The adapter, its footer and its refresh listener are created once,
                            // on the first non-empty result; later loads only replace the data.
                            if (adapter == null) {
                                adapter = new ChooseMsgTemplateAdapter(mContext);
                                mRecyclerView.setAdapter(adapter);
                                // Adds a blank 150dp footer view, so the last item can scroll
                                // clear of whatever sits at the bottom of the layout.
                                adapter.a(new d.b() {
                                    @Override
                                    public View a(ViewGroup viewGroup) {
                                        View view = new View(mContext);
                                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(mContext,150f)));
                                        return view;
                                    }

                                    @Override
                                    public void a(View view) {

                                    }
                                });
                                adapter.setOnRefreshListener(new ChooseMsgTemplateAdapter.OnRefreshListener() {
                                    @Override
                                    public void onRefresh() {
                                        loadTemplates();
                                    }
                                });
                            }
                            // Clears the old items before adding the new ones, so repeated loads
                            // do not pile up duplicates.
                            adapter.d();
                            adapter.a(result.data);
                        }else {
                            mDuanxinMobanContainer.setVisibility(View.GONE);
                        }
                    }

                    // Unlike onSuccess, this path does not call hideLoading and relies on
                    // showError.
                    @Override
                    protected void onFailure(int code, String message) {
                        showError();
                    }
                });
    }

    @Override
    protected void onReload() {
        super.onReload();
        loadTemplates();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        com.gyf.barlibrary.f.a(this).a(R.color.white).a(true, 0.2f).a();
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
        com.jude.easyrecyclerview.b.a_2 itemDecoration = new com.jude.easyrecyclerview.b.a_2(getResources().getColor(R.color.app_bg_color),
                i.a(10f), 0, 0);
        itemDecoration.a(false);
        itemDecoration.b(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.a(itemDecoration);
        mRecyclerView.setRefreshingColor(getResources().getColor(R.color.text_theme_color));
    }

    @Override
    protected void bindEvents() {

    }

    @OnClick({R.id.m_haiweitianjia, R.id.m_tianJiaDuanXinMoBan_1_btn, R.id.m_recycler_view, R.id.m_fasongXiaoxi_btn, R.id.m_tianJiaDuanXinMoBan_2_btn, R.id.m_duanxinMoban_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_tianJiaDuanXinMoBan_1_btn:
            case R.id.m_tianJiaDuanXinMoBan_2_btn:
                openActivity(AddSmsTemplateActivity.class);
                break;
            // Only the first checked template is returned. Status 0 puts it in the result as
            // "moban". Statuses 1 and 2 show a message and stay on the page. Any other status
            // still finishes with RESULT_OK, but the intent carries no extra.
            case R.id.m_fasongXiaoxi_btn:
                Intent intent = new Intent();
                SmsTemplateBean moban = null;
                // The adapter is set only after a non-empty load, so it is null until then.
                for (SmsTemplateBean bean : adapter.g()) {
                    if(bean.check){
                        moban = bean;
                        break;
                    }
                }
                if (moban == null) {
            j.a("请选择一个模板");
                    return;
                }
                int status = moban.status;
        // Status 0 is the only value that attaches the template to the result.
        if(status==0){
            j.a("短信模板：通过审核");
                    intent.putExtra("moban",moban);
                }else if(1==status){
            j.a("短信模板：待审核，请选择别的模板");
                    return;
                }else if(2==status){
            j.a("短信模板：审核失败，请选择别的模板");
                    return;
                }
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moban_xuanze;
    }
}

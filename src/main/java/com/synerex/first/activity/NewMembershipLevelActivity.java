/*
 * Collects a level name, a numeric level and a minimum spending amount, sends them with
 * ApiClient.addMemberLevel and closes the screen on success. initView sets the amount field's
 * input type and its DecimalInputFilter. initListener attaches a throttled click stream to confirm
 * that checks the three fields in order, parses them and posts the request. When this screen
 * closes, MembershipRankActivity's onResume reload is what makes the new level appear in its list.
 */
package com.synerex.first.activity;

import kotlin.Unit;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.UserLevelBean;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.view.DecimalInputFilter;
import com.synerex.first.view.ThemeNormalTitleBar;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewMembershipLevelActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.et_membersh_name)
    EditText etMembershName;
    @BindView(R.id.et_membersh_rank)
    EditText etMembershRank;
    @BindView(R.id.et_rank_amount)
    EditText etRankAmount;
    @BindView(R.id.confirm)
    TextView confirm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        initTitleBar();
        etRankAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filters = {new DecimalInputFilter()};
        // setFilters replaces any filters declared in the layout, so DecimalInputFilter is the
        // only one on this field.
        etRankAmount.setFilters(filters);
    }

    @Override
    protected void initListener() {
        // throttleFirst lets the first click through and drops any further clicks for one second,
        // so a quick double tap sends one request.
        RxView.clicks(confirm).compose(bindToLifecycle())
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit clickEvent) throws Exception {
                // Checking stops at the first empty field, so each tap gives at most one message.
                // Only the name is trimmed: a name of "  " fails here, while the rank and amount
                // fields are checked untrimmed. The rank must be 1 to 9 digits, so it parses as an
                // int, and the amount more than a lone ".".
                if (TextUtils.isEmpty(etMembershName.getText().toString().trim())) {
                    ToastUtils.showShort("请输入等级名称");
                    return;
                }
                if (!etMembershRank.getText().toString().matches("\\d{1,9}")) {
                    ToastUtils.showShort("请输入会员等级");
                    return;
                }
                if (TextUtils.isEmpty(etRankAmount.getText().toString().replace(".", ""))) {
                    ToastUtils.showShort("请输入需满足的消费金额");
                    return;
                }
                String name = etMembershName.getText().toString().trim();
                // Both values are parsed from the raw text. For example, rank "3" and amount
                // "199.50" give level 3 and a BigDecimal of 199.50, kept exactly with no float
                // rounding.
                int level = Integer.valueOf(etMembershRank.getText().toString());
                BigDecimal amount = new BigDecimal(etRankAmount.getText().toString());
                setNetworkState(false);
                ApiClient.getInstance().addMemberLevel(name, level, amount).compose(requestTransformer).subscribe(new HttpResultObserver<List<UserLevelBean>>(activity) {
                    @Override
                    protected void onSuccess(HttpResult<List<UserLevelBean>> resp) {
                        hideState();
                        // The server's message goes to ToastUtils.showShort before finish closes the screen. The
                        // returned list is not read.
                        ToastUtils.showShort(resp.message);
                        finish();
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // The activity is not finished on failure. showErrorState is called and
                        // the message goes to ToastUtils.showShort.
                        showErrorState();
                        ToastUtils.showShort(message);
                    }
                });
            }
        });
    }

    private void initTitleBar() {
        titleBar.setTitleText(getString(R.string.new_membership_level));
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_membership_level;
    }
}

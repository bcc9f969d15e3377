/*
 * Displays the text returned by SyneRexApp.getUserAgreement as Markdown under a fixed title, with
 * swipe-back turned off. initParams reads the text into a field and initView renders it, so
 * initParams has to run before initView.
 */
package com.synerex.first.activity;

import android.view.View;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.view.ThemeNormalTitleBar;

public class UserRuleActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.md_user_rule)
    MarkdownView mdUserRule;

    /**
     * Holds the Markdown text between initParams and initView.
     */
    private String userAgreement;

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Returns false so this screen does not take part in swipe-back.
     */
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initParams() {
        userAgreement = SyneRexApp.getUserAgreement();
    }

    @Override
    protected void initView() {
        initTitleBar();
        // Runs after initParams has set userAgreement; the value is passed through as is, with no
        // check for null or empty.
        mdUserRule.loadMarkdown(userAgreement);
    }

    private void initTitleBar() {
        // Fixed title literal; the back arrow just closes the screen.
        titleBar.setTitleText("乐购坊商家用户协议");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_rule;
    }


    @Override
    protected void initListener() {

    }
}

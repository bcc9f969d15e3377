/*
 * Filter form for income data. The user picks a start and an end time from a date-time picker, one
 * payment type and one payment status. Confirm passes these to ShouRuShuJuShaiXuanResultActivity
 * in a Bundle and closes this screen. paymentType and payStatusType hold the current choices, and
 * selectPaymentType and selectPayStatus write them while marking one button of their group as
 * selected. The time fields show placeholder text until a time is picked, and confirm checks that
 * text to tell whether a time was chosen.
 */
package com.synerex.first.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.view.ThemeNormalTitleBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ShouRuShuJuShaiXuanActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_start_time_text)
    TextView mStartTimeText;
    @BindView(R.id.m_end_time_text)
    TextView mEndTimeText;
    @BindView(R.id.m_weixin_btn)
    TextView mWeixinBtn;
    @BindView(R.id.m_zhifubao_btn)
    TextView mZhifubaoBtn;
    @BindView(R.id.m_quanbu_btn)
    TextView mQuanbuBtn;
    @BindView(R.id.m_zhuangtai_yizhifu_btn)
    TextView mZhuangtaiYizhifuBtn;
    @BindView(R.id.m_zhuangtai_yituikuan_btn)
    TextView mZhuangtaiYituikuanBtn;
    @BindView(R.id.m_zhuangtai_quanbu_btn)
    TextView mZhuangtaiQuanbuBtn;
    @BindView(R.id.m_confirm_btn)
    TextView mConfirmBtn;
    @BindView(R.id.m_reset_btn)
    TextView mResetBtn;

    /**
     * Written only through selectPaymentType. A value other than 0, 1 or 2 would be stored but
     * would highlight no button.
     */
    private int paymentType; //0：微信，1：支付宝，2：全部
    /**
     * The valid codes are 0, 1 and 20, not consecutive values. selectPayStatus is the only writer.
     */
    private int payStatusType; //0：全部，1：已支付，20：已退款

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouru_shuju_shaixuan;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        initTitleBar();
        // These defaults, payment 2 and status 0, match what the reset button restores.
        selectPaymentType(2);//初始化
        selectPayStatus(0);
    }

    private void initTitleBar() {
        titleBar.setTitleText("筛选");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initParams() {
    }

    protected void releaseResources() {

    }

    @OnClick({R.id.m_start_time_text, R.id.m_end_time_text, R.id.m_weixin_btn, R.id.m_zhifubao_btn, R.id.m_quanbu_btn,
            R.id.m_zhuangtai_yizhifu_btn, R.id.m_zhuangtai_yituikuan_btn, R.id.m_zhuangtai_quanbu_btn, R.id.m_confirm_btn,
            R.id.m_reset_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_confirm_btn:
                //提交
                String startTime = mStartTimeText.getText().toString(); //起始时间
                String endTime = mEndTimeText.getText().toString(); //结束时间
                // A time counts as unset while its text still contains 选择, as the placeholder
                // texts do. A picked time is formatted as yyyy-MM-dd HH:mm, digits only, so it
                // never matches.
                if (startTime.contains("选择")) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if (endTime.contains("选择")) {
                    ToastUtils.showShort("请选择结束时间");
                    return;
                }
                /*
                 * 支付类型：0：微信，1：支付宝，2：全部
                 * 支付状态：0：全部，1：已支付，20：已退款
                 * */
                Bundle bundle = new Bundle();
                // The times are passed as displayed text in yyyy-MM-dd HH:mm form, and the two
                // choices as their numeric codes.
                bundle.putString("start_time", startTime);
                bundle.putString("end_time", endTime);
                bundle.putInt("payment", paymentType);
                bundle.putInt("pay_status", payStatusType);
                openActivity(ShouRuShuJuShaiXuanResultActivity.class, bundle);
                // Closing this screen after opening the results means going back from the results
                // skips the filter form.
                finish();
                break;
            case R.id.m_end_time_text: //结束时间
                showTimePicker(mEndTimeText);
                break;
            case R.id.m_quanbu_btn: //全部
                selectPaymentType(2);
                break;
            // Reset restores the time placeholders, the payment type and the pay status.
            case R.id.m_reset_btn: //重置
                mStartTimeText.setText("选择开始时间 >");
                mEndTimeText.setText("选择结束时间 >");
                selectPaymentType(2);
                selectPayStatus(0);
                ToastUtils.showShort("条件已重置");
                break;
            case R.id.m_start_time_text: //开始时间
                showTimePicker(mStartTimeText);
                break;
            case R.id.m_weixin_btn: //微信
                selectPaymentType(0);
                break;
            case R.id.m_zhifubao_btn: //支付宝
                selectPaymentType(1);
                break;
            case R.id.m_zhuangtai_quanbu_btn: //全部
                selectPayStatus(0);
                break;
            case R.id.m_zhuangtai_yituikuan_btn: //已退款
                selectPayStatus(20);
                break;
            case R.id.m_zhuangtai_yizhifu_btn://已支付
                selectPayStatus(1);
                break;
        }
    }

    private void showTimePicker(final View view) {

        // The picker opens at the current moment.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The lower bound uses month index 0 because Calendar months are zero-based.
        startDate.set(2019, 0, 1);

        Date date = new Date();
        // Only year, month and day are taken from the formatted current time. Month minus 1
        // converts back to Calendar's zero-based month, and the hour and minute stay as
        // getInstance set them, so the upper bound is the present moment.
        SimpleDateFormat yfd = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        String currentTime = yfd.format(date);
        String[] timeArray = currentTime.split("-");
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(timeArray[0]), Integer.parseInt(timeArray[1]) - 1, Integer.parseInt(timeArray[2]));

        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // v is the view given to show below, so the chosen time lands in whichever text
                // field opened the picker.
                TextView textView = (TextView) v;
                SimpleDateFormat yfd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String currentTime = yfd.format(date);
                textView.setText(currentTime);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒") //设置显示单位
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        // Passing the tapped TextView is what ties the selection callback to that field.
        timePickerView.show(view,true);
    }

    //选择支付类型
    private void selectPaymentType(int type) {
        // Each branch gives the chosen button white text and the selected state, and the other two
        // grey text and unselected. For example, type 1 leaves only mZhifubaoBtn highlighted.
        paymentType = type;
        if (paymentType == 0) {//微信
            mWeixinBtn.setTextColor(Color.parseColor("#ffffff"));
            mWeixinBtn.setSelected(true);
            mZhifubaoBtn.setTextColor(Color.parseColor("#666666"));
            mZhifubaoBtn.setSelected(false);
            mQuanbuBtn.setTextColor(Color.parseColor("#666666"));
            mQuanbuBtn.setSelected(false);
        } else if (paymentType == 1) {//支付宝
            mZhifubaoBtn.setTextColor(Color.parseColor("#ffffff"));
            mZhifubaoBtn.setSelected(true);
            mWeixinBtn.setTextColor(Color.parseColor("#666666"));
            mWeixinBtn.setSelected(false);
            mQuanbuBtn.setTextColor(Color.parseColor("#666666"));
            mQuanbuBtn.setSelected(false);
        } else if (paymentType == 2) {//全部
            mQuanbuBtn.setTextColor(Color.parseColor("#ffffff"));
            mQuanbuBtn.setSelected(true);
            mZhifubaoBtn.setTextColor(Color.parseColor("#666666"));
            mZhifubaoBtn.setSelected(false);
            mWeixinBtn.setTextColor(Color.parseColor("#666666"));
            mWeixinBtn.setSelected(false);
        }
    }

    //选择支付状态
    private void selectPayStatus(int payStatus) {
        // Same pattern as selectPaymentType, keyed on the codes 1, 20 and 0. Any other code is
        // stored but leaves the buttons as they were.
        payStatusType = payStatus;
        if (payStatusType == 1) { //已支付
            mZhuangtaiYizhifuBtn.setTextColor(Color.parseColor("#ffffff"));
            mZhuangtaiYizhifuBtn.setSelected(true);
            mZhuangtaiYituikuanBtn.setTextColor(Color.parseColor("#666666"));
            mZhuangtaiYituikuanBtn.setSelected(false);
            mZhuangtaiQuanbuBtn.setTextColor(Color.parseColor("#666666"));
            mZhuangtaiQuanbuBtn.setSelected(false);
        } else if (payStatusType == 20) {//已退款
            mZhuangtaiYituikuanBtn.setTextColor(Color.parseColor("#ffffff"));
            mZhuangtaiYituikuanBtn.setSelected(true);
            mZhuangtaiYizhifuBtn.setTextColor(Color.parseColor("#666666"));
            mZhuangtaiYizhifuBtn.setSelected(false);
            mZhuangtaiQuanbuBtn.setTextColor(Color.parseColor("#666666"));
            mZhuangtaiQuanbuBtn.setSelected(false);

        } else if (payStatusType == 0) {//全部
            mZhuangtaiQuanbuBtn.setTextColor(Color.parseColor("#ffffff"));
            mZhuangtaiQuanbuBtn.setSelected(true);
            mZhuangtaiYituikuanBtn.setTextColor(Color.parseColor("#666666"));
            mZhuangtaiYituikuanBtn.setSelected(false);
            mZhuangtaiYizhifuBtn.setTextColor(Color.parseColor("#666666"));
            mZhuangtaiYizhifuBtn.setSelected(false);

        }
    }
}

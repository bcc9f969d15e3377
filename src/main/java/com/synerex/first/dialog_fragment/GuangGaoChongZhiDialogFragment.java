/*
 * Lets the user pick a preset or type a message count, checks that it lies in range, and starts a
 * paid order for it. Presets and the typed amount stay in step: choosing a preset clears the text,
 * and typing 1000 or 5000 highlights the matching preset. Confirming opens a confirmation prompt,
 * then sends the order on an IO thread and passes the returned payment info to PayManager. The
 * dialog closes when a successful WEXBusEvent arrives. onCreateView registers with EventBus and
 * binds the views, onViewCreated wires every control, and onDestroyView undoes both.
 */
package com.synerex.first.dialog_fragment;

import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.synerex.first.R;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.model.HttpResult;
import com.synerex.first.pay.PayManager;
import com.synerex.first.pay.WEXBusEvent;
import com.synerex.first.pay.WEXModel;
import com.synerex.first.utils.dialog.PayActionHelper;
import com.synerex.first.utils.dialog.PayActionHelper.PayCallback;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class GuangGaoChongZhiDialogFragment extends DialogFragment {
    public static final String TAG = "";

    Unbinder unbinder;
    @BindView(R.id.m_close_btn)
    ImageView mCloseBtn;
    @BindView(R.id.m_guangGaoChongZhi_text)
    TextView mGuangGaoChongZhiText;
    @BindView(R.id.m_item_1)
    TextView mItem1;
    @BindView(R.id.m_item_2)
    TextView mItem2;
    @BindView(R.id.m_items)
    LinearLayout mItems;
    @BindView(R.id.m_shuru_chongzhi_tiaoshu_edit)
    EditText mShuruChongzhiTiaoshuEdit;
    @BindView(R.id.m_queren_chongzhi_btn)
    TextView mQuerenChongzhiBtn;
    /**
     * Created in onCreateView. Its message queue is cleared in onDestroyView.
     */
    private Handler handler;

    public GuangGaoChongZhiDialogFragment() {

    }

    public static GuangGaoChongZhiDialogFragment newInstance() {
        Bundle args = new Bundle();
        GuangGaoChongZhiDialogFragment fragment = new GuangGaoChongZhiDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same lookup-or-create logic as the other dialogs: an instance under TAG is reused, and the
     * add runs only for a live activity and a fragment not yet added.
     */
    public static GuangGaoChongZhiDialogFragment show(AppCompatActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        GuangGaoChongZhiDialogFragment dialogFragment = (GuangGaoChongZhiDialogFragment) manager
            .findFragmentByTag(
                TAG);
        if (dialogFragment == null) {
            dialogFragment = newInstance();
        }
        if (!activity.isFinishing() && dialogFragment != null
            && !dialogFragment.isAdded()) {
            manager.beginTransaction().add(dialogFragment, TAG).commitAllowingStateLoss();
        }
        return dialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (screenWidth * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.dialog;
        dialogWindow.setAttributes(lp);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        handler = new Handler();
        // Registration happens on each view creation and is undone in onDestroyView. Without the
        // matching unregister, EventBus would keep a reference to this fragment.
        EventBus.getDefault().register(this);
        // request a window without the title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps are ignored. The close button and a successful payment event are
        // the two paths here that dismiss the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        View rootView = inflater.inflate(R.layout.dialog_fragment_duanxin_chongzhi, container);
        unbinder = ButterKnife.bind(this, rootView);
        // Counts run up to 1000000, seven digits; a longer digit string would overflow the int
        // parses below.
        mShuruChongzhiTiaoshuEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        // The dialog starts with preset 1 selected and the field empty, so confirming straight
        // away buys 1000.
        resetSelection();
        return rootView;
    }

    private void resetSelection() {
        mItem1.setSelected(true);
        mItem2.setSelected(false);
        mShuruChongzhiTiaoshuEdit.setText("");
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RxView.clicks(mCloseBtn)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::onCloseClick);
        RxView.clicks(mItem1)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::onItem1Click);
        RxView.clicks(mItem2)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::onItem2Click);
        // This stream is not throttled, so every change reaches onAmountChanged, including the
        // initial emission of the current text and the clears done by the preset handlers.
        com.jakewharton.rxbinding3.widget.RxTextView.textChanges(mShuruChongzhiTiaoshuEdit)
            .subscribe(this::onAmountChanged);

        RxView.clicks(mQuerenChongzhiBtn)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::onConfirmClick);
    }

    private void onCloseClick(Unit clickEvent) throws Exception {
        dismiss();
    }

    /**
     * Toggles preset 1. Tapping it while selected deselects it; otherwise it selects it, deselects
     * preset 2 and clears the typed amount. That clear fires onAmountChanged with empty text,
     * which returns early, so the new selection stands.
     */
    private void onItem1Click(Unit clickEvent) throws Exception {
        if (mItem1.isSelected()) {
            mItem1.setTextColor(getResources().getColor(R.color.main_tab_text_unselect_color));
            mItem1.setSelected(false);
        } else {
            mItem1.setTextColor(getResources().getColor(R.color.text_theme_color));
            mItem1.setSelected(true);
            mItem2.setTextColor(getResources().getColor(R.color.main_tab_text_unselect_color));
            mItem2.setSelected(false);
            mShuruChongzhiTiaoshuEdit.setText("");
        }
    }

    /**
     * Mirror of onItem1Click for preset 2.
     */
    private void onItem2Click(Unit clickEvent) throws Exception {
        if (mItem2.isSelected()) {
            mItem2.setTextColor(getResources().getColor(R.color.main_tab_text_unselect_color));
            mItem2.setSelected(false);
        } else {
            mItem2.setTextColor(getResources().getColor(R.color.text_theme_color));
            mItem2.setSelected(true);
            mItem1.setTextColor(getResources().getColor(R.color.main_tab_text_unselect_color));
            mItem1.setSelected(false);
            mShuruChongzhiTiaoshuEdit.setText("");
        }
    }

    /**
     * Empty text leaves the presets untouched. Otherwise the parsed number is compared with the
     * preset values: 1000 selects and highlights preset 1, and 5000 does the same for preset 2.
     * Any other value, say 1200, deselects and greys both.
     */
    private void onAmountChanged(CharSequence s) throws Exception {
        if (TextUtils.isEmpty(s.toString())) {
            return;
        }
        if (1000 == Integer.parseInt(s.toString())) {
            mItem1.setSelected(true);
            mItem1.setTextColor(getResources().getColor(R.color.text_theme_color));
        } else if (5000 == Integer.parseInt(s.toString())) {
            mItem2.setSelected(true);
            mItem2.setTextColor(getResources().getColor(R.color.text_theme_color));
        } else {
            mItem1.setSelected(false);
            mItem2.setSelected(false);
            mItem1.setTextColor(getResources().getColor(R.color.main_tab_text_unselect_color));
            mItem2.setTextColor(getResources().getColor(R.color.main_tab_text_unselect_color));
        }
    }

    private void onConfirmClick(Unit clickEvent) throws Exception {
        // With nothing typed and no preset chosen, the user is prompted and the keyboard opens on
        // the field instead of placing an order.
        if (TextUtils.isEmpty(mShuruChongzhiTiaoshuEdit.getText().toString()) && !mItem1.isSelected() && !mItem2.isSelected()) {
            ToastUtils.showShort("");
            KeyboardUtils.showSoftInput(mShuruChongzhiTiaoshuEdit);
            return;
        }
        // Typed text takes priority over presets. With the field empty, the amount comes from the
        // selected preset: 1000 for preset 1, otherwise 5000, since preset 2 must then be the
        // selected one.
        int shulizhi = TextUtils.isEmpty(mShuruChongzhiTiaoshuEdit.getText().toString()) ? (mItem1.isSelected() ? 1000 : 5000) : Integer.parseInt(mShuruChongzhiTiaoshuEdit.getText().toString().trim());
        // The accepted range is 500 to 1000000 inclusive. Outside it the user is prompted, and the
        // field gets focus and the keyboard.
        if (shulizhi < 500) {
            ToastUtils.showShort("");
            mShuruChongzhiTiaoshuEdit.requestFocus();
            KeyboardUtils.showSoftInput(mShuruChongzhiTiaoshuEdit);
            return;
        } else if (shulizhi > 1000000) {
            ToastUtils.showShort("");
            mShuruChongzhiTiaoshuEdit.requestFocus();
            KeyboardUtils.showSoftInput(mShuruChongzhiTiaoshuEdit);
            return;
        } else {
            // The price is 0.1 per unit, computed in BigDecimal. valueOf(double) goes through the
            // double's decimal string, so 0.1 is exact: 1000 units cost 100.0 and 500 units cost
            // 50.0.
            BigDecimal cellXiaohao = BigDecimal.valueOf(0.1);
            BigDecimal money = cellXiaohao.multiply(BigDecimal.valueOf(shulizhi));
            LogUtils.e(TAG, "", shulizhi, 0.1, money);
            PayActionHelper.showConfirm(getActivity(), "" + shulizhi + "",
                new PayCallback() {
                    @Override
                    public void onConfirm() {
                        // retry(5) resubscribes up to five times after an error before the error
                        // reaches the observer. The request runs on the IO scheduler, and the
                        // result is delivered on the main thread so the callbacks can show toasts.
                        ApiClient.getInstance()
                            .buySmsCharge(money, shulizhi)
                            .retry(5)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new HttpResultObserver<WEXModel>(getActivity()) {
                                @Override
                                protected void onSuccess(HttpResult<WEXModel> model) {
                                    ToastUtils.showLong(
                                        "" + model.data.order_sn
                                            + "");

                                    // Only the payment info from the response is passed on. The
                                    // dialog stays open until a successful WEXBusEvent is
                                    // received.
                                    PayManager.getInstance().pay(model.data.info);
                                }

                                @Override
                                protected void onFailure(int code, String msg) {
                                    ToastUtils.showShort(
                                        code + ""
                                            + msg);
                                }
                            });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields, drops any queued handler messages and stops payment events,
        // undoing what onCreateView set up.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for each WEXBusEvent posted while the fragment is registered. An event
     * that does not report success leaves the dialog open.
     */
    @org.greenrobot.eventbus.Subscribe
    public void subscribePayCallback(WEXBusEvent event) {
        if (event.success()) {
            dismiss();
        }
    }
}

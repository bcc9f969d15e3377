/*
 * Shows a tip dialog that only closes, centred at 90% of the screen width with a transparent
 * window background. The static show method reuses an instance already registered under TAG or
 * creates one, and adds it only while the activity is still running. onCreateView inflates and
 * binds the views, onViewCreated makes the single button dismiss, and onDestroyView releases the
 * bindings. Back and outside taps also close it.
 */
package com.synerex.first.dialog_fragment;

import kotlin.Unit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;
import com.synerex.first.R;

import java.util.concurrent.TimeUnit;

public class BankTipDialogFragment extends DialogFragment {

    public static final String TAG = "BankTipDialogFragment";

    Unbinder unbinder;
    @BindView(R.id.m_zhidaole_btn)
    TextView mZhidaoleBtn;

    public BankTipDialogFragment() {

    }

    /**
     * Builds a fresh instance with an empty argument bundle, so no values are passed in.
     */
    public static BankTipDialogFragment newInstance() {
        Bundle args = new Bundle();
        BankTipDialogFragment fragment = new BankTipDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reusing a fragment found under TAG means repeated calls show one dialog. The add runs only
     * for an activity that is not finishing and a fragment not yet added, and
     * commitAllowingStateLoss avoids an exception when the activity has already saved its state.
     * Either way, the instance is returned.
     */
    public static BankTipDialogFragment show(AppCompatActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        BankTipDialogFragment dialogFragment = (BankTipDialogFragment) manager.findFragmentByTag(
            TAG);
        if (dialogFragment == null) {
            dialogFragment = newInstance();
        }
        if (!activity.isFinishing() && dialogFragment != null && !dialogFragment.isAdded()) {
            manager.beginTransaction().add(dialogFragment, TAG).commitAllowingStateLoss();
        }
        return dialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Width is 90% of the screen width, truncated to whole pixels: a 1080-pixel screen gives
        // 972. Height wraps the content.
        lp.width = (int) (screenWidth * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.dialog;
        dialogWindow.setAttributes(lp);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // request a window without the title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        //使弹窗中间为透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View rootView = inflater.inflate(R.layout.dialog_fragment_bank_tip, container);
        // Binding must follow inflation, since the bound fields are looked up inside rootView. The
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap calls dismiss once.
        RxView.clicks(mZhidaoleBtn)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::onConfirmClick);
    }

    private void onConfirmClick(Unit clickEvent) throws Exception {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
    }
}

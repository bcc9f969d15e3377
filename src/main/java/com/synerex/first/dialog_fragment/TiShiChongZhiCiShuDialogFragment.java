/*
 * Shows a centred dialog whose text is passed in at creation, and whose single button opens the ad
 * top-up dialog and then closes this one. The text is stored in the fragment arguments by
 * newInstance and read back in onAttach. It is then written to the view in onCreateView after
 * binding. The click stream is attached in onViewCreated, and onDestroyView releases the bindings.
 */
package com.synerex.first.dialog_fragment;

import kotlin.Unit;

import android.content.Context;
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

//提示充值次数
public class TiShiChongZhiCiShuDialogFragment extends DialogFragment {
    /**
     * Used as the fragment-manager tag, so showDialog can find an instance that is already
     * present.
     */
    public static final String TAG = "TiShiChongZhiCiShuDialogFragment";

    @BindView(R.id.m_tip_text)
    TextView mTipText;

    @BindView(R.id.m_chongzhi_cishu_btn)
    TextView mChongzhiCishuBtn;


    Unbinder unbinder;

    String tip;


    /**
     * Keeping the tip in the arguments Bundle means it is restored if the system recreates the
     * fragment.
     */
    public static TiShiChongZhiCiShuDialogFragment newInstance(String tip) {
        Bundle bundle = new Bundle();
        bundle.putString("tip", tip);
        TiShiChongZhiCiShuDialogFragment instance = new TiShiChongZhiCiShuDialogFragment();
        instance.setArguments(bundle);
        return instance;
    }


    /**
     * If a fragment with TAG already exists, it is reused and the new tip is ignored. It is added
     * only while the activity is not finishing and the fragment is not already added, so repeated
     * calls do not stack dialogs.
     */
    public static TiShiChongZhiCiShuDialogFragment showDialog(String tip, AppCompatActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        TiShiChongZhiCiShuDialogFragment fragment = (TiShiChongZhiCiShuDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null)
            fragment = newInstance(tip);
        if (!activity.isFinishing() && fragment != null && !fragment.isAdded()) {
            // Allowing state loss lets this run after the activity has saved its state; the add
            // may then be lost on restore.
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires arguments set by newInstance; a fragment built with the bare constructor has
        // none to read here.
        this.tip = getArguments().getString("tip");
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog takes 90% of the screen width, for example 1080 px gives 972 px, and its
        // height wraps the content.
        lp.width = (int) (width * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.dialog;
        window.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be removed before any content is set, so this precedes the
        // inflate.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_fragment_duanxin_null, container);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        // By this point bind has filled mTipText and onAttach has read tip.
        showTip();
        return view;
    }

    private void showTip() {
        mTipText.setText(tip);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // throttleFirst passes the first tap and drops any further taps within one second, so a
        // double tap opens only one dialog.
        RxView.clicks(mChongzhiCishuBtn)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(clickEvent -> {
                    onConfirmClick(clickEvent);
                });
    }


    /**
     * The next dialog is shown before this one is dismissed, while getActivity() is still
     * available.
     */
    private void onConfirmClick( Unit clickEvent) throws Exception {
        GuangGaoChongZhiDialogFragment.show((AppCompatActivity) getActivity());
        dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears mTipText and mChongzhiCishuBtn after the view is gone.
        unbinder.unbind();
    }
}

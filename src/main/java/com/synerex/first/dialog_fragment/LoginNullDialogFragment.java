/*
 * Shows a centred dialog whose tip text is supplied by the caller; either of two buttons, back, or
 * an outside tap closes it. The message travels in the fragment's argument bundle: newInstance
 * stores it, onAttach reads it into the message field, and onCreateView puts it in the tip view
 * after binding. show reuses any dialog already registered under TAG, and in that case the message
 * passed to that call is not applied.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;
import com.synerex.first.R;

import java.util.concurrent.TimeUnit;

public class LoginNullDialogFragment extends DialogFragment {

    public static final String TAG = "LoginNullDialogFragment";

    Unbinder unbinder;
    @BindView(R.id.m_tip_text_view)
    TextView mTipTextView;
    @BindView(R.id.m_qianquruzhu_text_view)
    TextView mQianquruzhuTextView;
    @BindView(R.id.m_close_btn)
    ImageView mCloseBtn;
    /**
     * Set in onAttach, which runs before onCreateView, so updateTip finds the value from the
     * arguments.
     */
    String message;
    @BindView(R.id.imageView)
    ImageView imageView;

    public LoginNullDialogFragment() {

    }

    /**
     * Keeping the message in the arguments rather than only in a field lets it be read again when
     * the fragment is recreated from saved state.
     */
    public static LoginNullDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("", message);
        LoginNullDialogFragment fragment = new LoginNullDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LoginNullDialogFragment show(String message, AppCompatActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        LoginNullDialogFragment dialogFragment = (LoginNullDialogFragment) manager.findFragmentByTag(
            TAG);
        if (dialogFragment == null) {
            dialogFragment = newInstance(message);
        }
        // The add runs only for a live activity and a fragment not already added.
        // commitAllowingStateLoss avoids an exception when it is called after the activity has
        // saved its state.
        if (!activity.isFinishing() && dialogFragment != null && !dialogFragment.isAdded()) {
            manager.beginTransaction().add(dialogFragment, TAG).commitAllowingStateLoss();
        }
        return dialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        message = getArguments().getString("");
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
        // Width is 90% of the screen width, so 720 pixels becomes 648. Height wraps the content.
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

        View rootView = inflater.inflate(R.layout.dialog_fragment_null, container);
        unbinder = ButterKnife.bind(this, rootView);
        // Must follow bind, because it writes to mTipTextView.
        updateTip();
        return rootView;
    }

    private void updateTip() {
        mTipTextView.setText(message);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons dismiss the dialog, and each stream lets through only the first click per
        // second.
        RxView.clicks(mQianquruzhuTextView)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::onQianquruzhuClick);
        RxView.clicks(mCloseBtn)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::onCloseClick);
    }

    private void onQianquruzhuClick(Unit clickEvent) throws Exception {
        dismiss();
    }

    private void onCloseClick(Unit clickEvent) throws Exception {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

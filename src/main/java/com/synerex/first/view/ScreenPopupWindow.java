/*
 * Base for popups that wrap one inflated layout in a focusable PopupWindow. The constructor
 * inflates the layout and creates the window, then calls bindViews, setListeners and
 * setupDismissListener in that order. Subclasses find views through getContentView and show the
 * popup through the showAsDropDown overloads or the exposed PopupWindow.
 */
package com.synerex.first.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow around an inflated layout; subclasses find their views in bindViews and wire
 * them in setListeners, both called from the constructor.
 */
public abstract class ScreenPopupWindow {
    private final View contentView;
    private final PopupWindow popupWindow;

    public ScreenPopupWindow(Context context, @LayoutRes int layoutId, int width, int height) {
        // With a null parent the layout's root size attributes are ignored; the size comes from
        // the width and height arguments.
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // These run inside the superclass constructor, before the subclass's own field
        // initialisers and constructor body, so they can rely only on what this class has set.
        bindViews();
        setListeners();
        setupDismissListener();
    }

    protected abstract void bindViews();

    protected abstract void setListeners();

    /**
     * Optional hook; it does nothing unless overridden.
     */
    protected void setupDismissListener() {
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void showAsDropDown(View anchor, int x, int y) {
        popupWindow.showAsDropDown(anchor, x, y);
    }
}

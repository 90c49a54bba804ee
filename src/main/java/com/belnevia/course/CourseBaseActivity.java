/*
 * Shared base for the course screens: setting a layout wires up the title bar, and the bar's left
 * action triggers back navigation. Server requests go through one ApiClient. A failed request
 * shows an error toast unless a subclass overrides onFailure.
 */
package com.belnevia.course;

import android.os.Bundle;
import android.util.Log;

import com.belnevia.widget.activity.TrackActivity;
import com.belnevia.widget.titlebar.TitleBar;

import java.util.Map;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ErrorToast;
import unnamed.LayoutHelper;
import unnamed.ThemeHelper;

public class CourseBaseActivity extends TrackActivity implements ApiCallback, TitleBar.OnActionChangedListener {

    protected TitleBar titleBar;

    /**
     * Stays null until onCreate runs, so post may only be called after onCreate.
     */
    protected ApiClient apiClient = null;

    /**
     * Does nothing here; subclasses override it and compare url to tell their requests apart.
     */
    @Override
    public void onSuccess(String url, String data, Object... args) {
    }

    @Override
    public void onFailure(String url, int errorCode, String message, Object... args) {
        ErrorToast.show(this, errorCode, message);
    }

    public void post(String url, ApiCallback callback, Object... args) {
        post(url, callback, null, args);
    }

    /**
     * params may be null, as the three-argument overload passes it.
     */
    public void post(String url, ApiCallback callback, Map<String, Object> params, Object... args) {
        Log.v("campusCard", "post url=" + url);
        apiClient.send(url, callback, params, args);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        apiClient = ApiClient.getInstance(getApplicationContext());
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated inside a titled frame, and the TitleBar it returns goes to
        // initTitleBar, which subclasses extend.
        initTitleBar(LayoutHelper.inflateTitled(this, layoutResID));
    }

    protected void initTitleBar(TitleBar titleBar) {
        this.titleBar = titleBar;
        titleBar.setOnActionChangedListener(this);
        titleBar.setBackgroundResource(ThemeHelper.getTitleBarBackground(this));
    }

    @Override
    public void onLeftAction() {
        onBackPressed();
    }

    @Override
    public void onRightAction() {
    }
}

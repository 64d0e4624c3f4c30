/*
 * Response handler for the theme download-list request. It unwraps ResultData, then DownloadList,
 * then its downloadList, and hands a non-null list to ThemeManager together with the application
 * context from App.
 */
package com.bralerix.plugin.manager;

import com.kikatech.theme.core.config.model.DownloadList;
import com.kikatech.theme.core.config.model.KeyboardInfo;
import com.bralerix.plugin.request.model.ResultData;

import java.util.List;

import app.request.ThemeRequests;
import base.theme.apply.ThemeManager;
import retrofit2.Response;

public final class ThemeDownloadCallback extends ThemeRequests.ResponseCallback<ResultData<DownloadList>> {

    ThemeDownloadCallback() {
    }

    @Override
    public void onSuccess(Response<ResultData<DownloadList>> response, ResultData<DownloadList> data) {
        List<KeyboardInfo> downloadList = null;
        if (data != null) {
            DownloadList body = data.getData();
            if (body != null) {
                downloadList = body.downloadList;
            }
        }
        // Any null layer leaves ThemeManager's stored list untouched, while an empty list is still
        // forwarded.
        if (downloadList == null) {
            return;
        }

        ThemeManager.getInstance().updateDownloadList(App.getAppContext(), downloadList);
    }
}

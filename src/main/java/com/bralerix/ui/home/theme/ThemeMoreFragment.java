/*
 * Shows two theme lists, customize and featured. Each is filled first with placeholders and then
 * with themes fetched through ThemeApi. initViews sets up both adapters before loading, since each
 * load writes into its adapter. A successful fetch is mapped to ThemeHolder items, submitted and
 * cached in a field, so later loads on the same fragment instance submit the cache without a new
 * request. Tapping a theme opens ThemeRecommendSheet for it.
 */
package com.bralerix.ui.home.theme;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.api.ThemeApi;
import app.binding.ThemeMoreBinding;
import app.request.ThemeRequests;
import core.app.ui.base.BaseBindingFragment;
import app.ui.install.ThemeRecommendSheet;

import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeHolder;
import com.bralerix.data.model.ThemeListData;
import com.bralerix.data.model.ThemeMapper;
import com.bralerix.plugin.request.model.ResultData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public final class ThemeMoreFragment extends BaseBindingFragment<ThemeMoreBinding> {
    private ThemeListAdapter customizeMoreAdapter;
    private ThemeListAdapter featuredMoreAdapter;
    /**
     * Null until the first successful fetch, and stays null if a response carries no list, so the
     * next load requests again.
     */
    private List<ThemeHolder> customizeThemes;
    private List<ThemeHolder> featuredThemes;
    private final Function1<ThemeHolder, Unit> onCustomizeInstall;
    private final Function1<ThemeHolder, Unit> onFeaturedInstall;
    
    public ThemeMoreFragment() {
        super();
        // Both click handlers open the same recommend sheet with source "more_apps" and no refer
        // suffix.
        onCustomizeInstall = it -> {
            // The handlers can be built in the constructor because getParentFragmentManager and
            // getString run only when a row is clicked, not when the lambda is created.
            Theme theme = it.getTheme();
            ThemeRecommendSheet.companion.showDialog(getParentFragmentManager(), theme.getPackageName(), theme.getName(),
                    getString(R.string.install_theme_desc), theme.getPreview(), theme.getIcon(), "more_apps", null);
            return Unit.INSTANCE;
        };
        onFeaturedInstall = it -> {
            Theme theme = it.getTheme();
            ThemeRecommendSheet.companion.showDialog(getParentFragmentManager(), theme.getPackageName(), theme.getName(),
                    getString(R.string.install_theme_desc), theme.getPreview(), theme.getIcon(), "more_apps", null);
            return Unit.INSTANCE;
        };
    }
    
    private final void setupAdapters() {
        customizeMoreAdapter = new ThemeAdapter(onCustomizeInstall);
        getBinding().customizeRV.setAdapter(customizeMoreAdapter);
        featuredMoreAdapter = new FeaturedThemeAdapter(onFeaturedInstall);
        getBinding().featuredRV.setAdapter(featuredMoreAdapter);
        // Placeholder items shown until the theme lists are loaded
        ArrayList<ThemeHolder> list = new ArrayList<>(6);
        for (int i = 0; i < 6; i++) {
            list.add(ThemeHolder.Companion.createPlaceholder());
        }
        // The same six-item list goes to both adapters; submitThemes copies it, so the adapters do
        // not share one list.
        customizeMoreAdapter.submitThemes(list);
        featuredMoreAdapter.submitThemes(list);
    }
    
    private final void loadCustomizeThemes() {
        List<ThemeHolder> themes = customizeThemes;
        // A cached list is reused without a network request; only a load with no cache fetches.
        if (themes != null) {
            customizeMoreAdapter.submitThemes(themes);
            return;
        }
        // The two loads differ only in this key, their adapter and their cache field.
        ThemeApi.requestThemes("Tm9WWw3I5B", new ThemeRequests.ResponseCallback<ResultData<ThemeListData>>() {
            @Override
            public void onSuccess(Response<ResultData<ThemeListData>> response,
                    ResultData<ThemeListData> data) {
                List<Theme> list;
                ThemeListData listData;
                // A missing body, missing data or missing theme list all end here, leaving the
                // placeholders in place and the cache null.
                if (data != null && (listData = data.getData()) != null) {
                    list = listData.getThemes();
                } else {
                    list = null;
                }
                if (list == null) {
                    return;
                }
                List<ThemeHolder> holders = ThemeMapper.map(list);
                // Uses the adapter field as it is when the callback runs, not an adapter captured
                // when the request began.
                customizeMoreAdapter.submitThemes(holders);
                customizeThemes = holders;
            }
        });
    }
    
    private final void loadFeaturedThemes() {
        List<ThemeHolder> themes = featuredThemes;
        if (themes != null) {
            featuredMoreAdapter.submitThemes(themes);
            return;
        }
        // Same flow as loadCustomizeThemes, writing to featuredMoreAdapter and featuredThemes.
        ThemeApi.requestThemes("4CgGkHypQE", new ThemeRequests.ResponseCallback<ResultData<ThemeListData>>() {
            @Override
            public void onSuccess(Response<ResultData<ThemeListData>> response,
                    ResultData<ThemeListData> data) {
                List<Theme> list;
                ThemeListData listData;
                if (data != null && (listData = data.getData()) != null) {
                    list = listData.getThemes();
                } else {
                    list = null;
                }
                if (list == null) {
                    return;
                }
                List<ThemeHolder> holders = ThemeMapper.map(list);
                featuredMoreAdapter.submitThemes(holders);
                featuredThemes = holders;
            }
        });
    }
    
    private final void loadThemes() {
        // Each list loads on its own; if one yields no list, only that list keeps its
        // placeholders.
        loadCustomizeThemes();
        loadFeaturedThemes();
    }
    
    @Override
    protected void initViews() {
        super.initViews();
        // Adapters must exist before loadThemes, which submits to them directly.
        setupAdapters();
        loadThemes();
    }
    
    @Override
    protected ViewGroup getAdContainer() {
        return getBinding().adContainer;
    }
    
    @Override
    protected ThemeMoreBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ThemeMoreBinding.inflate(inflater, container, false);
    }
}

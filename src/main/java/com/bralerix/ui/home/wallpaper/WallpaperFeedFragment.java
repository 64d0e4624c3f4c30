/*
 * Runs a paged wallpaper grid on one ArrayList shared with the adapter; the fragment edits the
 * list and sends matching notify calls. Pages are requested when the fragment becomes visible with
 * an empty list and when scrolling nears the end. Each result replaces the loading row with an
 * optional title, the wallpapers, and ad rows placed among them. When scrolling stops, ad
 * placeholders in full view are swapped for ads. nextOffset and isLoading keep loadNextPage to one
 * request at a time and stop paging once the feed is done.
 */
package com.bralerix.ui.home.wallpaper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.GeneralNativeAds;
import ads.format.BannerAd;
import app.binding.WallpaperPreviewBinding;
import app.data.WallpaperRepository;
import app.ui.base.BindingFragment;

import com.bralerix.data.model.AdListItem;
import com.bralerix.data.model.AdPlaceholderListItem;
import com.bralerix.data.model.InternalWallpaperListItem;
import com.bralerix.data.model.ListItem;
import com.bralerix.data.model.LoadingListItem;
import com.bralerix.data.model.TitleListItem;
import com.bralerix.data.model.WallpaperListItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperData;
import com.bralerix.data.model.wallpaper.WallpaperSection;
import com.bralerix.ui.detail.WallpaperDetailActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperFeedFragment extends BindingFragment<WallpaperPreviewBinding> {
    private static final Companion companion = new Companion();

    /**
     * Created with the list on the first view setup and reused later, so a recreated view shows
     * the rows already loaded.
     */
    private WallpaperFeedAdapter wallpaperAdapter;
    private ArrayList<ListItem> items;
    /**
     * Offset for the next fetch: it starts at 0, takes the value from each response, and -1 means
     * there are no more pages.
     */
    private int nextOffset;
    /**
     * True from the moment a fetch starts until its callback runs.
     */
    private boolean isLoading;

    private static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible && items.isEmpty() && !isLoading) {
            loadNextPage();
            onPageSettled();
            GeneralNativeAds.INSTANCE.preload(requireActivity());
        }
    }

    @Override
    protected void initViews() {
        setupRecyclerView();
        setupScrollListener();
    }

    private void setupRecyclerView() {
        // The null check means the list, the adapter and the internal wallpaper row are made once
        // per fragment, not once per view.
        if (items == null) {
            items = new ArrayList<>();
            wallpaperAdapter = new WallpaperFeedAdapter(items) {
                @Override
                public void onWallpaperClick(Wallpaper item) {
                    Intrinsics.checkNotNullParameter(item, "item");

                    WallpaperDetailActivity.Companion.start(requireContext(), item);
                }
            };
            // Added to the empty list, so it sits at position 0, above every loaded page.
            items.add(InternalWallpaperListItem.INSTANCE);
        }
        // Runs outside the null check because the lookup belongs to the current view's layout
        // manager, not to the adapter.
        setupGridSpanSizes();
        getBinding().moreList.setAdapter(wallpaperAdapter);
    }

    private void setupGridSpanSizes() {
        RecyclerView.LayoutManager layoutManager = getBinding().moreList.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            int spanCount = manager.getSpanCount();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Wallpapers take one cell and every other row takes a whole line: with 3
                    // spans, a title, ad or loading row fills its row alone while three wallpapers
                    // share one.
                    ListItem item = items.get(position);
                    if (item instanceof WallpaperListItem) {
                        return 1;
                    } else {
                        return spanCount;
                    }
                }
            });
        }
    }

    private void setupScrollListener() {
        getBinding().moreList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // requireActivity below would throw once the fragment is detached, so late scroll
                // events stop here.
                if (!isAdded()) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadVisibleNativeAds();
                    GeneralNativeAds.INSTANCE.preload(requireActivity());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager manager = (GridLayoutManager) layoutManager;
                    int spanCount = manager.getSpanCount();
                    // Loads ahead of the end: last visible 20, 12 children and 3 spans give 20 +
                    // 12 + 6 = 38, so a list of 38 rows or fewer triggers a fetch. Repeated
                    // triggers do nothing while a fetch runs or after the last page.
                    if (manager.findLastVisibleItemPosition() + manager.getChildCount() + spanCount * 2 >= manager.getItemCount()) {
                        loadNextPage();
                        GeneralNativeAds.INSTANCE.preload(requireActivity());
                    }
                }
            }
        });
    }

    @Override
    protected WallpaperPreviewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return WallpaperPreviewBinding.inflate(inflater, container, false);
    }

    private void loadNextPage() {
        // -1 means the last page has been reached; isLoading blocks a second request while one is
        // out.
        if (nextOffset == -1 || isLoading) {
            return;
        }
        items.add(LoadingListItem.INSTANCE);
        wallpaperAdapter.notifyItemInserted(items.size() - 1);
        isLoading = true;
        WallpaperRepository.INSTANCE.fetchWallpapers(nextOffset, new Function1<WallpaperData, Unit>() {
            @Override
            public Unit invoke(WallpaperData data) {
                // A result that arrives after the fragment is detached is dropped with its loading
                // row, so the page loads again once the fragment is attached.
                if (!isAdded()) {
                    handleLoadResult(null);
                    isLoading = false;
                    return Unit.INSTANCE;
                }
                handleLoadResult(data);
                onPageSettled();

                if (nextOffset == -1) {
                    getBinding().moreList.clearOnScrollListeners();
                }
                isLoading = false;
                // The response's offset is used for the next request; a null response ends paging
                // with -1.
                nextOffset = data != null ? data.getOffset() : -1;
                return Unit.INSTANCE;
            }
        });
    }

    private void handleLoadResult(WallpaperData result) {
        // The loading row is removed first, so a failed or empty page still clears it.
        int index = items.indexOf(LoadingListItem.INSTANCE);
        if (index != -1) {
            items.remove(index);
            wallpaperAdapter.notifyItemRemoved(index);
        }
        List<Wallpaper> wallpapers = null;
        if (result != null) {
            List<WallpaperSection> sections = result.getSections();
            if (sections != null) {
                wallpapers = new ArrayList<>();
                for (WallpaperSection section : sections) {
                    wallpapers.addAll(section.getItems());
                }
            }
        }
        // A null result, missing sections or zero wallpapers add nothing; the caller still updates
        // nextOffset.
        if (wallpapers == null || wallpapers.isEmpty()) {
            return;
        }
        // addTitle still sees the offset of this request, because the caller updates nextOffset
        // only after this returns, so only the first page (offset 0) gets a title.
        addTitle(result.getTitle());
        addWallpapers(wallpapers);
        GeneralNativeAds.INSTANCE.preload(requireActivity());
    }

    private void loadVisibleNativeAds() {
        RecyclerView.LayoutManager layoutManager = getBinding().moreList.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) layoutManager;
        // Only rows fully on screen are filled. With nothing fully visible, both positions are -1,
        // getOrNull returns null for -1, and the loop ends at once.
        int firstVisiblePosition = manager.findFirstCompletelyVisibleItemPosition();
        int lastVisiblePosition = manager.findLastCompletelyVisibleItemPosition();
        if (firstVisiblePosition > lastVisiblePosition) {
            return;
        }
        while (true) {
            int position = firstVisiblePosition++;
            if (CollectionsKt.getOrNull(items, position) instanceof AdPlaceholderListItem) {
                BannerAd ad = GeneralNativeAds.INSTANCE.obtainAd();
                if (ad == null) {
                    // Stops at the first miss; the remaining placeholders wait for the next idle
                    // scroll state.
                    return; // Ad not available
                }

                items.set(position, new AdListItem(ad));
                wallpaperAdapter.notifyItemChanged(position);
            }
            if (position == lastVisiblePosition) {
                return;
            }
        }
    }

    private void onPageSettled() {
    }

    private void addWallpapers(List<Wallpaper> wallpapers) {
        RecyclerView.LayoutManager layoutManager = getBinding().moreList.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        // Ads follow the first full grid row of wallpapers and then every three rows: with 2
        // spans, firstAd is 2 and adGap is 6, so ads come after wallpapers 2, 8, 14, 20 and 26.
        int firstAd = ((GridLayoutManager) layoutManager).getSpanCount() * 1;
        int adGap = ((GridLayoutManager) layoutManager).getSpanCount() * 3;
        int prevCount = items.size();
        // Wallpapers and ad rows already in the list are counted, so the spacing and the cap carry
        // on across pages.
        int wallpaperCount = CollectionsKt.count(items, new Function1<ListItem, Boolean>() {
            @Override
            public Boolean invoke(ListItem listItem) {
                return listItem instanceof WallpaperListItem;
            }
        });

        int adCount = CollectionsKt.count(items, new Function1<ListItem, Boolean>() {
            @Override
            public Boolean invoke(ListItem listItem) {
                return listItem instanceof AdListItem || listItem instanceof AdPlaceholderListItem;
            }
        });
        // This method keeps ad and placeholder rows to five in total; once that count is reached,
        // later pages add wallpapers only.
        int adsToLoad = 5 - adCount;
        int position = 0;
        for (Wallpaper wallpaper : wallpapers) {
            position++;
            items.add(new WallpaperListItem(wallpaper));

            if (adsToLoad > 0) {
                // prevSize is the running wallpaper count including the one just added; with 2
                // already in the list, the first new wallpaper gives 3.
                int prevSize = position + wallpaperCount;
                if (prevSize < firstAd || (prevSize - firstAd) % adGap != 0) {
                    continue;
                }
                ListItem adItem;
                BannerAd ad = GeneralNativeAds.INSTANCE.obtainAd();
                if (ad != null) {
                    adItem = new AdListItem(ad);
                } else {
                    adItem = AdPlaceholderListItem.INSTANCE; // Replaced once an ad is available
                }
                items.add(adItem);
                adsToLoad--;
            }
        }
        wallpaperAdapter.notifyItemRangeInserted(prevCount, items.size() - prevCount);
    }

    private void addTitle(String title) {
        if (nextOffset == 0 && !(title == null || StringsKt.isBlank(title))) {
            items.add(new TitleListItem(title));
        }
    }
}

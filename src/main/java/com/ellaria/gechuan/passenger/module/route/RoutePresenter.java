/*
 * Loads route pages from OrderRepositoryImpl and hands them to the RouteView as RouteVO objects.
 * refresh always asks for page 1 and sets page to 2 once the request finishes. loadMore asks for
 * the current page and advances it only after a successful load, so a failed load-more retries the
 * same page. Both requests are added to subscriptions from the base presenter.
 */
package com.ellaria.gechuan.passenger.module.route;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.data.entity.RouteEntity;
import com.ellaria.gechuan.passenger.module.vo.RouteVO;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.utils.RxSchedulers;

public class RoutePresenter extends BasePresenter implements Resettable {
    private RouteView view;
    private OrderRepositoryImpl repository;

    /**
     * Holds the next page loadMore will request; it stays at 1 until the first refresh finishes.
     */
    private int page = 1;

    public RoutePresenter(RouteView view, OrderRepositoryImpl repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {

    }

    private void nextPage() {
        page++;
    }

    // The first page is loaded by refresh, so the next one to load is page 2
    private void resetPage() {
        page = 2;
    }

    /**
     * Requests the current page and advances page once it has loaded; for example, page 2 is
     * fetched and page becomes 3.
     */
    public void loadMore() {
        subscriptions.add(repository.fetchRoute(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleMoreRoutes, this::handleMoreError));
    }

    public void refresh() {
        subscriptions.add(repository.fetchRoute(1)
                .compose(RxSchedulers.applySchedulers())
                .doAfterTerminate(this::resetPage)
                .subscribe(this::handleRoutes, this::handleError));
    }

    private void handleMoreRoutes(RouteEntity routes) {
        view.showMoreRoutes(RouteVO.createFrom(routes));
        nextPage();
    }

    /**
     * A failed load-more leaves page unchanged and reports network_error through the view.
     */
    private void handleMoreError(Throwable t) {
        handleError(t, R.string.network_error, view);
    }

    private void handleRoutes(RouteEntity routes) {
        view.showRoutes(RouteVO.createFrom(routes));
    }

    private void handleError(Throwable t) {
        handleError(t, R.string.network_error, view);
    }
}

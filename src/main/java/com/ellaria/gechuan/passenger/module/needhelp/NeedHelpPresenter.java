/*
 * Drives the help screen: loads popular tags into the view, submits feedback, fetches an existing
 * comment, returns the service phone, and uploads an image file. Tag loading, feedback and comment
 * fetching are added to the base-class subscriptions and use RxSchedulers.applySchedulers; their
 * errors go to handleError with the network_error string. The upload instead subscribes on the io
 * scheduler, observes on the main thread, and only logs its errors. Base-class members are
 * injected after construction, so the constructor only stores its six references.
 */
package com.ellaria.gechuan.passenger.module.needhelp;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.data.entity.CommentEntity;
import com.ellaria.gechuan.passenger.module.vo.CommentVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.io.File;

/**
 * Needhelp 页面的 Presenter
 */
public class NeedHelpPresenter extends BasePresenter implements Resettable {
    private final NeedHelpView view;

    private final FlightModel tagRepository;
    private final OrderRepositoryImpl commentApi;
    private final ConfigRepository configStore;
    private final CarpoolRepository uploader;
    private final PassengerRepositoryImpl fileNameProvider;

    /**
     * Package-private; NeedHelpPresenter_Factory calls it and then runs member injection on the
     * result.
     */
    NeedHelpPresenter(
            NeedHelpView view,
            FlightModel tagRepository,
            OrderRepositoryImpl commentApi,
            ConfigRepository configStore,
            CarpoolRepository uploader,
            PassengerRepositoryImpl fileNameProvider
    ) {
        this.view = view;
        this.tagRepository = tagRepository;
        this.commentApi = commentApi;
        this.configStore = configStore;
        this.uploader = uploader;
        this.fileNameProvider = fileNameProvider;
    }


    /**
     * 获取常见问题分类
     */
    public void loadTags() {
        // Flattens the list from loadPopularTags into single entities through TagListFunc, maps
        // each to a TagVO and collects them back, so the view gets one showTags call with the
        // whole list; loading is shown on subscribe and dismissed after either success or error.
        subscriptions.add(tagRepository
                .loadPopularTags()
                .flatMapIterable(TagListFunc.INSTANCE)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(view::dismiss)
                .subscribe(view::showTags, this::onTagsError)
        );
    }

    private void onTagsError(Throwable throwable) {
        // Shared error path: handleError receives the network_error string and the view.
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Returns configStore.getServiceTel(), the number that the help screen shows and dials.
     */
    public String getServiceTel() {
        return configStore.getServiceTel();
    }

    /**
     * 递交反馈
     */
    public void submitComment(String callId, String comment, String tagId, int rating) {
        // On success the view is given the text the user typed, not the value returned by
        // submitFeedback.
        subscriptions.add(commentApi
                .submitFeedback(callId, comment, tagId, rating)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(submitComment -> showMessage(comment, submitComment),
                        this::onSubmitError)
        );
    }


    private void onSubmitError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Fetches the comment for cid and converts it to a CommentVO before passing it to
     * view.showStatus.
     */
    public void loadComment(String cid) {
        subscriptions.add(commentApi.fetchComment(cid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showComment, this::onCommentError));

    }


    private void showComment(CommentEntity comment) {
        view.showStatus(CommentVO.createFrom(comment));
    }

    private void onCommentError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void showMessage(final String comment, final String submitComment) {
        view.showReceived(comment);
    }

    private void showLoading() {
        view.setLoading(true);
    }

    /**
     * Only the base-class pause runs; this presenter holds nothing but final references.
     */
    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Empty because this presenter has nothing to restart on resume.
     */
    @Override
    public void resume() {
    }

    public void uploadFile(String path_file) {
        // The passenger id is read at call time, and the file is built straight from the path
        // without checking that it exists.
        uploader.uploadOrderImages(fileNameProvider.getPassengerId(), new File(path_file))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view::onImagesUploaded, (throwable) ->
                        common.util.log.Logger.error(throwable));
    }
}

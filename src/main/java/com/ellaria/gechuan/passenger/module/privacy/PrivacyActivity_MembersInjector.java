package com.ellaria.gechuan.passenger.module.privacy;

public final class PrivacyActivity_MembersInjector implements h.a<PrivacyActivity> {

    private final i.a.a<PrivacyPresenter> presenterProvider;

    public PrivacyActivity_MembersInjector(i.a.a<PrivacyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static h.a<PrivacyActivity> create(i.a.a<PrivacyPresenter> presenterProvider) {
        return new PrivacyActivity_MembersInjector(presenterProvider);
    }

    /**
     * Null throws NullPointerException; otherwise each call sets a newly built presenter from
     * presenterProvider.
     */
    @Override
    public void a(PrivacyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}

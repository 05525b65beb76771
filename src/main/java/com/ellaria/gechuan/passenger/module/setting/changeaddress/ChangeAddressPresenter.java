/*
 * Loads the data for the address-settings screen when resumed and pushes it into
 * ChangeAddressView. resume starts up to two queries. The first is the pickup address, whose city
 * goes to setCity. The second is the user's saved addresses, fetched with the session token and
 * converted to AddressVO before showAddresses sorts them into the home and company rows. Both
 * subscriptions are added to the inherited subscriptions set.
 */
package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.List;

public class ChangeAddressPresenter extends BasePresenter implements Resettable {

    private ChangeAddressView view;
    private AddressRepository dataManager;
    private PassengerRepositoryImpl addressRepository;

    public ChangeAddressPresenter(ChangeAddressView view, AddressRepository dataManager, PassengerRepositoryImpl addressRepository) {
        this.view = view;
        this.dataManager = dataManager;
        this.addressRepository = addressRepository;
    }

    private void showCity(AddressEntity addressEntity) {
        view.setCity(addressEntity.getCity());
    }

    private void showAddresses(List<AddressVO> addressEntities) {
        // Type 0 fills the home row and any other type fills the company row. A later entry of the
        // same type overwrites an earlier one, and an empty list leaves both labels unchanged.
        for (int i = 0; i < addressEntities.size(); i++) {
            if (addressEntities.get(i).getType() == 0) {
                view.showHome(addressEntities.get(i));
            } else {
                view.showCompany(addressEntities.get(i));
            }
        }
    }

    private void showLoadError(Throwable throwable) {
        // On any load failure both rows are blanked instead of keeping earlier text.
        view.showHome(null);
        view.showCompany(null);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        // The pickup query runs only while the inherited active flag is set, whereas the address
        // query below runs on every resume.
        if (active) {
            subscriptions.add(dataManager.getPickup()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(entity -> {
                        showCity(entity);
                    }, throwable -> common.util.log.Logger.error(throwable)));
        }
        // The list is split into items, each item is mapped with AddressVO.createFrom, and the
        // results are gathered back with toList, so showAddresses receives the whole converted
        // list once the search completes.
        subscriptions.add(dataManager.searchAddresses(addressRepository.getToken())
                .flatMapIterable(AddressListFlattener.INSTANCE)
                .map(AddressVO::createFrom).toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(entity -> {
                    showAddresses(entity);
                }, throwable -> {
                    this.showLoadError(throwable);
                }));
    }
}

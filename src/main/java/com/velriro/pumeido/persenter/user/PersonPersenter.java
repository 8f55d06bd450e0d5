/*
 * Empty presenter: start and destroy do nothing, and it keeps no reference to its PersonActivity.
 */
package com.velriro.pumeido.persenter.user;

import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.ui.activity.user.PersonActivity;

public class PersonPersenter extends BasePersenter<PersonActivity> {
    @Override
    public void persenterStart(PersonActivity activity) {

    }

    @Override
    public void persenterDestory() {

    }
}

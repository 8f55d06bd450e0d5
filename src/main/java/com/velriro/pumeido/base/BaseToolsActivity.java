/*
 * Generic activity base over BaseActivity; onResume only calls the superclass.
 */
package com.velriro.pumeido.base;




public abstract  class  BaseToolsActivity<V,P extends BasePersenter<V>> extends BaseActivity {
    @Override
    protected void onResume() {
        super.onResume();
    }
}

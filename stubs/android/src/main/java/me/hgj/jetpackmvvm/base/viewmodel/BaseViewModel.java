// Stand-in for JetpackMvvm's BaseViewModel (the project's fork): the view models' base, carrying the loading state.
package me.hgj.jetpackmvvm.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    /** The loading dialog's text while a request runs with isShowDialog, null when none runs; shared by every screen. */
    public static final MutableLiveData<String> loadingChange = new MutableLiveData<>();
}

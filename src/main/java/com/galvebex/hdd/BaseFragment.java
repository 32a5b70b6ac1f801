package com.galvebex.hdd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding>  extends Fragment {

    public T vb;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews and initDatas run; its root becomes the
        // fragment's view.
        vb =  getViews();
        initViews();
        initDatas();
        return vb.getRoot();
    }
    protected abstract void initDatas();

    protected abstract   T  getViews();
    protected abstract void initViews();

}

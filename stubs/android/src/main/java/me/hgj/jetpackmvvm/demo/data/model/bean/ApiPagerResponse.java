// Stand-in for the JetpackMvvm demo's ApiPagerResponse, in the shape the app reads: one page of a list.
package me.hgj.jetpackmvvm.demo.data.model.bean;

import java.util.ArrayList;

public final class ApiPagerResponse<T> {
    private ArrayList<T> records = new ArrayList<>();
    private boolean isEmpty;
    private boolean isRefresh;

    public ArrayList<T> getRecords() {
        return records;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}

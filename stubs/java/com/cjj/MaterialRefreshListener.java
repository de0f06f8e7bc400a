/*
 * Stand-in for MaterialRefreshLayout's listener (no registry serves that library).
 */
package com.cjj;

public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);
}

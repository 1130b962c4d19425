/*
 * Callback interface that receives a search keyword together with a flag string.
 */
package com.quasanex.app.huov7.listener;

public interface ISearchFastListerner {
    void onSearch(String keyword,String flag);
}

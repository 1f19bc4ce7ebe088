/*
 * Single-method callback that hands its implementer a type string and a NewsListDBJ result.
 */
package com.dalnonor.coolgung_xy.callback.news;

import com.dalnonor.coolgung_xy.body.news.NewsListDBJ;

public interface NewsListCB {
    void send(String type ,NewsListDBJ data);
}

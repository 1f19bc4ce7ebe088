/*
 * Single-method callback that hands its implementer a type string and a NewsSearchDBJ body.
 */
package com.dalnonor.coolgung_xy.callback.news;

import com.dalnonor.coolgung_xy.body.news.NewsSearchDBJ;

public interface NewsSearchCB {
    void send(String type, NewsSearchDBJ body);
}

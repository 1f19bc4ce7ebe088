/*
 * Single-method callback that hands its implementer a type string and a NewsTypeDBJ result.
 */
package com.dalnonor.coolgung_xy.callback.news;

import com.dalnonor.coolgung_xy.body.news.NewsTypeDBJ;

public interface NewsTypeCB {
    void send(String type , NewsTypeDBJ data);
}

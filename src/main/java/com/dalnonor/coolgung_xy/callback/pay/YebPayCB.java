/*
 * Single-method callback that hands its implementer a type string and a YebPayDBJ result.
 */
package com.dalnonor.coolgung_xy.callback.pay;

import com.dalnonor.coolgung_xy.body.pay.YebPayDBJ;

public interface YebPayCB {
    void send(String type , YebPayDBJ data);
}

/*
 * Callback that receives a list of changed items of type T.
 */
package com.live.livesmile.helper.listener;

import java.util.List;

public interface ContactListListener<T> {
    //收到修改信息的集合
    void onChanged(List<T> messages);
}

package com.live.livesmile.helper.observable;

import java.util.List;

public interface TemplateObserver<T> {
    //收到修改信息的集合
    void onUserInfoChanged(List<T> messages);
}

package com.example.udaowuliu.utiles;

import com.vector.update_app.HttpManager;

/**
 * 下载更新时交给 update_app 的网络工具
 */
public class UpdateAppHttpUtil implements HttpManager {
}

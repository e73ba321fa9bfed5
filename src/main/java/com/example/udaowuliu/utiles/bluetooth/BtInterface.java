/*
 * Callback contract for Bluetooth broadcast events; each method gets the raw Intent, so the
 * implementer reads extras such as the device from it.
 */
package com.example.udaowuliu.utiles.bluetooth;

import android.content.Intent;

public interface BtInterface {

    /**
     * 蓝牙状态改变
     */
    public void btStatusChanged(Intent intent) ;
    /**
     * 开始搜索设备
     */
    public void btStartDiscovery(Intent intent);
    /**
     * 设备搜索完成
     */
    public void btFinishDiscovery(Intent intent) ;
    /**
     * 找到设备
     */
    public void btFoundDevice(Intent intent) ;
    /**
     * 配对请求
     */
    public void btPairingRequest(Intent intent) ;
    /**
     * 配对状态改变
     */
    public void btBondStatusChange(Intent intent) ;
}

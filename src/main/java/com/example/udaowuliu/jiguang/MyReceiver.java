/*
 * Subclasses the JPush common service without adding or overriding anything.
 */
package com.example.udaowuliu.jiguang;

import cn.jpush.android.service.JCommonService;

public class MyReceiver extends JCommonService {

}
